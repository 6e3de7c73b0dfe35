/*
 * Stand-in for the host platform: reads account balances. A gl_balance row holds from its period
 * up to, not including, its end period.
 */
package kd.fi.bd.service.balance;

import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.HostOrm;
import kd.bos.orm.query.QFilter;

public class BalanceQueryExecutor {

    private static final BalanceQueryExecutor INSTANCE = new BalanceQueryExecutor();

    public static BalanceQueryExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * The balances of the organizations, book type and account table that hold in the period
     * range, of the accounts the account filter keeps and matching the custom filters, projected
     * by the selector's property paths.
     */
    public DataSet getBalance(String selector, Long[] orgIds, long bookTypeId, long accountTableId, long beginPeriodId,
                              long endPeriodId, QueryParam param) {
        String entity = param.getBalEntityType() == null ? "gl_balance" : param.getBalEntityType().getName();
        List<QFilter> filters = new ArrayList<>();
        filters.add(new QFilter("org", "in", orgIds));
        filters.add(new QFilter("booktype", "=", bookTypeId));
        filters.add(new QFilter("accounttable", "=", accountTableId));
        filters.add(new QFilter("period", "<=", endPeriodId));
        filters.add(new QFilter("endperiod", ">", beginPeriodId));
        if (param.getAccountFilter() != null) {
            List<Object> params = new ArrayList<>();
            String account = param.getAccountFilter().toSql(new MainEntityType("bd_accountview"), "bd_accountview", params);
            filters.add(QFilter.of(entity + ".faccountid in (select fid from bd_accountview where " + account + ")", params.toArray()));
        }
        if (param.getCustomFilter() != null) {
            filters.addAll(param.getCustomFilter());
        }
        return HostOrm.project(entity, HostOrm.load(entity, filters.toArray(new QFilter[0]), null, -1), selector);
    }
}
