/*
 * Snapshots one general-ledger account book row (entity GL_ACCOUNTBOOK), loaded with the property
 * list sqlSelectField. The static of(...) factories choose how the row is loaded: by primary key,
 * by organization plus book type through the cache, from an already loaded DynamicObject, or in
 * bulk for a set of organizations. Every path ends in createAccountBookInfo, which copies
 * reference ids and flags into primitive fields. A null row leaves the ids at 0, the flags false
 * and the strings null. Identity, hashing and equality rest on id alone.
 */
package kd.fi.ict.accsys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ict.constant.EntityName;

public final class AccountBookInfo implements Serializable {

    private static final long serialVersionUID = -451463358628060096L;
    private long id;            // id
    private long org;           // 组织id
    private String orgName;     // 组织名称
    private long bookstype;     // 账簿类型
    private long basecurrency;  // 基准币别
    private long periodtype;    // 会计期间类型
    private long startperiod;   // 启用会计期间
    private long curperiod;     // 当前会计期间
    private long exratetable;   // 汇率表
    private long accounttable;  // 科目表id
    private long cashinitperiod;// 现金流量初始化期间
    private long accountingsys; // 会计准则id
    private boolean isendinit;  // 是否结束初始化
    private String enable;      // 状态
    private boolean isbizunit;  // 是否业务单元
    private Date curperiodEndDate;  // 当前期间结束日期

    /**
     * Comma-separated property list used by all three load calls. curperiod.enddate pulls the
     * current period's end date through its reference in the same load, which fills
     * getCurperiodEndDate without a second query.
     */
    private static final String sqlSelectField = "org,bookstype,basecurrency,periodtype,startperiod,curperiod,curperiod.enddate,exratetable,accounttable," +
            "cashinitperiod,isendinit,enable,isbizunit,accountingsys";

    public static AccountBookInfo of(long id) {
        return new AccountBookInfo(id);
    }

    public static AccountBookInfo of(long org, long bookstype) {
        return new AccountBookInfo(org, bookstype);
    }

    public static AccountBookInfo of(DynamicObject dyn) {
        return new AccountBookInfo(dyn);
    }

    /**
     * Loads books for many organizations with one cached query, in which both the org-in-set
     * filter and the book type filter must match, and wraps each row. Organizations with no such
     * book add nothing, so the list can be shorter than orgList. Its order follows the returned
     * map, not the set.
     */
    public static List<AccountBookInfo> of(Set<Long> orgList, long bookstype) {
        List<AccountBookInfo> bookInfoList = new ArrayList<>(orgList.size());
        QFilter orgF = new QFilter("org", "in", orgList);
        QFilter bookTypeF = new QFilter("bookstype", "=", bookstype);
        Map<Object, DynamicObject> accountBookMap =
                BusinessDataServiceHelper.loadFromCache(EntityName.GL_ACCOUNTBOOK, sqlSelectField, new QFilter[] {orgF, bookTypeF});
        accountBookMap.forEach((bookId, bookIdDyn) -> {
            bookInfoList.add(AccountBookInfo.of(bookIdDyn));
        });
        return bookInfoList;
    }

    /**
     * Loads by primary key with loadSingle, not through the cache that the org/book-type
     * constructor uses.
     */
    public AccountBookInfo(long id) {
        DynamicObject accountBook = BusinessDataServiceHelper.loadSingle(id, EntityName.GL_ACCOUNTBOOK, sqlSelectField);
        createAccountBookInfo(accountBook);
    }

    /**
     * Finds the single book for one organization and book type through loadSingleFromCache, with
     * both filters applied; if no row comes back, createAccountBookInfo leaves every field at its
     * default.
     */
    public AccountBookInfo(Long org, Long bookstype) {
        QFilter orgF = new QFilter("org", "=", org);
        QFilter bookTypeF = new QFilter("bookstype", "=", bookstype);
        DynamicObject accountBook = BusinessDataServiceHelper.loadSingleFromCache(EntityName.GL_ACCOUNTBOOK, sqlSelectField, new QFilter[] {orgF, bookTypeF});
        createAccountBookInfo(accountBook);
    }

    public AccountBookInfo(DynamicObject accountBook) {
        createAccountBookInfo(accountBook);
    }

    /**
     * Copies the row into fields. References are read by their .id path, so a row whose org
     * reference points at id 100 gives getOrgId() 100. With null input nothing is copied and the
     * object keeps its defaults, id 0 included.
     */
    private void createAccountBookInfo(DynamicObject accountBook) {
        if (Objects.nonNull(accountBook)) {
            this.id = accountBook.getLong("id");
            this.org = accountBook.getLong("org.id");
            this.orgName = accountBook.getString("org.name");
            this.bookstype = accountBook.getLong("bookstype.id");
            this.accounttable = accountBook.getLong("accounttable.id");
            this.basecurrency = accountBook.getLong("basecurrency.id");
            this.periodtype = accountBook.getLong("periodtype.id");
            this.startperiod = accountBook.getLong("startperiod.id");
            this.curperiod = accountBook.getLong("curperiod.id");
            this.curperiodEndDate = accountBook.getDate("curperiod.enddate");
            this.exratetable = accountBook.getLong("exratetable.id");
            this.cashinitperiod = accountBook.getLong("cashinitperiod.id");
            this.accountingsys = accountBook.getLong("accountingsys.id");
            this.isendinit = accountBook.getBoolean("isendinit");
            this.isbizunit = accountBook.getBoolean("isbizunit");
            this.enable =  accountBook.getString("enable");
        }
    }

    public long getId() {
        return id;
    }

    public long getOrgId() {
        return org;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public long getBookTypeId() {
        return bookstype;
    }

    public long getBaseCurrencyId() {
        return basecurrency;
    }

    public long getPeriodTypeId() {
        return periodtype;
    }

    public long getStartPeriodId() {
        return startperiod;
    }

    public long getCurPeriodId() {
        return curperiod;
    }

    public long getExrateTableId() {
        return exratetable;
    }

    public long getAccountTableId() {
        return accounttable;
    }

    public long getCashinitPeriodId() {
        return cashinitperiod;
    }

    public long getAccountingsysId() {
        return accountingsys;
    }

    public boolean isIsendinit() {
        return isendinit;
    }

    public String getEnable() {
        return enable;
    }

    public boolean isIsbizunit() {
        return isbizunit;
    }

    public Date getCurperiodEndDate() {
        return curperiodEndDate;
    }

    public void setCurperiodEndDate(Date curperiodEndDate) {
        this.curperiodEndDate = curperiodEndDate;
    }

    /**
     * Hashes and compares by id only, so instances loaded by different paths for the same book are
     * equal. Instances built from a null row all have id 0 and are therefore equal to one another.
     */
    @Override
    public int hashCode() {
        return Long.hashCode(this.id);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AccountBookInfo) {
            return this.id == ((AccountBookInfo)obj).getId();
        } else {
            return false;
        }
    }

    /**
     * Lists ids and flags in a fixed order for logging. orgName, accountingsys and the current
     * period end date are not printed.
     */
    @Override
    public String toString() {
        return "id:" + this.id + ";org:" + this.org + ";bookstype:" + this.bookstype + ";basecurrency:" + this.basecurrency +
                ";periodtype:" + this.periodtype + ";startperiod:" + this.startperiod + ";curperiod:" + this.curperiod +
                ";accounttable:" + this.accounttable + ";exratetable:" + this.exratetable + ";cashinitperiod:" + this.cashinitperiod +
                ";isendinit:" + this.isendinit + ";enable:" + this.enable;
    }

}
