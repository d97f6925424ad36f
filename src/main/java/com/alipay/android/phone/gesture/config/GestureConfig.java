/*
 * Three gesture switches (drag, rotate and scale), all off by default, with a toString that labels
 * them for logs.
 */
package com.alipay.android.phone.gesture.config;

public class GestureConfig {

    // 拖动
    public boolean drag = false;

    // 旋转
    public boolean rotate = false;

    // 缩放
    public boolean scale = false;

    @Override
    public String toString() {
        return "GestureConfig{" + "mDrag=" + drag + ", mRotate=" + rotate + ", mScale=" + scale
                + '}';
    }
}
