package com.alipay.render;

// Stand-in for Alipay's GL render library (a renderer, not rebuilt here): a framebuffer bound to a texture; with no GL it is the default framebuffer 0.
public class FrameBuffer {
    private final int textureId;

    public FrameBuffer(int textureId) {
        this.textureId = textureId;
    }

    public int getFramebufferId() {
        return 0;
    }

    public int getTextureId() {
        return textureId;
    }

    public void release() {
    }
}
