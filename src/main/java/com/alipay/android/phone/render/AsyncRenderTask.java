/*
 * Draws an asynchronously produced external texture frame through the shared RenderBatch and
 * reports each step to the RenderHost. render wraps renderFrame, then calls finishStage and logs
 * frames that take 50 ms or more. renderFrame does its releases while holding
 * RenderLock.renderLock. It then swaps the frame into the host, draws the resulting texture and
 * hands it back under the same stage.
 */
package com.alipay.android.phone.render;

import com.alipay.android.phone.gl.filter.RenderBatch;
import com.alipay.android.phone.texture.SurfaceTextureSource;
import com.alipay.android.phone.texture.Texture;
import com.alipay.android.phone.util.Ant3DLog;

/**
 * 扩展组件异步绘制
 */
public class AsyncRenderTask extends RenderTask<SurfaceTextureSource> {
    public final RenderStage stage;
    public final String tag = "RenderCompAsync";

    public boolean enabled;

    public AsyncRenderTask(RenderBatch renderer, RenderHost host) {
        super(renderer, host);
        stage = RenderStage.DrawAsyncCompOES;
        enabled = true;
    }

    private void renderFrame(SurfaceTextureSource frameData, SurfaceTextureSource dst) {
        synchronized (RenderLock.renderLock) {
            host.runStage(stage);
            // Because RenderLock.isGameThread returns true, this condition is false and dst is not
            // released here; enabled only matters on other threads.
            if (!RenderLock.isGameThread() && (!enabled || !host.isReady())) {
                dst.release();
            }
            // sync texture
            frameData.release();
        }
        Texture srcTex = host.swapTexture(frameData);
        renderer.setInputs(new Texture[]{srcTex});
        renderer.render();
        host.runStageWithTexture(stage, srcTex);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void render(SurfaceTextureSource frameData, SurfaceTextureSource dst) {
        this.frameCount++;

        long startTime = System.currentTimeMillis();

        if (RenderLock.isGameThread()) {
            renderFrame(frameData, dst);
        } else {
            synchronized (RenderLock.gameLock) {
                renderFrame(frameData, dst);
            }
        }

        long timeComp = System.currentTimeMillis() - startTime;
        host.finishStage(stage);
        long asyncTotalTime = System.currentTimeMillis() - startTime;
        if (RenderTiming.isSlowFrame(asyncTotalTime)) {
            Ant3DLog.info(RenderTiming.latencyTag(tag), "asyncTotalTime = " + asyncTotalTime + " timeComp = " + timeComp + " index = " + frameCount);
        }
    }

    public void release() {
    }
}
