/*
 * Stand-in for the host platform: rows held in memory with their columns. Column expressions name a
 * column or a literal (0, 0L, 0.0, '', false), with an alias after a space.
 */
package kd.bos.algo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class DataSet implements Iterable<Row>, AutoCloseable {

    private final RowMeta meta;
    private final List<Object[]> rows;

    public DataSet(RowMeta meta, List<Object[]> rows) {
        this.meta = meta;
        this.rows = rows;
    }

    public RowMeta getRowMeta() {
        return meta;
    }

    public DataSet select(String... exprs) {
        Field[] fields = new Field[exprs.length];
        String[] values = new String[exprs.length];
        for (int i = 0; i < exprs.length; i++) {
            String[] parts = exprs[i].trim().split("\\s+");
            values[i] = parts[0];
            fields[i] = new Field(parts[parts.length - 1].toLowerCase(), (DataType) eval(values[i], null)[1]);
        }
        List<Object[]> out = new ArrayList<>();
        for (Object[] row : rows) {
            Object[] selected = new Object[exprs.length];
            for (int i = 0; i < exprs.length; i++) {
                selected[i] = eval(values[i], row)[0];
            }
            out.add(selected);
        }
        return new DataSet(new RowMeta(fields), out);
    }

    public DataSet addField(String expr, String alias) {
        String[] exprs = new String[meta.getFields().length + 1];
        for (int i = 0; i < exprs.length - 1; i++) {
            exprs[i] = meta.getFields()[i].getName();
        }
        exprs[exprs.length - 1] = expr + " " + alias;
        return select(exprs);
    }

    /**
     * Sets the column to the expression's value in every row; the column keeps its type.
     */
    public DataSet updateField(String field, String expr) {
        int index = meta.getFieldIndex(field);
        List<Object[]> out = new ArrayList<>();
        for (Object[] row : rows) {
            Object[] copy = row.clone();
            copy[index] = eval(expr, row)[0];
            out.add(copy);
        }
        return new DataSet(meta, out);
    }

    public DataSet removeFields(String... fields) {
        List<String> exprs = new ArrayList<>();
        for (Field f : meta.getFields()) {
            if (Arrays.stream(fields).noneMatch(f.getName()::equalsIgnoreCase)) {
                exprs.add(f.getName());
            }
        }
        return select(exprs.toArray(new String[0]));
    }

    public DataSet union(DataSet other) {
        List<Object[]> out = new ArrayList<>(rows);
        out.addAll(other.rows);
        return new DataSet(meta, out);
    }

    public DataSet filter(FilterFunction function) {
        List<Object[]> out = new ArrayList<>();
        for (Object[] row : rows) {
            if (function.test(new Row(meta, row))) {
                out.add(row);
            }
        }
        return new DataSet(meta, out);
    }

    public GroupbyDataSet groupBy(String[] fields) {
        return new GroupbyDataSet(this, fields);
    }

    @Override
    public Iterator<Row> iterator() {
        Iterator<Object[]> it = rows.iterator();
        return new Iterator<Row>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Row next() {
                return new Row(meta, it.next());
            }
        };
    }

    @Override
    public void close() {
        // rows are held in memory: nothing to release
    }

    /**
     * The value and type of an expression on a row (null row: the type alone).
     */
    private Object[] eval(String expr, Object[] row) {
        int index = meta.getFieldIndex(expr);
        if (index >= 0) {
            return new Object[] {row == null ? null : row[index], meta.getFields()[index].getDataType()};
        }
        // Anything that is not a column is read only as a literal, and any other text throws. The
        // platform's DataSet also evaluates computed expressions such as arithmetic over columns.
        Object value;
        if (expr.startsWith("'") && expr.endsWith("'") && expr.length() > 1) {
            value = expr.substring(1, expr.length() - 1);
        } else if ("true".equalsIgnoreCase(expr) || "false".equalsIgnoreCase(expr)) {
            value = Boolean.valueOf(expr);
        } else if (expr.matches("-?\\d+[lL]")) {
            value = Long.valueOf(expr.substring(0, expr.length() - 1));
        } else if (expr.matches("-?\\d+")) {
            value = Integer.valueOf(expr);
        } else if (expr.matches("-?\\d*\\.\\d+")) {
            value = new BigDecimal(expr);
        } else {
            throw new IllegalArgumentException("No field " + expr);
        }
        return new Object[] {value, DataType.of(value)};
    }
}
