/*
 * Stand-in for the host platform: reads cash-flow amounts (gl_cashflow), one row per
 * organization, book type, period, cash-flow item, currency and assist group.
 */
package kd.fi.bd.service.cashflow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.orm.HostOrm;
import kd.bos.orm.query.QFilter;
import kd.fi.bd.business.vo.FlexDynamicOrmVO;
import kd.fi.bd.enums.OrmJoinType;
import kd.fi.bd.util.FlexDynamicOrmBuildHelper;

public class CashFlowQueryExecutor {

    private static final String CASHFLOW = "gl_cashflow";
    private static final CashFlowQueryExecutor INSTANCE = new CashFlowQueryExecutor();

    public static CashFlowQueryExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * The rows of the organizations, book type and period range that match the filters and the
     * flex filters, projected by the selector and then the flex dimensions.
     */
    public DataSet getCashFlow(CashFlowQueryParam param) {
        List<QFilter> filters = new ArrayList<>();
        filters.add(new QFilter("org", "in", param.getOrgIds()));
        filters.add(new QFilter("booktype", "=", param.getBookTypeId()));
        filters.add(new QFilter("period", ">=", param.getBeginPeriodId()));
        filters.add(new QFilter("period", "<=", param.getEndPeriodId()));
        if (param.getFilters() != null) {
            filters.addAll(Arrays.asList(param.getFilters()));
        }
        FlexDynamicOrmVO flex = FlexDynamicOrmBuildHelper.build(CASHFLOW,
                param.getFlexFilters() == null ? Collections.emptyMap() : param.getFlexFilters(), OrmJoinType.FORCE_INNER, true);
        filters.addAll(flex.getFilters());
        StringBuilder selector = new StringBuilder(param.getSelector());
        flex.getSelectFields().forEach(f -> selector.append(',').append(f));
        return HostOrm.project(CASHFLOW, HostOrm.load(CASHFLOW, filters.toArray(new QFilter[0]), null, -1), selector.toString());
    }
}
