package cn.com.pelribex.cy7.http.error;

/**
 * Server reply with error code -4.
 */
public class ResultException extends Exception {
    public ResultException(String detailMessage) {
        super(detailMessage);
    }
}
