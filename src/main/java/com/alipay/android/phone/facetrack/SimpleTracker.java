/*
 * A BaseTracker with no added behavior; its constructor only forwards the processor and renderer.
 */
package com.alipay.android.phone.facetrack;

import com.alipay.android.phone.alice.AliceGameProcessor;
import com.alipay.android.phone.render.RenderProcessor;

public class SimpleTracker extends BaseTracker {
    public SimpleTracker(AliceGameProcessor processor, RenderProcessor renderProcessor) {
        super(processor, renderProcessor);
    }
}
