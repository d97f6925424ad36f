/*
 * Checked exception with a message only; callers must catch or declare it.
 */
package cn.com.pelribex.cy7.http.error;

public class AuthException extends Exception {
    public AuthException(String detailMessage) {
        super(detailMessage);
    }
}
