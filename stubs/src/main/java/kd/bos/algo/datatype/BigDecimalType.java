/*
 * Stand-in for the host platform: the BigDecimal column type of a DataSet.
 */
package kd.bos.algo.datatype;

import kd.bos.algo.DataType;

public class BigDecimalType extends DataType {

    private static final long serialVersionUID = 1L;

    public BigDecimalType() {
        super("BigDecimal");
    }
}
