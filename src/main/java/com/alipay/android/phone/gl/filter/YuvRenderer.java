/*
 * Converts a frame made of a full-size luma plane followed by a half-size interleaved chroma plane
 * into RGB on the GPU. updateData copies a frame into yBuffer and uvBuffer and sets sourceDirty
 * when the size changes. On the render pass, getProgram rebuilds the program and both textures
 * when the flag is set. onDraw then re-uploads the current bytes with glTexSubImage2D and draws a
 * full quad. The shader reads luma from a GL_LUMINANCE texture and chroma pairs from a
 * GL_LUMINANCE_ALPHA texture at half width and half height.
 */
package com.alipay.android.phone.gl.filter;

import com.alipay.android.phone.gl.DeviceVersionInfo;
import com.alipay.log.Logger2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import static android.opengl.GLES20.*;

public class YuvRenderer extends RenderStep {
    public int yTexture, uvTexture;
    public int ySize, uvSize;
    public int width, height;
    public ByteBuffer yBuffer;
    public ByteBuffer uvBuffer;
    public float[] matrix = DeviceVersionInfo.identityMatrix;

    /**
     * Allocates both textures at the current width and height from the current buffers. Callers
     * delete the previous names first, and glDeleteTextures ignores the zero names present before
     * the first build.
     */
    private void createTextures() {
        int[] textures = new int[2];
        glGenTextures(2, textures, 0);

        yTexture = textures[0];
        glBindTexture(GL_TEXTURE_2D, yTexture);
        glTexImage2D(GL_TEXTURE_2D, 0, GL_LUMINANCE, width, height, 0, GL_LUMINANCE, GL_UNSIGNED_BYTE, yBuffer);
        glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
        glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        // Clamp-to-edge wrapping and a non-mipmap min filter keep textures of any size sampleable
        // under OpenGL ES 2.0, which restricts non-power-of-two textures.
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

        uvTexture = textures[1];
        glBindTexture(GL_TEXTURE_2D, uvTexture);
        // Two bytes per texel, so a 640x480 frame has a 320x240 chroma texture holding uvSize =
        // 153600 bytes.
        glTexImage2D(GL_TEXTURE_2D, 0, GL_LUMINANCE_ALPHA, width / 2, height / 2, 0, GL_LUMINANCE_ALPHA, GL_UNSIGNED_BYTE, uvBuffer);
        glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
        glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
    }

    private void createProgram() {
        if (program != null) {
            program.delete();
        }

        final String VERTEX_SHADER = "" +
                "precision mediump float;\n" +
                "uniform mat4 uTexMatrix;      \n" +  // uTexMatrix
                "attribute vec4 a_Position;    \n" +  // position vertex
                "attribute vec4 a_texCoord;   \n" +   // texture vertex
                "varying vec2 v_texCoord;     \n" +   // out texture vertex
                "void main()                  \n" +   //entry main
                "{                            \n" +
                "   gl_Position = a_Position;  \n" +
                "   v_texCoord = (uTexMatrix * a_texCoord).xy;\n" +
                "}                            \n";

        // GL_LUMINANCE_ALPHA puts the first byte of each chroma pair in r, g and b and the second
        // in alpha. The shader therefore reads v from the first byte and u from the second, and
        // centers both by subtracting 0.5.
        final String FRAGMENT_SHADER =
                "precision mediump float;\n" +
                        "varying vec2 v_texCoord;\n" +
                        "uniform sampler2D SamplerY;\n" +
                        "uniform sampler2D SamplerUV;\n" +
                        "\n" +
                        "vec4 getBaseColor(in vec2 coord){\n" +
                        "    float r,g,b,y,u,v;\n" +
                        "    y = texture2D(SamplerY,coord).r;\n" +
                        "    vec4 uvColor = texture2D(SamplerUV,coord);\n" +
                        "    u = uvColor.a - 0.5;\n" +
                        "    v = uvColor.r - 0.5;\n" +
                        "    r = y + 1.13983*v;\n" +           //refer to ITU-R BT.601
                        "    g = y - 0.39465*u - 0.58060*v;\n" +
                        "    b = y + 2.03211*u;\n" +
                        "    return vec4(r, g, b, 1.0);\n" +
                        "}\n" +
                        "void main(){\n" +
                        "    gl_FragColor = getBaseColor(v_texCoord);\n" +
                        "}";
        program = new GlProgram(VERTEX_SHADER, FRAGMENT_SHADER);

        // Textures are rebuilt along with the program because a size change makes the old texture
        // dimensions wrong for the glTexSubImage2D uploads.
        glDeleteTextures(2, new int[]{yTexture, uvTexture}, 0);
        createTextures();
    }

