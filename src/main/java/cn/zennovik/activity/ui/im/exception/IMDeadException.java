/*
 * Unchecked exception with the four usual RuntimeException constructors plus a protected one that
 * also takes the suppression and writable-stack-trace flags; every constructor forwards its
 * arguments unchanged.
 */
package cn.zennovik.activity.ui.im.exception;

public class IMDeadException extends RuntimeException {
    public IMDeadException() {
    }

    public IMDeadException(String message) {
        super(message);
    }

    public IMDeadException(String message, Throwable cause) {
        super(message, cause);
    }

    public IMDeadException(Throwable cause) {
        super(cause);
    }

    protected IMDeadException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
