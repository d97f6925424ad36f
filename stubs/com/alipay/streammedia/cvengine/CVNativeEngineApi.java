package com.alipay.streammedia.cvengine;

import com.alipay.streammedia.cvengine.poseData.RectInfo;

// Stand-in for Alipay's native CV engine (not rebuilt here): hand tracking, which fails with no engine.
public final class CVNativeEngineApi {
    public static void HandTrackerInit_CV(byte[] data, int width, int height, int stride, RectInfo position) throws CVNativeException {
        throw new CVNativeException("CV engine not available");
    }

    public static RectInfo TrackHand_CV(byte[] data, int width, int height, int stride) throws CVNativeException {
        throw new CVNativeException("CV engine not available");
    }
}
