/*
 * Stand-in for the host platform: queries accounts (bd_accountview) of organizations and an
 * account table.
 */
package kd.fi.bd.util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.HostOrm;
import kd.bos.orm.query.QFilter;

public class AccountUtils {

    private static final String ACCOUNT = "bd_accountview";

    /**
     * The accounts of the organizations and account table that match every filter, projected by
     * the selected property paths.
     */
    public static DataSet queryAccountDataSet(Set<Long> orgIds, long accountTableId, String selectFields,
                                              List<QFilter> filters, String orderBys) {
        List<QFilter> all = new ArrayList<>(filters);
        all.add(new QFilter("org", "in", orgIds));
        all.add(new QFilter("accounttable", "=", accountTableId));
        return HostOrm.project(ACCOUNT, HostOrm.load(ACCOUNT, all.toArray(new QFilter[0]), orderBys, -1), selectFields);
    }

    /**
     * Every version of the accounts whose validity overlaps the dates (a null date leaves that side
     * open), with ext as SQL on the account table under alias a.
     */
    public static DataSet queryHistoryAcct(List<Long> orgIds, long accountTableId, Date startDate, Date endDate,
                                           String selectFields, SqlBuilder ext) {
        SqlBuilder where = new SqlBuilder().appendIn("a.forgid", orgIds.toArray()).append(" and a.faccounttableid = ?", accountTableId);
        if (startDate != null) {
            where.append(" and a.fenddate >= ?", startDate);
        }
        if (endDate != null) {
            where.append(" and a.fstartdate <= ?", endDate);
        }
        if (ext != null && !ext.isEmpty()) {
            where.append(" and (").appendSqlBuilder(ext).append(")");
        }
        return HostOrm.project(ACCOUNT, HostOrm.loadWhere(new MainEntityType(ACCOUNT), "a", "", where.getSql(), where.getParams(), null, -1), selectFields);
    }
}
