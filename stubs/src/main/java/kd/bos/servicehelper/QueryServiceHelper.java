/*
 * Stand-in for the host platform: queries an entity into flat rows, one column per selected
 * property path ("a.b alias"); a selected reference gives its id.
 */
package kd.bos.servicehelper;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.HostOrm;
import kd.bos.orm.query.QFilter;

/**
 * Each method loads rows through HostOrm and projects the selected paths; queryDataSet ignores
 * algoKey, and exists loads one row at most.
 */
public class QueryServiceHelper {

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
        return query(entityName, selectFields, filters, null, -1);
    }

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters, String orderBys) {
        return query(entityName, selectFields, filters, orderBys, -1);
    }

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters, String orderBys, int top) {
        return HostOrm.toCollection(HostOrm.project(entityName, HostOrm.load(entityName, filters, orderBys, top), selectFields));
    }

    public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBys) {
        return HostOrm.project(entityName, HostOrm.load(entityName, filters, orderBys, -1), selectFields);
    }

    public static boolean exists(String entityName, QFilter[] filters) {
        return !HostOrm.load(entityName, filters, null, 1).isEmpty();
    }
}
