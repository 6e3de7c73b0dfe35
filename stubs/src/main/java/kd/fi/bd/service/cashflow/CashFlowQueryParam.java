/*
 * Stand-in for the host platform: options of a cash-flow query. specialCfItem is carried; the
 * CashFlowQueryExecutor stand-in does not honour it.
 */
package kd.fi.bd.service.cashflow;

import java.util.Map;
import java.util.Set;

import kd.bos.orm.query.QFilter;

/**
 * Fields stay null or false until set; the cash-flow executor reads each through its getter except
 * specialCfItem, which has none, and treats null flexFilters as empty.
 */
public class CashFlowQueryParam {

    private long[] orgIds;
    private Long bookTypeId;
    private Long beginPeriodId;
    private Long endPeriodId;
    private QFilter[] filters;
    private Map<String, Set<Object>> flexFilters;
    private boolean specialCfItem;
    private String selector;

    public long[] getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(long[] orgIds) {
        this.orgIds = orgIds;
    }

    public Long getBookTypeId() {
        return bookTypeId;
    }

    public void setBookTypeId(Long bookTypeId) {
        this.bookTypeId = bookTypeId;
    }

    public Long getBeginPeriodId() {
        return beginPeriodId;
    }

    public void setBeginPeriodId(Long beginPeriodId) {
        this.beginPeriodId = beginPeriodId;
    }

    public Long getEndPeriodId() {
        return endPeriodId;
    }

    public void setEndPeriodId(Long endPeriodId) {
        this.endPeriodId = endPeriodId;
    }

    public QFilter[] getFilters() {
        return filters;
    }

    public void setFilters(QFilter[] filters) {
        this.filters = filters;
    }

    public Map<String, Set<Object>> getFlexFilters() {
        return flexFilters;
    }

    public void setFlexFilters(Map<String, Set<Object>> flexFilters) {
        this.flexFilters = flexFilters;
    }

    public void setSpecialCfItem(boolean specialCfItem) {
        this.specialCfItem = specialCfItem;
    }

    public String getSelector() {
        return selector;
    }

    public void setSelector(String selector) {
        this.selector = selector;
    }
}
