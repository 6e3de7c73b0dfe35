/*
 * Reads three numeric thresholds and one on/off switch through BillParamUtil, each getter passing
 * a fixed key pair and a default that is used when nothing is configured. The numeric getters
 * parse the returned string with Integer.parseInt, so a configured value that is not a whole
 * number throws NumberFormatException to the caller.
 */
package kd.fi.ict.service;

import kd.fi.bd.util.BillParamUtil;

/**
 * @description 单据参数工具类
 */
public class BillParamService {

    /**
     * 组织节点显示数量阈值
     */
    public static int queryOrgThresholdSize() {
        String s = BillParamUtil.getStringValue("0Z3C0V97O7VT", "query.org.threshold.size",
                "1000");
        return Integer.parseInt(s);
    }

    /**
     * 是否新版组织下拉框 true:是
     */
    public static boolean isOrgComboItemNewVersion() {
        return BillParamUtil.getBooleanValue("83bfebc8000017ac", "org.comboitem.newversion.enable", true);
    }

    /**
     * ComboItem 数据组织默认选择带出阈值
     */
    public static int queryDefaultOrgThresholdSize() {
        String s = BillParamUtil.getStringValue("83bfebc8000017ac",
                "org.comboitem.threshold.default",
                "20");
        return Integer.parseInt(s);
    }

    /**
     * 手工核对的明细行控制阈值
     */
    public static int manualCheckEntryThresholdSize() {
        String s = BillParamUtil.getStringValue("83bfebc8000017ac",
                "manual.check.entry.thresholdsize",
                "50000");
        return Integer.parseInt(s);
    }
}
