/*
 * Supplies empty defaults for the tracker lifecycle (create, start, destroy), sensor callbacks and
 * frame hooks, so a subclass overrides only the calls it needs. It holds the host processor and
 * render device that subclasses call into; both are assigned in the constructor.
 */
package com.alipay.android.phone.facetrack;

import com.alipay.android.phone.alice.AliceGameProcessor;
import com.alipay.android.phone.render.RenderProcessor;

public abstract class BaseTracker implements FrameProcessor {
    public AliceGameProcessor host;
    public RenderProcessor device;

    public BaseTracker(AliceGameProcessor host, RenderProcessor device) {
        this.host = host;
        this.device = device;
    }

    public void onCreate() {
        // empty
    }

    public void start() {
        // empty
    }

    public void onDestroy() {
        // empty
    }

    public void onSensorData(float angle, float[] rotationMatrix) {
        // empty
    }

    @Override
    public void processFrame(byte[] yuv, int width, int height, boolean firstFrame) {
        // empty
    }

    @Override
    public void processTimestamps(long renderTime, long bufferTime) {
        // empty
    }

    @Override
    public void processExtraFrame(byte[] frame, int width, int height, boolean withSensor) {
        // empty
    }
}
