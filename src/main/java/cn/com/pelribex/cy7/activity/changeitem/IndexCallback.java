/*
 * Callback interface receiving one integer index chosen by the user.
 */
package cn.com.pelribex.cy7.activity.changeitem;

public interface IndexCallback {
    void onIndexSelected(int index);
}