    @Override
    public synchronized void onDraw() {
        final int yIndex = 0;
        final int uvIndex = 1;

        // Catches a size change that updateData flagged after getProgram had already cleared
        // sourceDirty, and rebuilds only the textures.
        if (sourceDirty.compareAndSet(true, false)) {
            glDeleteTextures(2, new int[]{yTexture, uvTexture}, 0);
            createTextures();
        }

        program.use();
        program.setVertexAttribPointer("a_Position", 2, DeviceVersionInfo.quadVertexBuffer);
        program.setVertexAttribPointer("a_texCoord", 2, DeviceVersionInfo.quadTexCoordBuffer);

        program.setUniformMatrix4("uTexMatrix", matrix);


        glActiveTexture(GL_TEXTURE0 + yIndex);
        glBindTexture(GL_TEXTURE_2D, yTexture);

        program.setUniform1i("SamplerY", yIndex);

        // Uploads the latest bytes into the existing texture each frame; the sizes must match the
        // ones used in createTextures.
        glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0,
                width, height, GL_LUMINANCE, GL_UNSIGNED_BYTE,
                yBuffer);
        glActiveTexture(GL_TEXTURE0 + uvIndex);
        glBindTexture(GL_TEXTURE_2D, uvTexture);
        program.setUniform1i("SamplerUV", uvIndex);

        glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0,
                width >> 1, height >> 1, GL_LUMINANCE_ALPHA, GL_UNSIGNED_BYTE,
                uvBuffer);

        // Draw the rect.
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);

        program.unuse();

        DeviceVersionInfo.checkGlError(name + " after onRender");
    }

    /**
     * Only copies bytes; the GL objects are rebuilt later in getProgram or onDraw on the render
     * thread once sourceDirty is set. data must hold at least ySize + uvSize bytes.
     */
    public synchronized void updateData(byte[] data, int width, int height) {
        if (width == 0 || height == 0) {
            Logger2.error2(name, "updateData length invalid");
            return;
        }

        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            ySize = this.width * this.height;
            // Half the luma size: 640x480 gives ySize 307200 and uvSize 153600, so data needs
            // 460800 bytes.
            uvSize = ySize >> 1;
            // Buffers are reallocated only on a size change; frames of the same size overwrite the
            // existing ones.
            yBuffer = ByteBuffer.allocate(ySize).order(ByteOrder.nativeOrder());
            uvBuffer = ByteBuffer.allocate(uvSize).order(ByteOrder.nativeOrder());
            sourceDirty.set(true);
        }

        // Resetting the position to 0 makes the next GL upload read from the first byte rather
        // than from the end of the copied data.
        yBuffer.put(data, 0, ySize).position(0);
        uvBuffer.put(data, ySize, uvSize).position(0);
    }

    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
    }

    @Override
    public synchronized GlProgram getProgram() {
        if (yBuffer == null || uvBuffer == null) {
            Logger2.error2(name, "onRender buffer null");
        }

        if (sourceDirty.compareAndSet(true, false)) {
            Logger2.error2(name, "onRender Source dirty");
            createProgram();
        }

        return program;
    }

    @Override
    public void release() {
        super.release();
        // The base release frees the program and frame buffer; the two texture names are owned
        // here.
        glDeleteTextures(2, new int[]{yTexture, uvTexture}, 0);
    }
}
