/*
 * Frame processor that can also report which track mode is actually in effect.
 */
package com.alipay.android.phone.facetrack;

public interface TrackController extends FrameProcessor {

    TrackMode getEffectiveMode();
}
