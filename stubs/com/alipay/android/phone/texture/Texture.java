package com.alipay.android.phone.texture;

// Stand-in for the Alipay AR engine's GL layer (a renderer, not rebuilt here): a GL texture.
public interface Texture {
    int getTarget();

    int getTextureId();

    float[] getTransformMatrix();
}
