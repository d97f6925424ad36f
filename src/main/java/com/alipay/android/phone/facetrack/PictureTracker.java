/*
 * Tracks an image target frame by frame through the recognition manager and feeds the resulting
 * pose to the host. Each processFrame call hands the frame to trackFrame. On success it resets the
 * loss counter, ends any sensor session and sends the pose matrix. A run of four failed frames
 * switches once, either to a gyroscope session when the config is hybrid or to a fallback flag
 * that makes later frames return at once. onCreate registers the tracker as the host's internal
 * observer and onDestroy clears it.
 */
package com.alipay.android.phone.facetrack;

import com.alipay.android.phone.alice.AliceGameProcessor;
import com.alipay.android.phone.alice.internal.Marker;
import com.alipay.android.phone.ant3d.view.Ant3DConfig;
import com.alipay.android.phone.render.RenderProcessor;
import com.alipay.android.phone.util.Ant3DLog;
import com.ant.phone.falcon.ar.brain.FrameInfo;
import com.ant.phone.falcon.arplatform.FalconARKitRecManager;
import com.ant.phone.falcon.arplatform.FalconTrackObjInfo;
import com.ant.phone.falcon.arplatform.FalconTrackTarget;

import java.util.concurrent.atomic.AtomicBoolean;

public class PictureTracker extends BaseTracker implements Marker {

    /**
     * Supplies the attitude hint, model paths, sensor attitude and hybrid flag read below.
     */
    public TrackModeImage config;
    public FalconARKitRecManager recManager;
    // 上次识别的markerwidth
    public int markerWidth = 0;
    /**
     * Reused for every frame: processFrame overwrites data, width and height before each
     * trackFrame call.
     */
    public FrameInfo frameInfo = new FrameInfo();
    /**
     * Once true, processFrame returns immediately; nothing in this class sets it back to false.
     */
    public boolean sensorFallback = false;
    public GyroscopeTracker session;
    // 1 = sensor tracking, 2 = image tracking
    public int trackState = 2;
    /**
     * Counts consecutive failed frames; any success resets it to 0 and clears lostSwitched.
     */
    public int lostFrames = 0;
    public boolean lostSwitched = false;
    /**
     * sensorActive keeps start and stop of sensor mode to one run per transition; lastFrameOk only
     * limits the ok/lose log lines to state changes.
     */
    public AtomicBoolean sensorActive = new AtomicBoolean(false);
    public AtomicBoolean lastFrameOk = new AtomicBoolean(false);

    public PictureTracker(AliceGameProcessor host, RenderProcessor device, TrackModeImage config) {
        super(host, device);
        this.config = config;
        recManager = FalconARKitRecManager.getInstance();
        Ant3DLog.info("XPictureTracker", "XPictureTracker end");
    }

    @Override
    public void start() {
        super.start();

        FalconTrackTarget target = new FalconTrackTarget();
        // The default attitude uses marker mode with the model paths alone; any other hint uses 2D
        // tracking, which also needs the camera parameters and view size.
        if (config.attitudeHint == TrackModeImage.defaultAttitude) {
            target.trackMode = FalconTrackTarget.FalconTrackMode.FalconARMarker;
            target.modelPaths = config.modelPaths;
        } else {
            target.trackMode = FalconTrackTarget.FalconTrackMode.FalconTrack2D;
            target.modelPaths = config.modelPaths;
            target.cameraParameters = device.getCameraParameters();
            target.viewWidth = device.getViewWidth();
            target.viewHeight = device.getViewHeight();
        }

        recManager.startTracking(target);
        recManager.startRecognize();
        Ant3DLog.info("XPictureTracker", "start");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recManager.stopRecognize();
        // Reset so the first recognized width after a restart is reported to the host again.
        markerWidth = 0;
        if (Ant3DConfig.shouldLog()) {
            recManager.releaseFalconEngine();
        }
        // Undoes the observer registration made in onCreate.
        host.setInternalObserver(null);
        if (session != null) {
            session.onDestroy();
            session = null;
        }
        Ant3DLog.info("XPictureTracker", "onDestroy");
    }

