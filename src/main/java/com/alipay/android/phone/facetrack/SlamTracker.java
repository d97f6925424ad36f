/*
 * Runs a SLAM session on camera frames and forwards each valid frame's pose matrix to the host,
 * while placing a click point that the session receives with each frame. start creates the session
 * if needed and builds SlamParams from the device's camera parameters. processFrame passes each
 * frame with renderParams to process; the first valid result places the click at the view center,
 * and later valid frames send the transform and clear the click. Taps and scrolls set the click
 * point through host.computeTransform. processTimestamps reports a SlamTrackStat at most once per
 * 15 seconds from the latest profile, the frame count and hardware info gathered once.
 */
package com.alipay.android.phone.facetrack;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.alipay.android.phone.alice.AliceGameProcessor;
import com.alipay.android.phone.alice.internal.Ant2DTracker;
import com.alipay.android.phone.ant3d.view.Ant3DConfig;
import com.alipay.android.phone.render.RenderProcessor;
import com.alipay.android.phone.slam.SlamTrackStat;
import com.alipay.android.phone.slamstats.SlamStatsReporter;
import com.alipay.android.phone.util.Ant3DLog;
import com.alipay.android.phone.util.DeviceUtil;
import com.alipay.android.phone.util.EventTimeStats;
import com.alipay.streammedia.cvengine.slam.ORBRenderModelParams;
import com.ant.phone.slam.SlamData;
import com.ant.phone.slam.SlamParams;
import com.ant.phone.slam.SlamProfile;
import com.ant.phone.slam.SlamSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SlamTracker extends BaseTracker {

    public SlamParams slamParams;
    public SlamSession slamSession;
    /**
     * Starts true so that only the first valid frame places the center click; compareAndSet in
     * processFrame consumes it.
     */
    public AtomicBoolean initialCenterPending = new AtomicBoolean(true);
    /**
     * Passed to every process call; handleClick fills x, y, z and clickOn, and clearClick zeroes
     * them.
     */
    public ORBRenderModelParams renderParams = new ORBRenderModelParams();
    /**
     * Records per-frame processing time only when logging is enabled.
     */
    public EventTimeStats frameTimer = new EventTimeStats("slamTag", 60);
    public boolean asyncMode = false;
    /**
     * With sensorSamples, makes the host receive the click depth and init matrix once, after five
     * samples taken while playing.
     */
    public boolean matrixSent = false;
    public int sensorSamples = 0;
    public SlamTrackStat stats = new SlamTrackStat();
    public long lastReportTime = 0;
    public boolean hardwareInfoSet = false;
    /**
     * Latest valid profile, copied into stats only when a report is sent.
     */
    public SlamProfile slamProfile;
    /**
     * Frames processed since the last report window, used for fps and then zeroed.
     */
    public long frameCount = 0;
    /**
     * Counts elapsed report windows; the first two only gather info and send nothing.
     */
    public long reportCount = 0;

    public SlamTracker(AliceGameProcessor host, RenderProcessor device) {
        super(host, device);
    }

    /**
     * Single taps use the tap position, and scrolls use the current event e2, so dragging keeps
     * moving the click point.
     */
    public GestureDetector gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            handleClick((int) e.getX(), (int) e.getY());
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            handleClick((int) e2.getX(), (int) e2.getY());
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

    });

    /**
     * Maps a screen point to a scene point using the session's init matrix, a scene radius of five
     * times the scene scale and the depth from getClickDepth. It needs start to have set
     * slamSession and slamParams. Only a six-value result is accepted: its first three values
     * become the click position and clickOn is set; any other result leaves renderParams
     * unchanged.
     */
    private void handleClick(int screenX, int screenY) {
        float initMatrix[] = slamSession.getInitMatrix();
        Ant3DLog.info("XSlamTracker", "slamClick initMatrix " + Ant2DTracker.describeMatrix(initMatrix));
        float dis = getClickDepth();
        float sceneRadius = 5 * host.getSceneScale();
        float yangle = 1.0f;
        float[] points = host.computeTransform(screenX, screenY, 0, yangle, sceneRadius, dis, initMatrix);
        Ant3DLog.info("XSlamTracker", "slamClick point = " + Arrays.toString(points));
        if (points != null && points.length == 6) {
            renderParams.x = points[0];
            renderParams.y = points[1];
            renderParams.z = points[2];
            renderParams.clickOn = true;
        }
    }

    /**
     * Copies the profile's result, sizes, start times and point and key-frame counts into stats.
     */
    private void applyProfile(SlamProfile profile) {
        stats.result = profile.result;
        stats.width = profile.width;
        stats.height = profile.height;
        stats.startORBTime = profile.startORBTime;
        stats.startTime = profile.startTime;
        stats.fastDetectedPoints = profile.fastDectedPoints;
        stats.fastTrackPoints = profile.fastTrackPoints;
        stats.totalMapPoints = profile.totalMapPoints;
        stats.totalKeyFrames = profile.totalKeyFrames;
    }

    /**
     * With no camera parameters it returns without creating slamParams, so the field stays null
     * and start will try again next time.
     */
    private void configSlamParams() {
        Camera.Parameters cameraParameters = device.getCameraParameters();
        if (cameraParameters == null) {
            Ant3DLog.error("XSlamTracker", "configSlamParams cameraParameters = " + cameraParameters);
            return;
        }
        slamParams = new SlamParams();
        slamParams.viewWidth = device.getViewWidth();
        slamParams.viewHeight = device.getViewHeight();
        slamParams.defCamDistance = host.getFrameScale();

        int[] fps = new int[2];
        cameraParameters.getPreviewFpsRange(fps);
        // The Android preview range holds [min, max] scaled by 1000, so this stores the maximum,
        // e.g. 30000 for 30 fps.
        slamParams.cameraFps = fps[1];
        slamParams.cameraFocalLength = cameraParameters.getFocalLength();
        slamParams.cameraHorizontalViewAngle = cameraParameters.getHorizontalViewAngle();
        slamParams.cameraVerticalViewAngle = cameraParameters.getVerticalViewAngle();
        Camera.Size pictureSize = cameraParameters.getPictureSize();
        slamParams.cameraPictureSizeWidth = pictureSize.width;
        slamParams.cameraPictureSizeHeight = pictureSize.height;

        List<Camera.Size> supportPreviewSizes = cameraParameters.getSupportedPreviewSizes();
        List<SlamParams.PreviewSize> previewSizes = new ArrayList<>();
        for (Camera.Size spps : supportPreviewSizes) {
            previewSizes.add(new SlamParams.PreviewSize(spps.width, spps.height));
        }
        slamParams.cameraSupportPreviewSizeList = previewSizes;
        // bit 0x100 of slamTag marks async mode
        asyncMode = (slamParams.slamTag & 0x100) != 0;

        Ant3DLog.info("XSlamTracker", "configSlamParams mSlamParams = " + slamParams + " isAsync = " + asyncMode);
    }

    /**
     * Computes -frameScale × tan(horizontal angle / 2); e.g. a 60° angle and frame scale 2 give -2
     * × tan 30° ≈ -1.155. Requires slamParams to be set.
     */
    private float getClickDepth() {
        float halfFOV = slamParams.cameraHorizontalViewAngle / 2.0f;
        double defCam = -1 * host.getFrameScale();
        double dis = defCam * Math.tan(Math.toRadians(halfFOV));
        return (float) dis;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void start() {
        // Session and params are reused across start calls; params are built only once they can
        // be, since a null result from configSlamParams is retried on the next start.
        if (slamSession == null) {
            slamSession = new SlamSession(device.getContext());
        }

        if (slamParams == null) {
            configSlamParams();
        }

        // Exceptions are logged, not rethrown; when start returns, the event reports code 0 for
        // success or 1 for failure, with the elapsed milliseconds.
        try {
            slamSession.setSlamParams(slamParams);
            long start = System.currentTimeMillis();
            boolean slamStart = slamSession.start();
            SlamStatsReporter.reportSlamEvent(slamStart ? 0 : 1, System.currentTimeMillis() - start);
            Ant3DLog.info("XSlamTracker", "aliceStart slamStart = " + slamStart);
        } catch (Exception e) {
            Ant3DLog.errorWithThrowable("XSlamTracker", "start exception", e);
        }
    }

    @Override
    public void onSensorData(float angle, float[] rotationMatrix) {
        // Counts only while the host is playing; processFrame also calls this with (0, null) on
        // each valid frame after the first, so frames advance the count too.
        if (!matrixSent && host != null && host.isPlaying()) {
            sensorSamples++;
            if (sensorSamples >= 5) {
                host.sendDistanceMatrix(getClickDepth(), getInitMatrix());
                matrixSent = true;
            }
        }
    }

    /**
     * Clearing after a successful frame means each click reaches the session on one process call
     * only.
     */
    private void clearClick() {
        renderParams.x = 0.0F;
        renderParams.y = 0.0F;
        renderParams.z = 0.0F;
        renderParams.clickOn = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSlam();
    }

    @Override
    public void processFrame(byte[] yuv, int width, int height, boolean firstFrame) {
        // Frames are ignored until start has created the session.
        if (slamSession != null) {
            long startTime = System.currentTimeMillis();
            SlamData slamResult = slamSession.process(yuv, width, height, renderParams);

            long renderTime = System.currentTimeMillis() - startTime;
            if (Ant3DConfig.shouldLog()) {
                frameTimer.record(0, 0, renderTime, 0, 0);
            }
            frameCount++;

            // An incomplete result skips the pose update and the clear, so a pending click carries
            // over to the next frame; frameCount has already counted it.
            if (slamResult == null || slamResult.data == null || slamResult.matrix == null || slamResult.profile == null) {
                Ant3DLog.error("XSlamTracker", "onCameraData result invalid : params = " + slamResult);
                if (slamResult != null) {
                    Ant3DLog.error("XSlamTracker", "onCameraData result invalid : data = " + slamResult.data + " matrix = " + slamResult.matrix + " profile = " + slamResult.profile);
                }
                return;
            }
            slamProfile = slamResult.profile;

            // The first valid frame only places the center click and sends no transform.
            if (initialCenterPending.compareAndSet(true, false)) {
                // first valid frame: place the click at the view center
                handleClick(device.getViewWidth() / 2, device.getViewHeight() / 2);
            } else {
                onSensorData(0, null);
                clearClick();

                host.sendTransform(slamResult.matrix);
            }
        }
    }

    /**
     * The session object is kept, so a later start reuses it.
     */
    public void stopSlam() {
        if (slamSession != null) {
            slamSession.stop();
        }
    }

    /**
     * Null until start has created the session.
     */
    public float[] getInitMatrix() {
        return slamSession != null ? slamSession.getInitMatrix() : null;
    }

    @Override
    public void processTimestamps(long renderTime, long bufferTime) {
        long currentTime = System.currentTimeMillis();
        long interval = currentTime - lastReportTime;
        // Acts once more than 15 seconds have passed; since lastReportTime starts at 0, the first
        // call always qualifies.
        if (interval > 15000) {
            reportCount++;
            setHardwareInfo();
            // The first two windows only reset the counters, which also skips the first window's
            // interval measured from 0. Example fps: 900 frames over 15,000 ms gives 60.
            if (reportCount > 2 && hardwareInfoSet && slamProfile != null) {
                applyProfile(slamProfile);
                stats.renderTime = renderTime;
                stats.readYuvTime = bufferTime;
                stats.fps = frameCount * 1000.0f / interval;
                SlamStatsReporter.reportTrackStat(stats);
                Ant3DLog.verbose("XSlamTracker", stats.toString());
            }
            lastReportTime = System.currentTimeMillis();
            frameCount = 0;
        }
    }

    /**
     * Collects GPU, CPU, gyroscope and preview fps details into stats once. Success sets
     * hardwareInfoSet so later calls return early; any Throwable leaves it false so the next
     * window tries again, while fields set before the failure stay in stats.
     */
    private void setHardwareInfo() {
        if (hardwareInfoSet) {
            return;
        }

        try {
            long startTime = System.currentTimeMillis();
            // GPU info
            Map<String, String> glesInfo = device.getGpuInfo();
            if (glesInfo != null && !glesInfo.isEmpty()) {
                stats.glRenderer = glesInfo.get("GL_RENDERER");
                stats.glVendor = glesInfo.get("GL_VENDOR");
                stats.glVersion = glesInfo.get("GL_VERSION");
            }
            // CPU info
            stats.hardware = Build.HARDWARE;
            stats.board = Build.BOARD;
            stats.processor = DeviceUtil.getCpuName();
            stats.cpuCores = DeviceUtil.getCoreCount();
            stats.cpuMaxFreq = DeviceUtil.getMaxCpuFreq();
            // GYRO
            SensorManager sensorManager = (SensorManager) device.getContext().getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            if (sensor != null) {
                stats.sensorResolution = String.valueOf(sensor.getResolution());
                stats.sensorRange = String.valueOf(sensor.getMaximumRange());
            }
            // preview fps range
            int[] fpsRange = device.getCurrentPreviewFpsRange();
            // Copied only when the device returns exactly a min and max pair.
            if (fpsRange != null && fpsRange.length == 2) {
                stats.cameraMinFps = fpsRange[0];
                stats.cameraMaxFps = fpsRange[1];
            }
            hardwareInfoSet = true;
            long cost = System.currentTimeMillis() - startTime;
            Ant3DLog.info("XSlamTracker", "setStatHardwareInfo time = " + cost);
        } catch (Throwable e) {
            Ant3DLog.errorWithThrowable("XSlamTracker", "setStatHardwareInfo error", e);
            hardwareInfoSet = false;
        }
    }
}
