package com.alipay.android.phone.gl;

import com.alipay.android.phone.graphics.ViewPort;

// Stand-in for the Alipay AR engine's GL layer (a renderer, not rebuilt here): an off-screen framebuffer; with no GL it is framebuffer 0.
public class TextureFrameBuffer {
    public TextureFrameBuffer(ViewPort viewPort) {
    }

    public int getFrameBufferId() {
        return 0;
    }

    public int getTextureId() {
        return 0;
    }

    public void release() {
    }
}
