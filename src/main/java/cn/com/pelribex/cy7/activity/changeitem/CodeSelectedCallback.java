package cn.com.pelribex.cy7.activity.changeitem;

/**
 * Callback that reports the index of the chosen code.
 */
public interface CodeSelectedCallback {
    void onCodeSelected(int index);
}
