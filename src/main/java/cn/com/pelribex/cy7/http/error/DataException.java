/*
 * Checked exception holding just a message string; no cause is recorded.
 */
package cn.com.pelribex.cy7.http.error;

public class DataException extends Exception {
    public DataException(String detailMessage) {
        super(detailMessage);
    }
}
