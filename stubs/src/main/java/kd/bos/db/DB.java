/*
 * Stand-in for the host platform: runs SQL on one in-memory H2 database. On first use it creates
 * the host's tables from host-schema.sql and the app's tables from every app-schema.sql on the
 * class path. Each thread has its own connection, which holds the transaction that TX.required
 * opened on that thread.
 */
package kd.bos.db;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import org.h2.tools.RunScript;

import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.Field;
import kd.bos.algo.RowMeta;

public class DB {

    private static final String URL = "jdbc:h2:mem:host;DB_CLOSE_DELAY=-1";
    private static final ThreadLocal<Connection> CONNECTION = new ThreadLocal<>();
    private static boolean created;

    /**
     * Runs an update and tells whether it changed a row.
     */
    public static boolean execute(DBRoute route, String sql, Object[] params) {
        // The route is ignored here and every statement runs on the one H2 database, whereas the
        // platform picks the database by DBRoute.
        try (PreparedStatement ps = prepare(sql, params == null ? Collections.emptyList() : Arrays.asList(params))) {
            return ps.executeUpdate() > 0;
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public static DataSet queryDataSet(String algoKey, DBRoute route, SqlBuilder sql) {
        // The algo key and route are ignored in this stub; only the SQL text and its parameters
        // are used.
        return query(sql.getSql(), sql.getParams());
    }

    /**
     * Reads the rows of a query into a DataSet, with lower-case column names.
     */
    public static DataSet query(String sql, List<Object> params) {
        try (PreparedStatement ps = prepare(sql, params); ResultSet rs = ps.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            Field[] fields = new Field[md.getColumnCount()];
            for (int i = 0; i < fields.length; i++) {
                fields[i] = new Field(md.getColumnLabel(i + 1).toLowerCase(), DataType.of(md.getColumnType(i + 1)));
            }
            List<Object[]> rows = new ArrayList<>();
            while (rs.next()) {
                Object[] row = new Object[fields.length];
                for (int i = 0; i < row.length; i++) {
                    row[i] = rs.getObject(i + 1);
                }
                rows.add(row);
            }
            return new DataSet(new RowMeta(fields), rows);
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage() + " in: " + sql, e);
        }
    }

    private static PreparedStatement prepare(String sql, List<Object> params) throws SQLException {
        PreparedStatement ps = connection().prepareStatement(sql);
        for (int i = 0; i < params.size(); i++) {
            Object p = params.get(i);
            if (p instanceof Date && !(p instanceof java.sql.Date) && !(p instanceof Timestamp)) {
                p = new Timestamp(((Date) p).getTime());
            } else if (p instanceof Enum) {
                p = p.toString();
            } else if (p instanceof Double || p instanceof Float) {
                p = new BigDecimal(p.toString());
            }
            ps.setObject(i + 1, p);
        }
        return ps;
    }

    /**
     * The calling thread's connection, opened and the schema created on first use.
     */
    public static Connection connection() {
        Connection c = CONNECTION.get();
        try {
            if (c == null) {
                c = DriverManager.getConnection(URL);
                createSchema(c);
                CONNECTION.set(c);
            }
            return c;
        } catch (SQLException | IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private static synchronized void createSchema(Connection c) throws SQLException, IOException {
        if (created) {
            return;
        }
        ClassLoader loader = DB.class.getClassLoader();
        List<URL> scripts = new ArrayList<>();
        scripts.add(loader.getResource("host-schema.sql"));
        for (Enumeration<URL> e = loader.getResources("app-schema.sql"); e.hasMoreElements();) {
            scripts.add(e.nextElement());
        }
        for (URL script : scripts) {
            try (Reader r = new InputStreamReader(script.openStream(), StandardCharsets.UTF_8)) {
                RunScript.execute(c, r);
            }
        }
        created = true;
    }
}
