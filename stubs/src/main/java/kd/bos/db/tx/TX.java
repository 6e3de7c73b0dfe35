/*
 * Stand-in for the host platform: opens a transaction on the calling thread, or joins the one that
 * is open there.
 */
package kd.bos.db.tx;

public class TX {

    public static TXHandle required(String name) {
        return new TXHandle();
    }
}
