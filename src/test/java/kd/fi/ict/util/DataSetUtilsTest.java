/*
 * Checks DataSetUtils on gl_balance rows 1, 2 and 4, read under aliased column names. It covers
 * summing amounts grouped by the other columns, merging two sets, swapping the values of two
 * fields and filtering column names. rows joins each row's values with commas, and strips trailing
 * zeros from decimals so that 105.00 compares as 105.
 */
package kd.fi.ict.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.fi.ict.HostData;

class DataSetUtilsTest {

    @BeforeAll
    static void seed() {
        HostData.seed();
    }

    /**
     * The column list is spliced into the SQL text, while the three fids stay bound parameters.
     */
    private static DataSet balances(String columns) {
        return DB.queryDataSet("test", DBRoute.of("gl"), new SqlBuilder().append("select " + columns
                + " from gl_balance where fid in (?, ?, ?) order by fid", 1L, 2L, 4L));
    }

    private static List<String> rows(DataSet ds) {
        List<String> rows = new ArrayList<>();
        for (Row row : ds) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < ds.getRowMeta().getFields().length; i++) {
                Object v = row.get(i);
                s.append(i == 0 ? "" : ",").append(v instanceof java.math.BigDecimal ? ((java.math.BigDecimal) v).stripTrailingZeros().toPlainString() : v);
            }
            rows.add(s.toString());
        }
        return rows;
    }

    @Test
    void sumsByTheOtherColumnsInTheirOrder() {
        // amt and loc are summed, grouped by org and acct, and the columns keep their given order.
        // Rows 1 and 2 share org 100 and account 501, so they collapse into one row with 105 and
        // 735, while org 200's row 4 stays alone.
        DataSet sum = DataSetUtils.gainSumSetByAmount(balances("forgid org, fbeginfor amt, faccountid acct, fbeginlocal loc"));
        assertEquals(Arrays.asList("org", "amt", "acct", "loc"), DataSetUtils.extractColumnNames(sum));
        assertEquals(Arrays.asList("100,105,501,735", "200,9,501,63"), rows(sum));
    }

    @Test
    void mergesAndSwaps() {
        DataSet merged = DataSetUtils.mergeDataSets(balances("forgid org, faccountid acct"),
                balances("faccountid acct, fid id, forgid org"));
        // The second set's columns are matched by name to the first set's. Its rows therefore come
        // out as org, acct and drop id, giving six rows: the first set's rows, then the second's.
        assertEquals(Arrays.asList("100,501", "100,501", "200,501", "100,501", "100,501", "200,501"), rows(merged));
        DataSet swapped = DataSetUtils.swapFields(balances("fid id, forgid org"), "id", "org");
        assertEquals(Arrays.asList("id", "org"), DataSetUtils.extractColumnNames(swapped));
        // The values of id and org are exchanged row by row, while the column names stay where
        // they were.
        assertEquals(Arrays.asList("100,1", "100,2", "200,4"), rows(swapped));
        // Filtering removes the listed names and keeps the rest in order.
        assertEquals(Arrays.asList("org"), DataSetUtils.getFilteredColumnNames(swapped, Arrays.asList("id")));
    }
}
