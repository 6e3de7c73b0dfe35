/*
 * Reads and navigates accounting periods in bd_period. It finds a period by date or id, steps to
 * the previous or next period of the same type, collects the ids of periods that overlap a date
 * range, and keeps only those period ids that a table holds as end periods for given
 * organizations. Period ids are split as type×100000000 + year×10000 + remainder by getYear and
 * getPeriodIds. getPeriodIds feeds the four-argument getAvailableEndPeriodIds, with 0 and
 * MAX_PERIOD acting as open bounds.
 */
package kd.fi.ict.util;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.utils.ObjectUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ict.constant.EntityName;

public class PeriodUtil {
    /**
     * Appended as the upper bound for > and >= comparisons, and returned alone when no end period
     * is available.
     */
    public static final Long MAX_PERIOD = 99999999999L;
    /**
     * Divisors for splitting a period id: id / TYPE_PERIOD_L gives the period type, and id /
     * YEAR_PERIOD_L gives type and year together.
     */
    public static final Long TYPE_PERIOD_L = 100000000L;
    public static final Long YEAR_PERIOD_L = 10000L;
    public static final Long NUM_PERIOD_L = 10L;

    /**
     * 通过期间ID取年份
     * 
     * @param periodid
     *            期间ID
     * @return 年份
     */
    public static long getYear(long periodid) {
        // Subtracts the type part from the type-and-year prefix. Example: 120240003 / 10000 =
        // 12024; 120240003 / 100000000 × 100000000 / 10000 = 10000; 12024 − 10000 = 2024.
        return (periodid / YEAR_PERIOD_L) - (periodid / TYPE_PERIOD_L * TYPE_PERIOD_L / YEAR_PERIOD_L);
    }

    /**
     * 通过日期获取期间信息
     * 
     * @param date
     *            日期
     * @param periodType
     *            期间类型
     * @return
     */
    public static DynamicObject getPeriodByDate(Date date, long periodType) {
        String selectField = "id,periodtype.id,periodyear,periodnumber,begindate,enddate,isadjustperiod,number,name";
        return getPeriodByDate(date, selectField, periodType);
    }

    /**
     * 通过日期获取期间信息
     * 
     * @param date
     *            日期
     * @param selectField
     *            select字段
     * @param periodType
     *            期间类型
     * @return
     */
    public static DynamicObject getPeriodByDate(Date date, String selectField, long periodType) {
        // Matches a period of the given type whose begin and end dates enclose date, inclusive at
        // both ends.
        QFilter f = new QFilter("beginDate", "<=", date);
        QFilter g = new QFilter("enddate", ">=", date);
        QFilter t = new QFilter("periodtype", "=", periodType);
        return BusinessDataServiceHelper.loadSingleFromCache(EntityName.BD_PERIOD, selectField, new QFilter[] {f, g, t});
    }

    /**
     * 通过期间id取当前期间信息
     * 
     * @param curPeriodId
     *            期间ID
     * @return 期间信息
     */
    public static DynamicObject getCurrentPeriod(Object curPeriodId) {
        // A null id returns null without a lookup; otherwise the id is parsed from its string
        // form, so any object whose toString is a long works.
        if (curPeriodId == null) {
            return null;
        }
        return BusinessDataServiceHelper.loadSingleFromCache(Long.parseLong(curPeriodId.toString()), EntityName.BD_PERIOD,
            "periodtype,periodyear,periodnumber,begindate,enddate");
    }

    /**
     * 通过期间id取上一期间信息（包含调整期）
     * 
     * @param curPeriodId
     *            期间ID
     * @return 期间信息
     */
    public static DynamicObject getPreviousPeriod(Object curPeriodId) {
        return getPreviousPeriod(curPeriodId, true);
    }

