/*
 * Drives the engine held in aliceManager from one dedicated HandlerThread. Public send methods
 * pack their arguments into Messages with numeric codes, and EngineMessageHandler decodes each
 * code on that thread and calls the matching manager method. Query methods instead call the
 * manager directly on the caller's thread and return a default when it is missing. Rendering is a
 * self-rescheduling loop: drawFrame queues code 105 after frameIntervalMs, and each handled 105
 * draws one frame and calls drawFrame again, until stop, pause or detach removes the pending 105.
 * Camera textures go through RenderEventRunnable posted to the same handler, and detach can block
 * the caller on detachLatch until the game thread has detached the surface.
 */
package com.alipay.android.phone.alice;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.ViewGroup;

import com.alipay.android.phone.alice.internal.Ant3DCallback;
import com.alipay.android.phone.alice.internal.Marker;
import com.alipay.android.phone.texture.Texture;
import com.alipay.android.phone.render.RenderLock;
import com.alipay.android.phone.render.RenderTiming;
import com.alipay.android.phone.facetrack.EventListener;
import com.alipay.android.phone.perf.PerfTracker;
import com.alipay.android.phone.render.plugin.AudioPluginManager;
import com.alipay.android.phone.render.plugin.BitmapNodePlugin;
import com.alipay.android.phone.render.plugin.EnvironmentTexturingPlugin;
import com.alipay.android.phone.render.plugin.TextureNodeRenderer;
import com.alipay.android.phone.render.plugin.VideoPluginManager;
import com.alipay.android.phone.util.Ant3DLog;
import com.alipay.android.phone.util.EventTimeStats;
import com.alipay.android.phone.util.FpsCounter;

import java.util.Observer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide processor normally reached through getInstance; its handler and gameThread are
 * created, queued on through the send helpers and torn down under the AliceGameProcessor.class
 * lock.
 */
public class AliceGameProcessor implements EventListener {
    /**
     * Filled lazily by getInstance and set back to null by quitHandlerThread, so the next
     * getInstance after a thread quit builds a fresh processor and thread.
     */
    public static AliceGameProcessor instance;
    public Context context;
    public TextureNodeRenderer overlayProcessor;
    public BitmapNodePlugin imageProcessor;
    /**
     * renderCameraTexture and RenderEventRunnable do nothing while this is null or inactive;
     * handleStop releases and clears it.
     */
    public EnvironmentTexturingPlugin cameraProcessor;
    /**
     * Bound to gameThread's looper; quitHandlerThread sets it to null.
     */
    public EngineMessageHandler handler;
    public HandlerThread gameThread;
    /**
     * Invoked on the game thread by handleDrawFrame on each draw tick that renders nothing or
     * fails; null means no notification.
     */
    public StopCallback stopCallback;
    /**
     * One reusable runnable for camera textures; reposting it replaces any queued copy rather than
     * adding another.
     */
    public RenderEventRunnable renderEvent = new RenderEventRunnable();
    public EventTimeStats drawTimeCounter = new EventTimeStats("drawTimeCoast", 50);
    /**
     * Counted once per frame drawn in drawOneFrame.
     */
    public FpsCounter fpsCounter = new FpsCounter("TAG_GAME_FPS");
    /**
     * ANDed into the V8_JSENGINE_SWITCH config flag by handleStart; while false the engine starts
     * with the switch off whatever the caller asked.
     */
    public boolean v8SwitchEnabled = false;
    /**
     * Delay in ms that drawFrame waits before each draw tick; the default 35 already lies in the
     * range setFrameRate allows.
     */
    public int frameIntervalMs = 35;
    /**
     * Count of one, counted down by handleDetachSurface and awaited by detachSurfaceInternal; once
     * at zero it stays open, so later awaits return at once unless the field is replaced.
     */
    public CountDownLatch detachLatch = new CountDownLatch(1);
    public VideoPluginManager engineHandler;
    public AudioPluginManager nativeBridge;
    public AliceManager aliceManager;

    /**
     * Starts the game thread and builds the handler plus the video, audio and engine managers; the
     * constructor returns only after the thread's looper exists.
     */
    public AliceGameProcessor() {
        long start = System.currentTimeMillis();
        Ant3DLog.info("GameProcessor", "create AR3D_GameThread start");
        // The class lock is the same one the send helpers and quitHandlerThread take; getLooper
        // blocks until the new thread has prepared its looper, so the handler is bound to the game
        // thread and not the caller's.
        synchronized (AliceGameProcessor.class) {
            gameThread = new HandlerThread("AR3D_GameThread");
            gameThread.start();
            handler = new EngineMessageHandler(gameThread.getLooper());
        }

        engineHandler = new VideoPluginManager(this, gameThread.getLooper());
        nativeBridge = new AudioPluginManager(this);
        aliceManager = new AliceManager();
        Ant3DLog.info("GameProcessor", "AR3D_GameThread prepared. time = " +
            (System.currentTimeMillis() - start));
    }

    /**
     * Synchronized so concurrent first calls create a single processor; after quitHandlerThread
     * clears instance, the next call creates a new one with a new thread.
     */
    public static synchronized AliceGameProcessor getInstance() {
        if (AliceGameProcessor.instance == null) {
            AliceGameProcessor.instance = new AliceGameProcessor();
        }
        return AliceGameProcessor.instance;
    }

    /**
     * Runs the pick directly on the calling thread, unlike the send methods that queue work;
     * returns null when aliceManager is null. The query methods further down follow the same
     * pattern with their own defaults.
     */
    public String queryNodeAt(float x, float y) {
        return (isManagerReady()) ? aliceManager.nodePick(x,y) : null;
    }

    public String getNodeInfo(String name) {
        if (isManagerReady()) {
            String value = aliceManager.getFullPath(name);
            return value;
        } else {
            return null;
        }
    }

    /**
     * Passes the value to the audio manager's setVolume; any throwable from it is logged and
     * swallowed so it does not reach the caller.
     */
    public void dispatchFrame(float frameScale) {
        try {
            if (nativeBridge != null) {
                nativeBridge.setVolume(frameScale);
            }
        } catch (Throwable e) {
            Ant3DLog.info("GameProcessor", "jni to java exception", e);
        }
    }

