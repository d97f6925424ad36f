/*
 * Checked exception carrying only a detail message, with no cause chained.
 */
package cn.com.pelribex.cy7.http.error;

public class ApiException extends Exception {
    public ApiException(String detailMessage) {
        super(detailMessage);
    }
}
