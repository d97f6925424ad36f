package com.ant.phone.xmedia.params;

// Stand-in for Ant's vision engine (xmedia; not rebuilt here): a detected box.
public class BoundingBox {
    public float mLeft;
    public float mTop;
    public float mWidth;
    public float mHeight;

    public BoundingBox(float left, float top, float width, float height) {
        mLeft = left;
        mTop = top;
        mWidth = width;
        mHeight = height;
    }
}
