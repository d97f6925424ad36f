package cn.com.pelribex.cy7.http.error;

/**
 * Server reply with error code 424.
 */
public class DependencyException extends Exception {
    public DependencyException(String detailMessage) {
        super(detailMessage);
    }
}
