/*
 * Checks how cache keys are joined from their parts, how a cache module is picked from its code,
 * and how a scheme field path is built. These tests need no seeded data, only the current user.
 */
package kd.fi.ict.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.fi.ict.constant.VerifySchemeField;
import kd.fi.ict.enums.CacheKeyPrefix;
import kd.fi.ict.exception.BOSException;

class CacheKeyTest {

    @Test
    void buildsKeys() {
        // getUserKey puts the current user id in front, so it is set first: user 7 with 100 and 2
        // gives 7-100-2.
        RequestContext.get().setCurrUserId(7L);
        assertEquals("100-2", CacheKey.getKey(100, 2));
        assertEquals("7-100-2", CacheKey.getUserKey(100, 2));
        // The prefix name comes first, then each part after a |, and a null part is written as
        // null.
        assertEquals("SYS_PARAM|a|5|null", CacheKey.getCacheKey(CacheKeyPrefix.SYS_PARAM, "a", 5, null).toString());
        assertEquals(CacheModule.CFCROSSCHECK, CacheModule.getCacheModule("4"));
        // A null code falls back to ACCTCROSSCHECK instead of failing.
        assertEquals(CacheModule.ACCTCROSSCHECK, CacheModule.getCacheModule(null));
        assertEquals("entryentity.account", VerifySchemeField.dot(VerifySchemeField.ENTRYENTITY, VerifySchemeField.E_ACCOUNT));
    }

    @Test
    void nullPrefixThrows() {
        // A null prefix is refused with BOSException.
        assertThrows(BOSException.class, () -> CacheKey.getCacheKey(null, "a"));
    }
}
