package com.alipay.android.phone.gl.filter;

import com.alipay.android.phone.gl.DeviceVersionInfo;

import java.nio.FloatBuffer;

// Stand-in for the Alipay AR engine's aspect-fit helper (a renderer, not rebuilt here): gives the
// full-quad texture coordinates.
public class FitVertexHelper {
    public FloatBuffer getFitVertices(int textureWidth, int textureHeight) {
        return DeviceVersionInfo.quadTexCoordBuffer;
    }
}
