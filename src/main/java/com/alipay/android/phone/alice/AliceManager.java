/*
 * Wraps a native 3D engine behind a long handle and forwards each Java call to a static native
 * method. attachSurface turns a view or surface into a Surface, creates the handle and sets
 * initialized. start then records the calling thread as the render thread and sets playing and
 * showing, after which renderFrame, pause, resume and the scene operations run while those flags
 * allow. stop and detachSurface undo these steps in reverse. Most operations require isShowing and
 * some need only isPlaying. stop, detachSurface and renderFrame also do nothing when called from a
 * thread other than the one that ran start.
 */
package com.alipay.android.phone.alice;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.alipay.android.phone.alice.internal.Callback2;
import com.alipay.android.phone.alice.internal.Marker;
import com.alipay.android.phone.util.Ant3DLog;

import java.lang.ref.WeakReference;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

public class AliceManager {
    static {
        try {
            System.loadLibrary("ant3d_dk");
        } catch (Throwable e) {
            Ant3DLog.errorWithThrowable("AliceManager", "loadLibrary error", e);
        }
    }
    public int statusOk = 0;

    /**
     * Code passed to ant3DCallback.onEvent when start is rejected or nativeStart throws.
     */
    public int errorCode = 1;

    /**
     * Returns the handle that attachSurface stores in nativeHandle; every other native method
     * takes that handle as its first argument.
     */
    public static native long nativeInitSurface(Surface surface, String configJson, AssetManager assetManager);

    public static native void nativeUninitSurface(long aliceHandle);

    public static native void nativeStop(long aliceHandle);

    public static native void nativeResetCamera(long aliceHandle, boolean smooth, int callBackId);

    public static native String nativeNodePick(long aliceHandle, float x, float y);

    public static native void nativeScale(long aliceHandle, float scale);

    public static native void nativeRotate(long aliceHandle, float degreeX, float degreeY, float degreeZ);

    /**
     * Receives this manager instance and the scene bundle; start passes the bundle's parFileLoad
     * flag, default true, as playAnim.
     */
    public static native long nativeStart(long aliceHandle, Object aliceManager, Bundle sceneInfo, boolean playAnim);

    public static native void nativePlayDefaultAnim(long aliceHandle, int repeatCount);

    public static native void nativeGesture(long aliceHandle, int type, float x, float y, float scale);

    public static native void nativeShareEGLContext(long aliceHandle);

    public static native void nativeTransform(long aliceHandle, float[] matrix);

    public static native void nativeOnEvent(long aliceHandle, String event, String extra);

    public static native void nativeSet2DTransform(long aliceHandle, String nodeId, float x, float y, float w, float h, boolean force);

    public static native void nativeSetModelTransform(long aliceHandle, float[] matrix, String modelId, int ModelInfoSize);

    public static native void nativeInitRealPlaneParam(long aliceHandle, float safeDistance, float[] matrix);

    /**
     * renderFrame passes true for backgroundOnly whenever renderMode is not 0.
     */
    public static native void drawFrame(long aliceHandle, boolean backgroundOnly);

    public static native void nativePause(long aliceHandle);

    public static native void nativeResume(long aliceHandle);

    public static native void nativeSetNodeTexture(long aliceHandle, String nodeID, String texturePath, int textureType);

    public static native void nativeExecuteJsData(long aliceHandle, String msg);

    public static native void nativeLoadNode(long aliceHandle, String path, String nodeID, String animJsonConfig);

    public static native void nativePlay(long aliceHandle, String nodeId, int repeat, float speed);

    public static native void nativeStopPlay(long aliceHandle, String nodeId);

    public static native void nativePausePlay(long aliceHandle, String nodeId);

    public static native void nativeAddResSearchPath(long aliceHandle, String path);

    public static native void nativeRemoveResSearchPath(long aliceHandle, String path);

    public static native String nativeGetFullPath(long aliceHandle, String id);

    public static native float nativeGetDefCamDistance(long aliceHandle);

    public static native float nativeGetDefModelSize(long aliceHandle);

    public static native String nativeDefaultModelId(long aliceHandle);

    public static native void nativeMove(long aliceHandle, float x, float y, float scale);

    public static native void nativeTransformMatrix(long aliceHandle, float[] matrix);

    public static native float[] nativeMirrorMatrix(long aliceHandle, float[] matrix);

    public static native boolean nativeModelVisible(long aliceHandle, float minSafeDistance);

