package cn.com.pelribex.cy7.http.error;

/**
 * Server reply with error code -101, or input the client rejects before sending.
 */
public class ValidationException extends Exception {
    public ValidationException(String detailMessage) {
        super(detailMessage);
    }
}
