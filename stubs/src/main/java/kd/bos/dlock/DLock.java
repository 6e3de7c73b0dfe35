/*
 * Stand-in for the host platform: a named lock held within this process. A second taker of a held
 * name, on any thread, does not get it until the holder closes its DLock.
 */
package kd.bos.dlock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DLock implements AutoCloseable {

    private static final Map<String, DLock> HELD = new ConcurrentHashMap<>();

    private final String name;

    private DLock(String name) {
        this.name = name;
    }

    public static DLock create(String name) {
        return new DLock(name);
    }

    public DLock fastMode() {
        return this;
    }

    public boolean tryLock() {
        return HELD.putIfAbsent(name, this) == null || HELD.get(name) == this;
    }

    /**
     * Waits up to the given milliseconds for the lock.
     */
    public boolean tryLock(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!tryLock()) {
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            sleep();
        }
        return true;
    }

    public void lock() {
        while (!tryLock()) {
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        HELD.remove(name, this);
    }
}
