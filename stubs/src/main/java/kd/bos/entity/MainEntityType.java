/*
 * Stand-in for the host platform: an entity's type. Entity x is table x; property p is column
 * f<p>, or f<p>id when p refers to another entity through a foreign key; id is fid (fentryid in an
 * entry); entry e of x is table x_e. What the table holds is read from the JDBC metadata.
 */
package kd.bos.entity;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.algo.DataType;
import kd.bos.db.DB;

public class MainEntityType {

    private static final Map<String, Map<String, Object>> TABLES = new ConcurrentHashMap<>();

    private final String name;

    public MainEntityType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The table's columns (lower case) with their SQL type, and under "->column" the table that a
     * foreign key column refers to; null when there is no such table.
     */
    private Map<String, Object> table() {
        return TABLES.computeIfAbsent(name.toLowerCase(), t -> {
            Map<String, Object> columns = new HashMap<>();
            try {
                DatabaseMetaData md = DB.connection().getMetaData();
                try (ResultSet rs = md.getColumns(null, "PUBLIC", t.toUpperCase(), null)) {
                    while (rs.next()) {
                        columns.put(rs.getString("COLUMN_NAME").toLowerCase(), rs.getInt("DATA_TYPE"));
                    }
                }
                try (ResultSet rs = md.getImportedKeys(null, "PUBLIC", t.toUpperCase())) {
                    while (rs.next()) {
                        columns.put("->" + rs.getString("FKCOLUMN_NAME").toLowerCase(), rs.getString("PKTABLE_NAME").toLowerCase());
                    }
                }
            } catch (SQLException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
            return columns;
        });
    }

    public boolean exists() {
        return !table().isEmpty();
    }

    public String pkColumn() {
        return table().containsKey("fentryid") ? "fentryid" : "fid";
    }

    /**
     * The column of a property, or null.
     */
    public String column(String prop) {
        String p = prop.toLowerCase();
        if ("id".equals(p)) {
            return pkColumn();
        }
        return table().containsKey("f" + p) ? "f" + p : table().containsKey("f" + p + "id") ? "f" + p + "id" : null;
    }

    /**
     * The entity that a reference property refers to, or null when the property is no reference.
     */
    public MainEntityType refTarget(String prop) {
        Object target = table().get("->f" + prop.toLowerCase() + "id");
        return target == null ? null : new MainEntityType((String) target);
    }

    /**
     * The property name of a column, or null for an entry's link to its owner.
     */
    public String property(String column) {
        if (column.equals(pkColumn())) {
            return "id";
        } else if ("fid".equals(column)) {
            return null;
        }
        return table().containsKey("->" + column) ? column.substring(1, column.length() - 2) : column.substring(1);
    }

    /**
     * The entry of this entity that the property names, or null.
     */
    public MainEntityType entry(String prop) {
        MainEntityType entry = new MainEntityType(name + "_" + prop.toLowerCase());
        return entry.exists() ? entry : null;
    }

    public DataType type(String prop) {
        String column = column(prop);
        if (column == null) {
            throw new IllegalArgumentException("No property " + prop + " in " + name);
        }
        return refTarget(prop) != null ? DataType.LongType : DataType.of((Integer) table().get(column));
    }
}
