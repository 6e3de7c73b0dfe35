/*
 * Holds application ids and the keys of configuration parameters read elsewhere. ICT_APP_ID
 * carries the same literal as IctConstants.ICT_BIZAPPID, so both constants resolve to the same
 * application.
 */
package kd.fi.ict.constant;

public class BillParamConstant {

    public static final String ICT_APP_ID = "0Z3C0V97O7VT";
    public static final String GL_APP_ID = "83bfebc8000017ac";
    public static final String QUERY_ORG_THRESHOLD_SIZE = "query.org.threshold.size";
    public static final String ORG_COMBOITEM_NEWVERSION = "org.comboitem.newversion.enable";
    public static final String ORG_COMBOITEM_THRESHOLD_DEFAULT = "org.comboitem.threshold.default";

    // 调用的币金接口在途时最大数量
    public static final String SERVICE_BALANCE_LIMIT = "fi.ict.service.balance.limit";

    public static final String MANUAL_CHECK_ENTRY_THRESHOLDSIZE = "manual.check.entry.thresholdsize";
}
