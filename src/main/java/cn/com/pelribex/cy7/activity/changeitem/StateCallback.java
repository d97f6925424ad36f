/*
 * Callback interface receiving one integer through onCodeSelected.
 */
package cn.com.pelribex.cy7.activity.changeitem;

public interface StateCallback {
    void onCodeSelected(int index);
}
