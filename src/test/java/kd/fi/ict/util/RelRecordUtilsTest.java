/*
 * Checks that getOrgInitDate, over data seeded once by HostData, maps each org and id pair to a
 * date under an "org-id" key, and gives an empty map for an empty org set.
 */
package kd.fi.ict.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.fi.ict.HostData;

class RelRecordUtilsTest {

    @BeforeAll
    static void seed() {
        HostData.seed();
    }

    @Test
    void findsOrgInitDates() {
        Map<String, java.util.Date> dates = RelRecordUtils.getOrgInitDate("ict_relacctrecord",
                new HashSet<>(Arrays.asList(100L, 200L, 300L)), Collections.singleton(2L));
        // Three orgs are asked for but two entries are expected, so org 300 must get none; the
        // yyyy-MM-dd text matches the format of java.sql.Date.toString.
        assertEquals(2, dates.size());
        assertEquals("2024-01-05", dates.get("100-2").toString());
        assertEquals("2024-01-10", dates.get("200-2").toString());
        assertEquals(0, RelRecordUtils.getOrgInitDate("ict_relacctrecord", Collections.emptySet(), Collections.singleton(2L)).size());
    }
}
