/*
 * Always returns a new MixedMediaViewBasedPosterPlayer, which adds its view to parent immediately.
 */
package com.alipay.mapp.content.poster.mixedmedia;

import android.view.ViewGroup;

public class PosterPlayerFactory {

    public static PosterPlayer create(ViewGroup parent) {
        return new MixedMediaViewBasedPosterPlayer(parent);
    }

}
