/*
 * Callback that receives the index of the next item to focus.
 */
package cn.com.pelribex.cy7.activity.sushimodel;

public interface OnFocusNextListener {
    void onFocusNext(int index);
}
