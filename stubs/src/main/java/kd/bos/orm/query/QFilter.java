/*
 * Stand-in for the host platform: a condition on an entity's properties, turned into SQL with
 * parameters against the entity's table. and/or change and return this filter, grouping left to
 * right; a dotted path goes through a reference or an entry; of() and joinSQL() pass SQL through.
 */
package kd.bos.orm.query;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kd.bos.entity.MainEntityType;

public class QFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String property;
    private final String cp;
    private final Object value;
    private String sql;
    private Object[] params;
    private boolean join;
    private final List<Object[]> nests = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public static QFilter of(String sql, Object... params) {
        QFilter f = new QFilter(null, null, null);
        f.sql = sql;
        f.params = params;
        return f;
    }

    /**
     * A join clause added to the entity's query, e.g. "inner join t x on x.fid = entity.fid".
     */
    public static QFilter joinSQL(String entityName, String joinSql, Object[] params) {
        QFilter f = of(joinSql, params);
        f.join = true;
        return f;
    }

    public QFilter and(QFilter filter) {
        if (filter != null) {
            nests.add(new Object[] {"and", filter});
        }
        return this;
    }

    public QFilter or(QFilter filter) {
        if (filter != null) {
            nests.add(new Object[] {"or", filter});
        }
        return this;
    }

    public QFilter[] toArray() {
        return new QFilter[] {this};
    }

    /**
     * The condition as SQL on the entity's table under the alias, its parameters added to params.
     */
    public String toSql(MainEntityType type, String alias, List<Object> params) {
        String s;
        if (join) {
            s = "1 = 1";
        } else if (sql != null) {
            s = "(" + sql + ")";
            params.addAll(Arrays.asList(this.params));
        } else {
            s = condition(type, alias, property, params);
        }
        for (Object[] nest : nests) {
            s = "(" + s + " " + nest[0] + " " + ((QFilter) nest[1]).toSql(type, alias, params) + ")";
        }
        return s;
    }

    /**
     * The join clauses in this filter, their parameters added to params.
     */
    public String joins(List<Object> params) {
        StringBuilder s = new StringBuilder();
        if (join) {
            s.append(' ').append(sql);
            params.addAll(Arrays.asList(this.params));
        }
        for (Object[] nest : nests) {
            s.append(((QFilter) nest[1]).joins(params));
        }
        return s.toString();
    }

    private String condition(MainEntityType type, String alias, String prop, List<Object> params) {
        int dot = prop.indexOf('.');
        if (dot > 0) {
            String head = prop.substring(0, dot);
            String rest = prop.substring(dot + 1);
            MainEntityType target = type.refTarget(head);
            if (target != null && !"id".equalsIgnoreCase(rest)) {
                return alias + "." + type.column(head) + " in (select fid from " + target.getName() + " where "
                        + condition(target, target.getName(), rest, params) + ")";
            } else if (target == null) {
                MainEntityType entry = type.entry(head);
                if (entry == null) {
                    throw new IllegalArgumentException("No property " + prop + " in " + type.getName());
                }
                return alias + ".fid in (select fid from " + entry.getName() + " where "
                        + condition(entry, entry.getName(), rest, params) + ")";
            }
            prop = head;
        }
        String column = type.column(prop);
        if (column == null) {
            throw new IllegalArgumentException("No property " + prop + " in " + type.getName());
        }
        column = alias + "." + column;
        String op = cp.trim().toLowerCase();
        if (op.endsWith("in")) {
            List<Object> values = values(value);
            params.addAll(values);
            return values.isEmpty() ? (op.startsWith("not") ? "1 = 1" : "1 = 0")
                    : column + " " + op + " (" + String.join(",", java.util.Collections.nCopies(values.size(), "?")) + ")";
        } else if (op.endsWith("null")) {
            return column + " " + op;
        }
        params.add(value);
        return column + " " + op + " ?";
    }

    private static List<Object> values(Object value) {
        List<Object> values = new ArrayList<>();
        if (value instanceof Collection) {
            values.addAll((Collection<?>) value);
        } else if (value != null && value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                values.add(Array.get(value, i));
            }
        } else {
            values.add(value);
        }
        return values;
    }

    @Override
    public String toString() {
        String s = sql != null ? sql : property + " " + cp + " " + (value != null && value.getClass().isArray() ? values(value) : value);
        for (Object[] nest : nests) {
            s = "(" + s + " " + nest[0] + " " + nest[1] + ")";
        }
        return s;
    }
}
