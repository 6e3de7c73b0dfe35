/*
 * Holds this module's business application id, the same literal as BillParamConstant.ICT_APP_ID.
 */
package kd.fi.ict.constant;

public class IctConstants {


    public static final String ICT_BIZAPPID = "0Z3C0V97O7VT";

}
