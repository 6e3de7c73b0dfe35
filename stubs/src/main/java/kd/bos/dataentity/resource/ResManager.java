/*
 * Stand-in for the host platform: localized texts. The text is returned as given, formatted with
 * the arguments when there are some.
 */
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String resourceId, String project, Object... args) {
        return args == null || args.length == 0 ? text : String.format(text, args);
    }
}
