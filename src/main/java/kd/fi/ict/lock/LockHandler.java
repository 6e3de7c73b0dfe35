/*
 * The work that Lock runs while it holds the lock, inside the lock's transaction.
 */
package kd.fi.ict.lock;

@FunctionalInterface
public interface LockHandler {

    void handle();
}
