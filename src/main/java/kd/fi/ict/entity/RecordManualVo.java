/*
 * One record entry of a manual reconciliation, the element type of ManualReconciliationVo.
 */
package kd.fi.ict.entity;

import java.io.Serializable;

public class RecordManualVo implements Serializable {

    private static final long serialVersionUID = 2760946232472361734L;
}
