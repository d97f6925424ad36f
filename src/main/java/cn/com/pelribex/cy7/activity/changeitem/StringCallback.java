/*
 * Callback interface delivering a single string result.
 */
package cn.com.pelribex.cy7.activity.changeitem;

public interface StringCallback {
    void onResult(String value);
}
