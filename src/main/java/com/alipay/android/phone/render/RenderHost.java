/*
 * Callbacks a render task uses: readiness and viewport queries, posting work such as a TrackTask,
 * and stage start, texture hand-off, swap and finish.
 */
package com.alipay.android.phone.render;

import com.alipay.android.phone.graphics.ViewPort;
import com.alipay.android.phone.texture.Texture;

public interface RenderHost {

    boolean isReady();

    void post(Runnable renderTrack);

    ViewPort getViewPort();

    void runStage(RenderStage stage);

    void runStageWithTexture(RenderStage stage, Texture external);

    Texture swapTexture(Texture next);

    void finishStage(RenderStage stage);
}
