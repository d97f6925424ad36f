package cn.com.pelribex.cy7.http.exception;

/**
 * Failure that retryWithDelay passes on at once instead of retrying.
 */
public class RetryExemptException extends Exception {
    public RetryExemptException(String detailMessage) {
        super(detailMessage);
    }
}
