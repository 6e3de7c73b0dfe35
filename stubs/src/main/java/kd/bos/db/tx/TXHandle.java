/*
 * Stand-in for the host platform: one level of a thread's transaction. Closing the outermost level
 * commits, or rolls back when any level was marked for rollback.
 */
package kd.bos.db.tx;

import java.sql.Connection;
import java.sql.SQLException;

import kd.bos.db.DB;

public class TXHandle implements AutoCloseable {

    private static final ThreadLocal<int[]> DEPTH = ThreadLocal.withInitial(() -> new int[1]);
    private static final ThreadLocal<boolean[]> ROLLBACK = ThreadLocal.withInitial(() -> new boolean[1]);

    TXHandle() {
        try {
            if (DEPTH.get()[0]++ == 0) {
                DB.connection().setAutoCommit(false);
                ROLLBACK.get()[0] = false;
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public void markRollback() {
        ROLLBACK.get()[0] = true;
    }

    @Override
    public void close() {
        if (--DEPTH.get()[0] > 0) {
            return;
        }
        Connection c = DB.connection();
        try {
            if (ROLLBACK.get()[0]) {
                c.rollback();
            } else {
                c.commit();
            }
            c.setAutoCommit(true);
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
