package com.alipay.render;

import java.nio.FloatBuffer;

// Stand-in for Alipay's GL render library (a renderer, not rebuilt here): draws textures; nothing is drawn.
public class TextureDrawer {
    public TextureDrawer(ShaderProgram program) {
    }

    public int createTexture() {
        return 0;
    }

    public void drawFrame(int textureId, float[] texMatrix, float[] mvpMatrix) {
    }

    public void drawFrame(int textureId, float[] texMatrix, FloatBuffer vertices, int vertexCount) {
    }

    public void drawTransparentFrame(int textureId, float[] texMatrix, float[] mvpMatrix) {
    }

    public void drawEffectFrame(int textureId, float[] texMatrix, float[] mvpMatrix, float effectOffset, float effectAlpha,
                                int effectSize, int flipped, int effectMode) {
    }

    public void release(boolean releaseProgram) {
    }
}
