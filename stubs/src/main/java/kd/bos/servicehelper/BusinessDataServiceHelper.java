/*
 * Stand-in for the host platform: loads whole rows of an entity as DynamicObjects. The property
 * lists are not needed, since every property of a row is loaded; the "FromCache" forms read the
 * database each time.
 */
package kd.bos.servicehelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.HostOrm;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
        return HostOrm.load(entityName, filters, null, -1).toArray(new DynamicObject[0]);
    }

    public static DynamicObject loadSingle(Object pk, String entityName, String selectProperties) {
        return loadSingle(pk, entityName);
    }

    public static DynamicObject loadSingle(Object pk, String entityName) {
        return HostOrm.loadById(new MainEntityType(entityName), pk);
    }

    public static DynamicObject loadSingleFromCache(Object pk, String entityName, String selectProperties) {
        return loadSingle(pk, entityName);
    }

    public static DynamicObject loadSingleFromCache(Object pk, MainEntityType type) {
        return HostOrm.loadById(type, pk);
    }

    /**
     * The first row that matches, or null.
     */
    public static DynamicObject loadSingleFromCache(String entityName, String selectProperties, QFilter[] filters) {
        List<DynamicObject> rows = HostOrm.load(entityName, filters, null, 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The matching rows keyed by primary key, in row order.
     */
    public static Map<Object, DynamicObject> loadFromCache(String entityName, String selectProperties, QFilter[] filters) {
        Map<Object, DynamicObject> map = new LinkedHashMap<>();
        for (DynamicObject row : HostOrm.load(entityName, filters, null, -1)) {
            map.put(row.getPkValue(), row);
        }
        return map;
    }
}
