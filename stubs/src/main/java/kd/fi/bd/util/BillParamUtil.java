/*
 * Stand-in for the host platform: bill parameters, read from the host table bos_billparameter on
 * each call.
 */
package kd.fi.bd.util;

import java.util.Arrays;

import kd.bos.algo.Row;
import kd.bos.db.DB;

public class BillParamUtil {

    /**
     * The value stored for the app and key, or the default when there is none.
     */
    public static String getStringValue(String appId, String key, String defaultValue) {
        for (Row row : DB.query("select fvalue from bos_billparameter where fappid = ? and fkey = ?", Arrays.asList(appId, key))) {
            return row.getString("fvalue");
        }
        return defaultValue;
    }

    public static boolean getBooleanValue(String appId, String key, boolean defaultValue) {
        return Boolean.parseBoolean(getStringValue(appId, key, String.valueOf(defaultValue)));
    }
}