    /**
     * Queues code 115, which handleMessage routes to handleNormal, so the three values reach the
     * manager's move on the game thread.
     */
    public void sendVector3(float x, float y, float z) {
        Message msg = Message.obtain();
        msg.what = 115;
        msg.obj = new float[]{x, y, z};
        sendMessageSafe(msg);
    }

    /**
     * Queues code 135; handleDistanceMatrix reads back the same DISTANCE and MATRIX keys and
     * passes them to initRealPlaneParam.
     */
    public void sendDistanceMatrix(float distance, float[] distanceMatrix) {
        Message msg = Message.obtain();
        msg.what = 135;
        Bundle data = new Bundle();
        data.putFloat("DISTANCE", distance);
        data.putFloatArray("MATRIX", distanceMatrix);
        msg.setData(data);
        sendMessageSafe(msg);
    }

    /**
     * Takes effect at the next drawFrame call. Worked values: 10 becomes 20 through max, 100
     * becomes 80 through min, 35 passes unchanged.
     */
    public void setFrameRate(int intervalMs) {
        // the draw interval is kept between 20 and 80 ms
        frameIntervalMs = intervalMs;
        frameIntervalMs = Math.max(20, frameIntervalMs);
        frameIntervalMs = Math.min(80, frameIntervalMs);
    }

    /**
     * Packs the index as the first float so one float[] carries all four values; code 116 reaches
     * handleVector4, which casts it back with (int), so index 3 travels as 3.0f and returns as 3.
     */
    public void sendIndexedVector(int index, float x, float y, float z) {
        Message msg = Message.obtain();
        msg.what = 116;
        float[] vector3 = new float[4];
        vector3[0] = (float) index;
        vector3[1] = x;
        vector3[2] = y;
        vector3[3] = z;
        msg.obj = vector3;
        sendMessageSafe(msg);
    }

    /**
     * Synchronous hit test against the manager on the caller's thread; null when aliceManager is
     * null.
     */
    public float[] computeTransform(int pointX, int pointY, int mode, float offsetX, float offsetY, float distance, float[] rotationMatrix) {
        return (this.isManagerReady()) ? this.aliceManager.hitPlane(pointX, pointY, mode, offsetX, offsetY, distance, rotationMatrix) : null;
    }

