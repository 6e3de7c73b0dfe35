/*
 * Loads the enabled verification schemes (ict_verifyscheme) for one book type. The two public
 * wrappers both delegate to getVerifySchema, and getVerifySchemaByOrg passes 0 so that no
 * account-table condition is added. The verifyType argument picks which transaction-type codes
 * match, and orgId is only written to the debug log. The class keeps no state between calls.
 */
package kd.fi.ict.util;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.bd.util.DebugTrace;
import kd.fi.ict.constant.EntityName;
import kd.fi.ict.enums.VerifyType;

public class VerifySchemaUtils {

    protected static final Log log = LogFactory.getLog(VerifySchemaUtils.class);

    /**
     * 查询核算账簿类型下启用的核销方案，不限科目表
     *
     * @param orgId      组织ID
     * @param bookTypeId 核算账簿类型ID
     * @param verifyType 核销类型，为空时查询全部交易类型
     * @return 核销方案
     */
    public static DynamicObject[] getVerifySchemaByOrg(Long orgId, Long bookTypeId, VerifyType verifyType) {
        // Passing 0 turns off the account-table condition, because getVerifySchema adds that
        // condition only when acctTable is greater than 0.
        return getVerifySchema(orgId, bookTypeId, 0L, verifyType);
    }

    /**
     * 查询核算账簿类型下启用的核销方案，账内核销时按科目表过滤
     *
     * @param orgId      组织ID
     * @param bookTypeId 核算账簿类型ID
     * @param acctTable  科目表ID
     * @param verifyType 核销类型，为空时查询全部交易类型
     * @return 核销方案
     */
    public static DynamicObject[] getVerifySchemaByOrgAndAcctTable(Long orgId, Long bookTypeId, Long acctTable, VerifyType verifyType) {
        return getVerifySchema(orgId, bookTypeId, acctTable, verifyType);
    }

    /**
     * 根据核算账簿类型查询启用的核销方案
     *
     * @param orgId      组织ID，仅用于日志
     * @param bookTypeId 核算账簿类型ID
     * @param acctTable  科目表ID，大于0时账内核销按其过滤
     * @param verifyType 核销类型，为空时查询全部交易类型
     * @return 账簿类型核销方案
     */
    public static DynamicObject[] getVerifySchema(Long orgId, Long bookTypeId, Long acctTable, VerifyType verifyType) {
        // The book-type and enable conditions always apply, and the transaction-type condition
        // below depends on verifyType.
        QFilter filter = new QFilter("booktype", "=", bookTypeId);
        filter.and(new QFilter("enable", "=", "1"));
        if (Objects.nonNull(verifyType)) {
            // ACCT matches codes 1 to 3, and only this branch looks at acctTable, so CF queries
            // ignore it.
            if (verifyType == VerifyType.ACCT) {
                List<String> types = Arrays.asList("1", "2", "3");
                filter.and(new QFilter("transactiontype", "in", types));
                // A null or non-positive acctTable, such as the 0 from getVerifySchemaByOrg,
                // returns schemes of every account table.
                if (acctTable != null && acctTable > 0) {
                    filter.and(new QFilter("entryentity.e_accounttable", "=", acctTable));
                }
            } else if (verifyType == VerifyType.CF) {
                filter.and(new QFilter("transactiontype", "=", "4"));
            }
        } else {
            // A null verifyType matches all four codes and never filters by account table.
            filter.and(new QFilter("transactiontype", "in", Arrays.asList("1", "2", "3", "4")));
        }
        // Entry-level fields are selected so that callers can read account, direction, cash-flow
        // item and assist groups from each scheme's entries.
        String selectField = "transactiontype,booktype,accounttable,entryentity.account,entryentity.account.dc,entryentity.cashflowitem,entryentity.interiorassgrp,entryentity.commonassgrp,entryentity.e_accounttable";
        DynamicObject[] result = BusinessDataServiceHelper.load(EntityName.ICT_VERIFY_SCHEME, selectField, filter.toArray());
        // The log call is passed as a lambda to DebugTrace.action, and this is the only place
        // orgId is used.
        DebugTrace.action(()->log.info("VerifySchemaUtils.getVerifySchema: orgId:{}, filter:{}, result：{}", orgId, filter, result));
        return result;
    }
}
