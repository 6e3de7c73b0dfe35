/*
 * Checks the ways AccountBookInfo.of builds a book from the seeded account books. A book can be
 * looked up by book id, by org and book type, from a loaded gl_accountbook object, or in bulk over
 * a set of orgs. HostData.seed runs once before the tests so that the books and org names exist.
 */
package kd.fi.ict.accsys;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ict.HostData;

class AccountBookInfoTest {

    @BeforeAll
    static void seed() {
        HostData.seed();
    }

    @Test
    void loadsBook() {
        // Book 1001 is org 100's book of type 2. Each getter is checked against its seeded row,
        // including the current period's end date, which prints as yyyy-MM-dd.
        AccountBookInfo byId = AccountBookInfo.of(1001L);
        assertEquals(100L, byId.getOrgId());
        assertEquals("华东公司", byId.getOrgName());
        assertEquals(2L, byId.getBookTypeId());
        assertEquals(120240002L, byId.getCurPeriodId());
        assertEquals(10L, byId.getAccountTableId());
        assertEquals("2024-02-29", byId.getCurperiodEndDate().toString());
        assertTrue(byId.isIsendinit());
        assertFalse(byId.isIsbizunit());
        assertEquals("1", byId.getEnable());

        AccountBookInfo byOrg = AccountBookInfo.of(100L, 3L);
        // Org 100 with book type 3 resolves to book 1003, so the pair of org and type picks one
        // book.
        assertEquals(1003L, byOrg.getId());
        // An info built from the loaded gl_accountbook object must equal the one looked up by id
        // 1001.
        assertEquals(byId, AccountBookInfo.of(BusinessDataServiceHelper.loadSingle(1001L, "gl_accountbook")));

        // Org 300 has no type-2 book, and of still returns an info rather than null, with id 0 and
        // no org name.
        AccountBookInfo none = AccountBookInfo.of(300L, 2L);
        assertEquals(0L, none.getId());
        assertNull(none.getOrgName());
    }

    @Test
    void loadsBooksInBulk() {
        // Three orgs give only two books, because org 300 has none of type 2. The ids are sorted
        // before comparing because the list's order is not asserted.
        List<AccountBookInfo> books = AccountBookInfo.of(new HashSet<>(Arrays.asList(100L, 200L, 300L)), 2L);
        assertEquals(Arrays.asList(1001L, 1002L), books.stream().map(AccountBookInfo::getId).sorted().collect(Collectors.toList()));
        assertEquals(new HashSet<>(Arrays.asList("华东公司", "华南公司")), books.stream().map(AccountBookInfo::getOrgName).collect(Collectors.toSet()));
    }
}
