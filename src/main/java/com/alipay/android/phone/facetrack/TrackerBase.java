/*
 * An abstract BaseTracker that adds an enabled flag, off by default, and an initialized flag, true
 * by default, which ExtraFaceTracker checks before tracking each frame.
 */
package com.alipay.android.phone.facetrack;

import com.alipay.android.phone.alice.AliceGameProcessor;
import com.alipay.android.phone.render.RenderProcessor;

public abstract class TrackerBase extends BaseTracker {
    public boolean enabled = false;
    public boolean initialized = true;

    public TrackerBase(AliceGameProcessor processor, RenderProcessor renderProcessor) {
        super(processor, renderProcessor);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
