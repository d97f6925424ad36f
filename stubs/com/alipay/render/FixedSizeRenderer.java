package com.alipay.render;

// Stand-in for Alipay's GL render library (a renderer, not rebuilt here): an off-screen surface.
public class FixedSizeRenderer {
    public FixedSizeRenderer(EglCore eglCore, int width, int height) {
    }

    public void makeCurrent() {
    }

    public void refresh() {
    }
}
