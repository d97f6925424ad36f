/*
 * Checked exception that carries only a message string and no cause.
 */
package cn.com.pelribex.cy7.activity.orderoper;

public class OrderOperException extends Exception{
    public OrderOperException(String message){
        super(message);
    }
}
