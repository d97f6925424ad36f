/*
 * Receives the quantity text that ChangeServingDialog accepted on confirm.
 */
package cn.com.pelribex.cy7.activity.serving;

public interface OnQuantityConfirmedListener {

    void onConfirmed(String quantity);

}