    public static native String[] nativeGetFaceTrackNodes(long aliceHandle);

    public static native void nativeonTrackChange(long aliceHandle, int trackType);

    public static native void nativeRemoveTextureCache(long aliceHandle, String key);

    public static native void nativeParticleEmit(long aliceHandle, String nodeId, boolean isEmit);

    public static native int[] nativeGetTextureByNode(long aliceHandle, String nodeId);

    public static native void nativeSetEnvironmentTexturingUpdate(long aliceHandle, String nodeID, boolean enable);

    public static native long nativeGetEngineFPS(long aliceHandle);

    /**
     * Display width arrives as an int and height as a float, matching hitPlane's parameters.
     */
    public static native float[] nativeHitPlane(long aliceHandle,float displayX,float displayY ,int displayWidth,float displayHeight
            ,float minSafeDistance, float distance, float[] defModelTSlop);

    public static native void nativeSetMarkerSize(long aliceHandle, int markerSize);

    public static native float[] nativeGetCurrentMatrix(long aliceHandle);

    public static native float[] nativeGetCurrentRotation(long aliceHandle);

    public static native void nativeSlamTransform(long aliceHandle, float[] matrix);

    public final String onInitErrorEvent = "ON_INIT_ERROR";
    public final String onFirstFrameEvent = "ON_FIRST_FRAME";
    public final String onNodeClickEvent = "ON_NODE_CLICK";
    public final String onEndAnimationEvent = "ON_END_ANIMATION";
    public final String onBeginAnimationEvent = "ON_BEGIN_ANIMATION";
    public final String onFinishResetCameraEvent = "ON_FINISH_RESET_CAMERA";

    /**
     * Told of start failures through onEvent with errorCode and an empty string; when null, those
     * failures are only logged.
     */
    public Callback2 ant3DCallback;


    /**
     * Held weakly so this manager does not keep the JS support object reachable; null until
     * setJsSupport runs, and get() may return null once the object is collected.
     */
    public WeakReference<JsSupportCallback> jsSupportRef = null;

    /**
     * Zero until attachSurface runs; detachSurface leaves the old value in place, so the
     * initialized flag, not this field, tells whether the handle is live.
     */
    public long nativeHandle;

    /**
     * Set only for Surfaces this class created itself from a TextureView or SurfaceTexture, so
     * detachSurface releases those and leaves a SurfaceView's or caller's Surface alone.
     */
    private Surface ownedSurface;
    /**
     * initialized spans attachSurface to detachSurface, and playing spans start to stop. paused is
     * toggled by pause and resume only while playing, and start clears it.
     */
    public volatile AtomicBoolean initialized = new AtomicBoolean(false);
    public volatile AtomicBoolean playing = new AtomicBoolean(false);
    public volatile AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * Shared by all instances and raised once per start and once per stop that actually stops the
     * engine, so one start followed by one stop raises it by 2.
     */
    public static long sessionCount = 0;
    /**
     * -1 until start records the calling thread; while it is -1, checkRenderThread accepts any
     * thread, so detachSurface works before any start.
     */
    public long renderThreadId = -1;

    /**
     * 是否处于展示状态，stop 时置为 false
     */
    public volatile boolean showing = false;

    public AliceManager() {
    }

    /**
     * Static entry that passes handle 0 instead of an instance's nativeHandle, so it needs no
     * manager.
     */
    public static void shareEglContext() {
        nativeShareEGLContext(0);
    }

    /**
     * Stores only a weak reference, so the caller must keep its own strong reference for the
     * callback to stay reachable.
     */
    public void setJsSupport(JsSupportCallback iJSSupport) {
        Ant3DLog.info("AliceManager", "syncSetJSSupport iJSSupport = " + iJSSupport);
        jsSupportRef = new WeakReference<>(iJSSupport);
    }

    public Marker cameraResetCallback;
    /**
     * 0 draws full frames; any other value makes renderFrame ask the engine for the background
     * only.
     */
    public int renderMode =0;
    /**
     * True after a frame was drawn; lets renderFrame log a warning once when drawing stops instead
     * of on every skipped frame.
     */
    public boolean drawing = false;

    public void setCameraResetCallback(Marker cameraResetCallBack) {
        Ant3DLog.info("AliceManager", "setCameraResetCallBack cameraResetCallBack = " + cameraResetCallBack);
        this.cameraResetCallback = cameraResetCallBack;

    }

