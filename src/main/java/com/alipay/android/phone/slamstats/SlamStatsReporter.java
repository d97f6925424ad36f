/*
 * Sends SLAM analytics as behavior events through the logging framework's behavior logger. Each
 * report method starts from newBehavor, sets its own case ID and parameters, then logs the event
 * under "event". Every report method returns at once when Ant3DConfig.shouldLog() is true, so
 * nothing is sent in that mode. reportSlamSupport queries SlamConfigManager, so it can also start
 * a bundle download, and the static reported flag limits it to one send.
 */
package com.alipay.android.phone.slamstats;

import android.content.Context;

import com.alipay.android.phone.ant3d.view.Ant3DConfig;
import com.alipay.android.phone.slam.SlamConfigManager;
import com.alipay.android.phone.slam.SlamTrackStat;
import com.alipay.android.phone.util.Ant3DLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Arrays;

public class SlamStatsReporter {

    /**
     * Set before the support queries run, so an exception during them still blocks later reports.
     * Because it is public and static, clearing it allows another report.
     */
    public static boolean reported = false;

    /**
     * Sets the fields shared by all three reports; callers add the case ID and the parameters.
     */
    public static Behavor newBehavor() {
        Behavor behavor = new Behavor();
        behavor.setAppID("APMultiMedia");
        behavor.setBehaviourPro("APMultiMedia");
        behavor.setSeedID("Slam");
        behavor.setLoggerLevel(2);
        return behavor;
    }

    /**
     * what and extra are sent as decimal strings in param1 and param2; their meaning comes from
     * the caller.
     */
    public static void reportSlamEvent(int what, long extra) {
        if (Ant3DConfig.shouldLog()) {
            return;
        }
        Behavor behavor = newBehavor();
        behavor.setUserCaseID("UC-MM-C56");
        behavor.setParam1(String.valueOf(what));
        behavor.setParam2(String.valueOf(extra));
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    public static void reportSlamSupport(Context context) {
        if (Ant3DConfig.shouldLog()) {
            return;
        }
        // An exception from the config queries or the logger is logged and swallowed here. The
        // other two report methods have no such guard.
        try {
            if (reported) {
                return;
            }
            reported = true;
            // Only full support (1) reports as 1, so a missing bundle (mode 2) reports as 0. If
            // that call has just requested the bundle, the next line finds it still missing, and
            // the 300-second throttle stops a second request.
            int modeSupport = SlamConfigManager.getInstance().getSupportSlamMode() == 1 ? 1 : 0;
            int bundleReady = SlamConfigManager.getInstance().isSlamBundleReady() ? 1 : 0;
            // isInWhiteList also writes an info log line as a side effect.
            int inWhiteList = SlamConfigManager.getInstance().isInWhiteList() ? 1 : 0;

            Behavor behavor = newBehavor();
            behavor.setUserCaseID("UC-MM-C61");
            behavor.setParam1(String.valueOf(modeSupport));
            behavor.setParam2(String.valueOf(bundleReady));
            behavor.setParam3(String.valueOf(inWhiteList));
            LoggerFactory.getBehavorLogger().event("event", behavor);

            Ant3DLog.info("Statistics", "slamSupportReport , deive = ["+ android.os.Build.MANUFACTURER
                    + "#" +  android.os.Build.MODEL + "] ret = " + Arrays.toString(new int[]{modeSupport, bundleReady, inWhiteList}));
        } catch (Exception ex) {
            Ant3DLog.errorWithThrowable("Statistics", "slamSupportReport error", ex);
        }
    }

    /**
     * stat must be non-null. Example: startORBTime 120 and renderTime 30 give param3 "150". Param2
     * is left unset, and each field also goes out under a short extension key.
     */
    public static void reportTrackStat(SlamTrackStat stat) {
        if (Ant3DConfig.shouldLog()) {
            return;
        }

        Behavor behavor = newBehavor();
        behavor.setUserCaseID("UC-MM-C57");
        behavor.setParam1(String.valueOf(stat.result));
        behavor.setParam3(String.valueOf(stat.startORBTime + stat.renderTime));
        behavor.addExtParam("w", String.valueOf(stat.width));
        behavor.addExtParam("h", String.valueOf(stat.height));
        behavor.addExtParam("st", String.valueOf(stat.startORBTime));
        behavor.addExtParam("rt", String.valueOf(stat.renderTime));
        behavor.addExtParam("fdp", String.valueOf(stat.fastDetectedPoints));
        behavor.addExtParam("ftp", String.valueOf(stat.fastTrackPoints));
        behavor.addExtParam("tmp", String.valueOf(stat.totalMapPoints));
        behavor.addExtParam("tkf", String.valueOf(stat.totalKeyFrames));
        behavor.addExtParam("fps", String.valueOf(stat.fps));
        behavor.addExtParam("glrenderer", String.valueOf(stat.glRenderer));
        behavor.addExtParam("glvendor", String.valueOf(stat.glVendor));
        behavor.addExtParam("glversion", String.valueOf(stat.glVersion));

        behavor.addExtParam("hardware", String.valueOf(stat.hardware));
        behavor.addExtParam("board", String.valueOf(stat.board));
        behavor.addExtParam("cpuCores", String.valueOf(stat.cpuCores));
        behavor.addExtParam("processor", String.valueOf(stat.processor));
        behavor.addExtParam("cpuMaxFreq", String.valueOf(stat.cpuMaxFreq));

        behavor.addExtParam("sensorResolution", String.valueOf(stat.sensorResolution));
        behavor.addExtParam("sensorRange", String.valueOf(stat.sensorRange));
        behavor.addExtParam("cameraMinFps", String.valueOf(stat.cameraMinFps));
        behavor.addExtParam("cameraMaxFps", String.valueOf(stat.cameraMaxFps));
        behavor.addExtParam("ryuvt", String.valueOf(stat.readYuvTime));
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
