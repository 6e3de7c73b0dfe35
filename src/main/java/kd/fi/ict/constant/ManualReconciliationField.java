/*
 * Keys for the manual reconciliation page: operation keys, callback ids, filter fields, and the
 * field names of its two entry grids. Many keys follow a naming convention. A b_ or d_ prefix
 * attaches a key to one of the two grids, and suffixId attaches _id to a reference key.
 */
package kd.fi.ict.constant;

/**
 *手工对账界面字段
 */
public class ManualReconciliationField {
    public static final String ID="id";
    public static final String AUTOPARAM="autoParam";
    /**
     * AUTOPARAM with the suffix _extfilter.
     */
    public static final String AUTOPARAM_EXTFILTER="autoParam_extfilter";
    /**
     * Operation keys. An incoming operation key is compared against these literals, so any change
     * must match the page's configuration exactly.
     */
    public static final String OPKEY_MANUALRECONCILIATION="manualreconciliation";
    public static final String OPKEY_NEXTPERIOD="nextperiod";
    public static final String OPKEY_REJECTNEXTPERIOD="rejectnextperiod";
    public static final String OPKEY_CANCELNEXTPERIOD="cancelnextperiod";
    public static final String OPKEY_CFRNEXTPERIOD="cfrnextperiod";
    public static final String OPKEY_RELIEVE="relieve";
    public static final String OPKEY_REVOKE="revoke";
    public static final String OPKEY_REFRESH="refresh";
    /**
     * Unlike its neighbours, this literal does not follow the constant's name, so match on the
     * value itself.
     */
    public static final String OPKEY_QUIT="baritemap6";
    public static final String ICTMANULRECONCILIATION="IctManualReconciliation";
    public static final String CALL_BACK_MANUAL = "call_back_manual";
    public static final String CALL_BACK_NEXTPERIOD = "call_back_nextperiod";
    public static final String ORG= "org";//当前组织
    public static final String OPPOORG= "oppoorg";//对方组织
    public static final String BOOKTYPE= "booktype";//账簿类型
    public static final String PERIOD= "period";//当前期间
    public static final String SHOWTYPE = "showtype";
    public static final String VERIFYSCHEME = "verifyscheme";
    /**
     * Totals exist once per grid. The B_ and D_ versions are TOTALDEBITLOCAL and TOTALCREDITLOCAL
     * with the b_ or d_ prefix; for example, "b_" + "totaldebitlocal" gives "b_totaldebitlocal".
     */
    public static final String B_TOTALDEBITLOCAL = "b_totaldebitlocal";
    public static final String B_TOTALCREDITLOCAL = "b_totalcreditlocal";
    public static final String D_TOTALDEBITLOCAL = "d_totaldebitlocal";
    public static final String D_TOTALCREDITLOCAL = "d_totalcreditlocal";
    public static final String TOTALDEBITLOCAL = "totaldebitlocal";
    public static final String TOTALCREDITLOCAL = "totalcreditlocal";
    public static final String ENTRYENTITY = "entryentity";
    /**
     * PREFIX_B + ENTRYENTITY equals PREFIX_B_ENTRYENTITY, and the same holds for d_. Field names
     * for either grid can therefore be built from a prefix at run time.
     */
    public static final String PREFIX_B = "b_";
    public static final String PREFIX_B_ENTRYENTITY = "b_entryentity";
    public static final String PREFIX_D = "d_";
    public static final String PREFIX_D_ENTRYENTITY = "d_entryentity";

    /**
     * Appended to a reference key to reach its id; for example, ACCOUNT + suffixId gives
     * "account_id".
     */
    public static final String suffixId ="_id";
    public static final String RELACCTRECORDID ="relacctrecordid";
    public static final String VOUCHERID ="voucherid";
    public static final String VOUCHERENTRY ="voucherentry";
    public static final String BILLNO ="billno";
    public static final String SOURCESYS ="sourcesys";
    public static final String VCHPERIOD ="vchperiod";
    public static final String VCHTYPE ="vchtype";
    public static final String VCHCREATOR ="vchcreator";
    public static final String VCHDESC ="vchdesc";
    public static final String ASSGRP ="assgrp";
    public static final String ASSGRP_CF ="assgrp_cf";
    public static final String ACCOUNT ="account";
    public static final String FULLACCOUNT ="fullaccount";
    public static final String ACCOUNTTABLE ="accounttable";
    public static final String CFITEM ="cfitem";
    public static final String ENTRYDC ="entrydc";
    public static final String ENTRY_CASH_DC ="entry_cash_dc";
    public static final String BALDC ="baldc";
    public static final String CURRENCY ="currency";
    public static final String CURRENCYLOC ="currencyloc";
    public static final String BIZDATE ="bizdate";
    public static final String VCHDATE ="vchdate";
    /**
     * The amount keys come in pairs sharing a leading letter: ORIAMOUNT/LOCALCUR,
     * AORIAMOUNT/ALOCALCUR, NORIAMOUNT/NLOCALCUR and TAORIAMOUNT/TLOCALCUR. LOCALRATE stands
     * alone.
     */
    public static final String ORIAMOUNT ="oriamount";
    public static final String LOCALCUR ="localcur";
    public static final String AORIAMOUNT ="aoriamount";
    public static final String ALOCALCUR ="alocalcur";
    public static final String NORIAMOUNT ="noriamount";
    public static final String NLOCALCUR ="nlocalcur";
    public static final String TAORIAMOUNT ="taoriamount";
    public static final String TLOCALCUR ="tlocalcur";
    public static final String LOCALRATE ="localrate";


    public static final String ISNEXTPERIOD = "isnextperiod";
    public static final String BILLSTATUS = "billstatus";

    public static final String REMARK ="remark";
}
