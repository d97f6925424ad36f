package com.alipay.render;

import android.graphics.Bitmap;

// Stand-in for Alipay's GL render library (a renderer, not rebuilt here): a GL texture; with no GL it has no texture id (0).
public class GlTexture {
    public GlTexture(Bitmap bitmap) {
    }

    public GlTexture(int target, int width, int height) {
    }

    public int getTextureId() {
        return 0;
    }

    public void release() {
    }
}
