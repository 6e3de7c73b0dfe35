/*
 * Stand-in for the host platform: permissions and data rules, read from the host tables
 * perm_grant and perm_datarule on each call.
 */
package kd.bos.servicehelper.permission;

import java.util.Arrays;
import java.util.Map;

import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.orm.query.QFilter;

public class PermissionServiceHelper {

    /**
     * 1 when the user is granted the permission item on the entity for the dimension's id, else 0.
     */
    public static int checkPermission(long userId, String dimType, long dimId, String appId, String entityNum, String permItemId) {
        for (Row row : DB.query("select count(*) from perm_grant where fuserid = ? and fdimtype = ? and fdimid = ?"
                + " and fappid = ? and fentity = ? and fpermitem = ?", Arrays.asList(userId, dimType, dimId, appId, entityNum, permItemId))) {
            return row.getLong(0) > 0 ? 1 : 0;
        }
        return 0;
    }

    /**
     * The data rule (an SQL condition on the entity's table) stored for the app, entity and
     * operation, or null when there is none.
     */
    public static QFilter getOperationRuleFilter(String appId, String entityNum, String operation, Map<String, Object> variables) {
        for (Row row : DB.query("select frule from perm_datarule where fappid = ? and fentity = ? and foperation = ?",
                Arrays.asList(appId, entityNum, operation))) {
            return QFilter.of(row.getString("frule"));
        }
        return null;
    }
}