    public Context getContext() {
        return this.context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The Surface rides in the message data under its simple class name and the context in obj;
     * handleAttachSurface reads them back with the same key. Nothing is attached if the game
     * thread has already quit.
     */
    public void attachSurface(Context context, Surface surface) {
        Ant3DLog.info("GameProcessor", "aliceAttachSurface");
        Message msg = Message.obtain();
        msg.what = 101;
        msg.obj = context;
        Bundle data = new Bundle();
        data.putParcelable(Surface.class.getSimpleName(), surface);
        msg.setData(data);
        sendMessageSafe(msg);
    }

    /**
     * Queues code 103 with the config as message data and returns right away, before the engine
     * has started; handleStart then adjusts the V8 switch, starts the engine and begins the draw
     * loop.
     */
    public void startAlice(Bundle config) {
        Ant3DLog.info("GameProcessor", "aliceStart method start");
        Message msg = Message.obtain();
        msg.what = 103;
        msg.setData(config);
        sendMessageSafe(msg);
        Ant3DLog.info("GameProcessor", "aliceStart method end");
    }

    /**
     * These setters run on the caller's thread, synchronized on this processor, and are silently
     * skipped when aliceManager is null.
     */
    public synchronized void setInternalCallback(JsSupportCallback callback) {
        if (isManagerReady()) {
            aliceManager.setCameraResetCallback(callback);
        }
    }

    public synchronized void setInternalMarker(Marker marker) {
        if (isManagerReady()) {
            aliceManager.setMarker(marker);
        }
    }

    public synchronized void setInternalObserver(Ant3DCallback markerObserver) {
        if (isManagerReady()) {
            aliceManager.setAnt3DCallback(markerObserver);
        }
    }

    /**
     * Called per camera frame. While a render is in progress the new frame is dropped with a
     * warning; otherwise a queued, not yet started render is removed and replaced, so only the
     * newest texture gets drawn.
     */
    public void renderCameraTexture(Texture frame) {
        if (cameraProcessor != null && cameraProcessor.isActive()) {
            if (!renderEvent.running.get()) {
                // Removing before posting keeps at most one copy of the shared runnable queued,
                // since a second copy would only render the same pendingFrame again.
                handler.removeCallbacks(renderEvent);
                renderEvent.pendingFrame = frame;
                handler.post(renderEvent);
            } else {
                Ant3DLog.warn("GameProcessor", "onRenderCameraSource running");
            }
        }

    }

    /**
     * Queues code 117; handleNameExtra hands NAME and EXTRA to the manager's onJsEvent.
     */
    public void sendNameExtra(String name, String extra) {
        Message msg = Message.obtain();
        msg.what = 117;
        Bundle info = new Bundle();
        info.putString("NAME", name);
        info.putString("EXTRA", extra);
        msg.setData(info);
        sendMessageSafe(msg);
    }

    /**
     * Reads the field once into a local so the null check and the call see the same manager; the
     * call runs directly on the caller's thread, not through the queue.
     */
    public void setNodeVisible(String nodeName, boolean show) {
        AliceManager manager = aliceManager;
        if (manager != null) {
            manager.setEnvironmentTexturingUpdate(nodeName, show);
        }

    }

    /**
     * Queues code 120 with MATRIX, NODE_ID and CS_TYPE, the keys handleNodeMatrix reads back for
     * setModelTransform.
     */
    public void sendNodeMatrix(String nodeId, float[] values, int coord_type) {
        Message msg = Message.obtain();
        msg.what = 120;
        Bundle info = new Bundle();
        info.putFloatArray("MATRIX", values);
        info.putString("NODE_ID", nodeId);
        info.putInt("CS_TYPE", coord_type);
        msg.setData(info);
        sendMessageSafe(msg);
    }

    /**
     * Cancels pending draws, then queues code 104 so handleStop releases plugins and stops the
     * manager on the game thread with the observer. If the message cannot be queued because the
     * thread has quit, the observer is told at once with update(null, true), so it still gets a
     * notification.
     */
    public void stopAlice(Observer observer) {
        Ant3DLog.info("GameProcessor", "aliceStop method start");
        Ant3DLog.info("GameProcessor", "aliceStop removeMsg Draw");
        // Removing code 105 first keeps an already queued draw tick from running ahead of the
        // stop.
        removeMessage(105);
        Message msg = Message.obtain();
        msg.what = 104;
        msg.obj = observer;
        boolean success = sendMessageSafe(msg);
        Ant3DLog.info("GameProcessor", "javaStopAlice success = " + success + " observer = " + observer);
        if (!success && observer != null) {
            Ant3DLog.info("GameProcessor", "javaStopAlice alreadyStoped");
            observer.update(null, true);
        }

        Ant3DLog.info("GameProcessor", "aliceStop method end");
    }

    /**
     * Detaches and always asks the game thread to quit afterwards; quitSync only decides whether
     * the caller blocks until the game thread has detached the surface.
     */
    public void detachSurface(boolean quitSync) {
        this.detachSurfaceInternal(quitSync, true);
    }

    /**
     * Queues code 112; handleSetTransform ignores a null matrix and otherwise passes it to
     * slamTransform.
     */
    public void sendTransform(float[] matrix) {
        Message msg = Message.obtain();
        msg.what = 112;
        msg.obj = matrix;
        sendMessageSafe(msg);
    }

    /**
     * Boxed as Float because obj holds an Object; handleSetScalar unboxes it for setScale under
     * code 113.
     */
    public void sendScalar(float scale) {
        Message msg = Message.obtain();
        msg.what = 113;
        msg.obj = Float.valueOf(scale);
        sendMessageSafe(msg);
    }

    /**
     * Queues code 114, which handleMessage routes to handleVector3; that handler requires exactly
     * three values and calls the manager's rotate.
     */
    public void sendNormal(float x, float y, float z) {
        Message msg = Message.obtain();
        msg.what = 114;
        msg.obj = new float[]{x, y, z};
        sendMessageSafe(msg);
    }

    /**
     * Both messages go to the same looper in order, so onTrackChange runs before the
     * onTrackModeChanged event is delivered. For mode 2 the extra string is {"mode":2}.
     */
    public void setTrackMode(int trackingMode) {
        sendIntValue(trackingMode);
        sendNameExtra("onTrackModeChanged",
            "{\"mode\":" + trackingMode + "}");
    }

    /**
     * Events arriving through EventListener are queued as code 117 like any sendNameExtra call, so
     * they reach the manager on the game thread.
     */
    @Override
    public void onEvent(String name, String extra) {
        sendNameExtra(name, extra);
    }

    /**
     * The boolean is autoboxed into obj; handleBoolean unboxes it and calls resetCamera with a
     * fixed 500 as second argument.
     */
    public void sendBoolean(boolean reset) {
        Message msg = Message.obtain();
        msg.what = 119;
        msg.obj = reset;
        sendMessageSafe(msg);
    }

    /**
     * Queues code 110; handleMatrix passes the array to the manager's transform.
     */
    public void sendVertices(float[] actions) {
        Message msg = Message.obtain();
        msg.what = 110;
        msg.obj = actions;
        sendMessageSafe(msg);
    }

    public int[] queryIndices(String nodeId) {
        return (this.isManagerReady()) ? this.aliceManager.getTextureByNode(nodeId) : null;
    }

    public Handler getHandler() {
        return this.handler;
    }

    /**
     * Carries the value in arg1 under code 118, which handleIntValue hands to onTrackChange.
     */
    public void sendIntValue(int value) {
        Message msg = Message.obtain();
        msg.what = 118;
        msg.arg1 = value;
        sendMessageSafe(msg);
    }

    /**
     * False both when the manager reports the model not visible and when aliceManager is null.
     */
    public boolean applyScale(float distance) {
        return this.isManagerReady() && this.aliceManager.isModelVisible(distance);
    }

    public float[] queryMatrix(float[] position) {
        return this.isManagerReady() ? this.aliceManager.mirrorMatrix(position) : null;
    }

    /**
     * Calls the static AliceManager.shareEglContext directly on the caller's thread, serialized
     * with this processor's other synchronized methods.
     */
    public synchronized void shareEglContext() {
        Ant3DLog.info("GameProcessor", "aliceShareEGLContext");
        AliceManager.shareEglContext();
    }

    /**
     * Autoboxed Integer under code 121; handleIntIndex unboxes it for setMarkerSize.
     */
    public void sendIndex(int markerId) {
        Message msg = Message.obtain();
        msg.what = 121;
        msg.obj = markerId;
        sendMessageSafe(msg);
    }

    /**
     * Draws stop at once by removing message 105. The renderer release (106) follows 400 ms later, so
     * a resume within that window cancels it.
     */
    public void pause() {
        Ant3DLog.info("GameProcessor", "alicePause method start");
        removeMessage(105);
        sendMessageDelayed(106, 400L);
        Ant3DLog.info("GameProcessor", "alicePause method end");
    }

    /**
     * Removing code 106 cancels a release still waiting from pause; code 107 then has
     * handleRestart resume the engine. If the 400 ms have already passed, the release has run and
     * handleRestart undoes it.
     */
    public void resume() {
        Ant3DLog.info("GameProcessor", "aliceResume method start");
        removeMessage(106);
        sendMessageNow(107);
        Ant3DLog.info("GameProcessor", "aliceResume method end");
    }

    /**
     * Removing a pending code 105 before scheduling keeps at most one draw tick queued, so
     * repeated calls push the draw back rather than multiply it. requestTime marks when the tick
     * was asked for, and drawOneFrame measures sendTime from it.
     */
    public void drawFrame() {
        FrameTimestamps.requestTime = System.currentTimeMillis();
        removeMessage(105);
        boolean success = handler.sendEmptyMessageDelayed(105, this.frameIntervalMs);
        if (!success) {
            Ant3DLog.info("GameProcessor", "aliceDrawFrame sendmsg failed");
        }
    }

    /**
     * Returns the manager's default camera distance, or 0.1 when aliceManager is null.
     */
    public float getFrameScale() {
        return (this.isManagerReady()) ? this.aliceManager.getDefCamDistance() : 0.1F;
    }

    /**
     * Returns the manager's engine FPS value, or 0 when aliceManager is null.
     */
    public long getTimestamp() {
        return (this.isManagerReady()) ? this.aliceManager.getEngineFPS() : 0L;
    }

    public String[] getNodeNames() {
        return (this.isManagerReady()) ? this.aliceManager.getFaceTrackNodes() : null;
    }

    public float getSceneScale() {
        return (this.isManagerReady()) ? this.aliceManager.getDefModelSize() : 0.0F;
    }

    public float[] getPosition() {
        return (this.isManagerReady()) ? this.aliceManager.getCurrentMatrix() : null;
    }

    public float[] getRotation() {
        return (this.isManagerReady()) ? this.aliceManager.getCurrentRotation() : null;
    }

    public String getCurrentScene() {
        return (this.isManagerReady()) ? this.aliceManager.getDefaultModelId() : null;
    }

    /**
     * Reports the manager's isShowing state, false without a manager; isReady below reports its
     * isPlaying state instead.
     */
    public boolean isPlaying() {
        return (this.isManagerReady()) ? this.aliceManager.isShowing() : false;
    }

    public boolean isReady() {
        return (this.isManagerReady()) ? this.aliceManager.isPlaying() : false;
    }

    /**
     * Cancels draws, queues a stop (code 104) and then a detach (code 102) whose arg1 is 1 when
     * quitSyn is true, so the game thread stops the engine before detaching. The caller blocks
     * only if both messages were queued and uninitX is true, since otherwise nothing would count
     * the latch down.
     */
    public void detachSurfaceInternal(boolean uninitX, boolean quitSyn) {
        Ant3DLog.info("GameProcessor", "aliceDetachSurface method start");
        Ant3DLog.info("GameProcessor", "aliceDetachSurface removeMsg Draw");
        removeMessage(105);
        boolean stop = sendMessageNow(104);
        Message msg = Message.obtain();
        msg.what = 102;
        msg.arg1 = (quitSyn ? 1 : 0);
        boolean release = sendMessageSafe(msg);
        Ant3DLog.info("GameProcessor", "aliceDetachSurface stop = " + stop + " release  = " + release + " wait = " + uninitX + " doRelease = " + quitSyn);
        if (stop && release && uninitX) {
            try {
                // Returns when handleDetachSurface counts down or after 6000 ms, whichever comes
                // first; either way the method carries on.
                this.detachLatch.await(6000L, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                Ant3DLog.info("GameProcessor", "aliceDetachSurface timeout", e);
            }
        }

        Ant3DLog.info("GameProcessor", "aliceDetachSurface method end");
    }

    /**
     * Holds both this processor's monitor and the class lock; quitHandlerThread holds the class
     * lock while nulling handler and gameThread, so the liveness check and the send see the same
     * state. Returns false when the thread is gone.
     */
    private synchronized boolean sendMessageNow(int msgId) {
        boolean ret = false;
        synchronized (AliceGameProcessor.class) {
            if (isHandlerAlive(msgId)) {
                ret = this.handler.sendEmptyMessage(msgId);
            }
        }
        return ret;
    }

    /**
     * Same locking as sendMessageNow; a null message is reported as code -100 in the warning.
     */
    private synchronized boolean sendMessageSafe(Message msg) {
        synchronized (AliceGameProcessor.class) {
            return (this.isHandlerAlive((msg != null) ? msg.what : -100)) ? this.handler.sendMessage(msg) : false;
        }
    }

    /**
     * Delayed variant used by pause; it holds only the class lock.
     */
    private boolean sendMessageDelayed(int msgId, long millis) {
        synchronized (AliceGameProcessor.class) {
            return (this.isHandlerAlive(msgId)) ? this.handler.sendEmptyMessageDelayed(msgId, millis) : false;
        }
    }

    /**
     * Does nothing once the thread is gone, since no queue is left to clear.
     */
    private synchronized void removeMessage(int msgId) {
        synchronized (AliceGameProcessor.class) {
            if (isHandlerAlive(msgId)) {
                handler.removeMessages(msgId);
            }
        }
    }

    /**
     * Alive means both references are set, the thread is running and its looper exists. A failed
     * check logs with a fresh Exception so the log shows the caller's stack.
     */
    private boolean isHandlerAlive(int msgId) {
        boolean alive = handler != null && gameThread != null && gameThread.isAlive() && handler.getLooper() != null;
        if (!alive) {
            Ant3DLog.logThrowable("GameProcessor", "checkHandler, has quit, what = " + msgId, new Exception(" warn exception"), false);
        }
        return alive;
    }

    /**
     * Runs on the game thread through handleDetachSurface. quitSafely lets messages already due
     * finish and drops later delayed ones such as a queued draw tick. The finally block clears the
     * fields even if quitting throws, so isHandlerAlive then fails and getInstance builds a new
     * processor.
     */
    private void quitHandlerThread() {
        synchronized (AliceGameProcessor.class) {
            try {
                gameThread.getLooper().quitSafely();
                Ant3DLog.info("GameProcessor", "thread quit");
            } catch (Exception e) {
                Ant3DLog.info("GameProcessor", "looper quit", e);
            } finally {
                handler = null;
                gameThread = null;
                context = null;
                instance = null;
                Ant3DLog.info("GameProcessor", "quit over");
            }

        }

    }

    /**
     * aliceManager is set in the constructor, so this fails only if the field is later set to
     * null; the Exception is created just to record the stack in the log.
     */
    private boolean isManagerReady() {
        boolean ret = aliceManager != null;
        if (!ret) {
            Ant3DLog.info("GameProcessor", "checkAManger", new Exception("warning exception"));
        }
        return ret;
    }

    /**
     * Static pass-throughs that the nested classes and AliceGameProcessor$1 call to reach this
     * processor's private helpers and fields.
     */
    public static void removeMessageStatic(AliceGameProcessor processor, int msgId) {
        processor.removeMessage(msgId);
    }

    public static boolean isV8Enabled(AliceGameProcessor processor) {
        return processor.v8SwitchEnabled;
    }

    public static TextureNodeRenderer setOverlayProcessor(AliceGameProcessor processor, TextureNodeRenderer value) {
        processor.overlayProcessor = value;
        return processor.overlayProcessor;
    }

    public static BitmapNodePlugin setImageProcessor(AliceGameProcessor processor, BitmapNodePlugin value) {
        processor.imageProcessor = value;
        return processor.imageProcessor;
    }

    public static EnvironmentTexturingPlugin getCameraProcessor(AliceGameProcessor processor) {
        return processor.cameraProcessor;
    }

    public static EnvironmentTexturingPlugin setCameraProcessor(AliceGameProcessor processor, EnvironmentTexturingPlugin value) {
        processor.cameraProcessor = value;
        return processor.cameraProcessor;
    }

    public static AliceManager getAliceManager(AliceGameProcessor processor) {
        return processor.aliceManager;
    }

    public static TextureNodeRenderer getOverlayProcessor(AliceGameProcessor processor) {
        return processor.overlayProcessor;
    }

    public static BitmapNodePlugin getImageProcessor(AliceGameProcessor processor) {
        return processor.imageProcessor;
    }

    public static StopCallback getStopCallback(AliceGameProcessor processor) {
        return processor.stopCallback;
    }

    public static FpsCounter getFpsCounter(AliceGameProcessor processor) {
        return processor.fpsCounter;
    }

    public static CountDownLatch getDetachLatch(AliceGameProcessor processor) {
        return processor.detachLatch;
    }

    public static void quitThread(AliceGameProcessor processor) {
        processor.quitHandlerThread();
    }

    public static VideoPluginManager getEngineHandler(AliceGameProcessor processor) {
        return processor.engineHandler;
    }

    public static AudioPluginManager getNativeBridge(AliceGameProcessor processor) {
        return processor.nativeBridge;
    }

    /**
     * Runs every queued code on the game thread and, once a surface is attached, also serves as
     * that thread's uncaught exception handler.
     */
    public class EngineMessageHandler extends Handler implements Thread.UncaughtExceptionHandler {
        public EngineMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // With no manager every message is dropped with a logged warning, since each handler
            // calls into it.
            if (AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this) == null) {
                Ant3DLog.info("GameProcessor", " handleMessage mAliceMgr is null", new Exception("warning"));
            } else {
                // Any throwable from a handler is caught and logged, so one bad message does not
                // end the looper; codes without a case, such as 132, fall through and are ignored.
                try {
                    switch (what) {
                        case 101:
                            this.handleAttachSurface(msg);
                            break;
                        case 102:
                            // arg1 is set by detachSurfaceInternal: 1 when the thread should quit
                            // after detaching.
                            boolean doRelease = (msg.arg1 == 1);
                            this.handleDetachSurface(doRelease);
                            break;
                        case 103:
                            this.handleStart(msg);
                            break;
                        case 104:
                            this.handleStop(msg);
                            break;
                        case 105:
                            this.handleDrawFrame();
                            break;
                        case 106:
                            this.handleReleaseRenderer();
                            break;
                        case 107:
                            this.handleRestart();
                            break;
                        case 108:
                            this.handleSetFrameRate(msg);
                            break;
                        case 109:
                            this.handlePlayAnimation(msg);
                            break;
                        case 110:
                            this.handleMatrix(msg);
                            break;
                        case 111:
                            this.handleVectorArray(msg);
                            break;
                        case 112:
                            this.handleSetTransform(msg);
                            break;
                        case 113:
                            this.handleSetScalar(msg);
                            break;
                        case 114:
                            this.handleVector3(msg);
                            break;
                        case 115:
                            this.handleNormal(msg);
                            break;
                        case 116:
                            this.handleVector4(msg);
                            break;
                        case 117:
                            this.handleNameExtra(msg);
                            break;
                        case 118:
                            this.handleIntValue(msg);
                            break;
                        case 119:
                            this.handleBoolean(msg);
                            break;
                        case 120:
                            this.handleNodeMatrix(msg);
                            break;
                        case 121:
                            this.handleIntIndex(msg);
                            break;
                        case 122:
                            this.handleRect(msg);
                            break;
                        case 123:
                            this.handleTrackString(msg);
                            break;
                        case 124:
                            this.handleStopPlay(msg);
                            break;
                        case 125:
                            this.handleRemoveTextureCache(msg);
                            break;
                        case 126:
                            this.handleNodeEnable(msg);
                            break;
                        case 127:
                            this.handleSceneAnim(msg);
                            break;
                        case 128:
                            this.handleExecuteJs(msg);
                            break;
                        case 129:
                            this.handleImagePath(msg);
                            break;
                        case 130:
                            this.handleImageMessage(msg);
                            break;
                        case 131:
                            this.handleOverlayText(msg);
                            break;
                        case 133:
                            this.handleAddSearchPath(msg);
                            break;
                        case 134:
                            this.handleSceneName(msg);
                            break;
                        case 135:
                            this.handleDistanceMatrix(msg);
                            break;
                    }
                } catch (Throwable e) {
                    Ant3DLog.info("GameProcessor", "handleMessage error, msg = " + msg, e);
                }

            }
        }

        /**
         * Installing this handler on the game thread means an exception escaping handleMessage's
         * catch ends in handleStop(null). The Surface key must match the one attachSurface used.
         */
        private void handleAttachSurface(Message msg) {
            Thread.currentThread().setUncaughtExceptionHandler(this);
            Surface surface = (Surface) msg.getData().get(Surface.class.getSimpleName());
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).attachSurface(((Context) msg.obj), surface);
        }

