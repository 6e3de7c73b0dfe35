/*
 * Stand-in for the host platform: the String column type of a DataSet.
 */
package kd.bos.algo.datatype;

import kd.bos.algo.DataType;

public class StringType extends DataType {

    private static final long serialVersionUID = 1L;

    public StringType() {
        super("String");
    }
}
