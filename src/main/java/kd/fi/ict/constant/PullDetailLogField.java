/*
 * Field keys for the detail log rows written when data is pulled, such as creator, voucher number,
 * execution condition, result and time. Each literal is its constant name in lower case.
 */
package kd.fi.ict.constant;

public class PullDetailLogField {
    public static final String CREATOR = "creator";           //创建人
    public static final String ORG = "org";
    public static final String VCHNUMBER = "vchnumber";       //凭证字号
    public static final String EXECDETAIL = "execdetail";     //执行条件
    public static final String STATUS = "status";             //执行结果
    public static final String CREATETIME = "createtime";     //执行时间
    public static final String BOOKEDDATE = "bookeddate";     //记账日期
    public static final String VOUCHERTYPE = "vouchertype";   //凭证类型
}
