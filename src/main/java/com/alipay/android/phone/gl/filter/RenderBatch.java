/*
 * Composites several input textures into one output using a shader pair generated to match the
 * number and target types of the inputs. Each input gets its own texture unit, sampler and texture
 * matrix, and later inputs are blended over earlier ones by their alpha. setInputTextures marks
 * sourceDirty when the count or any target changes. getProgram then fetches or builds the program
 * keyed by the target list, and onDraw binds the inputs and draws one quad. Programs are cached
 * per key in programs and deleted together on release.
 */
package com.alipay.android.phone.gl.filter;

import com.alipay.android.phone.gl.DeviceVersionInfo;
import com.alipay.android.phone.gl.TextureFrameBuffer;
import com.alipay.android.phone.texture.Texture;
import com.alipay.log.Logger2;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import static android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
import static android.opengl.GLES20.*;

/**
 * TEXFunctor的示例实现之一, 支持多种纹理输入，将纹理渲染到一个输出上
 * <p>
 * 根据输入纹理的数量和类型生成顶点着色器和片段着色器，后面的纹理按alpha叠加到前面的纹理上
 */
public class RenderBatch extends RenderStep {
    public String name2 = "TEXSynthesizeFunctor";

    /**
     * Order matters: index 0 is the bottom layer, and index i is bound to texture unit GL_TEXTURE0
     * + i.
     */
    public LinkedList<Texture> inputTextures = new LinkedList<>();

    /**
     * Compiled programs keyed by makeProgramKey, so switching back to an earlier texture layout
     * reuses its program instead of compiling again.
     */
    public HashMap<String, GlProgram> programs = new HashMap<>();

    public FloatBuffer texCoordBuffer = DeviceVersionInfo.quadTexCoordBuffer;

    public FitVertexHelper vertexHelper = new FitVertexHelper();

    public boolean flipTexture = false;
    /**
     * True while an externally supplied frame buffer is set, which stops guaranteeFrameBuffer from
     * allocating one.
     */
    public boolean frameBufferFixed = false;

    /**
     * The key is the list of texture targets; for example, one 2D input followed by one external
     * OES input gives "[3553, 36197]". Texture ids do not affect it, because the generated shaders
     * depend only on the count and target types.
     */
    private synchronized String makeProgramKey() {
        List<Object> key = new ArrayList<>();
        for (Texture bt : inputTextures) {
            key.add(bt.getTarget());
        }
        return Arrays.toString(key.toArray());
    }

    private GlProgram getOrCreateProgram() {
        String key = makeProgramKey();
        GlProgram prog = programs.get(key);
        if (prog == null) {
            // builds and compiles the shader program from source strings
            prog = new GlProgram(buildVertexShader(), buildFragmentShader());
        }
        programs.put(key, prog);
        return prog;
    }

    public RenderBatch() {
    }

    public RenderBatch setTexCoordSize(int textureWidth, int textureHeight) {
        texCoordBuffer = vertexHelper.getFitVertices(textureWidth, textureHeight);
        return this;
    }

    /**
     * Same-length calls swap textures in place and mark sourceDirty only if some target differs;
     * the OR keeps an earlier true so a pending rebuild is not lost.
     */
    public synchronized RenderBatch setInputTextures(Texture... textures) {
        int count = inputTextures.size();
        if (textures.length != count) {
            inputTextures.clear();
            for (Texture texture : textures) {
                inputTextures.add(texture);
            }
            sourceDirty.set(true);
        } else {
            for (int i = 0; i < count; i++) {
                sourceDirty.set(sourceDirty.get() | inputTextures.get(i).getTarget() != textures[i].getTarget());
                inputTextures.set(i, textures[i]);
            }
        }
        return this;
    }

    @Override
    public synchronized void onDraw() {
        program.use();

        final int count = inputTextures.size();

        program.setUniformMatrix4("uMVPMatrix", mvpMatrix);

        program.setVertexAttribPointer("aPosition", 2, DeviceVersionInfo.quadVertexBuffer);
        // texCoordBuffer holds the default quad coordinates unless setTexCoordSize has replaced
        // it.
        program.setVertexAttribPointer("aTextureCoord", 2, flipTexture ? texCoordBuffer : DeviceVersionInfo.quadTexCoordBuffer);

        for (int i = 0; i < count; i++) {
            Texture texture = inputTextures.get(i);
            // Input i uses unit i, matching the sTexture i sampler and uTexMatrix i uniform
            // emitted by the shader builders.
            glActiveTexture(GL_TEXTURE0 + i);
            glBindTexture(texture.getTarget(), texture.getTextureId());
            program.setUniform1i("sTexture" + i, i);
            DeviceVersionInfo.checkGlError("glUniform1i " + i);

            program.setUniformMatrix4("uTexMatrix" + i, getTextureMatrix(texture));
            DeviceVersionInfo.checkGlError("uTexMatrix " + i);
        }

        // Draw the rect.
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);

        program.disableVertexAttrib("aPosition");
        program.disableVertexAttrib("aTextureCoord");

