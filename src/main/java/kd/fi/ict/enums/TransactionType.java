/*
 * Defines the four transaction types with their string codes and converts codes and entities into
 * types. A type comes from an entity's type name or from its code, and the non-cash-flow codes can
 * be listed as the account-based group. Only two entity names count as cash flow.
 */
package kd.fi.ict.enums;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.ict.constant.EntityName;

/**
 * 业务类型
 */
public enum TransactionType {

    BOND_DEBT("1"),     //债权债务   对应 1
    INTERNAL_CONTACTS("2"), //内部往来  对应 2
    PROFIT_AND_LOSS("3"), //损益    对应 3
    CASH_FLOW("4");      //现金流量   对应 4

    private String type;

    TransactionType(String type) {
        this.type = type;
    }

    public String getTransactionType() {
        return this.type;
    }

    public static TransactionType getTransactionTypeByDynamicObjectType(DynamicObject dynObj) {
        // Entities named ict_relcfrecord or ict_check_cash_record give CASH_FLOW; any other name
        // gives BOND_DEBT, never internal contacts or profit and loss.
        return Arrays.asList(EntityName.ICT_RELCFRECORD, EntityName.ICT_CHECK_CASH_RECORD).contains(dynObj.getDataEntityType().getName()) ? TransactionType.CASH_FLOW : TransactionType.BOND_DEBT;
    }

    /**
     * Returns the codes "1", "2" and "3", meaning every type except cash flow.
     */
    public static List<String> TransactionTypeByAccount() {
        return Arrays.asList(TransactionType.BOND_DEBT.getTransactionType(), TransactionType.INTERNAL_CONTACTS.getTransactionType(), TransactionType.PROFIT_AND_LOSS.getTransactionType());
    }

    /**
     * An unknown code returns null instead of throwing; a null code throws NullPointerException
     * from the string switch.
     */
    public static TransactionType fromType(String type) {
        switch (type) {
            case "1":
                return TransactionType.BOND_DEBT;
            case "2":
                return TransactionType.INTERNAL_CONTACTS;
            case "3":
                return TransactionType.PROFIT_AND_LOSS;
            case "4":
                return TransactionType.CASH_FLOW;
            default:
                return null;
        }
    }

    /**
     * 判断传入的类型是否为现流项目核对
     *
     * @param type 当前核对类型
     * @return true：是 false：否
     */
    public static boolean isCfItemTransactionType(String type) {
        // Objects.equals makes a null type give false rather than throw.
        return Objects.equals(CASH_FLOW.getTransactionType(), type);
    }
}
