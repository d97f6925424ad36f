/*
 * Checked exception built from a message alone, without a wrapped cause.
 */
package cn.com.pelribex.cy7.http.error;

public class NetworkException extends Exception {
    public NetworkException(String detailMessage) {
        super(detailMessage);
    }
}
