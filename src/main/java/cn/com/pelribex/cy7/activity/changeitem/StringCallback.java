package cn.com.pelribex.cy7.activity.changeitem;

public interface StringCallback {
    void onResult(String s);
}
