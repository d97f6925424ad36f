/*
 * Measures frame pacing with Choreographer callbacks between start and stop. Each callback after
 * the first records the interval since the previous frame, tracking the count, total, minimum,
 * maximum and slow intervals. The callback re-posts itself while running is true and gives up on
 * its own after 100 intervals. stop removes the callback, derives the average and hands the
 * figures to the listener.
 */
package com.alipay.mapp.content.display3;

import android.view.Choreographer;

import com.alipay.mapp.content.log.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

public class SmoothnessCalculator {

    private static final int MAX_ALLOWED_FRAME_COUNT = 100;
    public int frameCount;
    public long lastFrameNanos;//上一帧渲染时间
    public float totalFrameTime;//总共渲染时间
    public int slowFrameCount;
    public float minFrameTime;
    public float maxFrameTime;
    public float averageFrameTime;//平均渲染时间
    public AtomicBoolean running = new AtomicBoolean(false);
    /**
     * The first callback after reset only stores its timestamp, so N callbacks give N-1 intervals.
     */
    public Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long l) {
            if (lastFrameNanos == 0) {
                lastFrameNanos = l;
            } else {
                // Timestamps are in nanoseconds; for example, two frames 16666667 ns apart give
                // about 16.67 ms.
                float durationMs = (l - lastFrameNanos) / 1000000.0f;
                // A zero or negative interval still counts toward the total and the count, but
                // never becomes the minimum.
                if (durationMs > 0 && durationMs < minFrameTime) {
                    minFrameTime = durationMs;
                }
                if (durationMs > maxFrameTime) {
                    maxFrameTime = durationMs;
                }

                if (durationMs > 25.005001f) {
                    slowFrameCount++;
                }
                totalFrameTime += durationMs;
                frameCount++;
                lastFrameNanos = l;
            }
            // At 100 intervals, running is cleared and the callback is not re-posted; a later stop
            // then sees running as false, logs "ignore to stop" and does not call the listener.
            if (frameCount >= MAX_ALLOWED_FRAME_COUNT) {
                Logger2.logErrorTagged("SmoothnessCalculator", "some error may occur, calcCount = %d", frameCount);
                running.set(false);
            } else if (running.get()) {
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    };

    private void reset() {
        frameCount = 0;
        lastFrameNanos = 0;
        averageFrameTime = 0;
        totalFrameTime = 0;
        slowFrameCount = 0;
        // The minimum starts at MAX_VALUE so the first interval replaces it; if no interval is
        // recorded stop reports it as 0.
        minFrameTime = Float.MAX_VALUE;
        maxFrameTime = 0;
        running.set(false);
    }

    public void start() {
        Logger2.logDebugTagged("SmoothnessCalculator", "try start");
        // A start while already running is ignored and does not reset the figures.
        if (!running.get()) {
            Logger2.logDebugTagged("SmoothnessCalculator", "do start");
            reset();
            // The callback is posted before running becomes true; it reads running only when
            // deciding whether to re-post.
            Choreographer.getInstance().postFrameCallback(frameCallback);
            running.set(true);
        } else {
            Logger2.logDebugTagged("SmoothnessCalculator", "ignore to start");
        }
    }

    public void stop(SmoothnessResultListener resultListener) {
        Logger2.logDebugTagged("SmoothnessCalculator", "try stop");
        if (running.get()) {
            Choreographer.getInstance().removeFrameCallback(frameCallback);
            Logger2.logDebugTagged("SmoothnessCalculator", "do stop");
            // If stop comes before any interval is recorded, frameCount is 0 and the average and
            // minimum are reported as 0.
            if (frameCount == 0) {
                minFrameTime = 0;
            }
            // For example, a total of 50 ms over 3 intervals gives an average of about 16.67 ms.
            averageFrameTime = frameCount > 0 ? totalFrameTime / frameCount : 0;
            Logger2.logDebugTagged("SmoothnessCalculator", "result: totalCount %d, renderSlowCount %d, min %.2f, max %.2f, average %.2f", frameCount, slowFrameCount, minFrameTime, maxFrameTime, averageFrameTime);
            if (resultListener != null) {
                resultListener.onResult(frameCount, slowFrameCount, minFrameTime, maxFrameTime, averageFrameTime);
            }

            running.set(false);
        } else {
            Logger2.logDebugTagged("SmoothnessCalculator", "ignore to stop");
        }
    }

    public boolean isRunning() {
        return running.get();
    }

    public interface SmoothnessResultListener {
        void onResult(int totalCount, int renderSlowCount, float minCost, float maxCost, float averageCost);
    }
}