    public void setAnt3DCallback(Callback2 ant3DCallBack) {
        Ant3DLog.info("AliceManager", "setAnt3DCallBack ant3DCallBack = " + ant3DCallBack);
        this.ant3DCallback = ant3DCallBack;
    }

    /**
     * Accepts a TextureView, SurfaceView, Surface or SurfaceTexture. Any other type, including
     * null, is logged and returns with initialized still false and no native handle created.
     */
    public void attachSurface(Context context, Object target) {

        Ant3DLog.verbose("AliceManager", "aliceAttachSurface context = " + context +" surface = "+target);
        Surface surface = null;
        if (target instanceof TextureView) {
            surface = new Surface(((TextureView) target).getSurfaceTexture());
            ownedSurface = surface;
        } else if (target instanceof SurfaceView) {
            surface = ((SurfaceView) target).getHolder().getSurface();
        } else if (target instanceof Surface) {
            surface = (Surface) target;
        } else if (target instanceof SurfaceTexture) {
            surface = new Surface((SurfaceTexture) target);
            ownedSurface = surface;
        } else {
            Ant3DLog.error("AliceManager", "only support TextureView, SurfaceView or Surface.");
            return ;
        }

        // No config JSON is passed; the context's AssetManager is handed to the engine together
        // with the surface.
        nativeHandle = nativeInitSurface(surface, null, context.getAssets());
        initialized.set(true);
    }

    /**
     * Needs a prior attach. On a thread other than the render thread it only logs and keeps
     * initialized true, so the call can be repeated from the right thread.
     */
    public void detachSurface() {

        if (!initialized.get()) {
            Ant3DLog.error("AliceManager", "aliceDetachSurface , not init yet");
            return;
        } else {
            Ant3DLog.verbose("AliceManager", "aliceDetachSurface begin");
        }
        if (checkRenderThread()) {
            nativeUninitSurface(nativeHandle);
            // Releases only a Surface this class created, after the engine has been uninitialized,
            // then clears the field so a later detach cannot release it twice.
            if (ownedSurface != null) {
                ownedSurface.release();
                ownedSurface = null;
            }

            Ant3DLog.verbose("AliceManager", "aliceDetachSurface end");

            initialized.set(false);
        }
    }

    public void start(Bundle sceneInfo) {
        // Rejects a second start while playing and any start before attachSurface, reporting
        // errorCode to the callback.
        if (playing.get() || !initialized.get()) {
            Ant3DLog.error("AliceManager", "aliceStart error mPlaying = " + playing +" mInit = " +initialized);
            if (ant3DCallback != null) {
                ant3DCallback.onEvent(errorCode, "");
            }
            return;
        }

        // sessionCount and renderThreadId are updated before nativeStart, so they stay changed
        // even if it throws; the flags below are set only when it returns normally.
        try {
            sessionCount++;
            Thread currentThread = Thread.currentThread();
            renderThreadId = currentThread.getId();
            Ant3DLog.info("AliceManager", "aliceStart  sceneInfo = " + sceneInfo + " sSession = " + sessionCount +" thread = " +currentThread);
            String parFileLoad = "parFileLoad";
            // A null sceneInfo throws NullPointerException here, which the catch below turns into
            // an errorCode callback.
            nativeStart(nativeHandle, this, sceneInfo, sceneInfo.getBoolean(parFileLoad, true));

            paused.set(false);
            playing.set(true);
            showing = true;

        } catch (Exception e) {
            Ant3DLog.errorWithThrowable("AliceManager", "aliceStart Exception ", e);
            if (ant3DCallback != null) {
                ant3DCallback.onEvent(errorCode, "");
            }
        }
    }

    /**
     * 停止交互逻辑
     */
    public void stop(Observer observer) {
        // On the render thread, showing is cleared unconditionally and the engine is stopped only
        // if playing. From any other thread nothing changes and stopped stays false. The observer
        // is told the outcome through update(null, stopped), with stopped boxed as a Boolean.
        Ant3DLog.info("AliceManager", "aliceStop  start ");
        boolean stopped = false;
        if (checkRenderThread()) {
            showing = false;

            if (isPlaying()) {
                nativeStop(nativeHandle);
                stopped = true;
                sessionCount++;
                playing.set(false);
            }
        }

        Ant3DLog.info("AliceManager", "aliceStop  nativeStoped = " + stopped + " observer = " + observer);
        if (observer != null) {
            observer.update(null, stopped);
        }
    }


