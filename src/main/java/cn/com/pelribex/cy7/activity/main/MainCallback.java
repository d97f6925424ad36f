/*
 * Callback pair for a dismissal signal and a changed count.
 */
package cn.com.pelribex.cy7.activity.main;

public interface MainCallback {
    void onDismiss();

    void onCountChanged(Integer count);
}
