/*
 * Checks PeriodUtil's navigation over the seeded periods. A period id carries the year and the
 * period number, so 120240002 is 2024 period 2, and period 13 is the adjustment period. The seeded
 * periods run from 2023 period 12 to 2024 period 3, so stepping past either end gives null.
 */
package kd.fi.ict.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.ict.HostData;

class PeriodUtilTest {

    @BeforeAll
    static void seed() {
        HostData.seed();
    }

    private static long id(DynamicObject period) {
        return period.getLong("id");
    }

    @Test
    void navigatesPeriods() {
        assertEquals(2024L, PeriodUtil.getYear(120240003L));
        // 2024-02-10 falls in 2024 period 2 under period type 1.
        assertEquals(120240002L, id(PeriodUtil.getPeriodByDate(DateUtils.stringToDate("2024-02-10", DateUtils.FORMAT_YMD), 1L)));
        assertEquals(2, PeriodUtil.getCurrentPeriod(120240002L).getInt("periodnumber"));
        // across the year boundary the adjustment period comes first, and before it the period 12
        assertEquals(120230013L, id(PeriodUtil.getPreviousPeriod(120240001L)));
        // The id can also be passed as a string.
        assertEquals(120230012L, id(PeriodUtil.getPreviousPeriod("120230013")));
        assertEquals(120240001L, id(PeriodUtil.getPreviousPeriod(120240002L, false)));
        assertNull(PeriodUtil.getPreviousPeriod(120230012L));
        assertEquals(120230013L, id(PeriodUtil.getNextPeriod(120230012L)));
        // With false, the adjustment period is stepped over, going from 2023 period 12 straight to
        // 2024 period 1, which keeps period type 1.
        assertEquals(120240001L, id(PeriodUtil.getNextPeriod(120230012L, false)));
        assertEquals(1L, PeriodUtil.getNextPeriod(120230012L, false).getLong("periodtype_id"));
        assertNull(PeriodUtil.getNextPeriod(120240003L));
        // The dates 2024-01-15 to 2024-02-10 span periods 1 and 2 of 2024.
        assertEquals(new HashSet<>(Arrays.asList(120240001L, 120240002L)), PeriodUtil.getPeriodIdSet(1L,
                DateUtils.stringToDate("2024-01-15", DateUtils.FORMAT_YMD), DateUtils.stringToDate("2024-02-10", DateUtils.FORMAT_YMD)));
    }

    @Test
    void findsAvailableEndPeriods() {
        // With >= the list ends with MAX_PERIOD, and with < 0 the result is the single id 0.
        assertEquals(Arrays.asList(120240002L, 120240003L, PeriodUtil.MAX_PERIOD), PeriodUtil.getPeriodIds(">=", 120240002L));
        assertEquals(Arrays.asList(0L), PeriodUtil.getPeriodIds("<", 0L));
        // Only end periods that appear in gl_balance for the given orgs are kept. Below 120240003
        // that is just period 2 for org 100, and org 300 gets only MAX_PERIOD.
        assertEquals(new HashSet<>(Arrays.asList(120240002L, 120240003L, PeriodUtil.MAX_PERIOD)),
                new HashSet<>(PeriodUtil.getAvailableEndPeriodIds("gl_balance", ">=", 120240002L, new Long[] {100L})));
        assertEquals(Arrays.asList(120240002L), PeriodUtil.getAvailableEndPeriodIds("gl_balance", "<", 120240003L, new Long[] {100L}));
        assertEquals(Arrays.asList(PeriodUtil.MAX_PERIOD),
                PeriodUtil.getAvailableEndPeriodIds("gl_balance", ">=", 120240002L, new Long[] {300L}));
    }
}
