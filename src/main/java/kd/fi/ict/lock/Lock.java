/*
 * Serializes reconciliation work on an organization pair, or on an account book, by pairing a
 * distributed lock with a database row written in the same transaction. Each entry point builds a
 * key, takes the DLock, opens a transaction named after the LockKey, writes the row through
 * dbLock, then runs the handler. A handler exception marks rollback and is rethrown. The try
 * variants return false or null at once when the lock is held; lock waits.
 */
package kd.fi.ict.lock;

import java.util.Date;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.dlock.DLock;

public class Lock {


    public static boolean tryLock(long org, long oporg, long scheme, long currency, LockKey key, LockHandler handler) {
        // 按组织大小排序，使双方组织得到同一个锁key
        String reconcKey = org >= oporg ? oporg + "-" + org + "-" + scheme + "-" + currency
                : org + "-" + oporg + "-" + scheme + "-" + currency;
        try (DLock lock = DLock.create("fi/ict/" + key + "/" + reconcKey).fastMode()) {
            if (lock.tryLock()) {
                // The transaction block is nested inside the lock block, so it commits or rolls
                // back before the lock is closed.
                try (TXHandle h = TX.required("fi_ict_" + key)) {
                    try {
                        // 设置数据库锁
                        dbLock(reconcKey, key);
                        handler.handle();
                    } catch (Exception e) {
                        // Marking rollback before rethrowing makes closing the handle undo both
                        // the row write and the handler's changes.
                        h.markRollback();
                        throw e;
                    }
                }
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Keyed only on the ordered pair, e.g. "3-5", so it never shares a key with the four-part
     * overload for the same LockKey.
     */
    public static boolean tryLock(long org, long oporg, LockKey key, LockHandler handler) {
        // 按组织大小排序，使双方组织得到同一个锁key
        String reconcKey = org >= oporg ? oporg + "-" + org
                : org + "-" + oporg;
        try (DLock lock = DLock.create("fi/ict/" + key + "/" + reconcKey).fastMode()) {
            if (lock.tryLock()) {
                try (TXHandle h = TX.required("fi_ict_" + key)) {
                    try {
                        // 设置数据库锁
                        dbLock(reconcKey, key);
                        handler.handle();
                    } catch (Exception e) {
                        h.markRollback();
                        throw e;
                    }
                }
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Waits until the lock is free, and unlike the try variants it runs the handler without
     * writing the dbLock row first.
     */
    public static void lock(long org, long oporg, long scheme, long currency, LockKey key, LockHandler handler) {
        // 按组织大小排序，使双方组织得到同一个锁key
        String reconcKey = org >= oporg ? oporg + "-" + org + "-" + scheme + "-" + currency
                : org + "-" + oporg + "-" + scheme + "-" + currency;
        try (DLock lock = DLock.create("fi/ict/" + key + "/" + reconcKey).fastMode()) {
            lock.lock();
            try (TXHandle h = TX.required("fi_ict_" + key)) {
                try {
                    handler.handle();
                } catch (Exception e) {
                    h.markRollback();
                    throw e;
                }
            }
        }
    }

    /**
     * Does not close the lock: on success the held DLock is returned for the caller to release,
     * and when the lock is busy it returns null. When the row write or the handler throws, the
     * lock is released after the rollback and the exception is rethrown.
     */
    public static DLock tryLockUnLock(long org, long oporg, long scheme, long currency, LockKey key, LockHandler handler) {
        // 按组织大小排序，使双方组织得到同一个锁key
        String reconcKey = org >= oporg ? oporg + "-" + org + "-" + scheme + "-" + currency
                : org + "-" + oporg + "-" + scheme + "-" + currency;
        DLock lock = DLock.create("fi/ict/" + key + "/" + reconcKey).fastMode();
        if (lock.tryLock()) {
            try (TXHandle h = TX.required("fi_ict_" + key)) {
                try {
                    dbLock(reconcKey, key);
                    handler.handle();
                } catch (Exception e) {
                    h.markRollback();
                    throw e;
                }
            } catch (Exception e) {
                // 失败时调用方拿不到锁，在此释放
                lock.close();
                throw e;
            }
            return lock;
        } else {
            return null;
        }
    }

    public static boolean tryLock(long org, long bookType, LockKey key, long timeoutMillis, LockHandler handler) {
        // The book key is org then bookType, e.g. "10-2", without ordering, under the fi/gl lock
        // path and a fi_gl_ transaction name.
        String book = org + "-" + bookType;
        //账簿加锁
        try (DLock lock = DLock.create("fi/gl/" + key + "/" + book).fastMode()) {
            // Waits up to timeoutMillis for the lock and returns false if it stays busy.
            if (lock.tryLock(timeoutMillis)) {
                try (TXHandle h = TX.required("fi_gl_" + key)) {
                    try {
                        dbLock(book, key);//数据库版本加锁
                        handler.handle();
                    } catch (Exception e) {
                        h.markRollback();
                        throw e;
                    }
                }
                return true;
            } else {
                return false;
            }
        }
    }

    private static void dbLock(String book, LockKey key) {
        //数据库版本加锁
        DBRoute gl = DBRoute.of("gl");
        // Acts as an upsert on row id key_key, e.g. "AccountRec_3-5": the modify time is updated
        // first, and the row is inserted when the update call returns false.
        if (!DB.execute(gl, "update t_gl_transaction set fmodifytime = ? where fid= ?", new Object[]{new Date(), key + "_" + book})) {
            DB.execute(gl, "insert into t_gl_transaction(fid,fmodifytime) values(?,?)", new Object[]{key + "_" + book, new Date()});
        }
    }

    private Lock() {
        // Throwing here blocks creating an instance even through reflection.
        throw new IllegalStateException("Utility class");
    }
}
