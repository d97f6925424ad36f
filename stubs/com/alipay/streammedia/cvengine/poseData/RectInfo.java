package com.alipay.streammedia.cvengine.poseData;

// Stand-in for Alipay's native CV engine (not rebuilt here): a tracked rectangle.
public class RectInfo {
    public float x;
    public float y;
    public float width;
    public float height;
    public boolean isLost;
}
