/*
 * Callback interface delivering either a text result or a numeric id.
 */
package cn.com.pelribex.cy7.activity.changeitem;

public interface IdAndStringCallback {
    void onTextResult(String value);
    void onIdResult(long id);
}
