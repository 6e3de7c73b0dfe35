package kd.fi.ict;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;

/**
 * Plays the host's part for the tests: seeds the stand-in database once from host-data.sql and
 * sets the current user and org.
 */
public class HostData {

    private static boolean seeded;

    public static synchronized void seed() {
        RequestContext.get().setCurrUserId(7L);
        RequestContext.get().setOrgId(100L);
        if (seeded) {
            return;
        }
        try (InputStream in = HostData.class.getResourceAsStream("/host-data.sql");
             Scanner sc = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter(";")) {
            while (sc.hasNext()) {
                String sql = sc.next().replaceAll("(?m)^--.*$", "").trim();
                if (!sql.isEmpty()) {
                    DB.execute(DBRoute.of("gl"), sql, null);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        seeded = true;
    }
}
