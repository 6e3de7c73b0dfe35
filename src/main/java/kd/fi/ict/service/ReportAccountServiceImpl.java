/*
 * Queries account rows for a list of organisations, either valid at one period end or across a
 * period range, optionally limited to long-number subtrees and to accounts that carry given flex
 * assist items. queryAccountData builds a date filter and a long-number filter and hands them to
 * AccountUtils. queryAccountByAssistItems adds one inner join per flex field and then delegates to
 * queryAccountData. The history queries first collect the master ids of accounts valid at the end
 * period through those two methods. They then call AccountUtils.queryHistoryAcct between the
 * period dates in chunks of 1000 ids and union the results.
 */
package kd.fi.ict.service;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.FilterFunction;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.flex.FlexProperty;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.bd.business.service.PeriodService;
import kd.fi.bd.util.AccountUtils;
import kd.fi.bd.util.FlexUtils;
import kd.fi.ict.constant.EntityName;
import kd.fi.ict.util.DateUtils;
import kd.fi.ict.util.ICTUtils;
import kd.fi.ict.util.PeriodUtil;

public class ReportAccountServiceImpl implements IReportAccountService {

    /**
     * longnumber is always selected under this alias, so filterChildAccount can read it whatever
     * selectFields holds.
     */
    private static final String ALIA_LONG_NUM = "lnum";

    @Override
    public DataSet queryAccountData(List<Long> orgIds, long acctTableId, long endPeriodId, 
                                    String selectFields, Set<String> acctLongNumRange, QFilter ext) {
        // A null or empty org list returns an empty DataSet without running any query.
        if (CollectionUtils.isEmpty(orgIds))
            return ICTUtils.getEmptyDS(ReportAccountServiceImpl.class);
        // 查询当前期间有效的全部科目
        QFilter dateF = QFilter.of(" 1 = 1");
        // 如果期间是最大，直接拿最大期间
        if (endPeriodId == PeriodUtil.MAX_PERIOD) {
            // MAX_PERIOD selects accounts whose validity still reaches the fixed far-future date
            // from DateUtils.getEndDate.
            dateF = new QFilter("enddate", ">=", DateUtils.getEndDate());
        } else if (endPeriodId > 0) {
            // Any other positive period keeps accounts whose start/end window contains that
            // period's end date; zero or a negative id leaves the 1 = 1 filter, so no date limit
            // applies.
            Date useDate = PeriodService.getEndDate(endPeriodId);
            dateF = new QFilter("startdate","<=",useDate).and(
                    new QFilter("enddate",">=",useDate));
        }
        // Above 30 selected numbers the OR-ed LIKE chain is not built. Instead all accounts are
        // loaded and filterChildAccount keeps the subtrees in memory, e.g. 31 ranges run one
        // unfiltered query and then one row pass.
        boolean largeNumSelected = acctLongNumRange != null && acctLongNumRange.size() > 30;
        // 查询各层次可用科目
        if (acctLongNumRange != null && acctLongNumRange.size() > 0 && !largeNumSelected) {
            // Each selected number becomes a "longnumber like num%" filter, OR-ed together; get()
            // cannot fail because the set is non-empty on this branch.
            QFilter numF = acctLongNumRange.stream().map(num -> new QFilter("longnumber", "like", num + "%"))
                    .reduce(QFilter::or).get();
            dateF.and(numF);
        }
        dateF.and(ext);
        // Org ids go in as a HashSet, which drops duplicates, and longnumber is prefixed to the
        // caller's fields under the lnum alias.
        DataSet acctDs = AccountUtils.queryAccountDataSet(new HashSet<>(orgIds), acctTableId,
                String.format("longnumber %s, %s", ALIA_LONG_NUM, selectFields), Lists.newArrayList(dateF), null);
        // The LIKE chain also matches numbers that merely begin with a selected one (1001 gives
        // 10011), so filterChildAccount keeps only the subtrees whatever the count.
        if (acctLongNumRange != null && !acctLongNumRange.isEmpty())
            acctDs = filterChildAccount(acctDs, acctLongNumRange);
        return acctDs;
    }

