/*
 * Stand-in for the host platform: the data access behind the service helpers. It loads whole rows
 * of an entity as DynamicObjects and projects them by property paths ("a.b alias") into a DataSet.
 */
package kd.bos.orm;

import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.Field;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;

public final class HostOrm {

    private HostOrm() {
    }

    /**
     * Rows of the entity matching every filter, ordered by properties ("a desc, b"), at most top
     * rows when top is positive.
     */
    public static List<DynamicObject> load(String entityName, QFilter[] filters, String orderBy, int top) {
        MainEntityType type = new MainEntityType(entityName);
        List<Object> joinParams = new ArrayList<>();
        List<Object> params = new ArrayList<>();
        StringBuilder joins = new StringBuilder();
        StringBuilder where = new StringBuilder("1 = 1");
        for (QFilter filter : filters == null ? new QFilter[0] : filters) {
            if (filter != null) {
                joins.append(filter.joins(joinParams));
                where.append(" and ").append(filter.toSql(type, type.getName(), params));
            }
        }
        joinParams.addAll(params);
        StringBuilder order = new StringBuilder();
        if (orderBy != null && !orderBy.trim().isEmpty()) {
            for (String item : orderBy.split(",")) {
                String[] parts = item.trim().split("\\s+");
                order.append(order.length() == 0 ? "" : ", ").append(type.getName()).append('.').append(type.column(parts[0]))
                        .append(parts.length > 1 ? " " + parts[1] : "");
            }
        }
        return loadWhere(type, type.getName(), joins.toString(), where.toString(), joinParams, order.toString(), top);
    }

    /**
     * Rows of the entity's table under the alias, after the joins and where the SQL condition holds.
     */
    public static List<DynamicObject> loadWhere(MainEntityType type, String alias, String joins, String where,
                                                List<Object> params, String orderBy, int top) {
        String sql = "select distinct " + alias + ".* from " + type.getName() + " " + alias + joins + " where " + where
                + (orderBy == null || orderBy.isEmpty() ? "" : " order by " + orderBy) + (top > 0 ? " limit ?" : "");
        List<Object> args = new ArrayList<>(params);
        if (top > 0) {
            args.add(top);
        }
        DataSet ds = DB.query(sql, args);
        Field[] fields = ds.getRowMeta().getFields();
        List<DynamicObject> rows = new ArrayList<>();
        for (Row row : ds) {
            DynamicObject obj = new DynamicObject(type);
            for (int i = 0; i < fields.length; i++) {
                String prop = type.property(fields[i].getName());
                if (prop != null && type.refTarget(prop) != null && !"id".equals(prop)) {
                    obj.setRefId(prop, row.get(i));
                } else if (prop != null) {
                    obj.set(prop, row.get(i));
                }
            }
            rows.add(obj);
        }
        return rows;
    }

    public static DynamicObject loadById(MainEntityType type, Object id) {
        List<DynamicObject> rows = load(type.getName(), new QFilter("id", "=", Long.valueOf(id.toString())).toArray(), null, 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Projects rows by comma-separated property paths, each with an optional alias; a reference
     * gives its id.
     */
    public static DataSet project(String entityName, List<DynamicObject> rows, String selectFields) {
        MainEntityType type = new MainEntityType(entityName);
        String[] items = selectFields.split(",");
        Field[] fields = new Field[items.length];
        String[] paths = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            String[] parts = items[i].trim().split("\\s+");
            paths[i] = parts[0];
            fields[i] = new Field(parts[parts.length - 1].toLowerCase(), pathType(type, parts[0]));
        }
        List<Object[]> values = new ArrayList<>();
        for (DynamicObject row : rows) {
            Object[] v = new Object[items.length];
            for (int i = 0; i < items.length; i++) {
                Object o = row.get(paths[i]);
                v[i] = o instanceof DynamicObject ? ((DynamicObject) o).getPkValue() : o;
            }
            values.add(v);
        }
        return new DataSet(new RowMeta(fields), values);
    }

    private static DataType pathType(MainEntityType type, String path) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            return type.type(path);
        }
        String head = path.substring(0, dot);
        MainEntityType next = type.refTarget(head);
        next = next != null ? next : type.entry(head);
        if (next == null) {
            throw new IllegalArgumentException("No property " + path + " in " + type.getName());
        }
        return pathType(next, path.substring(dot + 1));
    }

    /**
     * The rows of a DataSet as flat DynamicObjects keyed by column name.
     */
    public static DynamicObjectCollection toCollection(DataSet ds) {
        DynamicObjectCollection rows = new DynamicObjectCollection();
        Field[] fields = ds.getRowMeta().getFields();
        for (Row row : ds) {
            DynamicObject obj = new DynamicObject(null);
            for (int i = 0; i < fields.length; i++) {
                obj.set(fields[i].getName(), row.get(i));
            }
            rows.add(obj);
        }
        return rows;
    }
}
