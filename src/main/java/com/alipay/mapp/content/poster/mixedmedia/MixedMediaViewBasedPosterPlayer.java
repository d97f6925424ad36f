/*
 * Adapts MixedMediaView to the PosterPlayer interface. The constructor builds the view inside the
 * parent, and open stops whatever is playing before playing the given ad. pause only stops
 * playback, and resume simply opens the ad again. destroy removes the view and drops it, so a
 * later open builds a fresh one in the same container.
 */
package com.alipay.mapp.content.poster.mixedmedia;

import android.view.ViewGroup;

import com.alipay.mapp.content.display.AdItem;
import com.alipay.mapp.content.log.Logger2;

public class MixedMediaViewBasedPosterPlayer implements PosterPlayer {
    private static final String TAG = "MixedMediaViewBasedPosterPlayer";

    public MixedMediaView mixedMediaView;
    public ViewGroup container;

    public MixedMediaViewBasedPosterPlayer(ViewGroup parent) {
        container = parent;

        ensureView();
    }

    /**
     * Creates the view at most once per container; with a null container no view exists, so every
     * other method does nothing.
     */
    private void ensureView() {
        if (mixedMediaView == null && container != null) {
            Logger2.logDebugTagged(TAG, "initMixedMediaView");
            mixedMediaView = new MixedMediaView(container.getContext(), container);
        }
    }

    @Override
    public void open(AdItem ad) {
        Logger2.logDebugTagged(TAG, "open");

        ensureView();

        if (mixedMediaView != null) {
            // Stopping first queues the video stop on the worker ahead of whatever the next ad
            // needs.
            mixedMediaView.stop();
            mixedMediaView.play(ad);
        }
    }

    public void close() {
        Logger2.logDebugTagged(TAG, "close");

        if (mixedMediaView != null) {
            mixedMediaView.stop();
        }
    }

    @Override
    public void pause(AdItem ad) {
        Logger2.logDebugTagged(TAG, "pause");
        if (mixedMediaView != null) {
            mixedMediaView.stop();
        }
    }

    @Override
    public void resume(AdItem ad) {
        Logger2.logDebugTagged(TAG, "resume");
        // No separate resume path exists: open replays the ad, and MixedMediaView.play treats the
        // same ad as a replay.
        open(ad);
    }

    @Override
    public void destroy() {
        Logger2.logDebugTagged(TAG, "destroy");

        close();

        // Removing the view from an attached parent detaches it from the window, which shuts down
        // its worker.
        if (container != null && mixedMediaView != null) {
            mixedMediaView.destroy();
            container.removeView(mixedMediaView);
            mixedMediaView = null;
        }
    }

    @Override
    public void setMuted(boolean muted) {
        Logger2.logDebugTagged(TAG, "setMuted " + muted);

        if (mixedMediaView != null) {
            mixedMediaView.setMuted(muted);
        }
    }
}
