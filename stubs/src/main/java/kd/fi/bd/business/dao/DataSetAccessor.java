/*
 * Stand-in for the host platform: queries an entity and hands each row to an action.
 */
package kd.fi.bd.business.dao;

import java.util.function.Consumer;

import kd.bos.algo.Row;
import kd.bos.orm.HostOrm;
import kd.bos.orm.query.QFilter;

public class DataSetAccessor {

    public static void forEachRow(String algoKey, String entityName, String selectFields, QFilter[] filters,
                                  String orderBys, int top, Consumer<Row> action) {
        HostOrm.project(entityName, HostOrm.load(entityName, filters, orderBys, top), selectFields).forEach(action);
    }
}
