/*
 * Field and entity keys for the consistency check records, grouped by the section comments. The
 * groups are the account check and cash-flow check record entities, their header fields, their
 * entry fields, and the fields of the account reconciliation result table.
 */
package kd.fi.ict.constant;

public class CrossRecord {
    /**
     * These are the same literals as EntityName.ICT_CHECK_RECORD and ICT_CHECK_CASH_RECORD. Keep
     * each pair matching, since both constants name the same entity.
     */
    public static final String VERIFY_ACCT_RECORD = "ict_check_record";
    public static final String VERIFY_CF_RECORD =  "ict_check_cash_record";
    // 账账校验记录表头
    public static final String BILLNO =  "billno";
    public static final String PERIOD=  "period";
    public static final String CHECK_TYPE =  "checktype";
    public static final String CHECK_STATUS = "checkstatus";
    public static final String VERIFY_SCHEME =  "verifyscheme";
    public static final String ENTRYENTITY =   "entryentity";
    // 账账校验记录分录
    public static final String  ORG =   "org";
    public static final String  OPPORG =   "opporg";
    public static final String  VOUCHERENTRY =   "voucherentry";
    public static final String  VOUCHERID =   "voucherid";
    public static final String  VOUCHERNO =   "voucherno";
    public static final String DC =  "dc";
    public static final String LOC_CURRENCY = "loccur";
    public static final String CURRENCY =  "currency";
    public static final String AMT =  "amt";
    public static final String AMTLOC =  "amtloc";
    public static final String AMTVERIFY =  "amtverify";
    public static final String AMTVERIFYLOC =  "amtverifyloc";
    public static final String AMTBAL =  "amtbal";
    public static final String AMTBALLOC =  "amtballoc";
    public static final String CONVERT_AMT =  "convertamt";
    public static final String CONVERT_AMTVERIFY =  "convertamtverify";
    public static final String CON_CURRENCY =  "concurrency";
    public static final String CONVERT_AMTBAL =  "convertamtbal";
    public static final String ACCOUNT =  "account";
    public static final String ASSGRP =  "assgrp";
    public static final String DESC =  "desc" ;
    public static final String CASHFLOWITEM =  "cashflowitem";
    public static final String BOOKEDDATE =  "bookeddate";
    // 账流校验
    public static final String RELRECODID="relrecordid";
    public static final String REMARK = "remark";
    //账账对账结果表
    public static final String CURORG = "curorg";
    public static final String BOOKTYPE = "booktype";
    /**
     * OPORG ("oporg") and OPPORG ("opporg") above are separate literals in separate sections and
     * cannot be swapped.
     */
    public static final String OPORG = "oporg";




    public static final String CHECK_OPERATOR = "checkoperator";

}
