/*
 * Sink for camera frames and their timestamps; TrackProcessor forwards each call to a tracker.
 */
package com.alipay.android.phone.facetrack;

public interface FrameProcessor {
    void processTimestamps(long ts, long realTs);

    void processFrame(byte[] data, int width, int height, boolean mirror);

    void processExtraFrame(byte[] data, int width, int height, boolean mirror);
}
