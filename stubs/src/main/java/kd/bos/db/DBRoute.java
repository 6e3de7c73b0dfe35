/*
 * Stand-in for the host platform: names a database route. Every route is the same in-memory H2
 * database.
 */
package kd.bos.db;

public class DBRoute {

    private static final DBRoute ROUTE = new DBRoute();

    public static DBRoute of(String name) {
        return ROUTE;
    }
}
