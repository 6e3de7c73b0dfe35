/*
 * Enumerates cache module labels, one per functional area as noted on each constant;
 * getCacheModule picks between the two consistency-check modules by transaction type.
 */
package kd.fi.ict.cache;

import kd.fi.ict.enums.TransactionType;

public enum CacheModule {

    /**
     * 账簿
     */
    book,
    /**
     * 期末处理
     */
    periodClose,
    /**
     * 核算体系
     */
    accSys,
    /**
     * 区块链
     */
    blockChain,
    /**
     * 报表
     */
    report,
    /**
     * 初始化
     */
    init,
    /**
     * 核销
     */
    writeoff,
    /**
     * 认领统计表-认领率缓存
     */
    VERIFY_STATISTICS,
    /**
     * 采集任务缓存
     */
    PUCHDATA,
    /**
     * 账账一致性检查缓存
     */
    ACCTCROSSCHECK,
    /**
     * 账流一致性检查缓存
     */
    CFCROSSCHECK,
    /**
     * 批量操作
     */
    BATCHEXECUTER;

    /**
     * Returns CFCROSSCHECK only when transactionType equals the CASH_FLOW code. Any other value,
     * null included, gives ACCTCROSSCHECK.
     */
    public static CacheModule getCacheModule(String transactionType){
        return (TransactionType.CASH_FLOW.getTransactionType().equals(transactionType)? CFCROSSCHECK : ACCTCROSSCHECK);
    }
}