    @Override
    public DataSet queryHistoryAccount(List<Long> orgIds, long acctTableId, long beginPeriodId, long toPeriodId,
                                       String selectFields, Set<String> acctLongNumRange, SqlBuilder ext) {
        // Only the master ids of accounts valid at the end period and inside the ranges decide
        // which history rows are fetched later.
        Set<Long> acctMIds;
        try (DataSet ds = queryAccountData(orgIds, acctTableId, toPeriodId, "masterid", acctLongNumRange, null)) {
            acctMIds = getLongs(ds, "masterid");
        }
        return queryHistoryAccount(orgIds, acctTableId, beginPeriodId, toPeriodId, selectFields, ext, acctMIds);
    }

    DataSet queryHistoryAccount(List<Long> orgIds, long acctTableId, long beginPeriodId, long toPeriodId,
                                String selectFields, SqlBuilder ext, Set<Long> acctMIds) {
        // Master ids are split into lists of 1000 for the IN clause, e.g. 2500 ids give queries of
        // 1000, 1000 and 500 that are unioned. With no ids, the fallback runs the same query with
        // "1 != 1", which yields an empty DataSet with the selected columns.
        return Lists.partition(new ArrayList<>(acctMIds), 1000).stream()
                .map(mids -> {
                    SqlBuilder mIdFilter = new SqlBuilder().appendIn(" a.fmasterid ", mids.toArray());
                    // The caller's SQL condition is ANDed onto every chunk's IN filter, not only
                    // the first.
                    if (ext != null && !ext.isEmpty()) {
                        mIdFilter.append(" and ").appendSqlBuilder(ext);
                    }
                    return queryHistoryAccount(orgIds, acctTableId, beginPeriodId, toPeriodId,
                            selectFields, mIdFilter);
                }).reduce(DataSet::union).orElseGet(() -> queryHistoryAccount(orgIds, acctTableId, beginPeriodId,
                        toPeriodId, selectFields, new SqlBuilder().append(" 1 != 1 ")));
    }

    DataSet queryHistoryAccount(List<Long> orgIds, long acctTableId, long beginPeriodId, long toPeriodId,
                                String selectFields, SqlBuilder ext) {
        // Returns an empty DataSet for a null or empty org list, as queryAccountData does.
        if (CollectionUtils.isEmpty(orgIds)) {
            return ICTUtils.getEmptyDS(ReportAccountServiceImpl.class);
        }
        // Both periods are loaded in one cached call keyed by id; when begin and end are the same
        // id, one entry serves both lookups.
        Map<Object, DynamicObject> periodMap = BusinessDataServiceHelper.loadFromCache(EntityName.BD_PERIOD, "begindate, enddate", new QFilter("id","in",new Object[]{beginPeriodId,toPeriodId}).toArray());
        // A period id that is not found leaves its date null, and that null is passed to
        // queryHistoryAcct as it is.
        Date startDate = periodMap.containsKey(beginPeriodId) ? periodMap.get(beginPeriodId).getDate("begindate") : null;
        Date endDate = periodMap.containsKey(toPeriodId) ? periodMap.get(toPeriodId).getDate("enddate") : null;
        return AccountUtils.queryHistoryAcct(orgIds, acctTableId, startDate, endDate,
                selectFields, ext);
    }

