package com.alipay.android.phone.gl;

import android.opengl.Matrix;
import com.alipay.render.GlUtil;
import java.nio.FloatBuffer;

// Stand-in for the Alipay AR engine's GL layer (a renderer, not rebuilt here): GL program helpers and the full-screen quad; no program is built.
public final class DeviceVersionInfo {
    public static final float[] identityMatrix = new float[16];
    public static final FloatBuffer quadVertexBuffer = GlUtil.createFloatBuffer(new float[] {-1, -1, 1, -1, -1, 1, 1, 1});
    public static final FloatBuffer quadTexCoordBuffer = GlUtil.createFloatBuffer(new float[] {0, 0, 1, 0, 0, 1, 1, 1});
    public static boolean slamVersionSupported = false;

    static {
        Matrix.setIdentityM(identityMatrix, 0);
    }

    public static int createProgram(String vertexSource, String fragmentSource) {
        return 0;
    }

    public static void checkGlError(String op) {
    }

    public static void checkUniformLocation(int location, String name) {
    }
}
