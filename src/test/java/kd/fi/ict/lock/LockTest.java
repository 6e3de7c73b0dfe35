/*
 * Exercises Lock against the seeded gl database. It checks that an org pair given in either order
 * shares one lock, that a handler's failure rolls back its transaction and is rethrown, and that
 * tryLockUnLock hands back a DLock that is still held. Each successful run leaves one
 * t_gl_transaction row, whose id is the key name, an underscore and the org pair in ascending
 * order with any extra numbers, such as AccountRec_100-200-5-1. That row's fmodifytime moves
 * forward on every run.
 */
package kd.fi.ict.lock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.algo.DataSet;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.dlock.DLock;
import kd.fi.ict.HostData;

class LockTest {

    @BeforeAll
    static void seed() {
        HostData.seed();
    }

    private static DataSet rows(String sql, Object... params) {
        return DB.queryDataSet("test", DBRoute.of("gl"), new SqlBuilder().append(sql, params));
    }

    /**
     * Fails unless exactly one row has this id, so a repeated lock on the same pair must update
     * that row rather than add another.
     */
    private static Date lockTime(String id) {
        Date time = null;
        int count = 0;
        for (kd.bos.algo.Row row : rows("select fmodifytime from t_gl_transaction where fid = ?", id)) {
            time = row.getDate("fmodifytime");
            count++;
        }
        assertEquals(1, count);
        return time;
    }

    @Test
    void serializesWorkOnAnOrgPair() throws Exception {
        CountDownLatch running = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // The first worker holds the lock on 100-200 until release is counted down, or for at most
        // five seconds.
        CompletableFuture<Boolean> first = CompletableFuture.supplyAsync(() -> Lock.tryLock(100, 200, 5, 1, LockKey.AccountRec, () -> {
            running.countDown();
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }));
        // Waits until the handler is running, so the lock is surely held when the contended call
        // is made.
        assertTrue(running.await(5, TimeUnit.SECONDS));
        // The reversed pair 200-100 collides with the held lock, and tryLock reports false.
        assertFalse(Lock.tryLock(200, 100, 5, 1, LockKey.AccountRec, () -> { }));
        release.countDown();
        assertTrue(first.get(5, TimeUnit.SECONDS));
        Date once = lockTime("AccountRec_100-200-5-1");
        // A short pause lets the second run's fmodifytime come out strictly later than the first
        // one's.
        Thread.sleep(5);
        assertTrue(Lock.tryLock(200, 100, 5, 1, LockKey.AccountRec, () -> { }));
        // The reversed pair updated the same row, so its time moved forward.
        assertTrue(lockTime("AccountRec_100-200-5-1").after(once));
    }

    @Test
    void rollsBackAndRethrowsAHandlerFailure() {
        IllegalStateException boom = new IllegalStateException("boom");
        // The handler inserts voucher 99 and then throws. tryLock must pass out that very
        // exception object.
        assertSame(boom, assertThrows(IllegalStateException.class, () -> Lock.tryLock(300, 400, LockKey.CfItemRec, () -> {
            DB.execute(DBRoute.of("gl"), "insert into gl_voucher values (?)", new Object[] {99L});
            throw boom;
        })));
        // Neither the voucher insert nor the lock row survives, because both roll back with the
        // handler's transaction.
        assertFalse(rows("select fid from gl_voucher where fid = 99").iterator().hasNext());
        assertFalse(rows("select fid from t_gl_transaction where fid = 'CfItemRec_300-400'").iterator().hasNext());
        // The failure also freed the lock, so the reversed pair can take it and write the row.
        assertTrue(Lock.tryLock(400, 300, LockKey.CfItemRec, () -> { }));
        lockTime("CfItemRec_300-400");

        // tryLockUnLock rethrows the same way and frees the lock, because 6-5-7-8 can take it at
        // once afterwards.
        assertSame(boom, assertThrows(IllegalStateException.class, () -> Lock.tryLockUnLock(5, 6, 7, 8, LockKey.CfItemRec, () -> {
            throw boom;
        })));
        try (DLock again = Lock.tryLockUnLock(6, 5, 7, 8, LockKey.CfItemRec, () -> { })) {
            assertNotNull(again);
        }
    }

    @Test
    void handsBackTheHeldLockAndTimesOut() {
        boolean[] ran = new boolean[1];
        // The handler runs and the DLock comes back still held, so a second call on the reversed
        // pair returns null.
        DLock held = Lock.tryLockUnLock(1, 2, 3, 4, LockKey.UpdateAccAmt, () -> ran[0] = true);
        assertTrue(ran[0]);
        assertNull(Lock.tryLockUnLock(2, 1, 3, 4, LockKey.UpdateAccAmt, () -> { }));
        held.close();
        // After the close, lock takes the freed lock and runs its handler.
        Lock.lock(2, 1, 3, 4, LockKey.UpdateAccAmt, () -> ran[0] = false);
        assertFalse(ran[0]);

        // Holding fi/gl/UpdateCfAmt/100-2 directly blocks Lock's call for this key and pair. The
        // call that waits 100 ms therefore fails only after at least that long.
        try (DLock book = DLock.create("fi/gl/UpdateCfAmt/100-2")) {
            assertTrue(book.tryLock());
            long start = System.currentTimeMillis();
            assertFalse(Lock.tryLock(100, 2, LockKey.UpdateCfAmt, 100, () -> { }));
            assertTrue(System.currentTimeMillis() - start >= 100);
        }
        // With the DLock closed, the same call succeeds and writes the UpdateCfAmt_100-2 row.
        assertTrue(Lock.tryLock(100, 2, LockKey.UpdateCfAmt, 100, () -> { }));
        lockTime("UpdateCfAmt_100-2");
    }
}
