/*
 * Plays a plain video ad from a file path. load only stores the path and reports success with -2
 * sizes when it is non-empty; nothing is opened then. start sets the path on the player, applies
 * the mute state and signals ready. Each completion re-prepares the same path, so the video loops.
 * pause, resume, mute and release queue player calls on a single-thread executor so they run in
 * order, and after release shuts it down further calls are dropped.
 */
package com.alipay.mapp.content.display2;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.video.MediaPlayerAdapter;
import com.alipay.android.phone.video.VideoTextureView;
import com.alipay.mapp.content.display3.ClientConfigHolder;
import com.alipay.mapp.content.model.AdMaterial;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class VideoDisplayer implements Displayer {
    public VideoTextureView player;
    
    /**
     * Always the inverse of the last setSoundEnabled value. start, onPrepared and preparePlayer
     * read it.
     */
    public boolean muted = false;
    public DisplayCallback callback;
    /**
     * Set true by pause and false by resume. onPrepared pauses any video that finishes preparing
     * while it is true.
     */
    public volatile boolean playing = false;
    public String videoPath;
    
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    
    @Override
    public View createView(Context context) {
        if (player == null) {
            player = new VideoTextureView(context);
            player.setCenterCroped(true);
            player.setVolume(ClientConfigHolder.INS.getConfig().getScale());
            player.setMediaPlayerListener(playerListener);
        }
        return player;
    }
    
    @Override
    public void start() {
        // Requires createView to have run and a non-empty path from load; otherwise onReady is not
        // sent.
        if (player != null && !TextUtils.isEmpty(videoPath)) {
            player.setPath(videoPath);
            if (muted) {
                player.setVolume(0);
            } else {
                player.setVolume(ClientConfigHolder.INS.getConfig().getScale());
            }

            if (callback != null) callback.onReady();
        }
    }
    
    @Override
    public void load(Context context, String path, DisplayCallback callback) {
        this.videoPath = path;
        this.callback = callback;

        if (callback != null) {
            if (!TextUtils.isEmpty(path)) {
                // A size of -2 is neither the -1 failure value nor a measured size, since the
                // video is not opened here.
                callback.onResult(true, null, AdMaterial.MaterialType.VIDEO, 0, 0, -2, -2);
            } else {
                callback.onResult(false, "empty video path", AdMaterial.MaterialType.VIDEO,  0, 0, -1, -1);
            }
        }
    }
    
    @Override
    public void setSoundEnabled(boolean soundEnabled) {
        this.muted = !soundEnabled;
        applyMute(!soundEnabled);
    }
    
    @Override
    public void pause() {
        playing = true;
        pausePlayer();
    }
    
    @Override
    public void resume() {
        playing = false;
        // Queues a stop, and the stop task then queues a fresh prepare of videoPath.
        restartPlayer();
    }
    
    @Override
    public void release() {
        stopPlayer();
        executor.shutdown();
    }
    
    public MediaPlayerAdapter playerListener = new MediaPlayerAdapter() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            super.onPrepared(mp);
            if (playing) {
                pausePlayer();
            }

            applyMute(muted);
        }
        
        @Override
        public void onCompletion(MediaPlayer mp) {
            super.onCompletion(mp);
            // Restarts the same path for looping. An empty videoPath leaves playback stopped.
            preparePlayer(videoPath);
        }
    };

    private void submit(Runnable task) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            // The executor is shut down once release has run; later player calls are dropped.
        }
    }

    private void applyMute(final boolean mute) {
        if (player != null) {
        submit(new Runnable() {
            @Override
            public void run() {
                if (mute) {
                    player.setVolume(0);
                } else {
                    player.setVolume(ClientConfigHolder.INS.getConfig().getScale());
                }
            }
        });
        }
    }
    
    private void stopPlayer() {
        if (player != null) {
        submit(new Runnable() {
            @Override
            public void run() {
                player.stop();
            }
        });
        }
    }
    
    private void preparePlayer(final String path) {
        if (player != null && !TextUtils.isEmpty(path)) {
        submit(new Runnable() {
            @Override
            public void run() {
                // Reapplies the view settings and listener before setting the path, then queues
                // the mute state. That mute task runs after this task finishes.
                player.setCenterCroped(true);
                player.setVolume(ClientConfigHolder.INS.getConfig().getScale());
                player.setMediaPlayerListener(playerListener);

                player.setPath(path);
                applyMute(muted);
            }
        });
        }
    }
    
    private void pausePlayer() {
        if (player != null) {
        submit(new Runnable() {
            @Override
            public void run() {
                player.pause();
            }
        });
        }
    }
    
    /**
     * stop runs in this task, while preparePlayer only queues the new path, so the restart waits
     * behind anything already queued.
     */
    private void restartPlayer() {
        if (player != null) {
        submit(new Runnable() {
            @Override
            public void run() {
                player.stop();
                preparePlayer(videoPath);
            }
        });
        }
    }
}
