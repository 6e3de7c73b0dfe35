/*
 * Stand-in for the host platform: SQL text with its parameters, built up piece by piece.
 */
package kd.bos.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SqlBuilder {

    private final StringBuilder sql = new StringBuilder();
    private final List<Object> params = new ArrayList<>();

    public SqlBuilder append(String text, Object... values) {
        sql.append(text);
        params.addAll(Arrays.asList(values));
        return this;
    }

    /**
     * Appends "column in (?, ...)"; no values give an IN that matches nothing.
     */
    public SqlBuilder appendIn(String column, Object[] values) {
        sql.append(column).append(" in (");
        for (int i = 0; i < values.length; i++) {
            sql.append(i == 0 ? "?" : ",?");
            params.add(values[i]);
        }
        sql.append(values.length == 0 ? "null)" : ")");
        return this;
    }

    public SqlBuilder appendSqlBuilder(SqlBuilder other) {
        sql.append(other.sql);
        params.addAll(other.params);
        return this;
    }

    public boolean isEmpty() {
        return sql.toString().trim().isEmpty();
    }

    public String getSql() {
        return sql.toString();
    }

    public List<Object> getParams() {
        return params;
    }
}
