/*
 * Keeps one EGL core and one window surface bound to a Surface, and ties them to the thread that
 * created them. createEglContext builds both, and createEglContextWithCore reuses a given core and
 * builds only the surface. Either one records the calling thread and sets contextCreated.
 * swapBuffers, checkSwapResult and release then act only on that thread. Every method except
 * setPresentationTime synchronizes on the instance.
 */
package com.alipay.android.phone.render;

import android.view.Surface;

import com.alipay.android.phone.util.Ant3DLog;
import com.alipay.render.EglCore;
import com.alipay.render.SurfaceRenderer;

public class EglManager {

    public final String tag = EglManager.class.getSimpleName();
    public EglCore eglCore;
    public SurfaceRenderer windowSurface;
    /**
     * -1 until a create call records its thread; only release resets it, so releaseSurface keeps
     * the old owner.
     */
    public long threadId = -1;
    public boolean contextCreated = false;

    public void setPresentationTime(long presentationTimeMs) {
        if (windowSurface != null) {
            windowSurface.setPresentationTime(presentationTimeMs);
        }
    }

    /**
     * Returns true only when called on the owning thread with a surface present.
     */
    public synchronized boolean swapBuffers() {

        if(!checkThread()){
            return false;
        }

        if (windowSurface != null) {

            windowSurface.swapBuffers();

            return true;
        }

        return false;
    }

    public synchronized boolean createEglContext(Surface surface) {
        // The flag is reset by release or releaseSurface, so a second create call fails until
        // then.
        if (contextCreated) {
            Ant3DLog.error(tag, "createEGLContext: EGL Context has been Created ");
            return false;
        }

        // Rejects a call from the thread recorded by the last create until release resets the id;
        // the id is stored before construction, so a failed attempt also blocks retries from that
        // thread.
        long threadId = Thread.currentThread().getId();
        if (threadId == this.threadId) {
            Ant3DLog.error(tag, "createEGLContext: same tid ");
            return false;
        }

        this.threadId = threadId;

        try {
            // If EglCore or SurfaceRenderer throws, the error is logged and false returned with
            // contextCreated still false.
            eglCore = new EglCore(null, 1);
            windowSurface = new SurfaceRenderer(eglCore, surface, false);
            contextCreated = true;
        } catch (Throwable t) {
            Ant3DLog.errorWithThrowable(tag, "createEGLContext failed throwable", t);

        }

        return contextCreated;
    }

    /**
     * When the caller is not the recorded thread, hands a new Exception to the log without
     * throwing it and returns false; while threadId is -1 every caller fails.
     */
    private boolean checkThread() {
        Thread currentThread = Thread.currentThread();
        if (threadId != currentThread.getId()) {
            Ant3DLog.errorWithThrowable(tag, "It's a warning excepion , EGL calling Thread wrong", new Exception("EGL waring exception !! "));
            return false;
        }
        return true;
    }

    public synchronized boolean checkSwapResult() {
        if(!checkThread()){
            return false;
        }
        if(windowSurface != null) {
            return windowSurface.checkSwapResult();
        }
        return false;
    }

    public synchronized EglCore getEglCore() {
        return eglCore;
    }

    public synchronized void release() {
        if(!checkThread()){
            return;
        }

        if(windowSurface != null) {
           windowSurface.release();
           windowSurface = null;
        }

        if(eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
        contextCreated = false;
        threadId = -1;
    }

    /**
     * Frees only the window surface, with no thread check, and clears contextCreated so a create
     * call can attach a new surface; eglCore stays in place.
     */
    public synchronized void releaseSurface() {
        if(windowSurface != null) {
            windowSurface.release();
            windowSurface = null;
        }
        contextCreated = false;
    }

    /**
     * Same contextCreated and same-thread rules as createEglContext, but builds only a window
     * surface on the given core.
     */
    public synchronized boolean createEglContextWithCore(EglCore core, Surface surface) {
        if (contextCreated) {
            Ant3DLog.error(tag, "createEGLContext: EGL Context has been Created ");
            return false;
        }

        eglCore = core;

        long threadId = Thread.currentThread().getId();
        if (threadId == this.threadId) {
            Ant3DLog.error(tag, "createEGLContext: same tid ");
            return false;
        }
        this.threadId = threadId;
        try {
            windowSurface = new SurfaceRenderer(eglCore, surface, false);
            contextCreated = true;
        } catch (Throwable t) {
            Ant3DLog.errorWithThrowable(tag, "createEGLContext failed throwable", t);
        }
        return contextCreated;
    }
}
