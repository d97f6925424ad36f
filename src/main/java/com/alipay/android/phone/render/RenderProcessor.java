/*
 * Composes a camera preview and a game-engine layer onto one on-screen EGL surface, and can also
 * feed that composite to a video encoder or capture it as a bitmap. Surface callbacks build the
 * render batches and post the surface texture to a dedicated render HandlerThread. That thread
 * creates the EGL context, the camera and game SurfaceTextureSources and attaches the engine.
 * Camera and game frame callbacks lead to handleDrawCameraOesFrame, which picks a RenderStage from
 * the gameRunning, syncTag and canRenderYuv flags and hands the frame to a matching render task.
 * Those tasks call back through the RenderHost methods to swap buffers, record, apply beauty or
 * watermark passes and request engine draws. Recording, screenshots, watermarks and release are
 * handler messages, so their GL work runs on the thread that owns the context.
 */
package com.alipay.android.phone.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

import com.alipay.android.phone.alice.AliceGameProcessor;
import com.alipay.android.phone.alice.AliceStats;
import com.alipay.android.phone.alice.internal.Callback2;
import com.alipay.android.phone.ant3d.view.Ant3DView;
import com.alipay.android.phone.ant3d.view.TextureRenderer;
import com.alipay.android.phone.config.ConfigFlags;
import com.alipay.android.phone.config.DeviceConfigManager;
import com.alipay.android.phone.config.RecordConfig;
import com.alipay.android.phone.facetrack.DetectorManager;
import com.alipay.android.phone.facetrack.TaskExecutor;
import com.alipay.android.phone.facetrack.TrackController;
import com.alipay.android.phone.gesture.config.GestureData;
import com.alipay.android.phone.gl.DeviceVersionInfo;
import com.alipay.android.phone.graphics.ViewPort;
import com.alipay.android.phone.gl.filter.BeautyFilter;
import com.alipay.android.phone.gl.filter.BlendFilter;
import com.alipay.android.phone.gl.filter.RenderBatch;
import com.alipay.android.phone.texture.BaseTexture;
import com.alipay.android.phone.texture.BitmapTexture;
import com.alipay.android.phone.texture.SurfaceTextureSource;
import com.alipay.android.phone.texture.Texture;
import com.alipay.android.phone.render.plugin.BitmapRenderer;
import com.alipay.android.phone.permission.PermissionUtil;
import com.alipay.android.phone.slam.SlamConfigManager;
import com.alipay.android.phone.slamstats.SlamTraceUtil;
import com.alipay.android.phone.util.Ant3DLog;
import com.alipay.android.phone.util.FpsCounter;
import com.alipay.android.phone.util.FrameSaver;
import com.ant.multimedia.encode.AndroidEncoder;
import com.ant.multimedia.encode.MicrophoneEncoder;
import com.ant.multimedia.encode.VideoEncoderCore;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class RenderProcessor extends TextureRenderer.SurfaceListener
        implements SurfaceTexture.OnFrameAvailableListener, RenderHost, AliceGameProcessor.StopCallback {
    /**
     * When true, runStageWithTexture calls glFinish before checking the camera swap result.
     */
    public boolean finishBeforeSwap = false;
    /**
     * Required by isReady; together with the async composition stage it switches engine drawing to
     * the 30 ms throttle in scheduleNextDraw.
     */
    public boolean asyncDraw = false;
    public boolean adaptRatio;
    /**
     * Preview width divided by preview height, set in handleConnectCamera and used by
     * setRenderHeight; it stays 0 until a preview with positive height is seen.
     */
    public double aspectRatio;
    /**
     * Time of the most recent engine draw request; scheduleNextDraw measures the 30 ms spacing
     * from it.
     */
    public long lastDrawTime;
    public Context context;
    public AliceGameProcessor aliceEngine;
    public HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
    /**
     * Source bitmap for the swapTexture blend pass; that pass runs only while this is non-null and
     * watermarkEnabled is set.
     */
    public Bitmap watermarkBitmap;
    /**
     * Wraps the texture id of watermarkDrawer; drawLayers adds it as the last input once
     * hasWatermark is set.
     */
    public BaseTexture watermarkTexture;
    public AtomicBoolean watermarkEnabled = new AtomicBoolean(false);
    public BitmapTexture watermarkImage;
    /**
     * One-shot flag: initWatermarkRenderer re-uploads watermarkBitmap into watermarkImage when it
     * flips this from true to false.
     */
    public AtomicBoolean watermarkPending = new AtomicBoolean(false);
    public AtomicBoolean beautyEnabled = new AtomicBoolean(false);
    /**
     * Reused for every YUV frame; each drawCameraYuv call overwrites its data and size before
     * rendering.
     */
    public YuvData yuvFrame = new YuvData();
    public HandlerThread renderThread;
    public RenderHandler renderHandler;
    /**
     * Created lazily by startTrackThread on the first post call and cleared in quitLoopers.
     */
    public Handler trackHandler;
    public HandlerThread trackThread;
    /**
     * Camera preview source; it is constructed with this processor as its frame listener, so
     * camera frames arrive in onFrameAvailable below.
     */
    public SurfaceTextureSource cameraTexture;
    /**
     * Surface the engine renders into; its frames go to one of the two GameFrameListener
     * instances.
     */
    public SurfaceTextureSource gameTexture;
    /**
     * Draws to the screen at the view size; shared by all four camera render tasks.
     */
    public RenderBatch cameraRenderer;
    /**
     * Reused for screenshots (offscreen at view size) and recording (to the encoder surface at
     * record size); each caller resets its viewport and flags first.
     */
    public RenderBatch gameRenderer;
    public BeautyFilter beautyRenderer;
    public BlendFilter blendRenderer;
    public BitmapRenderer watermarkDrawer;
    /**
     * Makes the first-frame trace in swapCameraBuffers fire once.
     */
    public AtomicBoolean firstSwapShown = new AtomicBoolean(false);
    public int viewWidth;
    public int viewHeight;
    /**
     * Created by processRelease and counted down at the end of handleRelease so the caller can
     * wait for teardown.
     */
    public CountDownLatch releaseLatch;
    /**
     * Counted down in handleSetCameraTexture once both textures exist and the engine is attached.
     */
    public CountDownLatch surfaceLatch;
    public boolean surfaceReady;
    public boolean recordAudio;
    /**
     * Set when recording starts so doRecordDraw draws the first encoded frame twice.
     */
    public boolean encodeFirstFrame;
    public AtomicBoolean recording = new AtomicBoolean(false);
    public AtomicBoolean released = new AtomicBoolean(false);
    /**
     * Set by onSurfaceTextureAvailable and cleared on destroy; every frame path returns early
     * while it is false.
     */
    public AtomicBoolean surfaceAvailable = new AtomicBoolean(false);
    /**
     * Latest texture passed to runStageWithTexture; drawLayers prefers it over the raw camera
     * texture.
     */
    public Texture engineTexture;
    public AndroidEncoder videoEncoder;
    public MicrophoneEncoder audioEncoder;
    public RecordConfig recordConfig;
    public EglManager cameraEgl;
    public EglManager encoderEgl;
    /**
     * The four render tasks below are created lazily, one per stage, and released together in
     * handleRelease.
     */
    public SyncRenderTask oesCompProcessor;
    public AsyncRenderTask cameraDrawProcessor;
    public CameraRenderTask oesDrawProcessor;
    public YuvRenderTask yuvDrawProcessor;
    /**
     * With gameRunning set, selects the synchronous composition stages in updateRenderMode.
     */
    public AtomicBoolean syncTag = new AtomicBoolean(false);
    /**
     * Filled from SlamConfigManager when GPU info is read; picks DrawSyncCompYUV over
     * DrawSyncCompOES and is cleared on release.
     */
    public AtomicBoolean canRenderYuv = new AtomicBoolean(false);
    public AtomicBoolean gameRunning = new AtomicBoolean(false);
    public AtomicBoolean firstFrameShown = new AtomicBoolean(false);
    /**
     * Last stage chosen by updateRenderMode; previousRenderMode keeps the one before it so a
     * transition can be detected.
     */
    public RenderStage renderMode;
    public RenderStage previousRenderMode;
    public TrackController trackConfig;
    public boolean hasWatermark;
    public Ant3DView.CameraListener cameraCallback;
    public Ant3DView.GestureDataListener previewCallback;
    public Ant3DView.FrameListener screenshotCallback;
    public FpsCounter swapNotifier;
    public FpsCounter frameNotifier;
    /**
     * Camera frames drawn; used only to log every 300th frame.
     */
    public long frameCount;
    /**
     * Two listener instances share one behaviour; handleSetCameraTexture attaches one or the other
     * depending on DeviceVersionInfo.useEngineHandler.
     */
    public GameFrameListener gameFrameListener = new GameFrameListener();
    public GameFrameListener cameraFrameListener = new GameFrameListener();
    public GameTextureListener gameTextureListener;
    /**
     * Returned by getViewPort and sized by setRenderHeight.
     */
    public ViewPort renderSize;
    /**
     * Filled once on the render thread after the first EGL setup; stays empty if the GL queries
     * throw.
     */
    public HashMap<String, String> gpuInfo = new HashMap<String, String>();
    /**
     * drawCameraYuv waits on this for at most 50 ms after each YUV frame.
     */
    public CyclicBarrier drawBarrier;

    /**
     * Handles frames that the engine renders into gameTexture. The first frame after the engine
     * reports ready marks the game as running, which moves the stage from camera-only to
     * composition. While still camera-only, it asks the render thread to consume the game frame,
     * and it logs timing spans for slow frames.
     */
    public class GameFrameListener implements SurfaceTexture.OnFrameAvailableListener {
        /**
         * Count of game frames seen by this listener, printed in the slow-frame log.
         */
        public long frameIndex = 0L;

        public GameFrameListener() {
        }

        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            if (cameraTexture == null) {
                Ant3DLog.error("RenderProcessor", "onFrameAvailable mTEXGameSource null ");
                return;
            }
            if (!surfaceAvailable.get()) {
                Ant3DLog.error("RenderProcessor", "onFrameAvailable game not avail");
                return;
            }
            // This is the only shown place that turns gameRunning on; it needs both the first
            // available frame and aliceEngine.isReady().
            if (!gameRunning.get() && aliceEngine.isReady()) {
                Ant3DLog.info("RenderProcessor", "onFrameAvailable first gameDraw");
                SlamTraceUtil.putLongValue("video_engine_", "engine_first_frame",
                        System.currentTimeMillis());
                setGameRunning(true);
            }
            // In DrawCameraOES no composition task reads gameTexture, so message 10 with arg1 10
            // forces updateGameSurfaceTexture to latch the frame on the render thread.
            RenderStage mode = updateRenderMode();
            if (mode == RenderStage.DrawCameraOES) {
                Ant3DLog.info("RenderProcessor", "will updateGameSurfaceTexture");
                Message message = Message.obtain();
                message.what = 10;
                message.arg1 = 10;
                sendMessage(message);
            }
            this.frameIndex++;
            // Stores the current time in AliceStats.errorCount, then derives spans between the
            // AliceStats fields; for example start 100, stop 105, frame 130 and now 134 give send
            // 5, draw 25, update 4 and all 34.
            AliceStats.errorCount = System.currentTimeMillis();
            long timeSend = AliceStats.stopCount - AliceStats.startCount;
            long timeDraw = AliceStats.frameCount - AliceStats.stopCount;
            long timeUpdate = AliceStats.errorCount - AliceStats.frameCount;
            long timeAll = AliceStats.errorCount - AliceStats.startCount;
            // Logs only when RenderTiming.isSlowFrame rejects the draw span.
            if (RenderTiming.isSlowFrame(timeDraw)) {
                Ant3DLog.info(RenderTiming.latencyTag("RenderProcessor"), "GameTime all = " + timeAll
                        + " timeSend = " + timeSend + " timeDraw = " + timeDraw + " timeUpdate = "
                        + timeUpdate + " index = " + this.frameIndex);
            }
        }
    }

    /**
     * Runs processor work on the render thread by message code. It holds the processor through a
     * WeakReference, so a queued message does not keep the processor reachable.
     */
    public class RenderHandler extends Handler {
        public WeakReference<RenderProcessor> ownerRef;

        public RenderHandler(RenderProcessor processor) {
            this.ownerRef = new WeakReference<RenderProcessor>(processor);
        }

        @Override
        public void handleMessage(Message message) {
            int what = message.what;
            Object object = message.obj;
            Bundle bundle = message.getData();
            // Null once the processor has been collected; the message is then dropped with a log.
            RenderProcessor processor = this.ownerRef.get();
            if (processor == null) {
                Ant3DLog.error("RenderProcessor", "RenderHandler handleMessage : processor is null");
                return;
            }
            // Any Throwable from a handler is logged here, so one failing message does not end the
            // render looper.
            try {
                // Codes: 1 set up the camera texture, 2 release and quit the loopers, 3 draw a
                // camera frame, 4 connect the camera, 5 start and 6 stop recording (action in
                // arg1), 7 watermark from the MARK and RECT bundle keys, 8 screenshot, 10 game
                // texture update (forced when arg1 is 10), 11 YUV frame with width in arg1 and
                // height in arg2; other codes are ignored.
                switch (what) {
                    case 1:
                        processor.handleSetCameraTexture((SurfaceTexture) object);
                        return;
                    case 2:
                        processor.handleRelease(true);
                        return;
                    case 4:
                        processor.handleConnectCamera();
                        return;
                    case 6:
                        processor.handleStopRecord(message.arg1);
                        return;
                    case 10:
                        processor.updateGameSurfaceTexture(message.arg1 == 10);
                        return;
                    case 3:
                        processor.handleDrawCameraOesFrame(true);
                        return;
                    case 5:
                        processor.handleStartRecord();
                        return;
                    case 7:
                        processor.setWaterMark((Bitmap) bundle.get("MARK"),
                                (Rect) bundle.get("RECT"));
                        return;
                    case 8:
                        processor.handleScreenShot();
                        return;
                    case 11:
                        processor.drawCameraYuv((byte[]) message.obj, message.arg1, message.arg2);
                        return;
                    default:
                        return;
                }
            } catch (Throwable t) {
                Ant3DLog.errorWithThrowable("RenderProcessor",
                        "handleMessage error, msg code : " + what, t);
            }
        }
    }

    /**
     * Notified at the end of handleSetCameraTexture, after the engine is attached to the game
     * surface.
     */
    public interface GameTextureListener {
        void onGameTextureReady();
    }

    // Throttled engine draw request used while composing asynchronously
    public Runnable drawTask = new Runnable() {
        @Override
        public void run() {
            // The time is taken before drawFrame, so the next 30 ms window counts from the start
            // of this request.
            lastDrawTime = System.currentTimeMillis();
            aliceEngine.drawFrame();
        }
    };

    /**
     * The camera must be assigned before message 4 arrives; previewSize is filled in
     * handleConnectCamera and read by updateRatio, handleStartRecord, initBeautyRenderer and
     * doRecordDraw.
     */
    public Camera camera;
    public Camera.Parameters cameraParams;
    public Camera.CameraInfo cameraInfo;
    public Camera.Size previewSize;

    /**
     * Installed on the calling thread; handleSetCameraTexture calls it from message 1, so it
     * covers the render thread, logging the thread identity and then every stack frame on its own
     * line.
     */
    private void installUncaughtHandler() {
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable t) {
                Ant3DLog.errorWithThrowable("RenderProcessor",
                        "uncaughtException, thread name = " + thread.getName() + ", thread id = "
                                + thread.getId(),
                        t);
                StackTraceElement[] stackTrace = t.getStackTrace();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < stackTrace.length; i++) {
                    stringBuilder.append(stackTrace[i].toString());
                    stringBuilder.append("\n");
                }
                Ant3DLog.error("RenderProcessor",
                        "uncaughtException stack: \n " + stringBuilder.toString());
            }
        });
    }

    /**
     * Runs only when isReady holds; it composes with fromCamera false, so the async task is
     * disabled for this pass, and then schedules the next engine draw.
     */
    private void drawIfAsync() {
        if (isReady()) {
            handleDrawCameraOesFrame(false);
            scheduleNextDraw();
        }
    }

    /**
     * Throttles engine draws to one per 30 ms; for example a last draw 12 ms ago posts drawTask
     * with an 18 ms delay, while 45 ms ago runs it at once.
     */
    private void scheduleNextDraw() {
        if (isReady()) {
            long timeCoast = System.currentTimeMillis() - this.lastDrawTime;
            if (timeCoast >= 30) {
                this.drawTask.run();
                return;
            }
            if (this.renderHandler != null) {
                this.renderHandler.postDelayed(this.drawTask, 30 - timeCoast);
            }
        }
    }

    /**
     * Runs on the render thread through message 7 because it creates a GL texture. A previous
     * drawer is released and replaced, and hasWatermark makes drawLayers (screenshots and
     * recording) add the new texture as an input.
     */
    private void setWaterMark(Bitmap bitmap, Rect rect) {
        long time = System.currentTimeMillis();
        if (this.watermarkDrawer != null) {
            Ant3DLog.info("RenderProcessor", "handleSetRecordWaterMarker mWatermark not null");
            this.watermarkDrawer.release();
        }
        this.watermarkDrawer = new BitmapRenderer(this.viewWidth, this.viewHeight);
        this.watermarkDrawer.drawBitmap(bitmap, rect);
        this.watermarkTexture = new BaseTexture();
        this.watermarkTexture.setTextureId(this.watermarkDrawer.getTextureId());
        this.watermarkTexture.setTarget(3553);
        this.hasWatermark = true;
        Ant3DLog.info("RenderProcessor",
                "handleSetRecordWaterMarker time = " + (System.currentTimeMillis() - time));
    }

    /**
     * EGL setup must happen on the render thread, so the texture is passed as message 1 instead of
     * being used here.
     */
    private void postSurfaceTexture(SurfaceTexture surfaceTexture) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = surfaceTexture;
        sendMessage(message);
    }

    /**
     * Returns false and drops the message when the render thread is not running, which is the case
     * before setup and after quitLoopers.
     */
    private boolean sendMessage(Message message) {
        if (!isRenderThreadAlive()) {
            Ant3DLog.error("RenderProcessor", " sendMsg error , msg = " + message);
            return false;
        }
        return this.renderHandler.sendMessage(message);
    }

    /**
     * Input order is base texture, then game, then watermark, where the base is engineTexture when
     * set and otherwise the camera texture; for example a watermark with a running game gives
     * three inputs, and neither gives one. The same inputs are drawn count times.
     */
    private void drawLayers(RenderBatch renderBatch, int count) {
        Texture texture;
        if (this.engineTexture != null) {
            texture = this.engineTexture;
        } else {
            texture = this.cameraTexture;
        }
        for (int i = 0; i < count; i++) {
            if (this.hasWatermark) {
                if (this.gameRunning.get()) {
                    renderBatch.setInputs(texture, this.gameTexture, this.watermarkTexture);
                } else {
                    renderBatch.setInputs(new Texture[] { texture, this.watermarkTexture });
                }
            } else if (this.gameRunning.get()) {
                renderBatch.setInputs(new Texture[] { texture, this.gameTexture });
            } else {
                Texture[] textureArr = new Texture[1];
                textureArr[0] = texture;
                renderBatch.setInputs(textureArr);
            }
            renderBatch.render();
        }
    }

    /**
     * Handles message 11. The YUV task is created on the first frame at the view size, and it
     * copies the camera texture's transform matrix only if gameTexture exists at that moment.
     */
    private void drawCameraYuv(byte[] data, int width, int height) {
        if (this.released.get()) {
            Ant3DLog.error("RenderProcessor", "handleDrawCameraYUVFrame already released");
            return;
        }
        if (this.yuvDrawProcessor == null) {
            this.yuvDrawProcessor = new YuvRenderTask(this.cameraRenderer, this,
                    new ViewPort(this.viewWidth, this.viewHeight), this.trackConfig);
            if (this.gameTexture != null) {
                this.yuvDrawProcessor.setCoordMatrix(this.cameraTexture.getTransformMatrix());
            }
        }
        this.yuvFrame.data = data;
        this.yuvFrame.width = width;
        this.yuvFrame.height = height;
        this.yuvDrawProcessor.render(this.yuvFrame, this.gameTexture);
        try {
            // Waits up to 50 ms for the other barrier parties; a timeout or broken barrier is only
            // logged and the frame still counts as drawn.
            this.drawBarrier.await(50, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            Ant3DLog.error("RenderProcessor", "handleDrawCameraYUVFrame barrier timeOut");
        }
    }

    /**
     * Posts message 6 only while recording; the action travels in arg1, where 1 delivers the file
     * and 2 deletes it.
     */
    private void processStopRecord(int action) {
        Ant3DLog.info("RenderProcessor", "processStopRecordImpl, action:" + action);
        if (this.recording.get()) {
            Message message = Message.obtain();
            message.what = 6;
            message.arg1 = action;
            sendMessage(message);
            return;
        }
        Ant3DLog.info("RenderProcessor", "processStopRecordImpl do nothing, action = " + action);
    }

    /**
     * Message 1 handler. It creates the camera EGL context once and then reuses it. Next it reads
     * GPU info once, creates the camera and game textures if missing, and attaches the engine to
     * the game surface. Finally it releases surfaceLatch. Any failure is logged, and the method
     * returns without counting the latch down.
     */
    private void handleSetCameraTexture(SurfaceTexture surfaceTexture) {
        boolean success;
        Ant3DLog.info("RenderProcessor", "handleSetCameraTexture");
        long time = System.currentTimeMillis();
        installUncaughtHandler();
        try {
            SlamTraceUtil.putLongValue("video_view_", "camera_gl_begin",
                    System.currentTimeMillis());
            SlamTraceUtil.putStringValue("video_view_", "view_size",
                    String.valueOf(this.viewWidth) + "*" + String.valueOf(this.viewHeight));
            if (this.cameraEgl == null) {
                this.cameraEgl = new EglManager();
                success = this.cameraEgl.createEglContext(new Surface(surfaceTexture));
            } else {
                success = true;
            }
            Ant3DLog.info("RenderProcessor", "handleSetCameraTexture success = " + success);
            if (!success) {
                Ant3DLog.error("RenderProcessor",
                        "handleSetCameraTexture createXEGL not success");
                return;
            }
            // makeEglCurrent returns cameraEgl.swapBuffers(); a false result stops setup before
            // any textures are created.
            if (!makeEglCurrent(false)) {
                Ant3DLog.error("RenderProcessor",
                        "handleSetCameraTexture eglMakeCurrent not success");
                return;
            }
            try {
                // Empty only until the first successful read, so the queries run once per
                // processor; the values are stored under the key names shown and also passed to
                // the config managers.
                if (this.gpuInfo.isEmpty()) {
                    int[] uniformVectors = new int[2];
                    String renderer = GLES20.glGetString(7937);
                    String vendor = GLES20.glGetString(7936);
                    GLES20.glGetIntegerv(36347, uniformVectors, 0);
                    GLES20.glGetIntegerv(36349, uniformVectors, 1);
                    this.gpuInfo.put("GL_MAX_VERTEX_UNIFORM_VECTORS",
                            String.valueOf(uniformVectors[0]));
                    this.gpuInfo.put("GL_MAX_FRAGMENT_UNIFORM_VECTORS",
                            String.valueOf(uniformVectors[1]));
                    this.gpuInfo.put("GL_RENDERER", renderer);
                    this.gpuInfo.put("GL_VENDOR", vendor);
                    this.gpuInfo.put("GL_VERSION", GLES20.glGetString(7938));
                    DeviceConfigManager.getInstance().setGpuInfo(renderer, vendor);
                    SlamConfigManager.getInstance().setGpuRenderer(renderer);
                    // Decides whether sync composition can use the YUV stage.
                    this.canRenderYuv.set(SlamConfigManager.isYuvSupported());
                    Ant3DLog.info("RenderProcessor",
                            "get gpuinfo = " + this.gpuInfo + " callBackOk = "
                                    + (this.cameraCallback == null ? false : true)
                                    + " canRenderYUV = " + this.canRenderYuv);
                }
            } catch (Throwable t) {
                Ant3DLog.error("RenderProcessor", "get gpuinfo error");
            }
            if (this.cameraTexture == null) {
                this.cameraTexture = new SurfaceTextureSource(this, this.renderHandler);
            }
            if (this.gameTexture == null) {
                SurfaceTexture.OnFrameAvailableListener onFrameAvailableListener;
                Handler handler;
                // With the engine handler, the engine's Handler and gameFrameListener are used;
                // otherwise cameraFrameListener with a null handler. Both are GameFrameListener
                // instances.
                if (DeviceVersionInfo.useEngineHandler) {
                    onFrameAvailableListener = this.gameFrameListener;
                } else {
                    onFrameAvailableListener = this.cameraFrameListener;
                }
                if (DeviceVersionInfo.useEngineHandler) {
                    handler = this.aliceEngine.getHandler();
                } else {
                    handler = null;
                }
                this.gameTexture = new SurfaceTextureSource(onFrameAvailableListener,
                        handler);
                // Sizes the game buffer to the view, so the engine renders at the on-screen
                // resolution.
                this.gameTexture.getSurfaceTexture().setDefaultBufferSize(this.viewWidth,
                        this.viewHeight);
                // The engine shares the EGL context before it attaches to the game surface; both
                // calls run with the camera context already set up.
                this.aliceEngine.shareEglContext();
                this.aliceEngine.attachSurface(this.context,
                        new Surface(this.gameTexture.getSurfaceTexture()));
            }
            // Set only after both textures exist and the engine is attached, so waiters on
            // surfaceLatch see a complete setup.
            this.surfaceReady = true;
            this.surfaceLatch.countDown();
            SlamTraceUtil.putLongValue("video_view_", "camera_gl_end",
                    System.currentTimeMillis());
            if (this.gameTextureListener != null) {
                Ant3DLog.info("RenderProcessor",
                        "handleSetCameraTexture onGameTextureReady");
                this.gameTextureListener.onGameTextureReady();
            }
        } catch (Throwable t) {
            Ant3DLog.errorWithThrowable("RenderProcessor",
                    "handleSetCameraTexture has exception", t);
        }
        Ant3DLog.info("RenderProcessor",
                "handleSetCameraTexture time = " + (System.currentTimeMillis() - time));
    }

    /**
     * True for the two stages where engine and camera drawing wait on each other through
     * RenderLock.
     */
    private boolean isSyncMode(RenderStage renderStage) {
        return renderStage == RenderStage.DrawSyncCompOES
                || renderStage == RenderStage.DrawSyncCompYUV;
    }

    /**
     * Message 6 handler. Audio is stopped first, then the video encoder gets end of stream and is
     * drained. The finally block always clears recording and hands the output path to a background
     * task, which passes it to previewCallback for action 1 or deletes the file for action 2;
     * other actions do nothing.
     */
    private void handleStopRecord(final int stopAction) {
        Ant3DLog.info("RenderProcessor",
                "handleStopRecord mIsRecording = " + this.recording.get() + " stopAction = " + stopAction);
        long time = System.currentTimeMillis();
        if (this.recording.get()) {
            if (this.audioEncoder != null) {
                this.audioEncoder.stopRecording();
                this.audioEncoder = null;
            }
            try {
                Ant3DLog.verbose("RenderProcessor", "Sending last video frame. Draining encoder");
                this.videoEncoder.signalEndOfStream();
                this.videoEncoder.drainEncoder(true, true);
            } catch (Exception e) {
                Ant3DLog.errorWithThrowable("RenderProcessor", "signalEndOfStream error", e);
            } finally {
                this.recording.set(false);
                final GestureData gestureData = new GestureData();
                // The path is copied into gestureData here, so the background task does not read
                // recordConfig, which releaseEncoder may clear.
                gestureData.path = this.recordConfig.getOutputFile().getAbsolutePath();
                TaskExecutor.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        if (stopAction == 1) {
                            if (previewCallback != null) {
                                previewCallback.onResult(gestureData);
                            }
                            Ant3DLog.info("RenderProcessor",
                                    "stopRecord: " + gestureData.path);
                        } else if (stopAction == 2) {
                            boolean delete = new File(gestureData.path).delete();
                            Ant3DLog.info("RenderProcessor",
                                    "cancelRecord: " + gestureData.path + ", deleteRet: " + delete);
                        }
                    }
                });
            }
            Ant3DLog.info("RenderProcessor",
                    "handleStopRecord time = " + (System.currentTimeMillis() - time));
        }
    }

    /**
     * Tears down in order. The released flag comes first so draw handlers bail out, then the
     * engine flag, the encoder and the engine detach. Textures, renderers and render tasks follow
     * while the EGL context still exists, and the EGL context goes last. The latch is counted down
     * at the very end, so processRelease waits for all of it.
     */
    private void handleRelease(boolean quit) {
        Ant3DLog.verbose("RenderProcessor", "handleRelease, quit:" + quit);
        long time = System.currentTimeMillis();
        this.released.set(true);
        setGameRunning(false);
        releaseEncoder();
        this.canRenderYuv.set(false);
        doReleaseEngine();
        if (this.cameraTexture != null) {
            this.cameraTexture.release();
            this.cameraTexture = null;
        }
        if (this.gameTexture != null) {
            this.gameTexture.release();
            this.gameTexture = null;
        }
        Ant3DLog.verbose("RenderProcessor", "handleRelease, gameSurface release ");
        if (this.cameraRenderer != null) {
            this.cameraRenderer.release();
            this.cameraRenderer = null;
        }
        if (this.gameRenderer != null) {
            this.gameRenderer.release();
            this.gameRenderer = null;
        }
        if (this.beautyRenderer != null) {
            this.beautyRenderer.release();
            this.beautyRenderer = null;
        }
        if (this.blendRenderer != null) {
            this.blendRenderer.release();
            this.blendRenderer = null;
        }
        if (this.watermarkDrawer != null) {
            this.watermarkDrawer.release();
            this.watermarkDrawer = null;
        }
        if (this.oesCompProcessor != null) {
            this.oesCompProcessor.release();
            this.oesCompProcessor = null;
        }
        if (this.yuvDrawProcessor != null) {
            this.yuvDrawProcessor.release();
            this.yuvDrawProcessor = null;
        }
        if (this.cameraDrawProcessor != null) {
            this.cameraDrawProcessor.release();
            this.cameraDrawProcessor = null;
        }
        if (this.oesDrawProcessor != null) {
            this.oesDrawProcessor.release();
            this.oesDrawProcessor = null;
        }
        if (this.cameraEgl != null) {
            // Release mode 0 destroys the whole camera EGL manager; any other value releases only
            // its surface.
            int RelaseEGLConfig = DeviceConfigManager.getInstance().getConfig().getReleaseEglMode();
            Ant3DLog.info("RenderProcessor", "RelaseEGLConfig = " + RelaseEGLConfig);
            if (RelaseEGLConfig == 0) {
                this.cameraEgl.release();
            } else {
                this.cameraEgl.releaseSurface();
            }
            this.cameraEgl = null;
        }
        if (!(this.watermarkBitmap == null || this.watermarkBitmap.isRecycled())) {
            this.watermarkBitmap.recycle();
            this.watermarkBitmap = null;
        }
        this.bitmapCache.clear();
        // Message 2 always passes true, so the render and track loopers stop after this message.
        if (quit) {
            quitLoopers();
        }
        Ant3DLog.verbose("RenderProcessor",
                "handleRelease end here , time = " + (System.currentTimeMillis() - time));
        try {
            if (this.releaseLatch != null) {
                this.releaseLatch.countDown();
            }
        } catch (Exception e) {
            Ant3DLog.errorWithThrowable("RenderProcessor", "handleRelease exception", e);
        }
    }

    private boolean sendEmptyMessage(int what) {
        if (isRenderThreadAlive()) {
            return this.renderHandler.sendEmptyMessage(what);
        }
        Ant3DLog.error("RenderProcessor", " sendMsg error , what = " + what);
        return false;
    }

    /**
     * Synchronized on this processor; it removes pending messages only while the render thread is
     * alive.
     */
    private synchronized void removeMessages(int what) {
        if (isRenderThreadAlive()) {
            this.renderHandler.removeMessages(what);
        }
    }

    /**
     * A forced update (arg1 10) latches the game frame under gameLock from any thread. An unforced
     * one latches only on the game thread and is then followed by drawIfAsync, which composes and
     * schedules the next engine draw.
     */
    private void updateGameSurfaceTexture(boolean forceUpdate) {
        if (this.gameTexture != null && (RenderLock.isGameThread() || forceUpdate)) {
            synchronized (RenderLock.gameLock) {
                this.gameTexture.updateTexture();
                if (forceUpdate) {
                    Ant3DLog.warn("RenderProcessor", "updateGameSurfaceTexture");
                }
            }
        }
        if (!forceUpdate) {
            drawIfAsync();
        }
    }

    /**
     * Draws one camera frame on the render thread. It re-evaluates the stage on every call, lazily
     * creates the matching render task, and logs first-frame and periodic trace points.
     */
    private void handleDrawCameraOesFrame(boolean fromCamera) {
        if (this.released.get()) {
            Ant3DLog.error("RenderProcessor", "handleDrawCameraOESFrame already released");
        } else if (!this.surfaceAvailable.get()) {
            Ant3DLog.error("RenderProcessor", "handleDrawCameraOESFrame mSurfaceAvail not avail");
        } else {
            RenderStage renderStage = updateRenderMode();
            // Dispatch on the stage's ordinal
            switch (renderStage.ordinal()) {
                case 0:
                    CameraRenderTask cameraRenderTask = this.oesDrawProcessor;
                    if (cameraRenderTask == null) {
                        cameraRenderTask = new CameraRenderTask(this.cameraRenderer, this);
                    }
                    this.oesDrawProcessor = cameraRenderTask;
                    // This task gets only the game texture, with null as its second input.
                    this.oesDrawProcessor.render(this.gameTexture, null);
                    break;
                case 1:
                    AsyncRenderTask asyncRenderTask = this.cameraDrawProcessor;
                    if (asyncRenderTask == null) {
                        asyncRenderTask = new AsyncRenderTask(this.cameraRenderer, this);
                    }
                    this.cameraDrawProcessor = asyncRenderTask;
                    // Enabled only when the frame came from the camera; drawIfAsync passes false.
                    this.cameraDrawProcessor.setEnabled(fromCamera);
                    this.cameraDrawProcessor.render(this.cameraTexture, this.gameTexture);
                    break;
                case 2:
                    if (this.oesCompProcessor == null) {
                        this.oesCompProcessor = new SyncRenderTask(this.cameraRenderer, this,
                                new ViewPort(this.viewWidth, this.viewHeight), this.trackConfig);
                    }
                    this.oesCompProcessor.render(this.cameraTexture, this.gameTexture);
                    break;
                // This case only latches the camera frame into its texture, without drawing.
                case 3:
                    if (this.cameraTexture != null) {
                        this.cameraTexture.updateTexture();
                        break;
                    }
                    break;
                default:
                    break;
            }
            // On the switch from async composition back to camera-only, one forced game texture
            // update is sent; previousRenderMode is then set to the current stage, so it fires
            // once per transition.
            if (this.previousRenderMode == RenderStage.DrawAsyncCompOES
                    && renderStage == RenderStage.DrawCameraOES) {
                this.previousRenderMode = renderStage;
                Message message = Message.obtain();
                message.what = 10;
                message.arg1 = 10;
                Ant3DLog.info("RenderProcessor",
                        "updateGameSurfaceTexture send = " + sendMessage(message));
            }
            // Logs on frames 0, 300, 600 and so on, because frameCount is checked before it is
            // incremented.
            if (this.frameCount % 300 == 0) {
                Ant3DLog.info("RenderProcessor", "handleDrawCameraOESFrame");
            }
            this.frameCount++;
            // compareAndSet makes the first-frame trace and markRenderStart run once per
            // processor.
            if (this.firstFrameShown.compareAndSet(false, true)) {
                SlamTraceUtil.putLongValue("video_view_", "first_frame_show",
                        System.currentTimeMillis());
                SlamTraceUtil.markRenderStart();
            }
        }
    }

    /**
     * With trace set, it stamps draw-begin times (model stamps only while the game runs); in every
     * case it returns the result of cameraEgl.swapBuffers().
     */
    private boolean makeEglCurrent(boolean trace) {
        if (trace) {
            SlamTraceUtil.putLongValue("video_render_", "cam_draw_cmd", System.currentTimeMillis());
            SlamTraceUtil.putLongValue("video_render_", "cam_draw_begin",
                    System.currentTimeMillis());
            if (this.gameRunning.get()) {
                SlamTraceUtil.putLongValue("video_render_", "mod_draw_cmd",
                        System.currentTimeMillis());
                SlamTraceUtil.putLongValue("video_render_", "mod_draw_begin",
                        System.currentTimeMillis());
            }
        }
        return this.cameraEgl.swapBuffers();
    }

    /**
     * Scales the camera texture so the preview fits the view. For example, a 1280x720 preview
     * gives 720/1280 = 0.5625; a 1080x2160 view gives 0.5, so the scale is 1.125, while a
     * 1080x1920 view gives 1.0. It does nothing unless adaptRatio is on and both gameTexture and
     * previewSize exist.
     */
    private void updateRatio() {
        if (!this.adaptRatio || this.gameTexture == null || this.previewSize == null) {
            Ant3DLog.warn("RenderProcessor",
                    "upateRatio unavailable , config = " + this.adaptRatio);
            return;
        }
        float contentRatio = ((float) this.previewSize.height) / ((float) this.previewSize.width);
        float viewRatio = ((float) this.viewWidth) / ((float) this.viewHeight);
        float ratio = contentRatio / viewRatio;
        Ant3DLog.info("RenderProcessor",
                "upateRatio contentRatio = " + contentRatio + " viewRatio = " + viewRatio + " ratio = " + ratio);
        Ant3DLog.info("RenderProcessor",
                "upateRatio previewSize = [" + this.previewSize.height + "," + this.previewSize.width
                        + "] viewSize = [" + this.viewWidth + "," + this.viewHeight + "]");
        this.cameraTexture.setScale(ratio);
    }

    /**
     * Message 4 handler. It starts the preview into the camera texture, reports the camera and GPU
     * info to cameraCallback, records the preview size and aspect ratio, and then applies
     * updateRatio; any failure is logged and skips the remaining steps.
     */
    private void handleConnectCamera() {
        Ant3DLog.info("RenderProcessor", "handleConnectCamera");
        long time = System.currentTimeMillis();
        try {
            this.camera.setPreviewTexture(this.cameraTexture.getSurfaceTexture());
            this.camera.startPreview();
            Ant3DLog.info("RenderProcessor",
                    "handleConnectCamera preview coast = " + (System.currentTimeMillis() - time));
            if (this.cameraCallback != null) {
                this.cameraCallback.onCameraOpened(this.camera);
                this.cameraCallback.onGpuInfo(this.gpuInfo);
            }
            Camera.Parameters parameters = this.camera.getParameters();
            this.previewSize = parameters.getPreviewSize();
            // Guards the division; for 1280x720, aspectRatio becomes 1.777…
            if (this.previewSize.height > 0) {
                this.aspectRatio = ((double) this.previewSize.width)
                        / ((double) this.previewSize.height);
            }
            Ant3DLog.info("RenderProcessor",
                    "handleConnectCamera preview width:" + this.previewSize.width
                            + ", preview height:" + this.previewSize.height + " ratio = "
                            + this.aspectRatio);
            SlamTraceUtil.putStringValue("video_render_", "preview_size",
                    String.valueOf(this.previewSize.width) + "*"
                            + String.valueOf(this.previewSize.height));
            SlamTraceUtil.putLongValue("video_view_", "camera_preview_end",
                    System.currentTimeMillis());
            int[] fpsRange = new int[2];
            parameters.getPreviewFpsRange(fpsRange);
            Ant3DLog.info("RenderProcessor",
                    "handleConnectCamera fpsRange = " + Arrays.toString(fpsRange));
            updateRatio();
        } catch (Throwable t) {
            Ant3DLog.errorWithThrowable("RenderProcessor", "handleConnectCamera has exception", t);
        }
        Ant3DLog.info("RenderProcessor",
                "handleConnectCamera time = " + (System.currentTimeMillis() - time));
    }

    /**
     * Message 5 handler. It frees any earlier encoder, picks the encode size, creates audio
     * (optional), video and encoder EGL objects as needed, and sets recording. If audio setup
     * fails, it stops the audio and returns with video recording still on and one track.
     */
    private void handleStartRecord() {
        long time = System.currentTimeMillis();
        releaseEncoder();
        this.recordConfig = new RecordConfig();
        this.recordConfig.setTrackNum(1);
        List supportedEncodeSize = this.recordConfig.getSupportedEncodeSize();
        // First supported size that fits into the preview, 368x640 otherwise
        int width = 368;
        int height = 640;
        for (int i = 0; i < supportedEncodeSize.size(); i++) {
            int[] size = (int[]) supportedEncodeSize.get(i);
            if (this.previewSize.height >= size[0] && this.previewSize.width >= size[1]) {
                width = size[0];
                height = size[1];
                break;
            }
        }
        this.recordConfig.mWidth = width;
        this.recordConfig.mHeight = height;
        // Audio needs the recordAudio flag and a granted RECORD_AUDIO runtime permission.
        if (this.audioEncoder == null && this.recordAudio
                && PermissionUtil.hasPermission(this.context, "android.permission.RECORD_AUDIO")) {
            this.audioEncoder = new MicrophoneEncoder(this.recordConfig);
        }
        if (this.videoEncoder == null) {
            this.videoEncoder = new VideoEncoderCore(width, height, 2560000, this.recordConfig);
        }
        if (this.encoderEgl == null) {
            this.encoderEgl = new EglManager();
            // The encoder context is built on the camera EGL core, so textures drawn for the
            // screen can also be drawn into the encoder input surface.
            this.encoderEgl.createEglContextWithCore(this.cameraEgl.getEglCore(),
                    this.videoEncoder.getInputSurface());
        }
        this.recording.set(true);
        this.encodeFirstFrame = true;
        if (!(this.audioEncoder == null || !this.recordAudio)) {
            try {
                this.audioEncoder.audioThreadReady();
            } catch (Exception e) {
                Ant3DLog.errorWithThrowable("RenderProcessor",
                        "device below 6.0 and no audio permission", e);
                this.audioEncoder.stopRecording();
                this.audioEncoder = null;
                return;
            }
            // The track count rises to 2 only after the audio thread reports ready.
            this.recordConfig.setTrackNum(2);
            this.audioEncoder.startRecording();
        }
        Ant3DLog.info("RenderProcessor",
                "handleStartRecord time = " + (System.currentTimeMillis() - time));
    }

    /**
     * Message 8 handler. It renders the layers twice offscreen at view size into gameRenderer's
     * framebuffer, reads them back through FrameSaver, and binds framebuffer 0 again so later
     * drawing goes to the default target. The bitmap goes to screenshotCallback, if one is set.
     */
    private void handleScreenShot() {
        long time = System.currentTimeMillis();
        makeEglCurrent(false);
        this.gameRenderer.setViewPort(new ViewPort(this.viewWidth, this.viewHeight));
        this.gameRenderer.setAdaptSize(false);
        this.gameRenderer.setRenderToScreen(false);
        drawLayers(this.gameRenderer, 2);
        GLES20.glBindFramebuffer(36160, this.gameRenderer.getFramebufferId());
        Bitmap captureFrame = FrameSaver.captureFrame(this.viewWidth, this.viewHeight);
        GLES20.glBindFramebuffer(36160, 0);
        if (this.screenshotCallback != null) {
            this.screenshotCallback.onFrame(captureFrame);
        }
        Ant3DLog.verbose("RenderProcessor",
                "handleScreenShot timeCoast " + (System.currentTimeMillis() - time) + "ms");
    }

    /**
     * Mode 2 detaches the engine surface asynchronously and any other mode synchronously. The
     * observer is cleared before detaching and aliceEngine is set to null, so this runs at most
     * once per engine.
     */
    private void doReleaseEngine() {
        long time = System.currentTimeMillis();
        if (this.aliceEngine != null) {
            int detachSurfaceConfig = DeviceConfigManager.getInstance().getConfig().getDetachSurfaceMode();
            boolean doSync;
            if (detachSurfaceConfig != 2) {
                doSync = true;
            } else {
                doSync = false;
            }
            Ant3DLog.info("RenderProcessor",
                    "doReleaseEngine config = " + detachSurfaceConfig + " doSync = " + doSync);
            this.aliceEngine.setInternalObserver((Callback2) null);
            this.aliceEngine.detachSurface(doSync);
            this.aliceEngine = null;
        }
        Ant3DLog.info("RenderProcessor",
                "doReleaseEngine time = " + (System.currentTimeMillis() - time));
    }

    /**
     * Decision table: game not running gives DrawCameraOES; running without syncTag gives
     * DrawAsyncCompOES; running with syncTag gives DrawSyncCompYUV when canRenderYuv is set,
     * otherwise DrawSyncCompOES. Frame callbacks and isReady also call it, so any call may record
     * a stage change.
     */
    private RenderStage updateRenderMode() {
        RenderStage renderStage;
        if (!this.gameRunning.get() || !this.syncTag.get()) {
            renderStage = this.gameRunning.get() ? RenderStage.DrawAsyncCompOES
                    : RenderStage.DrawCameraOES;
        } else if (this.canRenderYuv.get()) {
            renderStage = RenderStage.DrawSyncCompYUV;
        } else {
            renderStage = RenderStage.DrawSyncCompOES;
        }
        if (this.renderMode != renderStage) {
            this.previousRenderMode = this.renderMode;
            Ant3DLog.verbose("RenderProcessor",
                    "RenderMode changed , Mode = " + renderStage + " preMode = " + this.renderMode);
            this.renderMode = renderStage;
        }
        return renderStage;
    }

    /**
     * Starts TrackThread only on the first call; later calls reuse its handler until quitLoopers
     * clears it.
     */
    private void startTrackThread() {
        if (this.trackHandler == null) {
            long time = System.currentTimeMillis();
            this.trackThread = new HandlerThread("TrackThread");
            this.trackThread.start();
            this.trackHandler = new Handler(this.trackThread.getLooper());
            Ant3DLog.info("RenderProcessor", "TrackThread createTime = "
                    + (System.currentTimeMillis() - time) + " tid = " + this.trackThread.getId());
        }
    }

    /**
     * Runs after each camera swap while recording. It drains pending output, calls swapBuffers on
     * the encoder EGL, and draws the layers at record size with the preview as content. It then
     * stamps the camera frame's timestamp and checks the swap. Exceptions are logged and recording
     * stays on.
     */
    private void doRecordDraw() {
        try {
            if (this.recording.get()) {
                this.videoEncoder.drainEncoder(false, true);
                this.encoderEgl.swapBuffers();
                // The first frame after start is drawn twice, every later one once.
                int drawCount = this.encodeFirstFrame ? 2 : 1;
                this.encodeFirstFrame = false;
                this.gameRenderer.setViewPort(new ViewPort(this.recordConfig.getVideoWidth(),
                        this.recordConfig.getVideoHeight()));
                this.gameRenderer.setContentSize(this.previewSize.width, this.previewSize.height);
                this.gameRenderer.setAdaptSize(true);
                this.gameRenderer.setRenderToScreen(true);
                drawLayers(this.gameRenderer, drawCount);
                this.encoderEgl.setPresentationTime(
                        this.cameraTexture.getSurfaceTexture().getTimestamp());
                this.encoderEgl.checkSwapResult();
            }
        } catch (Exception e) {
            Ant3DLog.errorWithThrowable("RenderProcessor", "doRecordDraw exception", e);
        }
    }

    /**
     * Checks the camera swap and stamps trace times around it. Stats are reset every time, but
     * timing restarts and the first-frame stamp is recorded only while the game runs.
     */
    private boolean swapCameraBuffers() {
        SlamTraceUtil.putLongValue("video_render_", "cam_swap_begin", System.currentTimeMillis());
        if (this.gameRunning.get()) {
            SlamTraceUtil.putLongValue("video_render_", "mod_swap_begin",
                    System.currentTimeMillis());
        }
        boolean checkSwapResult = this.cameraEgl.checkSwapResult();
        SlamTraceUtil.putLongValue("video_render_", "cam_swap_end", System.currentTimeMillis());
        SlamTraceUtil.resetStats();
        if (this.gameRunning.get()) {
            SlamTraceUtil.putLongValue("video_render_", "mod_swap_end",
                    System.currentTimeMillis());
            SlamTraceUtil.startTiming();
            if (this.firstSwapShown.compareAndSet(false, true)) {
                SlamTraceUtil.putLongValue("video_render_", "first_frame_show",
                        System.currentTimeMillis());
            }
        }
        return checkSwapResult;
    }

    /**
     * Created once; the short side is 720 on high-end GPUs and 540 otherwise, and the long side
     * keeps the preview proportion. For example, a 1280x720 preview gives 1280*720/720 = 1280, so
     * 720x1280; with 540 it gives 691200/720 = 960, so 540x960.
     */
    private void initBeautyRenderer() {
        if (this.beautyRenderer == null) {
            boolean highEnd = ConfigFlags.isHighEndGpu(GLES20.glGetString(7937));
            int beautyWidth;
            if (highEnd) {
                beautyWidth = 720;
            } else {
                beautyWidth = 540;
            }
            int max = Math.max(this.previewSize.height, this.previewSize.width) * beautyWidth;
            int beautyHeight = max / Math.min(this.previewSize.height, this.previewSize.width);
            Ant3DLog.info("RenderProcessor",
                    " doPreDrawCameraTexture = " + beautyWidth + " beautyHeight = " + beautyHeight);
            this.beautyRenderer = new BeautyFilter();
            this.beautyRenderer.setViewPort(new ViewPort(beautyWidth, beautyHeight));
            this.beautyRenderer.setLevel(highEnd ? BeautyFilter.HIGH_LEVEL : BeautyFilter.NORMAL_LEVEL);
        }
    }

    /**
     * The blend pass is created once at view size and the bitmap texture once; later bitmap
     * changes reach the GPU only through the watermarkPending flag.
     */
    private void initWatermarkRenderer() {
        if (this.blendRenderer == null) {
            this.blendRenderer = new BlendFilter();
            this.blendRenderer.setViewPort(new ViewPort(this.viewWidth, this.viewHeight));
        }
        if (this.watermarkImage == null) {
            this.watermarkImage = new BitmapTexture(this.watermarkBitmap);
        }
        if (this.watermarkPending.compareAndSet(true, false)) {
            this.watermarkImage.setBitmap(this.watermarkBitmap);
        }
    }

    /**
     * Releases the encoder EGL surface, then the encoder, then cleans the muxer; recordConfig is
     * cleared only when it has a muxer.
     */
    private void releaseEncoder() {
        Ant3DLog.verbose("RenderProcessor", "releaseEncoder");
        if (this.encoderEgl != null) {
            this.encoderEgl.releaseSurface();
            this.encoderEgl = null;
        }
        if (this.videoEncoder != null) {
            this.videoEncoder.release();
            this.videoEncoder = null;
        }
        if (!(this.recordConfig == null || this.recordConfig.getMuxer() == null)) {
            this.recordConfig.getMuxer().clean();
            this.recordConfig = null;
        }
        Ant3DLog.verbose("RenderProcessor", "releaseEncoder finish#######");
    }

    /**
     * Removes a pending drawTask before quitting the render looper, then nulls the handler and
     * thread so isRenderThreadAlive reports false; the track thread quits only if it was started.
     */
    private void quitLoopers() {
        try {
            if (this.renderHandler != null) {
                this.renderHandler.removeCallbacks(this.drawTask);
            }
            this.renderThread.getLooper().quit();
            this.renderHandler = null;
            this.renderThread = null;
        } catch (Exception e) {
            Ant3DLog.errorWithThrowable("RenderProcessor", "looper quit", e);
        }
        try {
            if (this.trackHandler != null) {
                this.trackThread.getLooper().quit();
                this.trackThread = null;
                this.trackHandler = null;
            }
        } catch (Exception e) {
            Ant3DLog.errorWithThrowable("RenderProcessor", "track looper quit", e);
        }
    }

    /**
     * True only with a handler, a started and still-alive render thread, and a looper.
     */
    private boolean isRenderThreadAlive() {
        return (this.renderHandler == null || this.renderThread == null || !this.renderThread.isAlive()
                || this.renderThread.getLooper() == null) ? false : true;
    }

    /**
     * Optional post-processing chain: the beauty filter first, then the watermark blend, each
     * feeding its output to the next. The flags are checked again inside renderLock, and with
     * neither active the input texture is returned unchanged.
     */
    @Override
    public Texture swapTexture(Texture texture) {
        if (this.beautyEnabled.get() || (this.watermarkEnabled.get() && this.watermarkBitmap != null)) {
            synchronized (RenderLock.renderLock) {
                if (this.beautyEnabled.get()) {
                    initBeautyRenderer();
                    this.beautyRenderer.setInputs(texture).render();
                    texture = this.beautyRenderer.getOutputTexture();
                }
                if (this.watermarkEnabled.get() && this.watermarkBitmap != null) {
                    initWatermarkRenderer();
                    this.blendRenderer.setInputs(new Texture[] { texture, this.watermarkImage }).render();
                    texture = this.blendRenderer.getOutputTexture();
                }
            }
        }
        return texture;
    }

    /**
     * Engine stop callback; in sync stages it first waits on RenderLock for the game side and then
     * requests the next engine draw.
     */
    @Override
    public void onStopped() {
        RenderStage updateRenderMode = updateRenderMode();
        Ant3DLog.info("RenderProcessor", "onGameDrawCanceled mode = " + updateRenderMode);
        if (isSyncMode(updateRenderMode)) {
            RenderLock.awaitGame();
        }
        this.aliceEngine.drawFrame();
    }

    /**
     * Width follows the camera aspect ratio; for example 720 with 1.777… gives 1280x720. It needs
     * renderSize to be set and handleConnectCamera to have run.
     */
    public void setRenderHeight(int height) {
        this.renderSize.setSize((int) (((double) height) * this.aspectRatio), height);
    }

    @Override
    public void runStage(RenderStage renderStage) {
        // Ignores the stage and calls makeEglCurrent with tracing on.
        makeEglCurrent(true);
    }

    /**
     * Per-frame sequence after camera drawing: it stores the engine texture, optionally finishes
     * GL, checks the camera swap, and records the same frame. It then passes the texture to the
     * engine, requests the next engine draw and counts the swap.
     */
    @Override
    public void runStageWithTexture(RenderStage renderStage, Texture texture) {
        this.engineTexture = texture;
        if (this.finishBeforeSwap) {
            GLES20.glFinish();
        }
        swapCameraBuffers();
        doRecordDraw();
        if (this.aliceEngine != null) {
            this.aliceEngine.getCameraProcessor(this.engineTexture);
        }
        this.aliceEngine.drawFrame();
        this.swapNotifier.countFrame();
    }

    /**
     * Track tasks run on a lazily started TrackThread; after release they are dropped with a log.
     */
    @Override
    public void post(Runnable runnable) {
        if (this.released.get()) {
            Ant3DLog.error("RenderProcessor", "postTrackTask already released");
            return;
        }
        startTrackThread();
        this.trackHandler.post(runnable);
    }

    public void setGameRunning(boolean running) {
        Ant3DLog.info("RenderProcessor", "setGameRunning running = " + running);
        this.gameRunning.set(running);
    }

    @Override
    public ViewPort getViewPort() {
        return this.renderSize;
    }

    /**
     * Resets the RenderLock barrier, then draws the engine at once unless the throttled async path
     * (isReady) is in charge. In sync stages it waits for the render side: 25 ms for the first 10
     * frames, then 50 ms.
     */
    @Override
    public void finishStage(RenderStage renderStage) {
        RenderLock.resetBarrier();
        if (!isReady()) {
            this.lastDrawTime = System.currentTimeMillis();
            this.aliceEngine.drawFrame();
            if (isSyncMode(renderStage)) {
                RenderLock.awaitRender(RenderLock.frameIndex < 10L ? 25L : 50L);
            }
        }
    }

    /**
     * Takes effect on the next updateRenderMode call, together with gameRunning.
     */
    public void setSyncTag(boolean isSync) {
        Ant3DLog.info("RenderProcessor", "setSyncTag isSync = " + isSync);
        this.syncTag.set(isSync);
    }

    /**
     * Read only by handleStartRecord, so a change applies to the next recording.
     */
    public void setRecordAudio(boolean recordAudio) {
        this.recordAudio = recordAudio;
    }

    @Override
    public boolean isReady() {
        // Also refreshes renderMode as a side effect of updateRenderMode.
        return this.asyncDraw && updateRenderMode() == RenderStage.DrawAsyncCompOES;
    }

    public Camera.Parameters getCameraParameters() {
        return this.cameraParams;
    }

    public Camera.CameraInfo getCameraInfo() {
        return this.cameraInfo;
    }

    public int getViewWidth() {
        return this.viewWidth;
    }

    public int getViewHeight() {
        return this.viewHeight;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Returns the live map held by this processor, not a copy.
     */
    public HashMap<String, String> getGpuInfo() {
        return this.gpuInfo;
    }

    /**
     * Fills the range from cameraParams and then from the camera's current parameters, where the
     * second read overwrites the first; on errors it returns whatever was filled, which may be
     * zeros.
     */
    public int[] getCurrentPreviewFpsRange() {
        int[] range = new int[2];
        try {
            if (this.cameraParams != null) {
                this.cameraParams.getPreviewFpsRange(range);
            }
            this.camera.getParameters().getPreviewFpsRange(range);
        } catch (Throwable t) {
            Ant3DLog.errorWithThrowable("RenderProcessor", "getCurrentPreviewFpsRange error", t);
        }
        Ant3DLog.info("RenderProcessor",
                "getCurrentPreviewFpsRange range = " + Arrays.toString(range));
        return range;
    }

    /**
     * Posts message 2 and, in release-wait mode 0, blocks up to 3 s for handleRelease to finish;
     * if posting fails it returns at once. Called on the render thread, it would always hit the
     * timeout, because the release message cannot run until this returns.
     */
    public void processRelease() {
        long time = System.currentTimeMillis();
        this.releaseLatch = new CountDownLatch(1);
        boolean sendEmptyMessage = sendEmptyMessage(2);
        if (sendEmptyMessage) {
            try {
                if (DeviceConfigManager.getInstance().getConfig().getReleaseWaitMode() == 0) {
                    Ant3DLog.info("RenderProcessor", "processRelease real do wait");
                    this.releaseLatch.await(3000, TimeUnit.MILLISECONDS);
                }
            } catch (Throwable t) {
                Ant3DLog.errorWithThrowable("RenderProcessor", "processRelease timeout", t);
            }
        }
        Ant3DLog.info("RenderProcessor", "processRelease time = "
                + (System.currentTimeMillis() - time) + " hasSend = " + sendEmptyMessage);
    }

    public void requestStopRecord() {
        // Action 1 keeps the file and delivers its path to previewCallback.
        processStopRecord(1);
    }

    /**
     * Camera frame callback: on the render thread it draws inline, and from any other thread it
     * posts message 3. The frame is counted in both cases.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (this.gameTexture == null) {
            Ant3DLog.error("RenderProcessor", "onFrameAvailable mTEXCameraSource null ");
        } else if (!this.surfaceAvailable.get()) {
            Ant3DLog.error("RenderProcessor", "onFrameAvailable camera not avail");
        } else {
            if (isRenderThreadAlive()
                    && Thread.currentThread().getId() == this.renderThread.getId()) {
                handleDrawCameraOesFrame(true);
            } else {
                sendEmptyMessage(3);
            }
            this.frameNotifier.countFrame();
        }
    }

    /**
     * Records the view size, builds the screen and offscreen render batches, and posts the surface
     * texture so EGL setup runs on the render thread.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        super.onSurfaceTextureAvailable(surfaceTexture, width, height);
        SlamTraceUtil.putLongValue("video_view_", "buffer_prepared", System.currentTimeMillis());
        this.surfaceAvailable.set(true);
        this.viewWidth = width;
        this.viewHeight = height;
        this.cameraRenderer = new RenderBatch();
        this.cameraRenderer.setViewPort(new ViewPort(this.viewWidth, this.viewHeight));
        this.cameraRenderer.setRenderToScreen(true);
        this.gameRenderer = new RenderBatch();
        postSurfaceTexture(surfaceTexture);
        DetectorManager.getInstance().updateGestureViewSize(width, height);
    }

    /**
     * Drops queued camera draws and clears surfaceAvailable, so any draw already running on the
     * render thread returns early.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        removeMessages(3);
        this.surfaceAvailable.set(false);
        return super.onSurfaceTextureDestroyed(surfaceTexture);
    }
}
