package kd.fi.ict.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.orm.query.QFilter;
import kd.fi.bd.business.vo.FlexDynamicOrmVO;
import kd.fi.bd.enums.OrmJoinType;
import kd.fi.bd.service.balance.BalanceQueryExecutor;
import kd.fi.bd.service.balance.QueryParam;
import kd.fi.bd.service.cashflow.CashFlowQueryExecutor;
import kd.fi.bd.service.cashflow.CashFlowQueryParam;
import kd.fi.bd.util.FlexDynamicOrmBuildHelper;

/**
 * Builds balance queries for one organization, one book type and a single period. queryAcctBalance
 * reads account balances from gl_balance for chosen accounts, and queryCFBalance reads cash-flow
 * amounts for chosen cash-flow items. Both widen the query by a flex field named by the caller and
 * return the executor's DataSet directly.
 */
public class RelTransInitUtils {
    private static final String CFITEM = "cfitem";
    private static final String YEARAMOUNT = "yearamount";
    private static final String AMOUNT = "amount";
    private static final String DC = "dc";
    private static final String BEGINLOCAL = "beginlocal";
    private static final String BEGINFOR = "beginfor";
    private static final String INIT_ACCT_SELECTFIELDS =
    // 准备期初
        "org,booktype,currency,currencyloc,account.masterid account,account.id accountid,assgrp, assgrp.value, debitamount,debitamountlocal,creditamount,creditamountlocal";
    private static final String INIT_CF_SELECTFIELDS =
    // 准备期初
        "org,booktype, currency,cashflowitem.masterid cashflowitem,cashflowitem.id cashflowitemid,cashflowitem.direction cfdc, cfassgrp, cfassgrp.value,cfamt";

    // 准备期初 分组
    private static final String[] ACCT_ORDERBY = new String[] {"account", "currency", "assgrp"};
    // 现金流量项目排序
    private static final String[] CF_ORDERBY = new String[] {"cfitem", "currency", "assgrp"};
    private static final String[] BALANCE_FIELDS =
        new String[] {"account", "account.dc", "currency", BEGINFOR, BEGINLOCAL};
    private static final String[] CASHFLOW_FIELDS = new String[] {YEARAMOUNT, AMOUNT};

    /**
     * Blocks instantiation, including through reflection.
     */
    private RelTransInitUtils() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * 获取科目余额
     * 
     * @param orgId
     * @param bookTypeId
     * @param curAccountTableId
     * @param periodId
     * @param internalFlexField
     * @param acctIds
     * @return
     */
    public static DataSet queryAcctBalance(Long orgId, Long bookTypeId, long curAccountTableId, Long periodId,
        String internalFlexField, Set<Long> acctIds) {
        QueryParam param = getActQueryParam(acctIds);
        // 按核算维度构建余额查询实体
        Map<String, Set<Object>> flexFilter = new HashMap<>(1);
        // The flex field is registered with an empty value set, and the helper turns it into a
        // gl_balance entity with a forced inner join plus matching filters.
        flexFilter.put(internalFlexField, new HashSet<>(0));

        FlexDynamicOrmVO flexDynamicOrmVO =
            FlexDynamicOrmBuildHelper.build("gl_balance", flexFilter, OrmJoinType.FORCE_INNER, true);

        param.setBalEntityType(flexDynamicOrmVO.getMainEntityType());
        // The flex filters are appended to any custom filter the parameter already holds instead
        // of replacing it.
        if (Objects.isNull(param.getCustomFilter())) {
            param.setCustomFilter(flexDynamicOrmVO.getFilters());
        } else {
            param.getCustomFilter().addAll(flexDynamicOrmVO.getFilters());
        }

        // The selector is the fixed balance fields followed by the flex entity's select fields.
        String selector = String.join(",", BALANCE_FIELDS) + "," + String.join(",", flexDynamicOrmVO.getSelectFields());
        // The same period id is passed as start and end, so the query covers exactly one period
        // for one organization.
        return BalanceQueryExecutor.getInstance().getBalance(selector, new Long[] {orgId}, bookTypeId, curAccountTableId,
            periodId, periodId, param);
    }

    private static QueryParam getActQueryParam(Set<Long> acctIds) {
        QueryParam param = new QueryParam();
        // Limits the balance query to the given account ids and sets the fixed query flags that
        // queryAcctBalance then extends.
        QFilter accountFilter = new QFilter("id", "in", acctIds);
        param.setAccountFilter(accountFilter);
        param.setOnlyLeafAcctBal(true);
        param.setAddAmountFilter(false);
        param.setSubstractPL(true);
        param.setSpecialAccount(true);
        return param;
    }

    public static DataSet queryCFBalance(Long orgId, Long bookTypeId, Long periodId, String internalFlexField,
        Set<Long> cfItemIds) {
        CashFlowQueryParam param = new CashFlowQueryParam();
        param.setOrgIds(new long[] {orgId});
        param.setBookTypeId(bookTypeId);
        // Begin and end period are the same, and only the listed cash-flow items are read.
        param.setBeginPeriodId(periodId);
        param.setEndPeriodId(periodId);
        param.setFilters(new QFilter[] {new QFilter(CFITEM, "in", cfItemIds)});

        Map<String, Set<Object>> flexFilter = new HashMap<>(1);
        // As in queryAcctBalance, the flex field goes in with an empty value set.
        flexFilter.put(internalFlexField, new HashSet<>(0));
        param.setFlexFilters(flexFilter);

        param.setSpecialCfItem(true);
        param.setSelector("amount, cfitem.direction, cfitem, currency, yearamount");
        return CashFlowQueryExecutor.getInstance().getCashFlow(param);
    }
}
