/*
 * Decides whether this device may run SLAM and tracking, using a debug override, black and white
 * list flags, device sensors, a render mode from the device record, and a GPU check parsed from
 * the GL renderer string. One shared instance holds the renderer string, the cached GPU verdict
 * and the time of the last bundle request. setGlRenderer must be called before any GPU-based
 * answer can be true. getSupportSlamMode may also start a download of the SLAM bundle, at most
 * once per 300 seconds, while isSupportTrack skips the sensor and bundle checks.
 */
package com.alipay.android.phone.slam;

import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.android.phone.ant3d.view.Ant3DConfig;
import com.alipay.android.phone.config.DeviceConfigManager;
import com.alipay.android.phone.gl.DeviceVersionInfo;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseApi;
import com.alipay.android.phone.util.Ant3DLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

public class SlamConfigManager {
    /**
     * Read only by checkGpuAbility; while it is null or empty, every GPU-based answer is false.
     */
    public String glRenderer; //OpenGL GL_RENDERER
    public boolean inWhiteList = false;
    public boolean inBlackList = false;
    /**
     * Once set, checkGpuAbility returns gpuValid without parsing again, even if setGlRenderer
     * later supplies a different string.
     */
    public boolean gpuChecked = false;
    public boolean gpuValid = false;
    /**
     * Wall-clock milliseconds of the last bundle request; starting at 0 means the first check that
     * finds the bundle missing requests it at once.
     */
    public long lastBundleRequestTime = 0;

    public static SlamConfigManager instance = null;

    /**
     * Created lazily; the second null check under the class lock keeps two racing threads from
     * each building an instance.
     */
    public static SlamConfigManager getInstance() {
        if (instance == null) {
            synchronized (SlamConfigManager.class) {
                if (instance == null) {
                    instance = new SlamConfigManager();
                }
            }
        }
        return instance;
    }

    public boolean isInWhiteList() {
        Ant3DLog.info("ConfigManager", "inWhiteList = " + inWhiteList);
        return inWhiteList;
    }

    public void setGlRenderer(String glRenderer) {
        Ant3DLog.info("ConfigManager", "setGLRenderer = " + glRenderer);
        this.glRenderer = glRenderer;
    }

    /**
     * Reads the device record on every call with no caching, and only render mode 1 counts as sync
     * YUV.
     */
    public static boolean isRenderSyncYUVMode() {
        int mode = DeviceConfigManager.getInstance().getDeviceRecord().getRenderMode();
        Ant3DLog.info("ConfigManager", "isRenderSyncYUVMode mode = " + mode);
        return mode == 1;
    }

