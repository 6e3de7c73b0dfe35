/*
 * Names the lock scopes used by Lock and picks the reconciliation scope from a transaction type
 * code, an entity or a verify type.
 */
package kd.fi.ict.lock;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.ict.constant.EntityName;
import kd.fi.ict.enums.TransactionType;
import kd.fi.ict.enums.VerifyType;

public enum LockKey {
    /**
     * 设置数据库锁的key
     */
    AccountRec,
    CfItemRec,
    AcctPuchAmtRe,
    CfPuchAmtRe,
    UpdateAccAmt,
    UpdateCfAmt;

    public static LockKey getLockKeyByTransactionType(String transactionType) {
        // Only code "4" (cash flow) gives CfItemRec; any other code, null included, gives
        // AccountRec.
        return TransactionType.CASH_FLOW.getTransactionType().equals(transactionType) ? CfItemRec : AccountRec;
    }

    public static LockKey getLockKeyByDynamicObjectType(DynamicObject dynObj) {
        // Uses the same two entity names as TransactionType, so an entity's lock matches its
        // transaction type.
        return Arrays.asList(EntityName.ICT_RELCFRECORD, EntityName.ICT_CHECK_CASH_RECORD).contains(dynObj.getDataEntityType().getName()) ? CfItemRec : AccountRec;
    }

    public static LockKey getLockKeyByVerifyType(VerifyType verifyType) {
        // Only ACCT gives AccountRec; any other VerifyType, null included, gives CfItemRec.
        return VerifyType.ACCT == verifyType ? AccountRec : CfItemRec;
    }
}
