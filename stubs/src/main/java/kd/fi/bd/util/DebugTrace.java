/*
 * Stand-in for the host platform: runs a tracing action (here always).
 */
package kd.fi.bd.util;

public class DebugTrace {

    public static void action(Runnable action) {
        action.run();
    }
}
