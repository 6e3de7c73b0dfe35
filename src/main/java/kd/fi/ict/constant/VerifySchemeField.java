/*
 * Field keys of the verification scheme: header fields, then entry fields named E_, plus dot() for
 * building dotted property paths from them. Only E_ACCOUNTTABLE carries an e_ literal. The other
 * E_ constants use plain keys such as account and cfnumber.
 */
package kd.fi.ict.constant;

public class VerifySchemeField extends GLField {
    public static final String ID = "id";                                      //id
    public static final String CREATEORG = "createorg";                        //创建组织
    public static final String USEORG = "useorg";                              //适用组织
    public static final String ACCOUNTTABLE = "accounttable";                  //科目表
    public static final String TRANSACTIONTYPE  = "transactiontype";           //方案类型
    public static final String BOOKTYPE  = "booktype";                         //账簿类型
    public static final String MASTERID = "masterid";                          //主数据id
    public static final String ENABLE = "enable";                              //状态
    public static final String ENTRYENTITY = "entryentity";                    //方案分录
    public static final String E_ACCOUNTTABLE = "e_accounttable";              //方案分录科目表
    public static final String E_ACCOUNT = "account";                          //方案分录科目
    public static final String E_ACCOUNT_NUMBER= "accountnumber";              //方案分录科目编码
    public static final String E_CASHFLOWITEM = "cashflowitem";                //现金流量项目
    public static final String E_CASHFLOWITEM_NUMBER = "cfnumber";             //现金流量项目number
    public static final String E_INTERIORASSGRP = "interiorassgrp";            //内部辅助核算 多选字段
    public static final String E_COMMONASSGRP = "commonassgrp";                //公共辅助核算项
    public static final String E_BIZDATECERON = "bizdateceron";                //单据日期条件
    public static final String E_DAYS = "days";                                //天数


    /**
     * Joins the names with ".", appending a dot after each and then deleting the last one. For
     * example, dot(ENTRYENTITY, E_ACCOUNT) gives "entryentity.account", and a single name comes
     * back unchanged. With no names, deleteCharAt(-1) throws StringIndexOutOfBoundsException, so
     * at least one name is required.
     */
    public static String dot(String ... fieldNames) {
        StringBuilder value = new StringBuilder("");
        for (String fieldName : fieldNames) {
            value.append(fieldName).append(".");
        }
        value.deleteCharAt(value.length() - 1);
        return value.toString();
    }
}
