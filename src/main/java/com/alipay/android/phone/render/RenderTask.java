/*
 * Base of the render tasks: holds the RenderBatch, the RenderHost and a frame counter; T is each
 * subclass's frame type.
 */
package com.alipay.android.phone.render;

import com.alipay.android.phone.gl.filter.RenderBatch;

public abstract class RenderTask<T> {
    public long frameCount = 0;
    public RenderBatch renderer;
    public RenderHost host;

    public RenderTask(RenderBatch renderer, RenderHost host) {
        this.renderer = renderer;
        this.host = host;
    }
}
