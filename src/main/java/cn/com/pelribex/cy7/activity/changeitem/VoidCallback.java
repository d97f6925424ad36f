/*
 * Callback with one no-argument method, signalling completion without data.
 */
package cn.com.pelribex.cy7.activity.changeitem;

public interface VoidCallback {
    void onDone();
}
