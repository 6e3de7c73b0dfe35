package kd.fi.ict.service;

import java.util.List;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.db.SqlBuilder;
import kd.bos.orm.query.QFilter;

/**
 * @description 报表数据查询服务
 */
public interface IReportAccountService {

    /**
     * 根据组织、科目表、期间、科目范围,查询出科目数据
     *
     * @param orgIds          　核算组织ID
     * @param acctTableId     科目表ID
     * @param endPeriodId     期间
     * @param selectFields    查询字段
     * @param acctLongNumRange 科目长编码
     * @param ext             附加过滤条件
     * @return 科目数据
     */
    DataSet queryAccountData(List<Long> orgIds, long acctTableId, long endPeriodId, String selectFields, Set<String> acctLongNumRange, QFilter ext);

    /**
     * 根据段字段查询挂有对应核算维度的科目
     */
    DataSet queryAccountByAssistItems(List<Long> orgIds, long acctTableId, long endPeriodId,
                                      String selectFields, Set<String> acctLongNumRange, List<String> flexFields, QFilter ext);

    /**
     * 查询起止期间内的历史科目
     *
     * @param orgIds      　核算组织ID
     * @param acctTableId 科目表ID
     * @param beginPeriodId  开始期间
     * @param toPeriodId     结束期间
     * @return 科目数据
     */
    DataSet queryHistoryAccount(List<Long> orgIds, long acctTableId, long beginPeriodId, long toPeriodId, String selectFields
            , Set<String> acctLongNumRange, SqlBuilder ext);

    /**
     * 根据段字段查询历史科目
     */
    DataSet queryHistoryAccountByAssistItems(List<Long> orgIds, long acctTableId,
                                             long beginPeriodId, long toPeriodId, String selectFields,
                                             Set<String> acctLongNumRange, List<String> flexFields, SqlBuilder ext);
}
