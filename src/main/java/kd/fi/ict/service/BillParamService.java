/*
 * Reads three numeric thresholds and one on/off switch through BillParamUtil, each getter passing
 * a fixed key pair and a default that is used when nothing is configured. The numeric getters
 * parse the returned string with Integer.parseInt, so a configured value that is not a whole
 * number throws NumberFormatException to the caller.
 */
package kd.fi.ict.service;

import kd.fi.bd.util.BillParamUtil;
import kd.fi.ict.constant.BillParamConstant;

/**
 * @description 单据参数工具类
 */
public class BillParamService {

    /**
     * 组织节点显示数量阈值
     */
    public static int queryOrgThresholdSize() {
        String s = BillParamUtil.getStringValue(BillParamConstant.ICT_APP_ID, BillParamConstant.QUERY_ORG_THRESHOLD_SIZE,
                "1000");
        return Integer.parseInt(s);
    }

    /**
     * 是否新版组织下拉框 true:是
     */
    public static boolean isOrgComboItemNewVersion() {
        return BillParamUtil.getBooleanValue(BillParamConstant.GL_APP_ID, BillParamConstant.ORG_COMBOITEM_NEWVERSION, true);
    }

    /**
     * ComboItem 数据组织默认选择带出阈值
     */
    public static int queryDefaultOrgThresholdSize() {
        String s = BillParamUtil.getStringValue(BillParamConstant.GL_APP_ID,
                BillParamConstant.ORG_COMBOITEM_THRESHOLD_DEFAULT,
                "20");
        return Integer.parseInt(s);
    }

    /**
     * 手工核对的明细行控制阈值
     */
    public static int manualCheckEntryThresholdSize() {
        String s = BillParamUtil.getStringValue(BillParamConstant.GL_APP_ID,
                BillParamConstant.MANUAL_CHECK_ENTRY_THRESHOLDSIZE,
                "50000");
        return Integer.parseInt(s);
    }
}
