/*
 * Stand-in for the host platform: the Long column type of a DataSet.
 */
package kd.bos.algo.datatype;

import kd.bos.algo.DataType;

public class LongType extends DataType {

    private static final long serialVersionUID = 1L;

    public LongType() {
        super("Long");
    }
}
