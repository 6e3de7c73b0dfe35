/*
 * Maps reconciliation check states to their stored string values: "0" none, "1" partial, "2" full,
 * "999" unilateral.
 */
package kd.fi.ict.enums;

/**
 * 核对状态
 */
public enum CheckStatus {
    /**
     * 未核对
     */
    NONE("0"),
    /**
     * 部分核对
     */
    PART_CHECK("1"),
    /**
     * 全部核对
     */
    ALL_CHECK("2"),
    /**
     * 单边未核对
     */
    UNILATERAL_CHECK("999");

    private final String value;

    CheckStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
