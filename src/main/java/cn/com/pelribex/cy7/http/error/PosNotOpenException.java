package cn.com.pelribex.cy7.http.error;

/**
 * Server reply with error code 413: this POS has not opened its shift.
 */
public class PosNotOpenException extends Exception {
    public PosNotOpenException(String detailMessage) {
        super(detailMessage);
    }
}
