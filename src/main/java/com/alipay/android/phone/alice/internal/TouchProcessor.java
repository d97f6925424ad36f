package com.alipay.android.phone.alice.internal;

import android.view.MotionEvent;
import android.view.View;

/**
 * Receives the gestures recognised by AliceTouchListener; a null one there is swapped for a
 * processor that only logs.
 */
public interface TouchProcessor{
    /**
     * 通用的 Touch 事件  一个手势  包含 down , move , up , cancel 等事件
     */
    void onViewTouch(final View view, MotionEvent event);

    /**
     * 对Alice 的 后处理模型 进行平移
     * @param dx  对应模型点移动的像素值(x)
     * @param dy  对应模型点移动的像素值(y)
     * @param dz  对应模型点移动的像素值(z)
     */
    void onMove(float dx , float dy , float dz);

    /**
     * 对Alice 的后处理模型 进行旋转
     */
    void onRotate(float dxScale , float dyScale , float dzScale);

    /**
     * 对Alice 的后处理 进行缩放
     * @param scale  无单位标示
     */
    void onScale(float scale);

    /**
     * 按平面坐标点  拾取节点
     * @return  拾取到的节点 id
     */
    String pickNode(float x, float y);

    /**
     * 触发手势协议，需要传入x,y参数
     * @param type    0 触摸 , 1 点击 , 2 滑动 , 3 缩放
     * @param w       触摸时为 0.0 / 1.0 / 2.0 (down , up , move)，滑动时为方向，缩放时为缩放比
     */
    void onGesture(int type, float x, float y, float w);
}
