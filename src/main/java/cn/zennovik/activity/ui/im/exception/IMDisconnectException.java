/*
 * Unchecked exception whose four constructors pass message and cause straight to RuntimeException,
 * so methods throwing it need no throws clause.
 */
package cn.zennovik.activity.ui.im.exception;

public class IMDisconnectException extends RuntimeException {
    public IMDisconnectException() {
    }

    public IMDisconnectException(String message) {
        super(message);
    }

    public IMDisconnectException(String message, Throwable cause) {
        super(message, cause);
    }

    public IMDisconnectException(Throwable cause) {
        super(cause);
    }
}