    /**
     * 科目发生额查询
     *
     * @param orgIds          　核算组织ID
     * @param acctTableId     科目表ID
     * @param beginPeriodId      期间
     * @return 科目数据
     */
    @Override
    public DataSet queryHistoryAccountByAssistItems(List<Long> orgIds, long acctTableId,
                                                    long beginPeriodId, long toPeriodId, String selectFields,
                                                    Set<String> acctLongNumRange, List<String> flexFields, SqlBuilder ext) {
        // Candidate accounts are those valid at the end period that carry every given assist item;
        // only their masterid is read here.
        Set<Long> acctMIds;
        try (DataSet ds = queryAccountByAssistItems(orgIds, acctTableId, toPeriodId, "masterid", acctLongNumRange, flexFields, null )) {
            acctMIds = getLongs(ds, "masterid");
        }
        return queryHistoryAccount(orgIds, acctTableId, beginPeriodId, toPeriodId, selectFields, ext, acctMIds);
    }

    @Override
    public DataSet queryAccountByAssistItems(List<Long> orgIds, long acctTableId, long endPeriodId,
                                             String selectFields, Set<String> acctLongNumRange, List<String> flexFields, QFilter ext) {
        // The counter gives each join its own alias, assist_x0, assist_x1 and so on, so several
        // joins can coexist in one query.
        int filterIndex = 0;
        for (Long flexItemId : flexField2AssistItemId(flexFields)) {
            String alias = "assist_x" + filterIndex++;
            // Each inner join requires a matching assist item row, so joins for several flex
            // fields combine as AND: an account must carry every item listed.
            QFilter filter = QFilter.joinSQL("bd_accountview",
                    String.format("inner join T_BD_AccountAsstActItem %1$s on %1$s.fid = bd_accountview.fid and %1$s.fasstactitemid=?", alias)
                    , new Object[]{flexItemId});
            // With no caller filter, the first join becomes the filter and later joins are ANDed
            // onto it.
            if (ext == null) {
                ext = filter;
            } else {
                ext.and(filter);
            }
        }
        return queryAccountData(orgIds, acctTableId, endPeriodId, selectFields, acctLongNumRange, ext);
    }

    List<Long> flexField2AssistItemId(List<String> flexFields) {
        // Resolves all names in one batch, then maps each field in input order to its property id.
        // flexFields must not be null, and every name must resolve to a property; an empty list
        // gives no ids and therefore no joins.
        Map<String, FlexProperty> propMap = FlexUtils.batchGetFlexProperty(flexFields.toArray(new String[0]));
        return  flexFields.stream().map(propMap::get).map(FlexProperty::getId).collect(Collectors.toList());
    }

    /**
     * Keeps a row when its own long number or any of its ancestor prefixes is one of the selected
     * numbers.
     */
    DataSet filterChildAccount(DataSet acctDs, Set<String> longNums) {
        return acctDs.filter(new FilterFunction() {
            private static final long serialVersionUID = 2500000498865491271L;

            @Override
            public boolean test(Row row) {
                String longNum = row.getString(ALIA_LONG_NUM);
                // With '_' as separator, 1001_01_02 is kept if longNums holds 1001, 1001_01 or
                // 1001_01_02.
                return ReportAccountServiceImpl.getAllSuperLongNum(longNum, '_').stream()
                        .anyMatch(longNums::contains);
            }
        });
    }

    /**
     * 获取长编码自身及其所有上级长编码
     */
    public static List<String> getAllSuperLongNum(String fullNum, char splitChar) {
        // Cuts the string before each separator, e.g. "a_b_c" gives a, a_b and then a_b_c:
        // ancestors come shortest first and the full number last. A null fullNum throws
        // NullPointerException.
        char[] chars = fullNum.toCharArray();
        List<String> fullNums = new ArrayList<>(4);
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            if (ch == splitChar) {
                fullNums.add(fullNum.substring(0, i));
            }
        }
        fullNums.add(fullNum);
        return fullNums;
    }

    /**
     * Reads the named column of every row as Long into a set, so duplicate ids collapse to one
     * entry.
     */
    public static Set<Long> getLongs(DataSet ds, String aliaId){
        Set<Long> ids = new HashSet<>(128);
        ds.forEach(r -> ids.add(r.getLong(aliaId)));
        return ids;
    }

}
