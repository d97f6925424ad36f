package cn.com.pelribex.cy7.http.error;

/**
 * Server reply with result other than 1 and an error code that has no exception of its own.
 */
public class ApiException2 extends Exception {
    public ApiException2(String detailMessage) {
        super(detailMessage);
    }
}
