/*
 * Stand-in for the host platform: one row of a DataSet, read by column name or position.
 */
package kd.bos.algo;

import java.util.Date;

public class Row {

    private final RowMeta meta;
    private final Object[] values;

    public Row(RowMeta meta, Object[] values) {
        this.meta = meta;
        this.values = values;
    }

    public Object get(int index) {
        return values[index];
    }

    public Object get(String name) {
        int index = meta.getFieldIndex(name);
        if (index < 0) {
            throw new IllegalArgumentException("No field " + name);
        }
        return values[index];
    }

    public Long getLong(int index) {
        return toLong(get(index));
    }

    public Long getLong(String name) {
        return toLong(get(name));
    }

    private static Long toLong(Object v) {
        return v == null ? null : Long.valueOf(((Number) v).longValue());
    }

    public String getString(String name) {
        Object v = get(name);
        return v == null ? null : v.toString();
    }

    public Date getDate(String name) {
        return (Date) get(name);
    }
}
