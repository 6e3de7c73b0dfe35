/*
 * Stand-in for the host platform: a logger; each {} in a message takes the next argument.
 */
package kd.bos.logging;

import java.util.Arrays;
import java.util.logging.Logger;

public class Log {

    private final Logger logger;

    Log(String name) {
        this.logger = Logger.getLogger(name);
    }

    public void info(String message, Object... args) {
        StringBuilder s = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = message.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            s.append(message, from, at).append(arg instanceof Object[] ? Arrays.toString((Object[]) arg) : arg);
            from = at + 2;
        }
        logger.info(s.append(message.substring(from)).toString());
    }
}