    /**
     * Builds a gyroscope session only when none exists and sensor mode is off. If the session
     * reports reset mode 1 it is not started and the fallback flag is set instead. In both cases
     * trackState becomes 1 and the host is told.
     */
    private void startSensorTracking() {
        if (!sensorActive.get()) {
            if (session == null) {
                TrackModeSensor sensorModeConfig = new TrackModeSensor();
                sensorModeConfig.sensorAttitude = config.sensorAttitude;
                session = new GyroscopeTracker(host, device, sensorModeConfig);
                session.onCreate();

                if (session.getResetMode() == 1) {
                    enableSensorFallback();
                } else {
                    session.start();
                }

                trackState = 1;
                host.setTrackMode(trackState);
                sensorActive.set(true);
            }
        }
    }

    /**
     * Destroys the sensor session and resets the camera, so image tracking takes over again.
     */
    private void stopSensorTracking() {
        if (sensorActive.get() && session != null) {
            session.onDestroy();
            session = null;

            host.sendBoolean(true);

            trackState = 2;
            host.setTrackMode(trackState);
            sensorActive.set(false);
        }
    }

    /**
     * Sends the same host signal as stopSensorTracking and sets the flag that makes processFrame
     * drop all further frames.
     */
    private void enableSensorFallback() {
        host.sendBoolean(true);
        sensorFallback = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Ant3DLog.info("XPictureTracker", "onCreate");
        Ant3DLog.info("XPictureTracker", "onCreate end");
        // Lets the host reach this tracker as a Marker until onDestroy passes null.
        host.setInternalObserver(this);
    }

    private static final int LOST_ERROR = 4;

    @Override
    public void processFrame(byte[] data, int width, int height, boolean withSensor) {
        if (sensorFallback) {
            // image tracking stops once the fallback is on
            return;
        }

        frameInfo.data = data;
        frameInfo.width = width;
        frameInfo.height = height;
        // A null result counts as a failed frame below, the same as isSuccess being false.
        FalconTrackObjInfo info = recManager.trackFrame(frameInfo, null);

        boolean fail = info == null;
        // Width changes are reported even on failed non-null results; e.g. widths 0 then 120 send
        // index 120 once, and later frames at 120 send nothing.
        if (!fail && info.markerWidth != markerWidth) {
            markerWidth = info.markerWidth;
            host.sendIndex(markerWidth);
        }

        if (!fail && info.isSuccess) {
            lostFrames = 0;
            lostSwitched = false;
            // Does nothing unless a sensor session is active; when one is, it is stopped and
            // this frame's pose is sent.
            stopSensorTracking();

            if (!sensorFallback) {
                host.sendVertices(info.posMatrix);
            }
            // compareAndSet logs only on the change from lost to tracked, not on every good frame.
            if (lastFrameOk.compareAndSet(false, true)) {
                Ant3DLog.warn("XPictureTracker", "trackFrame ok");
            }
        } else {
            lostFrames++;
            // With LOST_ERROR 4, failures 1 to 3 only count; the fourth consecutive failure
            // switches, and later failures do nothing until a success clears lostSwitched.
            if (lostFrames >= LOST_ERROR && !lostSwitched) {
                lostSwitched = true;
                if (config.hybrid) {
                    // switch to sensor
                    Ant3DLog.info("XPictureTracker", "trackFrame lose, switch to sensor");
                    // Does nothing if a session already exists or sensor mode is already active.
                    startSensorTracking();
                } else {
                    // no sensor mode: stop image tracking
                    enableSensorFallback();
                }
            }
            if (lastFrameOk.compareAndSet(true, false)) {
                Ant3DLog.warn("XPictureTracker", "trackFrame lose");
            }
        }
    }

    public int getTrackState() {
        return trackState;
    }
}
