package cn.com.pelribex.cy7.http.error;

/**
 * Server reply with error code 417.
 */
public class OperationRefusedException extends Exception {
    public OperationRefusedException(String detailMessage) {
        super(detailMessage);
    }
}
