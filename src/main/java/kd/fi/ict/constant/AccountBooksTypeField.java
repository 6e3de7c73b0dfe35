/*
 * Adds the account type reference field key to the field names inherited from GLField.
 */
package kd.fi.ict.constant;

public class AccountBooksTypeField extends GLField {

    public static final String ACCOUNTTYPE = "accounttype"; // 账簿类型-核算类型f7

}
