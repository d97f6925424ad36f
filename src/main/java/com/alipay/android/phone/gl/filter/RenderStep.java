/*
 * Base class for one render pass. render() binds either the default frame buffer or an offscreen
 * TextureFrameBuffer sized to viewPort, then clears it and sets the viewport. It asks the subclass
 * for a program through getProgram and calls onDraw only when one is returned. After an offscreen
 * pass, the frame buffer's texture is published through output; a screen pass returns null.
 * sourceDirty and sizeDirty let setters request a program rebuild or a frame buffer reallocation,
 * which happens on the next render.
 */
package com.alipay.android.phone.gl.filter;

import com.alipay.android.phone.gl.DeviceVersionInfo;
import com.alipay.android.phone.gl.TextureFrameBuffer;
import com.alipay.android.phone.graphics.ViewPort;
import com.alipay.android.phone.texture.BaseTexture;
import com.alipay.log.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

import static android.opengl.GLES20.*;

/**
 * Renderer基类，处理viewport变化(重新生成)，提供fbo(off screen)或者screen两种处理，设置program，子类实现具体渲染实现
 */
public abstract class RenderStep {
    public String name = "TEXFunctor";

    public interface Callback {
        void invoke();
    }

    public TextureFrameBuffer frameBuffer;
    public ViewPort viewPort = new ViewPort(1080, 1920);
    public GlProgram program;

    public float[] mvpMatrix = DeviceVersionInfo.identityMatrix;
    public long lastRenderTime;

    public BaseTexture output = new BaseTexture();
    public boolean renderToScreen = false; // 最后一个node buffer = 0, 其他获取frame buffer

    /**
     * Starts true so the first getProgram call builds the program.
     */
    public AtomicBoolean sourceDirty = new AtomicBoolean(true);
    public AtomicBoolean sizeDirty = new AtomicBoolean(false);

    public RenderStep() {
    }

    public RenderStep setRenderToScreen(boolean renderToScreen) {
        this.renderToScreen = renderToScreen;
        return this;
    }

    public RenderStep setViewPort(ViewPort newSize) {
        // Only a real change in width or height flags reallocation, so setting the same size again
        // keeps the existing frame buffer.
        if (newSize.width != viewPort.width || newSize.height != viewPort.height) {
            sizeDirty.set(true);
            Logger2.info2(name, "setViewPort sizeChanged, oldSize = " + viewPort + " newSize = " + newSize);
        }
        viewPort.set(newSize);
        return this;
    }

    public void release() {
        if (program != null) {
            program.delete();
        }

        if (frameBuffer != null) {
            frameBuffer.release();
        }
    }

    public BaseTexture getOutput() {
        return renderToScreen ? null : output;
    }

    public BaseTexture drawWithoutCallback() {
        return render(null);
    }

    public void onBeforeRender() {

    }

    public void guaranteeFrameBuffer() {
        // Frees the old buffer before creating one at the current viewPort size, and clears
        // sizeDirty so the next pass does not reallocate again.
        if (frameBuffer == null || sizeDirty.get()) {
            if (frameBuffer != null) {
                frameBuffer.release();
            }
            sizeDirty.set(false);
            frameBuffer = new TextureFrameBuffer(viewPort);
            Logger2.info2(name, "guaranteeFrameBuffer create new");
        }
    }

    // return result texture
    public BaseTexture render(Callback callback) {
        onBeforeRender();

        if (renderToScreen) {
            glBindFramebuffer(GL_FRAMEBUFFER, 0);
        } else {
            guaranteeFrameBuffer();
            glBindFramebuffer(GL_FRAMEBUFFER, frameBuffer.getFrameBufferId());
        }

        glClearColor(0f, 0f, 0f, 0f);
        glClear(GL_COLOR_BUFFER_BIT);

        glViewport(0, 0, viewPort.width, viewPort.height);

        // Ready to use
        if (getProgram() != null) {
            onDraw();
        }

        // The callback runs while this pass's frame buffer is still bound, so it can draw extra
        // content into the same target.
        if (callback != null) {
            callback.invoke();
        }

        if (!renderToScreen) {
            glBindFramebuffer(GL_FRAMEBUFFER, 0);
            // output points at the frame buffer's texture, so a later pass reading it sees this
            // result until the buffer is reallocated.
            output.setTextureId(frameBuffer.getTextureId());
            output.setTarget(GL_TEXTURE_2D);
        }

        lastRenderTime = System.currentTimeMillis();
        return getOutput();
    }

    public abstract void onDraw();

    public abstract GlProgram getProgram();
}
