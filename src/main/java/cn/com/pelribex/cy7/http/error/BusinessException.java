package cn.com.pelribex.cy7.http.error;

/**
 * Business rule failure whose message is shown to the user as it is.
 */
public class BusinessException extends Exception {
    public BusinessException(String detailMessage) {
        super(detailMessage);
    }
}
