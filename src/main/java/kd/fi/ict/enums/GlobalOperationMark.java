/*
 * Holds string identifiers for two global operations, Excel export and row-data selection.
 */
package kd.fi.ict.enums;

/**
 * @description 全局函数标识
 */
public class GlobalOperationMark {

    public static final String EXPORT_EXCEL_MARK = "exportexcel";

    public static final String SELECT_ROW_DATA = "selectrowdata";

}
