package kd.fi.ict.enums;

/**
 * 任务标识
 */
public class IctSystemType {

    /**
     * 公共层
     */
    public static final String COMMON = "fi-ict-common";

    /**
     * 业务处理层
     */
    public static final String BUSINESS = "fi-ict-business";

    /**
     * 页面层
     */
    public static final String FORMPLUGIN = "fi-ict-formplugin";

    /**
     * 操作层
     */
    public static final String OPPLUGIN = "fi-ict-opplugin";

    /**
     * 服务层
     */
    public static final String MSERVICE = "fi-ict-mservice";

    /**
     * 报表层
     */
    public static final String REPORT = "fi-ict-report";


}
