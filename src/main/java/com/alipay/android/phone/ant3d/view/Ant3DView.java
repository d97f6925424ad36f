/*
 * A FrameLayout facade over the game engine, face tracker and render pipeline. Most methods
 * forward straight to gameProcessor, trackProcessor, renderProcessor or touchListener. These are
 * public fields that this view reads but never assigns, so they must be filled in before any
 * forwarding call. Window callbacks drive teardown: detaching stops recording, resets the track
 * mode, reports support statistics after a long enough attachment and releases the renderer. The
 * view also declares the listener interfaces that callers implement.
 */
package com.alipay.android.phone.ant3d.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.android.phone.alice.AliceGameProcessor;
import com.alipay.android.phone.alice.JsSupportCallback;
import com.alipay.android.phone.alice.internal.AliceTouchListener;
import com.alipay.android.phone.facetrack.DetectorManager;
import com.alipay.android.phone.facetrack.TrackExtra;
import com.alipay.android.phone.facetrack.TrackMode;
import com.alipay.android.phone.facetrack.TrackProcessor;
import com.alipay.android.phone.gesture.config.GestureConfig;
import com.alipay.android.phone.gesture.config.GestureData;
import com.alipay.android.phone.test.TestInterface;
import com.alipay.android.phone.render.RenderProcessor;
import com.alipay.android.phone.slam.SlamParams2;
import com.alipay.android.phone.slamstats.SlamStatsReporter;
import com.alipay.android.phone.slamstats.SlamTraceUtil;
import com.alipay.android.phone.util.Ant3DLog;

import java.util.Map;

public class Ant3DView extends FrameLayout {

    // Alice 引擎
    public AliceGameProcessor gameProcessor;

    // 实时人脸追踪
    public TrackProcessor trackProcessor;

    // 实时场景
    public RenderProcessor renderProcessor;

    public static Context appContext = null;

    // 接收用户手指的赶势信息，然后转给gameEngine处理
    public AliceTouchListener touchListener;

    //textureView负责输出最终渲染内容，实际渲染交给GameEngine进行
    public TextureRenderer textureRenderer;

    //回调
    public CallBack callBack;

    public boolean trackRunning;

    public TestInterface testInterface;

    /**
     * One-shot flag. The first non-null setupTrackMode sets it, so the trace value is recorded
     * once per view.
     */
    public boolean trackModeReported;

    /**
     * Wall-clock millis of the last attach, compared in onDetachedFromWindow.
     */
    public long attachTime;

    static {
        // Runs once when the class loads and detaches the log backend, undoing any earlier
        // Ant3DConfig.init that installed one.
        Ant3DConfig.clearLogBackend();
    }

    protected Ant3DView() {
        super(null);
    }

    // 释放资源
    public void release() {
        // Only asks the renderer to stop recording. The renderer itself is released in
        // onDetachedFromWindow through processRelease.
        renderProcessor.requestStopRecord();
    }

    // 资源是否加载完毕
    public boolean isReady() {
        // Ready means the engine reports that it is playing.
        return gameProcessor.isPlaying();
    }

    // 获取当前帧的图片
    public Bitmap getCurrentFrame() {
        // Returns the renderer's bitmap only when the renderer exists and is available. Any error
        // is logged and gives null, as in the unavailable case.
        try {
            if(textureRenderer != null){
                if(textureRenderer.isAvailable()){
                    return textureRenderer.getBitmap();
                }
            }
        } catch (Throwable e) {
            Ant3DLog.error("Ant3DView", "getCurrentFrame e = " + e);
        }
        return null;
    }

    public TrackMode getCurrentTrackMode() {
        return trackProcessor.getEffectiveMode();
    }

    // 获取初始模型 ID
    public String getDefaultModelId() {
        return gameProcessor.getCurrentScene();
    }

    // 获取引擎的实时 FPS
    public long getEngineFPS() {
        return gameProcessor.getTimestamp();
    }

    // 获取所有 faceTrack 节点名称
    public String[] getFaceTrackNodes() {
        return gameProcessor.getNodeNames();
    }

