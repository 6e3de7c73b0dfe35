/*
 * Unchecked exception that wraps the cause of a failure in this module.
 */
package kd.fi.ict.exception;

public class BOSException extends RuntimeException {

    private static final long serialVersionUID = 4361215683417245815L;

    public BOSException(Throwable cause) {
        super(cause);
    }
}
