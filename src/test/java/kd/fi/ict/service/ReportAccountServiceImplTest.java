/*
 * Checks IReportAccountService's account queries for orgs 100 and 200 on account table 10. These
 * cover accounts valid at a period, narrowed by account number, by assist items or by an extra SQL
 * condition, and accounts across a period range. ids collects the id column and sorts it, because
 * row order is not part of what is checked.
 */
package kd.fi.ict.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.SqlBuilder;
import kd.fi.ict.HostData;
import kd.fi.ict.util.DataSetUtils;
import kd.fi.ict.util.PeriodUtil;

class ReportAccountServiceImplTest {

    private static final List<Long> ORGS = Arrays.asList(100L, 200L);
    private final IReportAccountService service = new ReportAccountServiceImpl();

    @BeforeAll
    static void seed() {
        HostData.seed();
    }

    private static List<Long> ids(DataSet ds) {
        List<Long> ids = new ArrayList<>();
        for (Row row : ds) {
            ids.add(row.getLong("id"));
        }
        Collections.sort(ids);
        return ids;
    }

    private static Set<String> numbers(String... numbers) {
        return new HashSet<>(Arrays.asList(numbers));
    }

    @Test
    void queriesAccountsValidAtAPeriod() {
        // At period 120240002, the numbers 1001 and 1122 match accounts 501, 502 and 504.
        assertEquals(Arrays.asList(501L, 502L, 504L), ids(service.queryAccountData(ORGS, 10L, 120240002L, "id", numbers("1001", "1122"), null)));
        Set<String> many = numbers("1001", "1122");
        for (int i = 0; i < 29; i++) {
            many.add("9" + i);
        }
        // Here 31 numbers are passed, the two real ones plus 29 that match nothing.
        DataSet large = service.queryAccountData(ORGS, 10L, 120240002L, "id,number", many, null);
        // The result then carries an extra lnum column ahead of the requested fields, yet it holds
        // the same three accounts.
        assertEquals(Arrays.asList("lnum", "id", "number"), DataSetUtils.extractColumnNames(large));
        assertEquals(Arrays.asList(501L, 502L, 504L), ids(large));
        // MAX_PERIOD also returns 503, and period 0 returns every account from 501 to 506.
        assertEquals(Arrays.asList(501L, 502L, 503L, 504L), ids(service.queryAccountData(ORGS, 10L, PeriodUtil.MAX_PERIOD, "id", null, null)));
        assertEquals(Arrays.asList(501L, 502L, 503L, 504L, 505L, 506L), ids(service.queryAccountData(ORGS, 10L, 0L, "id", null, null)));
        // An empty org list gives an empty result rather than an error.
        assertEquals(Collections.emptyList(), ids(service.queryAccountData(Collections.emptyList(), 10L, 0L, "id", null, null)));
        // Asking for both the customer and the internalcompany assist items leaves only account
        // 501.
        assertEquals(Arrays.asList(501L), ids(service.queryAccountByAssistItems(ORGS, 10L, 120240002L, "id", null,
                Arrays.asList("customer", "internalcompany"), null)));
    }

    @Test
    void queriesHistoryAccounts() {
        // Between 120230012 and 120240002 the history covers every account except 505.
        assertEquals(Arrays.asList(501L, 502L, 503L, 504L, 506L),
                ids(service.queryHistoryAccount(ORGS, 10L, 120230012L, 120240002L, "id,masterid", null, null)));
        // The extra condition is written against the account alias a; fnumber 1001.01 keeps 502
        // and 506.
        assertEquals(Arrays.asList(502L, 506L), ids(service.queryHistoryAccount(ORGS, 10L, 120230012L, 120240002L, "id",
                null, new SqlBuilder().append("a.fnumber = ?", "1001.01"))));
        // A number that matches nothing gives no rows.
        DataSet none = service.queryHistoryAccount(ORGS, 10L, 120230012L, 120240002L, "id,masterid", numbers("9999"), null);
        assertEquals(Collections.emptyList(), ids(none));
        // The empty result still has the requested columns, id and masterid, in order.
        assertEquals(Arrays.asList("id", "masterid"), DataSetUtils.extractColumnNames(none));
        assertEquals(Arrays.asList(501L, 502L, 506L), ids(service.queryHistoryAccountByAssistItems(ORGS, 10L, 120230012L,
                120240002L, "id", null, Arrays.asList("customer"), null)));
    }
}