    public void transformMatrix(float[] matrixs) {
        // Like most calls here, this is dropped when not showing, and isShowing logs each refusal.
        if (isShowing()) {
            nativeTransformMatrix(nativeHandle, matrixs);
        }
    }

    public void set2DTransform(String nodeId, float x, float y, float scaleX, float scaleY, boolean force) {
        if (isShowing()) {
            nativeSet2DTransform(nativeHandle, nodeId, x, y, scaleX, scaleY, force);
        }
    }

    /**
     * 点击屏幕拾取节点
     */
    public String nodePick(float x, float y) {
        if (isShowing()) {
            return nativeNodePick(nativeHandle, x, y);
        }

        return null;
    }

    public void setScale(float scale) {
        if (isShowing()) {
            Ant3DLog.info("AliceManager", String.format("scale:%.5f", scale));
            nativeScale(nativeHandle, scale);
        }
    }

    public void move(float x, float y, float scale) {
        if (isShowing()) {
            Ant3DLog.info("AliceManager", "aliceMove " + x  + " " + y);
            // Screen deltas are scaled by 0.1 and y is negated before reaching the engine, so x
            // 20, y 30 becomes 2.0, -3.0; scale passes through.
            nativeMove(nativeHandle, x * 0.1f, -y * 0.1f, scale);
        }
    }

    public void rotate(float degreeX, float degreeY, float degreeZ) {
        if (isShowing()) {
            Ant3DLog.info("AliceManager", String.format("aliceRotate %s %s %S", degreeX, degreeY, degreeZ));
            // Only the Z angle is negated; X and Y pass through unchanged.
            nativeRotate(nativeHandle, degreeX, degreeY, -degreeZ);
        }
    }

    public void transform(float[] matrix) {
        if (isShowing()) {
            nativeTransform(nativeHandle, matrix);
        }
    }

    public void initRealPlaneParam(float safeDistance, float[] matrix) {
        if (matrix == null || matrix.length != 16) {
            Ant3DLog.error("AliceManager", "aliceInitRealPlaneParam MATRIX error");
        }

        boolean showing = isShowing();
        Ant3DLog.info("AliceManager", "aliceInitRealPlaneParam");
        if (showing) {
            nativeInitRealPlaneParam(nativeHandle, safeDistance, matrix);
        }
    }

    public void onJsEvent(String events, String extra) {
        if (isShowing()) {
            Ant3DLog.info("AliceManager", "aliceOnJsEvent eventName = " + events + " extra = " + extra);
            nativeOnEvent(nativeHandle, events, extra);
        }
    }

    /**
     * Returns true when no render thread is recorded yet (-1) or the caller is that thread.
     * Otherwise it hands a new RuntimeException to the log without throwing it and returns false.
     */
    private boolean checkRenderThread() {
        Thread currentThread = Thread.currentThread();
        if (renderThreadId != currentThread.getId() && renderThreadId != -1) {
            Ant3DLog.errorWithThrowable("AliceManager", "checkRenderThread false ", new RuntimeException("calling Thread = " + currentThread + " mthread = " + renderThreadId));
            return false;
        }
        return true;
    }

    /**
     * Logs an error every time it finds playing false, so each refused call on a stopped manager
     * adds a log line.
     */
    public boolean isPlaying() {
        boolean ret = playing.get();
        if (!ret) {
            Ant3DLog.error("AliceManager", "isPlaying = " + ret);
        }
        return ret;
    }

    /**
     * True only while both playing and showing hold; because isPlaying runs first, a stopped
     * manager logs twice per refused call.
     */
    public boolean isShowing() {
        boolean ret = isPlaying() && showing;
        if (!ret) {
            Ant3DLog.error("AliceManager", "isShowing false");
        }
        return ret;
    }

    private boolean isPaused() {
        return paused.get();
    }

    /**
     * Returns null when not showing, otherwise the engine's float array; the int displayX and
     * displayY widen to float for the native call.
     */
    public float[] hitPlane(int displayX, int displayY, int displayWidth , float displayHeight, float minSafeDistance, float distance, float[] defModelTSlop) {
        if (defModelTSlop == null || defModelTSlop.length != 16) {
            Ant3DLog.error("AliceManager", "aliceHitPlane MATRIX error");
        }

        boolean showing = isShowing();
        Ant3DLog.info("AliceManager", "aliceHitPlane x = " + displayX + " y = " + displayY + " planeDistance = " + distance + " maxDistance = " + minSafeDistance + " isShowing = " + showing);
        return showing ? nativeHitPlane(nativeHandle, displayX, displayY, displayWidth ,displayHeight, minSafeDistance, distance, defModelTSlop) : null;
    }

