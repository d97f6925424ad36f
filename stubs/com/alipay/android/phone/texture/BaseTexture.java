package com.alipay.android.phone.texture;

import android.opengl.Matrix;

// Stand-in for the Alipay AR engine's GL layer (a renderer, not rebuilt here): a texture id and target.
public class BaseTexture implements Texture {
    private int target;
    private int textureId;
    private final float[] transformMatrix = new float[16];

    public BaseTexture() {
        Matrix.setIdentityM(transformMatrix, 0);
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    @Override
    public int getTarget() {
        return target;
    }

    @Override
    public int getTextureId() {
        return textureId;
    }

    @Override
    public float[] getTransformMatrix() {
        return transformMatrix;
    }
}
