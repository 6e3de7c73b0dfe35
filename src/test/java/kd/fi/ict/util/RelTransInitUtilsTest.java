/*
 * Checks that the account and cash-flow balance queries of RelTransInitUtils return rows that
 * carry the requested dimension column, over data seeded once by HostData. Each result is
 * flattened to comma-joined text so a whole DataSet can be compared as one list.
 */
package kd.fi.ict.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.fi.ict.HostData;

class RelTransInitUtilsTest {

    @BeforeAll
    static void seed() {
        HostData.seed();
    }

    /**
     * Joins the named columns of each row with commas in the order given; a BigDecimal is stripped
     * of trailing zeros and written without exponent, so 100.00 becomes 1E+2 and then 100,
     * whatever scale the query returns.
     */
    private static List<String> rows(DataSet ds, String... columns) {
        List<String> rows = new ArrayList<>();
        for (Row row : ds) {
            StringBuilder s = new StringBuilder();
            for (String c : columns) {
                Object v = row.get(c);
                s.append(s.length() == 0 ? "" : ",").append(v instanceof BigDecimal ? ((BigDecimal) v).stripTrailingZeros().toPlainString() : v);
            }
            rows.add(s.toString());
        }
        return rows;
    }

    @Test
    void readsBalancesWithTheDimension() {
        DataSet ds = RelTransInitUtils.queryAcctBalance(100L, 2L, 10L, 120240001L, "internalcompany", new HashSet<>(Arrays.asList(501L, 502L)));
        // Of the two accounts asked for, only 501 is expected back, as one row.
        assertEquals(Arrays.asList("501,1,1,100,700,200"), rows(ds, "account", "account.dc", "currency", "beginfor", "beginlocal", "internalcompany"));
    }

    @Test
    void readsCashFlowsWithTheDimension() {
        DataSet ds = RelTransInitUtils.queryCFBalance(100L, 2L, 120240001L, "internalcompany", new HashSet<>(Arrays.asList(31L, 32L)));
        assertEquals(Arrays.asList("31,1,50,50,200", "32,0,20,20,200"), rows(ds, "cfitem", "cfitem.direction", "amount", "yearamount", "internalcompany"));
    }
}
