/*
 * Helpers for kd.bos.algo DataSets: reading column names, swapping two columns, unioning datasets
 * on a shared column list, and summarising rows. gainSumSetByAmount groups on every non-BigDecimal
 * column and sums each BigDecimal column. It then calls gainSumSetHelper, which puts the columns
 * back in their original order and fills any column missing from the grouped result with a typed
 * default.
 */
package kd.fi.ict.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.Field;
import kd.bos.algo.GroupbyDataSet;
import kd.bos.algo.RowMeta;
import kd.bos.algo.datatype.BigDecimalType;
import kd.bos.algo.datatype.BooleanType;
import kd.bos.algo.datatype.IntegerType;
import kd.bos.algo.datatype.LongType;
import kd.bos.algo.datatype.StringType;

public class DataSetUtils {


    /**
     * Names come back in row-meta order, which mergeDataSets relies on to align columns before
     * union.
     */
    public static List<String> extractColumnNames(DataSet dataSet) {
        Objects.requireNonNull(dataSet, "The 'dataSet' parameter cannot be null");
        RowMeta rowMeta = dataSet.getRowMeta();
        Field[] fields = rowMeta.getFields();
        List<String> columnNames = new ArrayList<>(fields.length);
        for (Field field : fields) {
            columnNames.add(field.getName());
        }
        return columnNames;
    }

    public static String[] extractColumnNamesArray(DataSet dataSet) {
        return extractColumnNames(dataSet).toArray(new String[0]);
    }

    /**
     * Swaps through a temporary column seeded with "0". The updates must run in this order: tmp
     * takes A, A takes B, B takes tmp. The dataset must not already contain a column named
     * tmpfield.
     */
    public static DataSet swapFields(DataSet dataSet, String fieldA, String fieldB) {
        String tmpField = "tmpfield";
        return dataSet.addField("0", tmpField)
                .updateField(tmpField, fieldA)
                .updateField(fieldA, fieldB)
                .updateField(fieldB, tmpField)
                .removeFields(tmpField);
    }

    /**
     * A single dataset is returned as it is, without projection. Otherwise every input, the first
     * included, is projected to the first dataset's columns in its order before the union, so
     * extra columns in later sets are dropped. An empty array throws
     * ArrayIndexOutOfBoundsException when the first dataset is read.
     */
    public static DataSet mergeDataSets(DataSet... dataSets) {
        Objects.requireNonNull(dataSets, "The 'dataSets' parameter cannot be null");
        DataSet result = null;
        if (dataSets.length == 1) {
            return dataSets[0];
        }
        String[] dataSetCols = extractColumnNamesArray(dataSets[0]);
        for (DataSet dataSet : dataSets) {
            dataSet = dataSet.select(dataSetCols);
            result = Objects.isNull(result) ? dataSet : result.union(dataSet);
        }
        return result;
    }

    public static DataSet gainSumSetByAmount(DataSet dataSet) {
        Objects.requireNonNull(dataSet, "The 'dataSet' parameter cannot be null");
        Field[] fields = dataSet.getRowMeta().getFields();
        // Every non-BigDecimal column is a group key, e.g. org(Long), acct(Long),
        // amount(BigDecimal) groups by org and acct and sums amount.
        String[] groupBy = Arrays.stream(fields)
                .filter(x -> !x.getDataType().equals(DataType.BigDecimalType))
                .map(Field::getName).toArray(String[]::new);
        String[] sumBy = Arrays.stream(fields)
                .filter(x -> x.getDataType().equals(DataType.BigDecimalType))
                .map(Field::getName).toArray(String[]::new);
        // The selection puts the group keys first and the sum columns after them, which is why the
        // helper has to reorder them afterwards.
        String[] sel = new String[groupBy.length + sumBy.length];
        System.arraycopy(groupBy, 0, sel, 0, groupBy.length);
        System.arraycopy(sumBy, 0, sel, groupBy.length, sumBy.length);
        GroupbyDataSet groupbyDataSet = dataSet.select(sel)
                .groupBy(groupBy);
        for (String sum : sumBy) {
            groupbyDataSet.sum(sum);
        }
        DataSet finish = groupbyDataSet.finish();
        return gainSumSetHelper(finish, fields);
    }

    /**
     * Arrays.fill on a String[] needs fillValue to be a String or null; any other type throws
     * ArrayStoreException.
     */
    public static String[] fillStringArray(int length, Object fillValue) {
        String[] strs = new String[length];
        Arrays.fill(strs, fillValue);
        return strs;
    }

    /**
     * Rebuilds the original column order by lower-cased name. An old column that is absent from ds
     * becomes a typed literal, e.g. a missing Long column qty becomes "0L qty". An absent column
     * of any other type, such as a date, is left out.
     */
    public static DataSet gainSumSetHelper(DataSet ds, Field[] oldFields) {
        List<String> list = new ArrayList<>();
        List<String> newCols = extractColumnNames(ds);
        for (Field field : oldFields) {
            String name = field.getName().toLowerCase();
            if (newCols.contains(name)) {
                list.add(name);
            } else {
                // 缺失字段按类型补默认值
                DataType dataType = field.getDataType();
                if (dataType instanceof LongType) {
                    list.add("0L " + name);
                } else if (dataType instanceof IntegerType) {
                    list.add("0 " + name);
                } else if (dataType instanceof BigDecimalType) {
                    list.add("0.0 " + name);
                } else if (dataType instanceof StringType) {
                    list.add("'' " + name);
                } else if (dataType instanceof BooleanType) {
                    list.add("false " + name);
                }
            }
        }
        return ds.select(list.toArray(new String[0]));
    }

    /**
     * removeAll drops every occurrence of each excluded name, matched case-sensitively; a null
     * list excludes nothing.
     */
    public static List<String> getFilteredColumnNames(DataSet dataSet, List<String> excludedFields) {
        List<String> columnNames = extractColumnNames(dataSet);
        if (excludedFields != null) {
            columnNames.removeAll(excludedFields);
        }
        return columnNames;
    }

    public static String[] getFilteredColumnNamesArray(DataSet dataSet, List<String> excludedFields) {
        return getFilteredColumnNames(dataSet, excludedFields).toArray(new String[0]);
    }


}
