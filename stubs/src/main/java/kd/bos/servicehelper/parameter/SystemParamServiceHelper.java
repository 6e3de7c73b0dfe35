/*
 * Stand-in for the host platform: application parameters, read from the host table
 * bos_appparameter on each call.
 */
package kd.bos.servicehelper.parameter;

import java.util.Arrays;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.entity.param.AppParam;

public class SystemParamServiceHelper {

    /**
     * The value stored for the app, view type, organization, book and key, or null.
     */
    public static Object loadAppParameterFromCache(AppParam param, String key) {
        DataSet ds = DB.query("select fvalue from bos_appparameter where fappid = ? and fviewtype = ? and forgid = ?"
                + " and fbookid = ? and fkey = ?", Arrays.asList(param.getAppId(), param.getViewType(), param.getOrgId(),
                param.getActBookId(), key));
        for (Row row : ds) {
            return row.get(0);
        }
        return null;
    }
}
