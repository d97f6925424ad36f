package com.alipay.android.phone.video;

import android.media.MediaPlayer;

// Stand-in for the Alipay AR engine's video views (a renderer, not rebuilt here): player callbacks with empty defaults.
public abstract class MediaPlayerAdapter implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener {
    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
