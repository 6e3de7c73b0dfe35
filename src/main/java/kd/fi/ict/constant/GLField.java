/*
 * Base of the field-key classes. id_ gives the id key of a reference field, the field key with
 * ManualReconciliationField.suffixId: id_("booktype") is "booktype_id".
 */
package kd.fi.ict.constant;

public class GLField {

    public static String id_(String field) {
        return field + ManualReconciliationField.suffixId;
    }
}