    //设备是否支持Slam：版本开关、加速度传感器、陀螺仪
    private boolean supportSlamByDevice() {
        // The version switch is checked before any context lookup, so an unsupported version never
        // touches the application context.
        if (!DeviceVersionInfo.slamVersionSupported) {
            Ant3DLog.verbose("ConfigManager", "supportSlam.return false, version not support");
            return false;
        }
        LauncherApplicationAgent launcherApplicationAgent = LauncherApplicationAgent.getInstance();
        if (launcherApplicationAgent == null) {
            Ant3DLog.verbose("ConfigManager", "supportSlam.return false, launcherApplicationAgent null");
            return false;
        }
        MicroApplicationContext microApplicationContext = launcherApplicationAgent.getMicroApplicationContext();
        if (microApplicationContext == null) {
            Ant3DLog.verbose("ConfigManager", "supportSlam.return false, microApplicationContext null");
            return false;
        }
        PackageManager pck = microApplicationContext.getApplicationContext().getPackageManager();
        //检查加速度传感器
        if (!pck.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)){
            Ant3DLog.verbose("ConfigManager", "supportSlam.return false, there is no accelerometer");
            return false;
        }
        //检查陀螺仪
        if (!pck.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE)){
            Ant3DLog.verbose("ConfigManager", "supportSlam.return false, there is no gyroscope");
            return false;
        }
        return true;
    }

    //slam bundle是否已就绪，未就绪时请求下载
    public boolean isSlamBundleReady() {
        // Unlike supportSlamByDevice, this does not null-check the agent or its context, so both
        // must already exist.
        Application context = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
        if (!DynamicReleaseApi.getInstance(context).isBundleExist("android-phone-wallet-slam")) {
            long now = System.currentTimeMillis();
            // Example: a request at 1,000,000 ms blocks a retry at 1,200,000 ms (200 s later), but
            // a check at 1,300,001 ms requests again. The method returns false either way until
            // the bundle exists.
            if (now - lastBundleRequestTime > 300*1000) { //300秒以上才能重复请求
                lastBundleRequestTime = now;
                DynamicReleaseApi.getInstance(context).requireBundle("android-phone-wallet-slam", null);
            }
            return false;
        }
        return true;
    }

    //返回 0: 不支持, 1: 支持, 2: Slam bundle未就绪
    public int getSupportSlamMode() {
        // The debug override returns full support before the blacklist, sensor and bundle checks.
        if (Ant3DConfig.shouldLog()) {
            return 1;
        }
        // The blacklist is checked before the whitelist, so a device on both lists is rejected.
        if (inBlackList) {
            Ant3DLog.verbose("ConfigManager", "supportSlam.return false, inBlackList");
            return 0;
        }
        // Whitelisted devices still need the version switch and both sensors.
        if (!supportSlamByDevice()) {
            return 0;
        }
        // The whitelist skips the render-mode and GPU checks but still needs the bundle.
        if (isInWhiteList()) {
            Ant3DLog.verbose("ConfigManager", "supportSlam.return true, inWhiteList");
            if(isSlamBundleReady()) {
                return 1;
            } else {
                return 2;
            }
        }

        // Mode 11 rejects, mode 10 accepts without a GPU check, and any other value falls through
        // to the GPU check.
        int mode = DeviceConfigManager.getInstance().getDeviceRecord().getRenderMode();
        Ant3DLog.info("ConfigManager", "supportSlam mode = " + mode);
        if (mode == 11) {
            Ant3DLog.verbose("ConfigManager", "supportSlam.return false,  SYNC_RENDER_DISABLE");
            return 0;
        }

        if (mode == 10) { //直接支持，不检查GPU
            if (!isSlamBundleReady()) {
                return 2;
            }
            return 1;
        }

        //其他模式：验证GPU性能
        if (checkGpuAbility()) {
            if (!isSlamBundleReady()) {
                return 2;
            }
            return 1;
        }

        // A failed GPU check returns before isSlamBundleReady, so no bundle download is requested.
        return 0;
    }

    //设备是否支持Track
    public boolean isSupportTrack() {
        // Unlike getSupportSlamMode, tracking never checks sensors or the bundle.
        if (Ant3DConfig.shouldLog()) {
             return true;
        }

        if (inBlackList) {
            Ant3DLog.verbose("ConfigManager", "supportTrack.return false, inBlackList");
            return false;
        }

        if (isInWhiteList()) {
            Ant3DLog.verbose("ConfigManager", "supportTrack.return true, inWhiteList");
            return true;
        }

        int mode = DeviceConfigManager.getInstance().getDeviceRecord().getRenderMode();
        Ant3DLog.info("ConfigManager", "supportTrack mode = " + mode);
        if (mode == 11) {
            Ant3DLog.verbose("ConfigManager", "supportTrack.return false,  SYNC_RENDER_DISABLE");
            return false;
        }

        if (mode == 10) { //直接支持，不检查GPU
            return true;
        }

        //其他模式：验证GPU性能
        return checkGpuAbility();
    }

    /**
     * Parses the number after a known GPU prefix and compares it with that family's threshold.
     * Examples: "Adreno (TM) 530" gives 530 >= 505, "Mali-T880 MP4" gives "880 MP4" cut to 880 >=
     * 860, "Mali-G71 MP8" gives 71. A renderer from no listed family leaves gpuValid false but
     * still marks it checked, so that false is cached.
     */
    private boolean checkGpuAbility() {
        //验证OpenGL GPU型号: Adreno >= 505, Mali-T >= 860, Mali-G >= 71
        if (TextUtils.isEmpty(glRenderer)) {
            Ant3DLog.verbose("ConfigManager", "checkGPUAbility glRender empty");
            return false;
        } else if (gpuChecked) {
            Ant3DLog.verbose("ConfigManager", "supportSlam.return true, gpu valid");
            return gpuValid;
        }

        //开始检查
        try {
            if(glRenderer.contains("Adreno (TM)")) {
                // Any text besides the number, before or after the prefix, makes parseInt throw
                // and lands in the catch.
                int gpu = Integer.parseInt(glRenderer.replace("Adreno (TM)", "").trim());
                gpuValid = (gpu >= 505);
            } else if (glRenderer.contains("Mali-T")) {
                String gpuInfo = glRenderer.replace("Mali-T", "").trim();
                int big = gpuInfo.indexOf("M");
                // Cuts a core-count suffix such as " MP4". An "M" at index 0, or no "M" at all,
                // leaves the whole string for parseInt.
                if (big > 0) {
                    gpuInfo = gpuInfo.substring(0, big).trim();
                }
                int gpu = Integer.parseInt(gpuInfo);
                gpuValid = (gpu >= 860);
            } else if (glRenderer.contains("Mali-G")) {
                String gpuInfo = glRenderer.replace("Mali-G", "").trim();
                int big = gpuInfo.indexOf("M");
                if (big > 0) {
                    gpuInfo = gpuInfo.substring(0, big).trim();
                }
                int gpu = Integer.parseInt(gpuInfo);
                gpuValid = (gpu >= 71);
            }
            // Skipped when parsing throws, so a malformed renderer is parsed again on the next
            // call rather than cached.
            gpuChecked = true;
        } catch (Throwable e) {
            //Ignore
            Ant3DLog.errorWithThrowable("ConfigManager", "checkGPUAbility error", e);
        }
        Ant3DLog.verbose("ConfigManager", "checkGPUAbility gpuInvalid = " + gpuValid);
        return gpuValid;
    }
}
