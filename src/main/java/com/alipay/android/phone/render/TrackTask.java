/*
 * Runs one face-tracking pass on the latest YuvData frame as a Runnable, either inline or posted
 * to the host. A busy flag keeps at most one pass in flight: callers set it with markBusy, and run
 * clears it in finally. When the barrier is enabled and the tracker is ready, run also meets the
 * render thread on a two-party barrier so that thread can wait for the pass.
 */
package com.alipay.android.phone.render;

import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import com.alipay.android.phone.facetrack.TrackController;
import com.alipay.android.phone.util.Ant3DLog;

public class TrackTask implements Runnable {
    public AtomicBoolean busy = new AtomicBoolean(false);

    public TrackController tracker;

    public boolean barrierEnabled = false;

    public CyclicBarrier barrier = new CyclicBarrier(2);

    /**
     * Holds the first setTrackSize value, which callers fill with a draw time rather than a width;
     * run sends both fields to updateCost only when both are positive.
     */
    public long trackWidth;

    public long trackHeight;

    public YuvData frame;

    public TrackTask(TrackController tracker) {
        this.tracker = tracker;
    }

    public void markBusy() {
        this.busy.set(true);
    }

    public void setBarrierEnabled(boolean enabled) {
        barrierEnabled = enabled;
    }

    public void setTrackSize(long width, long height) {
        this.trackWidth = width;
        this.trackHeight = height;
    }

    public void setFrame(YuvData frame) {
        this.frame = frame;
    }

    public boolean isBusy() {
        return busy.get();
    }

    public boolean isTrackingPaused() {
        return false;
    }

    public boolean isTrackerReady() {
        // Ready means a tracker exists and its effective mode value equals 3; both sync render
        // tasks branch on this.
        return tracker != null && tracker.getEffectiveMode().value == 3;
    }

    public void resetBarrier() {
        if (barrierEnabled && isTrackerReady()) {
            barrier.reset();
        }
    }

    public void awaitBarrier() {
        if (barrierEnabled && isTrackerReady()) {
            try {
                // Waits at most 100 ms for the other party; on timeout the barrier breaks, and the
                // render task's next resetBarrier restores it.
                barrier.await(100, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                Ant3DLog.errorWithThrowable("TrackTask", "barrierAwait timeout", new Exception("warning"));
            }
        }
    }

    @Override
    public void run() {
        try {
            // Skips frames without a tracker, without data or without a positive size; finally
            // still clears busy and meets the barrier.
            if (tracker == null || frame == null || frame.data == null || frame.width <= 0 || frame.height <= 0) {
                Ant3DLog.warn("TrackTask", "TrackTask object error : trackNull = " + (tracker == null));
                return;
            }

            long currentTime = System.currentTimeMillis();

            tracker.trackFrame(frame.data, frame.width, frame.height, true);

            long trackTime = System.currentTimeMillis();

            tracker.processFrame(frame.data, frame.width, frame.height, true);
            long timeS = System.currentTimeMillis();
            if (trackWidth > 0 && trackHeight > 0) {
                tracker.updateCost(trackWidth, trackHeight);
            }

            long TrackTime = System.currentTimeMillis() - currentTime;
            long trackT = trackTime - currentTime;
            long time = timeS - trackTime;
            if (RenderTiming.isSlowFrame(TrackTime)) {
                Ant3DLog.info(RenderTiming.latencyTag("TrackTask"), "TrackTime = " + TrackTime + "  trackT = " + trackT + " timeS = " + time);
            }
        } catch (Throwable e) {
            Ant3DLog.errorWithThrowable("TrackTask", " syncTrack exception", e);
        } finally {
            busy.set(false);
            awaitBarrier();
        }
    }
}
