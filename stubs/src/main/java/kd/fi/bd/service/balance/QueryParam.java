/*
 * Stand-in for the host platform: options of a balance query. The flags are carried; the
 * BalanceQueryExecutor stand-in honours none of them.
 */
package kd.fi.bd.service.balance;

import java.util.List;

import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;

/**
 * Fields stay null or false until set; only the account filter, custom filters and balance entity
 * can be read back, the flags having no getters.
 */
public class QueryParam {

    private QFilter accountFilter;
    private List<QFilter> customFilter;
    private MainEntityType balEntityType;
    private boolean onlyLeafAcctBal;
    private boolean addAmountFilter;
    private boolean substractPL;
    private boolean specialAccount;

    public QFilter getAccountFilter() {
        return accountFilter;
    }

    public void setAccountFilter(QFilter accountFilter) {
        this.accountFilter = accountFilter;
    }

    public List<QFilter> getCustomFilter() {
        return customFilter;
    }

    public void setCustomFilter(List<QFilter> customFilter) {
        this.customFilter = customFilter;
    }

    public MainEntityType getBalEntityType() {
        return balEntityType;
    }

    public void setBalEntityType(MainEntityType balEntityType) {
        this.balEntityType = balEntityType;
    }

    public void setOnlyLeafAcctBal(boolean onlyLeafAcctBal) {
        this.onlyLeafAcctBal = onlyLeafAcctBal;
    }

    public void setAddAmountFilter(boolean addAmountFilter) {
        this.addAmountFilter = addAmountFilter;
    }

    public void setSubstractPL(boolean substractPL) {
        this.substractPL = substractPL;
    }

    public void setSpecialAccount(boolean specialAccount) {
        this.specialAccount = specialAccount;
    }
}
