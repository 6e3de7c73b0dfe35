/*
 * The two kinds of verification: by account and by cash-flow item.
 */
package kd.fi.ict.enums;

/**
 * 核销类型
 */
public enum VerifyType {
    /**
     * 科目
     */
    ACCT,
    /**
     * 现金流量
     */
    CF
}
