package com.alipay.render;

// Stand-in for Alipay's GL render library (a renderer, not rebuilt here): a window surface; nothing is drawn, so no swap succeeds.
public class SurfaceRenderer {
    public SurfaceRenderer(EglCore eglCore, Object surface, boolean releaseSurface) {
    }

    public void setPresentationTime(long nsecs) {
    }

    public boolean swapBuffers() {
        return false;
    }

    public boolean checkSwapResult() {
        return false;
    }

    public void release() {
    }
}
