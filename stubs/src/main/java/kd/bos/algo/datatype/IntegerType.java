/*
 * Stand-in for the host platform: the Integer column type of a DataSet.
 */
package kd.bos.algo.datatype;

import kd.bos.algo.DataType;

public class IntegerType extends DataType {

    private static final long serialVersionUID = 1L;

    public IntegerType() {
        super("Integer");
    }
}