    /**
     * Any Throwable from the native call, including link errors, is logged and turned into a null
     * result, the same value returned when not showing.
     */
    public float[] getCurrentMatrix() {
        try {

            if (isShowing()) {
                return nativeGetCurrentMatrix(nativeHandle);
            }
        } catch (Throwable e) {
            Ant3DLog.errorWithThrowable("AliceManager", "getAliceCurrentMatrix error", e);
        }

        return null;
    }

    public float[] getCurrentRotation() {

        if (isShowing()) {
            return nativeGetCurrentRotation(nativeHandle);
        }

        return null;
    }

    /**
     * A null matrix or one whose length is not 16 is ignored without a log.
     */
    public void setModelTransform(float[] matrix, String modelid, int index) {
        if (isShowing()) {
            if (matrix != null && matrix.length == 16) {
                nativeSetModelTransform(nativeHandle, matrix, modelid, index);
            }
        }
    }

    public void setEnvironmentTexturingUpdate(String nodeId, boolean update) {
        Ant3DLog.info("AliceManager", "aliceSetEnvironmentTexturingUpdate nodeId = " + nodeId + " enbale = " + update);
        if (isShowing()) {
            nativeSetEnvironmentTexturingUpdate(nativeHandle, nodeId, update);
        }
    }

    /**
     * Gated on isPlaying alone, without the showing flag that most calls here also need.
     */
    public void setMarkerSize(int markerSize) {
        if (isPlaying()) {
            nativeSetMarkerSize(nativeHandle, markerSize);
        }
    }

    public void removeTextureCache(String cacheKey) {
        if (isShowing()) {
            nativeRemoveTextureCache(nativeHandle, cacheKey);
        }
    }

    public void particleEmit(String nodeId, boolean isEmit) {
        if (isShowing()) {
            nativeParticleEmit(nativeHandle, nodeId, isEmit);
        }
    }

    public int[] getTextureByNode(String nodeId) {
        if (isPlaying()) {
            return nativeGetTextureByNode(nativeHandle, nodeId);
        }
        return null;
    }

    /**
     * Returns 0 when not showing, which callers cannot tell apart from an engine rate of 0.
     */
    public long getEngineFPS() {
        if (isShowing()) {
            return nativeGetEngineFPS(nativeHandle);
        }
        return 0;
    }

    /**
     * Draws one frame only on the render thread while playing and not paused, returning whether it
     * drew; renderMode 0 passes backgroundOnly false, renderMode 2 passes true.
     */
    public boolean renderFrame() {

        if (checkRenderThread() && isPlaying() && !isPaused()) {
            drawing = true;
            drawFrame(nativeHandle, renderMode!=0);
            return true;
        }
        // On the first refused frame after a drawn one, logs a warning and clears drawing, so
        // later refusals stay quiet until a frame is drawn again.
        if(drawing) {
            Ant3DLog.warn("AliceManager", "aliceDrawFrame false");
            drawing = false;
        }

        return false;
    }

    public String getFullPath(String path) {
        if (isPlaying()) {
            return nativeGetFullPath(nativeHandle, path);
        }

        return null;
    }

    public String[] getFaceTrackNodes() {
        if (isShowing()) {
            return nativeGetFaceTrackNodes(nativeHandle);
        }

        return null;
    }

    public void onTrackChange(int trackMode){
        if(isShowing()){
            Ant3DLog.info("AliceManager", "aliceOnTrackChange trackMode = " + trackMode);
            nativeonTrackChange(nativeHandle, trackMode);
        }
    }

    /**
     * Short-circuits, so the native check runs only while showing; otherwise the result is false.
     */
    public boolean isModelVisible(float minSafeDistance) {
        return isShowing() && nativeModelVisible(nativeHandle, minSafeDistance);
    }

    /**
     * A null or empty nodeId plays the default animation with repeat and leaves speed unused;
     * nothing runs while paused.
     */
    public void playAnim(String nodeId, int repeat, float speed) {
        Ant3DLog.info("AliceManager", "alicePlayAnim  mPlaying = " + playing + " mPaused = " + paused);
        if (isPlaying() && !isPaused()) {
            if (TextUtils.isEmpty(nodeId)) {
                nativePlayDefaultAnim(nativeHandle, repeat);
            } else {
                nativePlay(nativeHandle, nodeId, repeat, speed);
            }
        }
    }

