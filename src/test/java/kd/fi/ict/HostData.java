package kd.fi.ict;

import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;

/**
 * Plays the host's part for the tests: seeds the stand-in database once from host-data.sql, run
 * by H2's RUNSCRIPT, and sets the current user and org.
 */
public class HostData {

    private static boolean seeded;

    public static synchronized void seed() {
        RequestContext.get().setCurrUserId(7L);
        RequestContext.get().setOrgId(100L);
        if (seeded) {
            return;
        }
        DB.execute(DBRoute.of("gl"), "runscript from 'classpath:/host-data.sql' charset 'UTF-8'", null);
        seeded = true;
    }
}
