/*
 * Stand-in for the host platform: a list of DynamicObjects, such as query rows or an entry's rows.
 */
package kd.bos.dataentity.entity;

import java.util.ArrayList;

public class DynamicObjectCollection extends ArrayList<DynamicObject> {

    private static final long serialVersionUID = 1L;
}
