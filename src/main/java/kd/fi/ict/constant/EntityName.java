/*
 * Central list of entity keys passed to data-service loads, in the way AccountBookInfo passes
 * GL_ACCOUNTBOOK. Each constant's literal starts with the same prefix as its name (ict_, gl_, bd_,
 * bos_), except CASHFLOW_LOG. Some keys appear twice under different names, and lookups match only
 * the literal.
 */
package kd.fi.ict.constant;

public final class EntityName {

    public static final String ICT = "ict";
    public static final String GL_VOUCHER = "gl_voucher";
    public static final String BD_ACCOUNTTYPE = "bd_accounttype";
    public static final String BD_ACCOUNT = "bd_accountview";
    public static final String GL_CASHFLOWITEM = "gl_cashflowitem";
    public static final String BD_ACCOUNTTABLE = "bd_accounttable";
    public static final String BD_ACCOUNTBOOKSTYPE = "bd_accountbookstype";
    public static final String GL_ACCOUNTBOOK = "gl_accountbook";
    public static final String GL_INTELLEXECSCHEMA = "gl_intellexecschema";
    /**
     * ICT_VERIFY_SCHEME and ICT_VERIFYSCHEME below hold the same key, so either constant reaches
     * the same entity.
     */
    public static final String ICT_VERIFY_SCHEME = "ict_verifyscheme";
    public static final String ICT_RULE_CODITION = "ict_rule_codition";
    public static final String ICT_RELACCTRECORD = "ict_relacctrecord";
    public static final String ICT_RELCFRECORD = "ict_relcfrecord";
    /**
     * The stored literal is ict_relverify_accoun_log, which is not a letter-for-letter copy of the
     * constant name. Refer to the constant, since queries match the literal exactly.
     */
    public static final String ICT_RELVERIFY_ACCOUNT_LOG = "ict_relverify_accoun_log";
    public static final String ICT_RELVERIFY_CASH_LOG = "ict_relverify_cash_log";
    public static final String ICT_RELOFFSETSCHEME = "ict_reloffsetscheme";
    public static final String ICT_RELTRANS_INITSTATE = "ict_reltrans_initstate";
    public static final String ICT_RELTRANS_ENDINIT = "ict_reltrans_endinit";
    public static final String ICT_RELTRANS_ACCT_INIT = "ict_reltrans_acct_init";
    public static final String ICT_RELTRANS_CF_INIT = "ict_reltrans_cf_init";
    public static final String GL_ASSIST = "gl_assist";
    public static final String GL_ASSIST_BD = "gl_assist_bd";
    public static final String ICT_RELEVANCETYPE = "ict_relevancetype";
    public static final String BD_PERIOD = "bd_period";
    public static final String ICT_RPT_INTER_TRANSACT = "ict_rpt_inter_transact";
    /**
     * The constant name has no prefix, but its key is gl_cashflow_log.
     */
    public static final String CASHFLOW_LOG = "gl_cashflow_log";

    public static final String ICT_MANUALRECONCILIATION="ict_manual_reconciliation";
    public static final String ICT_OFFSETORG="ict_offsetorg";
    public static final String ICT_VERIFYSCHEME="ict_verifyscheme";
    public static final String ICT_RECONTOLERANCE="ict_recontolerance";
    public static final String ICT_CASHFLOWTOLERANCE="ict_cashflowtolerance";
    public static final String ICT_PULLDATALOG="ict_pulldatalog";

    public static final String BOS_ORG="bos_org";
    public static final String ICT_AUTO_RECONC_REPORT="ict_auto_reconc_report";
    // 认领取数记录明细
    public static final String ICT_PULLACCTDETAILLOG= "ict_pullacctdetaillog";
    public static final String ICT_PULLCFDETAILLOG = "ict_pullcfdetaillog";
    // 账账一致性检查
    public static final String ICT_CHECK_RECORD = "ict_check_record";
    public static final String ICT_CHECK_CASH_RECORD ="ict_check_cash_record";

    // 调用的核算中心余额不平数量明细
    public static final String ICT_ACCTPUCHAMT_LOG="ict_acctpuchamt_log";
    public static final String ICT_ACCTPUCHAMT="ict_acctpuchamt";
    public static final String ICT_CFPUCHAMT_LOG="ict_cfpuchamt_log";
    public static final String ICT_CFPUCHAMT="ict_cfpuchamt";
    public static final String BD_CURRENCY="bd_currency";
    public static final String BOS_ASSISTANTDATA_DETAIL="bos_assistantdata_detail";
    public static final String BD_ASSTACTTYPE="bd_asstacttype";
    public static final String ICT_RPT_ACCTPUCH="ict_rpt_acctpuch";
    public static final String ICT_RPT_CFPUCH="ict_rpt_cfpuch";
    public static final String ICT_REPORTEXPORTALL = "ict_reportexportall";

}
