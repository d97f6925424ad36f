/*
 * Checked exception that CrmResponseHelper emits for a 402 password error.
 */
package cn.com.pelribex.cy7.http.api;

public class PasswordException extends Exception {
    public PasswordException(String message) {
        super(message);
    }
}