    public void pause() {
        Ant3DLog.info("AliceManager", "alicePause  mPlaying = " + playing + " mPaused = " + paused);
        if (isPlaying() && !isPaused()) {
            // Draws one more frame before pausing; it must run while paused is still false, since
            // renderFrame refuses to draw once paused is set. Off the render thread that frame is
            // skipped, but nativePause still runs.
            renderFrame();
            nativePause(nativeHandle);
            paused.set(true);
        }
    }

    public void resume() {
        Ant3DLog.info("AliceManager", "aliceResume  mPlaying = " + playing + " mPaused = " + paused);
        // Acts only when playing and paused, so a resume without a matching pause does nothing.
        if (isPlaying() && isPaused()) {
            nativeResume(nativeHandle);
            paused.set(false);
        }
    }

    public void gesture(int state, float x, float y, float delta) {
        if (isShowing()) {
            nativeGesture(nativeHandle, state, x, y, delta);
        }
    }

    public void setNodeTexture(String nodeId, String path, int i) {
        if (isShowing()) {
            nativeSetNodeTexture(nativeHandle, nodeId, path, i);
        }
    }

    public String getDefaultModelId() {
        if (isShowing()) {
            return nativeDefaultModelId(nativeHandle);
        }
        return null;
    }

    public float getDefModelSize() {
        if (isShowing()) {
            return nativeGetDefModelSize(nativeHandle);
        }
        // Float.MAX_VALUE stands for no size when not showing.
        return Float.MAX_VALUE;
    }

    /**
     * Needs only isPlaying; not playing or a Throwable from the native call both yield
     * Float.MAX_VALUE.
     */
    public float getDefCamDistance() {
        try {
            if (isPlaying()) {
                return nativeGetDefCamDistance(nativeHandle);
            }
        } catch (Throwable e) {
            Ant3DLog.errorWithThrowable("AliceManager", "getAliceDefCamDistance error", e);
        }

        return Float.MAX_VALUE;
    }

    public void executeJsData(String msg) {
        // Unlike the other calls, no state is checked, so this reaches the engine with whatever
        // nativeHandle currently holds.
        nativeExecuteJsData(nativeHandle, msg);


    }

    public float[] mirrorMatrix(float[] mat){
        if (isShowing()) {
           // When not showing, the input array itself is returned unchanged, not null.
           return nativeMirrorMatrix(nativeHandle, mat);
        }
        return mat;
    }
    public void loadNode(String nodeId, String nodeName, String path) {
        if (isShowing()) {
            nativeLoadNode(nativeHandle, nodeId, nodeName, path);
        }
    }
    public void pausePlay(String nodeId) {
        if (isShowing()) {
            nativePausePlay(nativeHandle, nodeId);
        }
    }
    public void stopPlay(String nodeId) {
        if (isShowing()) {
            nativeStopPlay(nativeHandle, nodeId);
        }
    }
    public void addResSearchPath(String modelid) {
        // Null or empty paths are ignored, and a trailing slash is added when missing, so models/a
        // becomes models/a/.
        if (isShowing() && !TextUtils.isEmpty(modelid)) {

            if (!modelid.endsWith("/")) {
                modelid = modelid + "/";
            }
            nativeAddResSearchPath(nativeHandle, modelid);
        }
    }

    public void removeResSearchPath(String modelid) {
        if (isShowing() && !TextUtils.isEmpty(modelid)) {

            // Normalized the same way as addResSearchPath, so a path removes the entry it added
            // whether or not the slash was given.
            if (!modelid.endsWith("/")) {
                modelid = modelid + "/";
            }
            nativeRemoveResSearchPath(nativeHandle, modelid);
        }
    }

    public void playDefaultAnim(int count) {
        if (isPlaying()) {
            Ant3DLog.info("AliceManager", "alicePlayDefaultAnim repeat = "+count);
            nativePlayDefaultAnim(nativeHandle, count);
        }
    }

    public void resetCamera(boolean smooth, int callBackIndex) {
        if (isPlaying()) {
            // callBackIndex is handed to the engine as its callback id.
            nativeResetCamera(nativeHandle, smooth, callBackIndex);
        }
    }


    public void slamTransform(float[] matrix) {
        if (isShowing()) {
            // Silently ignores a null matrix or one whose length is not 16.
            if (matrix != null && matrix.length == 16) {
                nativeSlamTransform(nativeHandle, matrix);
            }
        }
    }


}
