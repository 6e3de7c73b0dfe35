/*
 * Stand-in for the host platform: emptiness of any value.
 */
package kd.bos.dataentity.utils;

import java.util.Collection;

public class ObjectUtils {

    /**
     * Null, a blank string, or an empty collection or array.
     */
    public static boolean isEmpty(Object value) {
        if (value instanceof String) {
            return ((String) value).trim().isEmpty();
        } else if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        } else if (value != null && value.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(value) == 0;
        }
        return value == null;
    }
}
