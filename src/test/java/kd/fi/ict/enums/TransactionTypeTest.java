/*
 * Checks how transaction types, lock keys and book natures are chosen from string codes, verify
 * types and entity types. An unknown code gives null for TransactionType, while AccountBooksNature
 * throws IllegalArgumentException for one.
 */
package kd.fi.ict.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.fi.ict.lock.LockKey;

class TransactionTypeTest {

    /**
     * Builds an empty object of the named entity, so only its entity type drives the
     * classification, not any field values.
     */
    private static DynamicObject of(String entity) {
        return new DynamicObject(EntityMetadataCache.getDataEntityType(entity));
    }

    @Test
    void classifiesByCode() {
        assertEquals(TransactionType.PROFIT_AND_LOSS, TransactionType.fromType("3"));
        // Code 9 matches no type, so fromType returns null without throwing.
        assertNull(TransactionType.fromType("9"));
        assertEquals(Arrays.asList("1", "2", "3"), TransactionType.TransactionTypeByAccount());
        assertTrue(TransactionType.isCfItemTransactionType("4"));
        // A null code is reported as not a cash-flow type rather than throwing.
        assertFalse(TransactionType.isCfItemTransactionType(null));
        // The cash-flow code 4 locks with CfItemRec, and the account code 2 locks with AccountRec.
        assertEquals(LockKey.CfItemRec, LockKey.getLockKeyByTransactionType("4"));
        assertEquals(LockKey.AccountRec, LockKey.getLockKeyByTransactionType("2"));
        assertEquals(LockKey.AccountRec, LockKey.getLockKeyByVerifyType(VerifyType.ACCT));
        // A null verify type falls to CfItemRec, the same as CF.
        assertEquals(LockKey.CfItemRec, LockKey.getLockKeyByVerifyType(null));
        assertEquals(AccountBooksNature.MANAGEMENT, AccountBooksNature.getByCode("2"));
        assertThrows(IllegalArgumentException.class, () -> AccountBooksNature.getByCode("9"));
    }

    @Test
    void classifiesByEntity() {
        // The cash check record classifies as CASH_FLOW and ict_relacctrecord as BOND_DEBT. Lock
        // keys follow the same split, CfItemRec for the cash-flow relation record and AccountRec
        // for the account check record.
        assertEquals(TransactionType.CASH_FLOW, TransactionType.getTransactionTypeByDynamicObjectType(of("ict_check_cash_record")));
        assertEquals(TransactionType.BOND_DEBT, TransactionType.getTransactionTypeByDynamicObjectType(of("ict_relacctrecord")));
        assertEquals(LockKey.CfItemRec, LockKey.getLockKeyByDynamicObjectType(of("ict_relcfrecord")));
        assertEquals(LockKey.AccountRec, LockKey.getLockKeyByDynamicObjectType(of("ict_check_record")));
    }
}