    public TestInterface getTestInterface() {
        return testInterface;
    }

    // window 消息监听
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Ant3DLog.info("Ant3DView", "onAttachedToWindow");
        attachTime = System.currentTimeMillis();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Ant3DLog.info("Ant3DView", "onDetachedFromWindow");
        release();
        // A fresh TrackMode resets tracking. Because it is non-null, it also sets
        // trackModeReported if no mode was reported yet.
        setupTrackMode(new TrackMode());
        // Support is reported only if the view stayed attached for at least 3000 ms. For example,
        // attached at 10000 and detached at 12500 skips the report.
        if (System.currentTimeMillis() - attachTime >= 3000) {
            SlamStatsReporter.reportSlamSupport(getContext());
        }
        // The renderer is released last, after the recording stop and the track reset.
        renderProcessor.processRelease();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        Ant3DLog.info("Ant3DView", "onWindowFocusChanged hasWindowFocus: " + hasWindowFocus);
        // Regaining focus while the engine is not playing marks the game as not running in the
        // renderer.
        if (hasWindowFocus && !isReady()) {
            renderProcessor.setGameRunning(false);
        }
    }

    // 是否录制音频
    public void setAudioRecord(boolean enable) {
        Ant3DLog.info("Ant3DView", "setAudioRecord enable = " + enable);
        renderProcessor.setRecordAudio(enable);
    }

    // 设置回调
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    // 设置手势监听
    public void setGestureConfig(GestureConfig config) {
        touchListener.setGestureConfig(config);
        Ant3DLog.info("Ant3DView", "setGestureConfig config = " + config);
    }

    // 传递事件给js
    public void setIJSSupport(JsSupportCallback ijs) {
        // A null callback or an absent engine makes this a no-op, and any callback already set is
        // kept.
        if (gameProcessor != null && ijs != null) {
            gameProcessor.setInternalCallback(ijs);
        }
    }

    // 设置点击监听
    public void setOnClickListener(ClickListener clickListener) {
        touchListener.setClickListener(clickListener);
    }

    public void setSlamParams(SlamParams2 slamParams) {
        // The parameters are only logged; nothing is forwarded.
        Ant3DLog.info("Ant3DView", " setSlamParams params = " + slamParams);
    }

    /**
     * 扫脸模型资源路径
     * @param modelPath 模型路径
     */
    public void setSmileDectectModelPaths(String modelPath) {
        // The same path is passed for both model arguments.
        DetectorManager.getInstance().setModelPath(modelPath, modelPath);
    }

    // 相机是否运行
    public void setTrackRunning(boolean trackRunning) {
        this.trackRunning = trackRunning;
    }

    /**
     * Synchronized on this view together with setupTrackMode, so extra-data and mode changes do
     * not interleave.
     */
    public synchronized void setupTrackExtra(TrackExtra trackExtra) {
        trackProcessor.setTrackExtra(trackExtra);
    }

    // 人脸追踪的模式
    public synchronized void setupTrackMode(TrackMode trackMode) {
        Ant3DLog.info("Ant3DView", "setupTrackMode Mode = " + trackMode);
        trackProcessor.setTrackMode(trackMode);
        if (!trackModeReported && trackMode != null) {
            trackModeReported = true;
            // Records the numeric type of the first mode under the track_mode key.
            SlamTraceUtil.putIntValue("video_render_", "track_mode", trackMode.type);
        }

    }

    /**
     * Handed to touchListener by setOnClickListener. That overload takes this interface, not
     * View.OnClickListener.
     */
    public static interface ClickListener {
        void onClick(View view);
    }

    public static interface CallBack {

    }

    public static interface CameraListener {

        public void onCameraOpened(Camera camera);

        public void onCameraParams(Map<String, String> params);
    }

    public static interface FrameListener {

        public void onFrame(Bitmap bitmap);
    }

    public static interface GestureDataListener {

        public void onGestureData(GestureData gestureData);
    }

}
