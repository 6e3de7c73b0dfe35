/*
 * Checks which verify schemes VerifySchemaUtils finds for an org and id, narrowed by a third id
 * and a VerifyType, over data seeded once by HostData. Results are compared as sorted id lists, so
 * their order does not matter.
 */
package kd.fi.ict.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.fi.ict.HostData;
import kd.fi.ict.enums.VerifyType;

class VerifySchemaUtilsTest {

    @BeforeAll
    static void seed() {
        HostData.seed();
    }

    private static List<Long> ids(DynamicObject[] schemes) {
        return Arrays.stream(schemes).map(s -> s.getLong("id")).sorted().collect(Collectors.toList());
    }

    @Test
    void findsEnabledSchemes() {
        DynamicObject[] acct = VerifySchemaUtils.getVerifySchemaByOrgAndAcctTable(100L, 2L, 11L, VerifyType.ACCT);
        // Of ACCT schemes 1 and 2 found for the org, only 2 is expected once the third id 11 is
        // given.
        assertEquals(Arrays.asList(2L), ids(acct));
        assertEquals(507L, ((DynamicObjectCollection) acct[0].get("entryentity")).get(0).getLong("account.id"));
        assertEquals(Arrays.asList(1L, 2L), ids(VerifySchemaUtils.getVerifySchemaByOrg(100L, 2L, VerifyType.ACCT)));
        assertEquals(Arrays.asList(3L), ids(VerifySchemaUtils.getVerifySchema(100L, 2L, 11L, VerifyType.CF)));
        // With a null VerifyType, schemes 1 and 2 found under ACCT and 3 found under CF are all
        // expected.
        assertEquals(Arrays.asList(1L, 2L, 3L), ids(VerifySchemaUtils.getVerifySchema(100L, 2L, 10L, null)));
    }
}
