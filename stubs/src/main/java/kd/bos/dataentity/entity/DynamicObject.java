/*
 * Stand-in for the host platform: one row of an entity, or of a query. A reference property holds
 * the referenced row, loaded when first read, and p_id gives its id; an entry gives its rows; a
 * dotted name follows the references.
 */
package kd.bos.dataentity.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kd.bos.entity.MainEntityType;
import kd.bos.orm.HostOrm;

public class DynamicObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private final MainEntityType type;
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, Object> refIds = new HashMap<>();

    public DynamicObject(MainEntityType type) {
        this.type = type;
    }

    public MainEntityType getDataEntityType() {
        return type;
    }

    public Object getPkValue() {
        return values.get("id");
    }

    public void set(String name, Object value) {
        values.put(name.toLowerCase(), value);
    }

    /**
     * Sets a reference property by the id of the row it refers to.
     */
    public void setRefId(String name, Object id) {
        refIds.put(name.toLowerCase(), id);
    }

    public Object get(String name) {
        String key = name.toLowerCase();
        int dot = key.indexOf('.');
        if (dot > 0) {
            String head = key.substring(0, dot);
            if ("id".equals(key.substring(dot + 1)) && refIds.containsKey(head)) {
                return refIds.get(head);
            }
            Object ref = get(head);
            return ref instanceof DynamicObject ? ((DynamicObject) ref).get(key.substring(dot + 1)) : null;
        }
        if (values.containsKey(key)) {
            return values.get(key);
        }
        if (refIds.containsKey(key)) {
            Object id = refIds.get(key);
            DynamicObject ref = id == null ? null : HostOrm.loadById(type.refTarget(key), id);
            values.put(key, ref);
            return ref;
        }
        if (key.endsWith("_id") && refIds.containsKey(key.substring(0, key.length() - 3))) {
            return refIds.get(key.substring(0, key.length() - 3));
        }
        MainEntityType entry = type == null || getPkValue() == null ? null : type.entry(key);
        if (entry != null) {
            DynamicObjectCollection rows = new DynamicObjectCollection();
            rows.addAll(HostOrm.loadWhere(entry, "e", "", "e.fid = ?", java.util.Collections.singletonList(getPkValue()), null, -1));
            values.put(key, rows);
            return rows;
        }
        return null;
    }

    public DynamicObject getDynamicObject(String name) {
        return (DynamicObject) get(name);
    }

    public long getLong(String name) {
        Object v = get(name);
        return v == null ? 0L : v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString());
    }

    public int getInt(String name) {
        Object v = get(name);
        return v == null ? 0 : v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString());
    }

    public boolean getBoolean(String name) {
        Object v = get(name);
        return v instanceof Boolean ? (Boolean) v : v != null && ("1".equals(v.toString()) || "true".equalsIgnoreCase(v.toString()));
    }

    public String getString(String name) {
        Object v = get(name);
        return v == null ? null : v.toString();
    }

    public Date getDate(String name) {
        return (Date) get(name);
    }

    @Override
    public String toString() {
        return (type == null ? "" : type.getName()) + values;
    }
}
