/*
 * Stand-in for the host platform: a DataSet grouped by key columns. finish() gives one row per key,
 * in the order the keys first appear, with the key columns and then the summed columns.
 */
package kd.bos.algo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupbyDataSet {

    private final DataSet source;
    private final String[] keys;
    private final List<String> sums = new ArrayList<>();

    GroupbyDataSet(DataSet source, String[] keys) {
        this.source = source;
        this.keys = keys;
    }

    public GroupbyDataSet sum(String field) {
        sums.add(field);
        return this;
    }

    public DataSet finish() {
        RowMeta meta = source.getRowMeta();
        Field[] fields = new Field[keys.length + sums.size()];
        int[] index = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            String name = i < keys.length ? keys[i] : sums.get(i - keys.length);
            index[i] = meta.getFieldIndex(name);
            fields[i] = i < keys.length ? meta.getFields()[index[i]] : new Field(name.toLowerCase(), DataType.BigDecimalType);
        }
        Map<List<Object>, Object[]> groups = new LinkedHashMap<>();
        for (Row row : source) {
            Object[] key = new Object[keys.length];
            for (int i = 0; i < keys.length; i++) {
                key[i] = row.get(index[i]);
            }
            Object[] group = groups.computeIfAbsent(Arrays.asList(key), k -> {
                Object[] g = Arrays.copyOf(key, fields.length);
                Arrays.fill(g, keys.length, g.length, BigDecimal.ZERO);
                return g;
            });
            for (int i = keys.length; i < fields.length; i++) {
                Object v = row.get(index[i]);
                if (v != null) {
                    group[i] = ((BigDecimal) group[i]).add(new BigDecimal(v.toString()));
                }
            }
        }
        return new DataSet(new RowMeta(fields), new ArrayList<>(groups.values()));
    }
}
