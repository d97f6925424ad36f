/*
 * A mutable record of one tracking run: its result, frame size, timings, point and keyframe
 * counts, frame rate, and GL, CPU, sensor and camera details. SlamStatsReporter.reportTrackStat
 * copies these fields into an analytics event, and toString lists them all for logging.
 */
package com.alipay.android.phone.slam;

public class SlamTrackStat {
    public int result;
    public int width;
    public int height;
    public long startTime;
    /**
     * startORBTime and renderTime are summed by reportTrackStat into its third parameter, and each
     * is also sent on its own.
     */
    public long startORBTime;
    public long renderTime;
    public long readYuvTime;
    public long fastDetectedPoints;
    public long fastTrackPoints;
    public long totalMapPoints;
    public long totalKeyFrames;
    public float fps;
    /**
     * The string fields start empty rather than null, so an unset value is reported as an empty
     * string instead of "null".
     */
    public String glRenderer = "";
    public String glVendor = "";
    public String glVersion = "";
    public String hardware = "";
    public String board = "";
    public int cpuCores;
    public String processor = "";
    public String cpuMaxFreq = "";
    public String sensorResolution = "";
    public String sensorRange = "";
    public int cameraMinFps;
    public int cameraMaxFps;

    @Override
    public String toString() {
        return "SlamTrackStat{" +
                "result=" + result +
                ", width=" + width +
                ", height=" + height +
                ", startTime=" + startTime +
                ", startORBTime=" +startORBTime +
                ", renderTime=" + renderTime +
                ", readYuvTime=" + readYuvTime +
                ", fastDectedPoints=" + fastDetectedPoints +
                ", fastTrackPoints=" + fastTrackPoints +
                ", totalMapPoints=" + totalMapPoints +
                ", totalKeyFrames=" + totalKeyFrames +
                ", fps=" + fps +
                ", glrenderer='" + glRenderer + '\'' +
                ", glvendor='" + glVendor + '\'' +
                ", glversion='" + glVersion + '\'' +
                ", hardware='" + hardware + '\'' +
                ", board='" + board + '\'' +
                ", cpuCores=" + cpuCores +
                ", processor='" + processor + '\'' +
                ", cpuMaxFreq='" + cpuMaxFreq + '\'' +
                ", sensorResolution='" + sensorResolution + '\'' +
                ", sensorRange='" + sensorRange + '\'' +
                ", cameraMinFps=" + cameraMinFps +
                ", cameraMaxFps=" + cameraMaxFps +
                '}';
    }
}
