/*
 * Exception carrying a printer message that ends a print chain without retry.
 */
package cn.com.pelribex.cy7.activity.settle;

public class SettleException extends Exception{
    public SettleException(String message) {
        super(message);
    }
}
