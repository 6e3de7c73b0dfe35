/*
 * Common helpers of this module.
 */
package kd.fi.ict.util;

import kd.bos.algo.DataSet;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;

public class ICTUtils {

    /**
     * An empty DataSet, named after the calling class.
     */
    public static DataSet getEmptyDS(Class<?> clazz) {
        return DB.queryDataSet(clazz.getName(), DBRoute.of("fi"), new SqlBuilder().append("select 1 id where 1 = 0"));
    }
}
