package cn.com.pelribex.cy7.http.error;

/**
 * Failure whose message is shown as an alert rather than a toast.
 */
public class AlertException extends Exception {
    public AlertException(String detailMessage) {
        super(detailMessage);
    }
}
