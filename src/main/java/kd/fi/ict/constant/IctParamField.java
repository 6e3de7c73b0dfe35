/*
 * Parameter field keys for the module's settings. CROSSCHECK holds one of the three coded modes
 * that follow.
 */
package kd.fi.ict.constant;

public class IctParamField {

    public static final String FILTEROPORG                  = "filteroporg";        // 对方核算主体
    public static final String ACCTBOOKSTYPE                = "acctbookstype";      // 账簿类型
    public static final String CROSSCHECK                   = "crosscheck";         // 账账一致性校验方式
    /**
     * The codes are strings, so compare them with equals against the stored value, not as numbers.
     */
    public static final String CROSSCHECK_SYNC_DELETE       = "1";                  // 生成内部交易时，同步删除不一致数据
    public static final String CROSSCHECK_VALIDATION        = "2";                  // 生成时校验一致性，不一致不允生成内部交易
    public static final String CROSSCHECK_NO_CONTROL        = "3";                  // 生成时不校验一致性

}
