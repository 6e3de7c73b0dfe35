/*
 * Checks IctDataMutexUtil's locks on ict_bill ids. requireMutex takes the free ids for the current
 * user and returns a message for each id another user holds, naming that user and the lock time.
 * batchRelease frees the current user's locks. The current user is switched through
 * RequestContext, and each test releases what it took so that the other test starts clean.
 */
package kd.fi.ict.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;
import java.util.stream.LongStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.fi.ict.HostData;

class IctDataMutexUtilTest {

    @BeforeAll
    static void seed() {
        HostData.seed();
    }

    /**
     * Sets the current user first, because the locks are taken in that user's name.
     */
    private static Map<Long, String> require(long user, Long... ids) {
        RequestContext.get().setCurrUserId(user);
        return IctDataMutexUtil.requireMutex("ict_bill", new HashSet<>(Arrays.asList(ids)));
    }

    @Test
    void locksBillsForOneUser() {
        // User 7 takes 1 and 2. User 8, asking for 2 and 3, is refused only on 2 and takes 3.
        assertTrue(require(7L, 1L, 2L).isEmpty());
        Map<Long, String> busy = require(8L, 2L, 3L);
        assertEquals(1, busy.size());
        assertTrue(busy.get(2L).matches("该对象被用户张三在\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d锁定"), busy.get(2L));

        RequestContext.get().setCurrUserId(7L);
        // Releasing as user 7 frees 1 and 2, so user 8 can now take 2, while 3 stays with user 8
        // and is refused to user 7.
        IctDataMutexUtil.batchRelease("ict_bill", new HashSet<>(Arrays.asList(1L, 2L)));
        assertTrue(require(8L, 2L).isEmpty());
        assertEquals(1, require(7L, 3L).size());
        RequestContext.get().setCurrUserId(8L);
        // Cleans up as user 8, then restores user 7, whom other tests assume.
        IctDataMutexUtil.batchRelease("ict_bill", new HashSet<>(Arrays.asList(2L, 3L)));
        RequestContext.get().setCurrUserId(7L);
    }

    @Test
    void namesEachLockTimeWhenCalledConcurrently() throws Exception {
        // even ids are taken a second before the odd ones, so their messages name other times
        Set<Long> ids = LongStream.range(1000, 1400).boxed().collect(Collectors.toSet());
        assertTrue(require(7L, ids.stream().filter(id -> id % 2 == 0).toArray(Long[]::new)).isEmpty());
        // The 1001 ms pause makes the two halves' lock times differ even at one-second resolution.
        Thread.sleep(1001);
        assertTrue(require(7L, ids.stream().filter(id -> id % 2 == 1).toArray(Long[]::new)).isEmpty());
        // User 8's refusal map for all 400 ids is the reference that each concurrent call must
        // match.
        Map<Long, String> expected = require(8L, ids.toArray(new Long[0]));
        ExecutorService pool = Executors.newFixedThreadPool(2);
        try {
            for (int round = 0; round < 50; round++) {
                // Over 50 rounds, two calls on the same ids run at once. Each must still name
                // every id's own lock time.
                Future<Map<Long, String>> a = pool.submit(() -> IctDataMutexUtil.requireMutex("ict_bill", ids));
                Future<Map<Long, String>> b = pool.submit(() -> IctDataMutexUtil.requireMutex("ict_bill", ids));
                assertEquals(expected, a.get());
                assertEquals(expected, b.get());
            }
        } finally {
            pool.shutdown();
            // Switches back to user 7 to release all 400 ids, even when an assertion has failed.
            RequestContext.get().setCurrUserId(7L);
            IctDataMutexUtil.batchRelease("ict_bill", ids);
        }
    }
}
