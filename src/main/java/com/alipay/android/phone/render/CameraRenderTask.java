/*
 * Draws camera frames. render ignores dst and calls drawFrame, which starts the DrawCameraOES
 * stage, releases the source and swaps it into the host for a texture. It then draws that texture
 * with the RenderBatch and returns it to the host under the same stage, with no lock and no
 * finishStage call.
 */
package com.alipay.android.phone.render;

import com.alipay.android.phone.gl.filter.RenderBatch;
import com.alipay.android.phone.texture.SurfaceTextureSource;
import com.alipay.android.phone.texture.Texture;

public class CameraRenderTask extends RenderTask<SurfaceTextureSource> {
    public final RenderStage stage;

    public CameraRenderTask(RenderBatch renderer, RenderHost host) {
        super(renderer, host);
        stage = RenderStage.DrawCameraOES;
    }

    private void drawFrame(SurfaceTextureSource frameData) {
        host.runStage(stage);
        // sync texture
        frameData.release();
        Texture srcTex = host.swapTexture(frameData);

        renderer.setInputs(new Texture[]{srcTex});
        renderer.render();

        host.runStageWithTexture(stage, srcTex);
    }

    public void render(SurfaceTextureSource frameData, SurfaceTextureSource dst) {
        drawFrame(frameData);
    }

    public void release() {
    }
}
