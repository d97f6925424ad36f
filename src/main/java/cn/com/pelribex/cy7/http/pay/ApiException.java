/*
 * Checked exception carrying only a message, raised for error-code-400 replies.
 */
package cn.com.pelribex.cy7.http.pay;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
