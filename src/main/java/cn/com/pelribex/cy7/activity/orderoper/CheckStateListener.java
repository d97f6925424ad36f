/*
 * Callbacks an adapter uses to report whether every counted row is selected.
 */
package cn.com.pelribex.cy7.activity.orderoper;

public interface CheckStateListener {
    void onSelectAll();
    void onDeselectAll();
}
