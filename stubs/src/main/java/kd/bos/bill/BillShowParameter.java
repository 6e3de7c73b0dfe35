/*
 * Stand-in for the host platform: what a bill form is opened with.
 */
package kd.bos.bill;

import kd.bos.form.OpenStyle;

public class BillShowParameter {

    private String formId;
    private Object pkId;
    private final OpenStyle openStyle = new OpenStyle();
    private BillOperationStatus billStatus;
    private OperationStatus status;
    private boolean hasRight;

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public Object getPkId() {
        return pkId;
    }

    public void setPkId(Object pkId) {
        this.pkId = pkId;
    }

    public OpenStyle getOpenStyle() {
        return openStyle;
    }

    public void setBillStatus(BillOperationStatus billStatus) {
        this.billStatus = billStatus;
    }

    public OperationStatus getStatus() {
        return status;
    }

    public void setStatus(OperationStatus status) {
        this.status = status;
    }

    public void setHasRight(boolean hasRight) {
        this.hasRight = hasRight;
    }
}
