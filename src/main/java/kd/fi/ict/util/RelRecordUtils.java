/*
 * Finds when each organization's books were initialized. For the given organizations and book
 * types it reads init records from the form's entity, querying the organizations in batches, and
 * maps a combined organization-and-book-type key to the booked date.
 */
package kd.fi.ict.util;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kd.bos.orm.query.QFilter;
import kd.bos.util.CollectionUtils;
import kd.fi.bd.business.dao.DataSetAccessor;
import kd.fi.bd.util.BatchProcessUtil;
import kd.fi.ict.cache.CacheKey;

/**
 * @Description: 核算组织关系
 */
public class RelRecordUtils {
    /**
     * 获取组织启用日期
     * 
     * @param formKey
     *            表单标识
     * @param orgIds
     *            组织id
     * @param booktypeIdLst
     *            账簿类型id
     * @return
     */
    public static Map<String, Date> getOrgInitDate(String formKey, Set<Long> orgIds, Set<Long> booktypeIdLst) {
        // No organizations means no query and an empty map.
        if (CollectionUtils.isEmpty(orgIds))
            return new HashMap<>(1);

        QFilter bookTypeFilter = new QFilter("booktype", "in", booktypeIdLst);
        QFilter fisinit = new QFilter("isinitrecord", "=", "1");

        Map<String, Date> orgInitDateMap = new HashMap<>(8);

        BatchProcessUtil.batchProcess(orgIds, batchData-> {
            QFilter filter = new QFilter("org", "in", batchData);
            filter.and(bookTypeFilter);
            DataSetAccessor.forEachRow("kd.fi.ict.util.RelRecordUtils.getOrgInitDate", formKey,
                "org,booktype,bookeddate", new QFilter[] {filter, fisinit}, null, -1, dyn-> {
                    // All batches write to one map, so a later row with the same organization and
                    // book type overwrites the earlier date.
                    String initOrgKey = CacheKey.getKey(dyn.getLong("org"), dyn.getLong("booktype"));
                    orgInitDateMap.put(initOrgKey, dyn.getDate("bookeddate"));
                });
            return null;
        });

        return orgInitDateMap;
    }
}
