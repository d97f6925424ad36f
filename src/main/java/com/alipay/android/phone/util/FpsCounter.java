/*
 * Counts frames and, every reportInterval frames, turns the elapsed wall time into frames per
 * second. The result goes to the shared listener or, without one, to the log. The interval and
 * listener are static, so one setting applies to every counter.
 */
package com.alipay.android.phone.util;

public class FpsCounter {

    //report interval
    public static int reportInterval = 500;

    public String tag = "TAG_COMP_FPS";

    public int frameCount = 0;

    public long lastTime = 0;

    public float fps = 0;

    public static FpsListener listener;

    public FpsCounter(String tag) {
        this.tag = tag;
    }

    public FpsCounter() {

    }

    public void countFrame() {
        frameCount++;
        if (frameCount % reportInterval == 0) {
            long curTime = System.currentTimeMillis();
            // The first window only records the start time, so with the default interval the first
            // report comes at frame 1000.
            if (lastTime != 0) {
                // Scaling by 100 before the int cast and dividing afterwards keeps two decimals:
                // 500 frames in 10400 ms gives 4807, then 48.07.
                fps = (int) (frameCount * 1000f * 100f / (curTime - lastTime));
                fps /= 100;
                if (listener != null) {
                    listener.onFps(tag, fps);
                } else {
                    Ant3DLog.info("Fps", tag + " fps = " + fps);
                }
            }
            frameCount = 0;
            // Both counters restart from this frame, so each report covers exactly one window.
            lastTime = curTime;
        }
    }

    public interface FpsListener {

        void onFps(String tag, float fps);
    }

}
