/*
 * Reads the current request's context.
 */
package kd.fi.ict.util;

import kd.bos.context.RequestContext;

public class ContextUtil {

    /**
     * The current user's id.
     */
    public static long getUserId() {
        return RequestContext.get().getCurrUserId();
    }
}