        program.unuse();
    }

    /**
     * Passing null clears frameBufferFixed, so the base class allocates its own buffer again on
     * the next render.
     */
    public void setFrameBuffer(TextureFrameBuffer frameBuffer) {
        this.frameBuffer = frameBuffer;
        this.frameBufferFixed = frameBuffer != null;
    }

    public float[] getTextureMatrix(Texture input) {
        return input.getTransformMatrix();
    }

    public int getFrameBufferId() {
        return frameBuffer == null ? 0 : frameBuffer.getFrameBufferId();
    }

    public RenderBatch setFlipTexture(boolean needFlipTexture) {
        flipTexture = needFlipTexture;
        return this;
    }

    @Override
    public GlProgram getProgram() {
        // compareAndSet clears the flag in the same step, so one change to the inputs causes at
        // most one lookup-or-build.
        if (sourceDirty.compareAndSet(true, false)) {
            program = getOrCreateProgram();
        }

        if (program == null) {
            Logger2.error2(name2, "onRender program null");
        }

        return program;
    }

    @Override
    public void release() {
        // The base class deletes the current program, which is also held in programs;
        // GlProgram.delete zeroes the id, so the second delete of that object is skipped.
        super.release();
        // 调用基类实现
        for (GlProgram program : programs.values()) {
            program.delete();
        }

    }

    @Override
    public void guaranteeFrameBuffer() {
        if (!frameBufferFixed)
            super.guaranteeFrameBuffer();
    }

    public synchronized String buildVertexShader() {
        int count = inputTextures.size();

        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        StringBuilder sb3 = new StringBuilder();
        StringBuilder sb4 = new StringBuilder();

        // uniform
        sb1.append("uniform highp mat4 uMVPMatrix;\n");

        // attribute
        sb2.append("attribute highp vec4 aPosition;\n"); //pos buf
        sb2.append("attribute highp vec4 aTextureCoord;\n"); //tex coord buf

        // Vertex main
        sb4.append("void main() {\n");
        sb4.append("gl_Position = uMVPMatrix * aPosition;\n");

        // varying
        for (int i = 0; i < count; i++) {
            // Each input i gets its own texture matrix and varying, so the same quad coordinates
            // can be transformed differently for each input.
            sb1.append(String.format("uniform highp mat4 uTexMatrix%s;\n", i));
            sb3.append(String.format("varying highp vec2 vTextureCoord%s;\n", i));
            sb4.append(String.format("vTextureCoord%s = (uTexMatrix%s * aTextureCoord).xy;\n", i, i));
        }

        sb4.append("}");

        StringBuilder vertexShader = new StringBuilder();
        vertexShader.append("precision mediump float;\n");
        vertexShader.append(sb1);
        vertexShader.append(sb2);
        vertexShader.append(sb3);
        vertexShader.append(sb4);

        Logger2.debug2(name2, "buildVertexString : \n" + vertexShader);
        return vertexShader.toString();
    }

    public synchronized String buildFragmentShader() {
        int count = inputTextures.size();

        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        StringBuilder sb3 = new StringBuilder();
        boolean hasOES = false;

        sb3.append("void main() {\n");

        // uniform & varying
        for (int i = 0; i < count; i++) {
            sb1.append(String.format("varying highp vec2 vTextureCoord%s; \n", i));

            Texture texture = inputTextures.get(i);
            // External OES inputs need the samplerExternalOES type and the extension line added at
            // the top of the shader.
            boolean oes = texture.getTarget() == GL_TEXTURE_EXTERNAL_OES;
            String samplerType = oes ? "samplerExternalOES" : "sampler2D";
            hasOES = hasOES | oes;

            sb2.append(String.format("uniform highp %s sTexture%s;\n", samplerType, i));

            if (i == 0) {
                sb3.append(String.format("highp vec4 color = texture2D(sTexture%s, vTextureCoord%s); \n", i, i));
            } else {
                sb3.append(String.format("highp vec4 texColor%s = texture2D(sTexture%s, vTextureCoord%s);\n", i, i, i));
                // Premultiplied-alpha "over": for example, color (1,0,0,1) under texColor
                // (0,0.5,0,0.5) gives (0.5,0.5,0,1).
                sb3.append(String.format("color = color * (1.0-texColor%s.a) + texColor%s;\n", i, i));
            }
        }

        sb3.append("gl_FragColor = color;\n");
        sb3.append("}");

        // The extension directive goes before the precision line because GLSL ES requires
        // #extension before any other statement.
        String extension = hasOES ? "#extension GL_OES_EGL_image_external : require\n" : "";
        StringBuilder fragmentShader = new StringBuilder();
        fragmentShader.append(extension);
        fragmentShader.append("precision mediump float;\n");
        fragmentShader.append(sb1);
        fragmentShader.append(sb2);
        fragmentShader.append(sb3);

        Logger2.debug2(name2, "buildFragmentString : \n" + fragmentShader);
        return fragmentShader.toString();
    }
}
