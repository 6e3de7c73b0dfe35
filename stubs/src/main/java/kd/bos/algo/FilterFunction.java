/*
 * Stand-in for the host platform: the test that DataSet.filter keeps a row by.
 */
package kd.bos.algo;

import java.io.Serializable;

public interface FilterFunction extends Serializable {

    boolean test(Row row);
}
