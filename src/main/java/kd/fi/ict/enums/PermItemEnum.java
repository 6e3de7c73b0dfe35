package kd.fi.ict.enums;

/**
 * 权限点
 */
public class PermItemEnum {
    /**
     * 导出Excel
     */
    public static final String EXPORTEXCEL = "0YH1MN9OTQ4J";

}
