/*
 * Stand-in for the host platform: the Boolean column type of a DataSet.
 */
package kd.bos.algo.datatype;

import kd.bos.algo.DataType;

public class BooleanType extends DataType {

    private static final long serialVersionUID = 1L;

    public BooleanType() {
        super("Boolean");
    }
}
