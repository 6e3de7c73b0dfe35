/*
 * Stand-in for the host platform: the value of a multi-select reference field, one row per chosen
 * item with its id under fbasedataid_id.
 */
package kd.bos.dataentity.entity;

public class MulBasedataDynamicObjectCollection extends DynamicObjectCollection {

    private static final long serialVersionUID = 1L;
}