    /**
     * 通过期间id取上一期间信息
     * 
     * @param curPeriodId
     *            期间ID
     * @param isAdjustPeriod
     *            是否包含调整期
     * @return 期间信息
     */
    public static DynamicObject getPreviousPeriod(Object curPeriodId, boolean isAdjustPeriod) {
        if (curPeriodId == null) {
            return null;
        }
        MainEntityType type = EntityMetadataCache.getDataEntityType(EntityName.BD_PERIOD);
        DynamicObject currPeriod = BusinessDataServiceHelper.loadSingleFromCache(Long.parseLong(curPeriodId.toString()),
            EntityName.BD_PERIOD, "periodtype,periodyear,periodnumber,isadjustperiod");
        Object periodtypeid = currPeriod.getDynamicObject("periodtype").getPkValue();
        QFilter filterType = new QFilter("periodtype.id", "=", periodtypeid);
        QFilter filterYear = new QFilter("periodyear", "=", currPeriod.getInt("periodyear"));
        QFilter pYear = new QFilter("periodyear", "<", currPeriod.getInt("periodyear"));
        QFilter filterNum;
        // When adjustment periods count and the current period is one, other periods with the same
        // number qualify, with the current id excluded; otherwise only strictly smaller numbers in
        // the same year qualify.
        if (isAdjustPeriod && currPeriod.getBoolean("isadjustperiod")) {
            filterNum = new QFilter("periodnumber", "<=", currPeriod.getInt("periodnumber"));
            filterNum.and(new QFilter("id", "!=", currPeriod.getLong("id")));
        } else {
            filterNum = new QFilter("periodnumber", "<", currPeriod.getInt("periodnumber"));
        }
        // Combined condition: same year with a qualifying number, or any earlier year. Sorting by
        // year, then number, both descending, puts the nearest earlier period first.
        QFilter pfilter = filterYear.and(filterNum);
        pfilter.or(pYear);
        DynamicObjectCollection cols = QueryServiceHelper.query(EntityName.BD_PERIOD, "id", new QFilter[] {filterType, pfilter},
            "periodyear desc, periodnumber desc");
        if (cols.size() > 0) {
            // Only the id was queried; the full period is then loaded from the cache by id, and
            // null is returned when no earlier period exists.
            return BusinessDataServiceHelper.loadSingleFromCache(cols.get(0).getLong("id"), type);
        }
        return null;
    }

    /**
     * * 当前期间后一个期间，同一期间类型下
     * 
     * @param curPeriodId
     *            期间id
     * @return 下一个期间信息
     */
    public static DynamicObject getNextPeriod(Object curPeriodId) {
        return getNextPeriod(curPeriodId, true);
    }

    /**
     * * 当前期间后一个期间，同一期间类型下
     * 
     * @param curPeriodId
     *            期间id
     * @param isAdjustPeriod
     *            是否包含调整期
     * @return 下一个期间信息
     */
    public static DynamicObject getNextPeriod(Object curPeriodId, boolean isAdjustPeriod) {
        DynamicObject nextPeriod = null;
        if (!ObjectUtils.isEmpty(curPeriodId)) {
            String selector = "id,name,periodtype.id periodtype_id,periodyear,periodnumber,begindate,enddate";
            DynamicObject currPeriod = BusinessDataServiceHelper.loadSingle(curPeriodId, EntityName.BD_PERIOD);

            Object periodtypeid = currPeriod.get("periodtype_id");
            // The next period is the smallest id above the current one within the same type, read
            // as one row ordered by id, so this relies on ids rising in period order; an empty id
            // returns null.
            QFilter filterDate = new QFilter("id", ">", curPeriodId);
            QFilter filterType = new QFilter("periodtype.id", "=", periodtypeid);
            DynamicObjectCollection coll = null;
            if (isAdjustPeriod) {
                coll = QueryServiceHelper.query(EntityName.BD_PERIOD, selector, new QFilter[] {filterDate, filterType}, "id", 1);
            } else {
                // When adjustment periods are excluded, only rows whose isadjustperiod is false
                // are considered.
                QFilter filterAdjustPeriod = new QFilter("isadjustperiod", "=", isAdjustPeriod);
                coll = QueryServiceHelper.query(EntityName.BD_PERIOD, selector,
                    new QFilter[] {filterDate, filterType, filterAdjustPeriod}, "id", 1);
            }
            if (coll != null && !coll.isEmpty()) {
                nextPeriod = coll.get(0);
            }
        }
        return nextPeriod;
    }

    /**
     * 获取某个日期范围内的期间id
     * 
     * @param beginDate
     *            开始日期
     * @param endDate
     *            结束日期
     * @return 期间id
     */
    public static Set<Long> getPeriodIdSet(Date beginDate, Date endDate) {
        // A period qualifies when it starts on or before endDate and ends on or after beginDate,
        // across all period types. With monthly periods, a range from 15 March to 10 April picks
        // both the March and the April period.
        QFilter beginDateFilter = new QFilter("begindate", "<=", endDate);
        QFilter endDateFilter = new QFilter("enddate", ">=", beginDate);
        DynamicObjectCollection coll =
            QueryServiceHelper.query(EntityName.BD_PERIOD, "id", new QFilter[] {beginDateFilter, endDateFilter});
        Set<Long> pdIdSet = new HashSet<>();
        for (DynamicObject pd : coll) {
            pdIdSet.add(pd.getLong("id"));
        }
        return pdIdSet;
    }