        /**
         * Counts the latch down right after detaching so a blocked detachSurfaceInternal can
         * return, and only then quits the thread when doRelease is set.
         */
        private void handleDetachSurface(boolean doRelease) {
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).detachSurface();

            try {
                AliceGameProcessor.getDetachLatch(AliceGameProcessor.this).countDown();
            } catch (Exception e) {
                Ant3DLog.info("GameProcessor", "handleDetachSurface warning exception", e);
            }
            if (doRelease) {
                AliceGameProcessor.quitThread(AliceGameProcessor.this);
            }

        }

        private void handleStart(Message msg) {
            // Resets the counter so the next drawn frame is number 1, which drawOneFrame uses to
            // record the draw start.
            RenderLock.frameIndex = 0L;
            PerfTracker.record("video_engine_", "engine_init_begin", System.currentTimeMillis());
            Bundle config = msg.getData();
            // Non-short-circuit AND of the caller's flag and v8SwitchEnabled: true with false
            // gives false, so the switch is on only when both are true. A message without data
            // yields an empty Bundle from getData, so the flag then reads as false.
            config.putBoolean("V8_JSENGINE_SWITCH", config.getBoolean("V8_JSENGINE_SWITCH", false) &
                AliceGameProcessor.isV8Enabled(AliceGameProcessor.this));
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).start(config);
            Ant3DLog.info("GameProcessor", "handleStart , then aliceDrawFrame start");
            // Starts the self-rescheduling draw loop once the engine has started.
            AliceGameProcessor.this.drawFrame();
            PerfTracker.record("video_engine_", "engine_init_end", System.currentTimeMillis());
        }

        /**
         * Also reached with a null msg from uncaughtException, in which case the manager is
         * stopped without an observer. Pending draws are cleared first, then the plugins, video
         * and audio are shut down, and only then is the manager stopped.
         */
        private void handleStop(Message msg) {
            PerfTracker.record("video_render_", "engine_draw_stop", System.currentTimeMillis());
            PerfTracker.record("video_engine_", "engine_uninit_start", System.currentTimeMillis());
            long start = System.currentTimeMillis();
            Ant3DLog.info("GameProcessor", "handleStop removeMsg Draw");
            AliceGameProcessor.removeMessageStatic(AliceGameProcessor.this, 105);
            // Each plugin is released and its field cleared so a later code 130 or 131 message
            // creates a fresh one.
            if (AliceGameProcessor.this.getOverlayProcessor(AliceGameProcessor.this) != null) {
                AliceGameProcessor.this.getOverlayProcessor(AliceGameProcessor.this).release();
                AliceGameProcessor.this.setOverlayProcessor(AliceGameProcessor.this, null);
            }

            if (AliceGameProcessor.this.getImageProcessor(AliceGameProcessor.this) != null) {
                AliceGameProcessor.this.getImageProcessor(AliceGameProcessor.this).release();
                AliceGameProcessor.this.setImageProcessor(AliceGameProcessor.this, null);
            }

            if (AliceGameProcessor.this.getCameraProcessor(AliceGameProcessor.this) != null) {
                AliceGameProcessor.this.getCameraProcessor(AliceGameProcessor.this).release();
                AliceGameProcessor.this.setCameraProcessor(AliceGameProcessor.this, null);
            }

            // Pending frame messages are cancelled before the video players are released.
            AliceGameProcessor.getEngineHandler(AliceGameProcessor.this).cancelFrameMessages();
            AliceGameProcessor.getEngineHandler(AliceGameProcessor.this).releaseAll();
            AliceGameProcessor.getNativeBridge(AliceGameProcessor.this).reset();
            Object stopObs = null;
            if (msg != null && msg.obj != null) {
                stopObs = (Observer) msg.obj;
            }

            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).stop((Observer) stopObs);
            PerfTracker.record("video_engine_", "engine_uninit_end", System.currentTimeMillis());
            PerfTracker.report();
            PerfTracker.reset();
            Ant3DLog.info("GameProcessor", "handleStop time = " + (System.currentTimeMillis() - start));
        }

        /**
         * Code 108 passes arg1 to the manager's playDefaultAnim.
         */
        private void handleSetFrameRate(Message msg) {
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).playDefaultAnim(msg.arg1);
        }

        /**
         * Draws one engine frame and logs when RenderTiming judges the draw slow. Example:
         * requested at 1000 ms, started at 1035 and ended at 1050 gives sendTime 50, which
         * includes the scheduling delay, and drawTime 15.
         */
        private boolean drawOneFrame() {
            boolean result = true;
            long realStart = 0L;
            FrameTimestamps.drawStartTime = System.currentTimeMillis();
            RenderLock.frameIndex += 1L;
            PerfTracker.record("video_engine_", "engine_draw_begin", System.currentTimeMillis());
            if (RenderLock.frameIndex == 1L) {
                PerfTracker.record("video_render_", "engine_draw_start", System.currentTimeMillis());
            }

            // When RenderLock.isGameThread is true the frame renders without gameLock; otherwise
            // gameLock is held around renderFrame. realStart ends up holding only the renderFrame
            // duration.
            if (RenderLock.isGameThread()) {
                realStart = System.currentTimeMillis();
                result = AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).renderFrame();
                realStart = System.currentTimeMillis() - realStart;
            } else {
                synchronized (RenderLock.gameLock) {
                    realStart = System.currentTimeMillis();
                    result = AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).renderFrame();
                    realStart = System.currentTimeMillis() - realStart;
                }
            }

            AliceGameProcessor.this.getFpsCounter(AliceGameProcessor.this).countFrame();
            PerfTracker.record("video_engine_", "engine_draw_end", System.currentTimeMillis());
            if (RenderLock.frameIndex >= 1L) {
                PerfTracker.onFrameRendered();
            }

            FrameTimestamps.drawEndTime = System.currentTimeMillis();
            long sendTime = FrameTimestamps.drawEndTime - FrameTimestamps.requestTime;
            long drawTime = FrameTimestamps.drawEndTime - FrameTimestamps.drawStartTime;
            if (RenderTiming.isSlowFrame(drawTime)) {
                String tag = RenderTiming.latencyTag("GameProcessor");
                Ant3DLog.warn(tag, "sendTime = " + sendTime + " drawTime = " + drawTime +
                    " frameIndex = " + RenderLock.frameIndex + " realTime = " + realStart);
            }

            return result;
        }

        /**
         * Draw tick for code 105. It reschedules itself on every call, so the loop keeps running,
         * and the stop callback keeps firing on each idle tick, until code 105 is removed by stop,
         * pause or detach.
         */
        private void handleDrawFrame() {
            // the stop callback fires when nothing is playing or the frame failed to render
            boolean result = false;
            if (AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).isPlaying()) {
                result = this.drawOneFrame();
            }

            if (!result && AliceGameProcessor.this.getStopCallback(AliceGameProcessor.this) != null) {
                AliceGameProcessor.this.getStopCallback(AliceGameProcessor.this).onStopped();
            }

            AliceGameProcessor.this.drawFrame();
        }

        /**
         * Code 106, queued 400 ms after pause: pauses the manager and the video players, then
         * calls the audio manager's resumePaused.
         */
        private void handleReleaseRenderer() {
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).pause();
            if (AliceGameProcessor.getEngineHandler(AliceGameProcessor.this) != null) {
                AliceGameProcessor.getEngineHandler(AliceGameProcessor.this).pauseAll();
            }

            if (AliceGameProcessor.getNativeBridge(AliceGameProcessor.this) != null) {
                AliceGameProcessor.getNativeBridge(AliceGameProcessor.this).resumePaused();
            }

        }

        private void handleRestart() {
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).resume();
            if (AliceGameProcessor.getEngineHandler(AliceGameProcessor.this) != null) {
                AliceGameProcessor.getEngineHandler(AliceGameProcessor.this).resumeAll();
            }

            // resumePaused pauses the sounding players (see handleReleaseRenderer); the players it
            // paused play on here.
            if (AliceGameProcessor.getNativeBridge(AliceGameProcessor.this) != null) {
                // Clearing the flag before play keeps a player from being replayed by a later
                // restart.
                for (AudioPluginManager.AudioPlayer player : AliceGameProcessor.getNativeBridge(AliceGameProcessor.this).players.values()) {
                    if (player.paused) {
                        player.paused = false;
                        player.play();
                    }
                }
            }

            // Restarts the draw loop that pause ended by removing code 105.
            AliceGameProcessor.this.drawFrame();
        }

        /**
         * Code 109: missing NAME, REPEAT_COUNT or SPEED keys read as null, 0 and 0.0.
         */
        private void handlePlayAnimation(Message msg) {
            Bundle my = msg.getData();
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).playAnim(my.getString("NAME"), my.getInt("REPEAT_COUNT"), my.getFloat("SPEED"));
        }

        private void handleMatrix(Message msg) {
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).transform(((float[]) msg.obj));
        }

        /**
         * Code 111: the array goes to transformMatrix.
         */
        private void handleVectorArray(Message msg) {
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).transformMatrix(((float[]) msg.obj));
        }

        private void handleSetTransform(Message msg) {
            if (msg.obj != null) {
                AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).slamTransform((float[]) msg.obj);
            }

        }

        private void handleSetScalar(Message msg) {
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).setScale(((Float) msg.obj).floatValue());
        }

        /**
         * Code 114: anything but exactly three values is rejected with a logged error instead of
         * calling rotate.
         */
        private void handleVector3(Message msg) {
            float[] actions = (float[]) msg.obj;
            if (actions != null && actions.length == 3) {
                AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).rotate(actions[0], actions[1], actions[2]);
            } else {
                Ant3DLog.error("GameProcessor", "param error");
            }

        }

        /**
         * Code 115: expects at least three values; a null or shorter array throws, which
         * handleMessage catches and logs.
         */
        private void handleNormal(Message msg) {
            float[] actions = (float[]) msg.obj;
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).move(actions[0], actions[1], actions[2]);
        }

        /**
         * Code 116: the first value is the index packed by sendIndexedVector, cast back to int for
         * gesture.
         */
        private void handleVector4(Message msg) {
            float[] actions = (float[]) msg.obj;
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).gesture((int) actions[0], actions[1], actions[2], actions[3]);
        }

        private void handleNameExtra(Message msg) {
            Bundle my = msg.getData();
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).onJsEvent(my.getString("NAME"), my.getString("EXTRA"));
        }

        private void handleIntValue(Message msg) {
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).onTrackChange(msg.arg1);
        }

        private void handleBoolean(Message msg) {
            // Unboxing a null obj throws; handleMessage catches and logs it.
            boolean reset = (Boolean) msg.obj;
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).resetCamera(reset, 500);
        }

        /**
         * Code 120; a missing CS_TYPE reads as 0.
         */
        private void handleNodeMatrix(Message msg) {
            Bundle my = msg.getData();
            float[] matrix = my.getFloatArray("MATRIX");
            String nodeId = my.getString("NODE_ID");
            int coord_type = my.getInt("CS_TYPE");
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).setModelTransform(matrix, nodeId, coord_type);
        }

        private void handleIntIndex(Message msg) {
            int markerId = ((Integer) msg.obj).intValue();
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).setMarkerSize(markerId);
        }

        /**
         * Code 129; a missing MESH_PART reads as 0.
         */
        private void handleImagePath(Message msg) {
            Bundle myBundle = msg.getData();
            String nodeId = myBundle.getString("NODE_ID");
            String path = myBundle.getString("IMAGE_PATH");
            int meshIndex = myBundle.getInt("MESH_PART");
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).setNodeTexture(nodeId, path, meshIndex);
        }

        /**
         * Code 122: the four edges and the mirror flag go to set2DTransform; missing floats read
         * as 0.
         */
        private void handleRect(Message msg) {
            Bundle myBundle = msg.getData();
            String nodeId = myBundle.getString("NODE_ID");
            float left = myBundle.getFloat("LEFT");
            float top = myBundle.getFloat("TOP");
            float right = myBundle.getFloat("RIGHT");
            float bottom = myBundle.getFloat("BOTTOM");
            boolean isMirror = myBundle.getBoolean("IS_MIRROR");
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).set2DTransform(nodeId, left, top, right, bottom, isMirror);
        }

        /**
         * Code 123: the obj string goes to pausePlay.
         */
        private void handleTrackString(Message msg) {
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).pausePlay((String) msg.obj);
        }

        private void handleNodeEnable(Message msg) {
            Bundle my = msg.getData();
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).particleEmit(my.getString("NODE_ID"), my.getBoolean("ENABLE"));
        }

        private void handleSceneAnim(Message msg) {
            Bundle my = msg.getData();
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).loadNode(my.getString("NODE_ID"), my.getString("SCENE_PATH"), my.getString("ANIM_PATH"));
        }

        private void handleExecuteJs(Message msg) {
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).executeJsData((String) msg.obj);
        }

        /**
         * Code 130: the bitmap plugin is created on first use and kept until handleStop releases
         * it; each message sets one node's bitmap and renders.
         */
        private void handleImageMessage(Message msg) {
            Bundle myBundle = msg.getData();
            String nodeId = myBundle.getString("NODE_ID");
            Bitmap bitmap = (Bitmap) myBundle.getParcelable("BITMAP");
            if (AliceGameProcessor.this.getImageProcessor(AliceGameProcessor.this) == null) {
                AliceGameProcessor.this.setImageProcessor(AliceGameProcessor.this, new BitmapNodePlugin(AliceGameProcessor.this));
            }

            AliceGameProcessor.this.getImageProcessor(AliceGameProcessor.this).setBitmap(nodeId, bitmap);
            AliceGameProcessor.this.getImageProcessor(AliceGameProcessor.this).render();
        }

        /**
         * Code 131: the parent view in obj is used only when the renderer is first created; later
         * messages keep the existing renderer and its view.
         */
        private void handleOverlayText(Message msg) {
            Bundle myBundle = msg.getData();
            String nodeId = myBundle.getString("NODE_ID");
            String text = myBundle.getString("CONTENT");
            ViewGroup parentView = (ViewGroup) msg.obj;
            if (AliceGameProcessor.this.getOverlayProcessor(AliceGameProcessor.this) == null) {
                AliceGameProcessor.this.setOverlayProcessor(AliceGameProcessor.this, new TextureNodeRenderer(parentView, AliceGameProcessor.this));
            }

            AliceGameProcessor.this.getOverlayProcessor(AliceGameProcessor.this).setText(nodeId, text);
            AliceGameProcessor.this.getOverlayProcessor(AliceGameProcessor.this).render();
        }

        private void handleRemoveTextureCache(Message msg) {
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).removeTextureCache((String) msg.obj);
        }

        /**
         * Code 124: the obj string goes to stopPlay.
         */
        private void handleStopPlay(Message msg) {
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).stopPlay((String) msg.obj);
        }

        /**
         * Code 133 adds the obj path as a resource search path.
         */
        private void handleAddSearchPath(Message msg) {
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).addResSearchPath((String) msg.obj);
        }

        /**
         * Code 134 removes the resource search path given in obj.
         */
        private void handleSceneName(Message msg) {
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).removeResSearchPath((String) msg.obj);
        }

        private void handleDistanceMatrix(Message msg) {
            Bundle my = msg.getData();
            float distance = my.getFloat("DISTANCE");
            float[] distanceMatrix = my.getFloatArray("MATRIX");
            AliceGameProcessor.this.getAliceManager(AliceGameProcessor.this).initRealPlaneParam(distance, distanceMatrix);
        }

        /**
         * Stops the engine with no observer when the game thread dies of an uncaught exception;
         * the thread itself still ends.
         */
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            Ant3DLog.info("GameProcessor", "uncaughtException thread NAME:" + thread.getName() + ", thread id:" + thread.getId(), ex);
            this.handleStop(null);
        }
    }

    /**
     * Posted by renderCameraTexture; running is true only while run executes, and
     * renderCameraTexture reads it to drop frames rather than queue them behind a render.
     */
    public class RenderEventRunnable implements Runnable {
        public AtomicBoolean running;
        public Texture pendingFrame;

        private RenderEventRunnable() {
            this.running = new AtomicBoolean(false);
        }

        @Override
        public void run() {
            try {
                this.running.set(true);
                // Rechecks the plugin on the game thread because handleStop may have released and
                // cleared it after this runnable was posted.
                if (AliceGameProcessor.this.getCameraProcessor(AliceGameProcessor.this) != null && AliceGameProcessor.this.getCameraProcessor(AliceGameProcessor.this).isActive() &&
                    this.pendingFrame != null) {
                    long realStart = System.currentTimeMillis();
                    // The plugin's surface update and render happen together under renderLock.
                    synchronized (RenderLock.renderLock) {
                        AliceGameProcessor.this.getCameraProcessor(AliceGameProcessor.this).setSurface(this.pendingFrame);
                        AliceGameProcessor.this.getCameraProcessor(AliceGameProcessor.this).render();
                    }

                    realStart = System.currentTimeMillis() - realStart;
                    if (RenderTiming.isSlowFrame(realStart)) {
                        Ant3DLog.info("GameProcessor", "PluginRenderEvent run time = " + realStart);
                    }
                }
            } catch (Exception e) {
                Ant3DLog.info("GameProcessor", "PluginRenderEvent run exception", e);
            } finally {
                // Cleared in finally so an exception while rendering does not leave every later
                // frame dropped.
                this.running.set(false);
            }

        }
    }

    /**
     * Notified from handleDrawFrame on the game thread.
     */
    public interface StopCallback {
        void onStopped();
    }
}
