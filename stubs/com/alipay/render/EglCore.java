package com.alipay.render;

import javax.microedition.khronos.egl.EGLContext;

// Stand-in for Alipay's GL render library (a renderer, not rebuilt here): an EGL context holder.
public class EglCore {
    public EglCore(EGLContext sharedContext, int flags) {
    }

    public void release() {
    }
}