    /**
     * 获取某个期间类型下日期范围内的期间id
     * 
     * @param periodTypeId
     *            期间类型
     * @param beginDate
     *            开始日期
     * @param endDate
     *            结束日期
     * @return 期间id
     */
    public static Set<Long> getPeriodIdSet(Long periodTypeId, Date beginDate, Date endDate) {
        // Same overlap rule as the two-argument version, limited to one period type.
        QFilter filter = new QFilter("begindate", "<=", endDate);
        filter.and(new QFilter("enddate", ">=", beginDate));
        filter.and(new QFilter("periodtype", "=", periodTypeId));
        DynamicObjectCollection coll = QueryServiceHelper.query(EntityName.BD_PERIOD, "id", filter.toArray());
        Set<Long> pdIdSet = new HashSet<>();
        for (DynamicObject pd : coll) {
            pdIdSet.add(pd.getLong("id"));
        }
        return pdIdSet;
    }

    /**
     * 获取表中组织可用的结束期间
     * 
     * @param tableName
     *            表名
     * @param compare
     *            比较条件
     * @param period
     *            期间
     * @param orgIds
     *            组织id
     * @return 可用的结束期间
     */
    public static List<Long> getAvailableEndPeriodIds(String tableName, String compare, Long period, Long[] orgIds) {
        // The candidate ids, bounds included, are cut down to those used as end periods; if none
        // remain the list holds only MAX_PERIOD, so the result is never empty.
        List<Long> availablePeriodids =
            getAvailableEndPeriodIds(tableName, orgIds, PeriodUtil.getPeriodIds(compare, period));
        // 无可用期间时返回最大期间
        if (availablePeriodids.size() == 0) {
            availablePeriodids.add(MAX_PERIOD);
        }
        return availablePeriodids;
    }

    /**
     * 根据compare符号及期间，获取同类型的固定的期间id
     * 
     * @param compare
     *            比较条件
     * @param period
     *            期间
     * @return 指定期间
     */
    public static List<Long> getPeriodIds(String compare, Long period) {
        // Period 0 returns a list holding only 0, without a query.
        if (period == 0) {
            List<Long> ids = new ArrayList<>();
            ids.add(0L);
            return ids;
        }
        // The period type is the id divided by TYPE_PERIOD_L, so only periods of the same type are
        // compared.
        QFilter periodTypeF = new QFilter("periodtype", "=", period / TYPE_PERIOD_L);
        QFilter periodFilter = new QFilter("id", compare, period);
        List<Long> result = new ArrayList<>();

        try (DataSet rs =
            QueryServiceHelper.queryDataSet("GLUtil.getPeriodIds", EntityName.BD_PERIOD, "id", new QFilter[] {periodTypeF,
                periodFilter}, null)) {
            for (Row r : rs) {
                result.add(r.getLong(0));
            }
        }
        // Open bounds are appended: 0 for < and <=, MAX_PERIOD for > and >=, and other operators
        // such as = add nothing. Example: "<=" with 120240003 gives the matching ids plus 0.
        if (compare.equalsIgnoreCase("<") || compare.equalsIgnoreCase("<=")) {
            result.add(0L);
        } else if (compare.equalsIgnoreCase(">") || compare.equalsIgnoreCase(">=")) {
            result.add(MAX_PERIOD);
        }
        return result;
    }

    /**
     * 返回表中组织可用的结束期间
     * 
     * @param tableName
     * @param orgIds
     * @param periodid
     * @return
     */
    public static List<Long> getAvailableEndPeriodIds(String tableName, Long[] orgIds, List<Long> periodid) {
        // With no organizations, the candidate list is returned unfiltered, as the same list
        // object.
        if (orgIds == null || orgIds.length == 0) {
            return periodid;
        }
        List<Long> availablePeriodids = new ArrayList<>(periodid.size());
        SqlBuilder sql = new SqlBuilder();
        // Collects each distinct fendperiodid of the table that belongs to one of the
        // organizations and is among the candidates, queried on the fi route.
        sql.appendIn(String.format("select distinct fendperiodid from %s where forgid ", tableName), orgIds);
        sql.appendIn("and fendperiodid", periodid.toArray());
        try (DataSet ds = DB.queryDataSet("PeriodUtil.getAvailablePeriod", DBRoute.of("fi"), sql)) {
            for (Row row : ds) {
                availablePeriodids.add(row.getLong("fendperiodid"));
            }
        }
        return availablePeriodids;
    }
}
