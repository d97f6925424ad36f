package com.alipay.android.phone.video;

import android.content.Context;
import android.view.TextureView;

// Stand-in for the Alipay AR engine's video views (a renderer, not rebuilt here): a video view that plays nothing.
public class VideoTextureView extends TextureView {
    public VideoTextureView(Context context) {
        super(context);
    }

    public void setCenterCroped(boolean centerCrop) {
    }

    public void setVolume(float volume) {
    }

    public void setMediaPlayerListener(MediaPlayerAdapter listener) {
    }

    public void setPath(String path) {
    }

    public void pause() {
    }

    public void stop() {
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }
}
