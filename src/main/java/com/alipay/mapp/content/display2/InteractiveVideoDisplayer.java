/*
 * Plays a transparent-video ad from an unpacked bundle. load unpacks path under the app's files
 * directory and keeps the bundle, and on success reports the bundle's layout rectangle. start
 * points the player at the bundle's normal video and signals ready. Each completion queues the
 * normal video again, so it loops. Sound, pause, resume, stop and playback changes are queued on a
 * single-thread executor so they run one at a time in submission order. release stops the player
 * and shuts the executor down, after which submit drops any further calls.
 */
package com.alipay.mapp.content.display2;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.video.MediaPlayerAdapter;
import com.alipay.android.phone.video.RenderedVideoView;
import com.alipay.mapp.content.a.a.a.a.bundle.BundleLoader;
import com.alipay.mapp.content.a.a.a.a.bundle.InteractiveVideoBundle;
import com.alipay.mapp.content.display3.ClientConfigHolder;
import com.alipay.mapp.content.log.Logger2;
import com.alipay.mapp.content.model.AdMaterial;
import com.alipay.mapp.content.report.InteractiveVideoRenderReport;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class InteractiveVideoDisplayer implements Displayer {
    
    public DisplayCallback callback;
    public InteractiveVideoBundle videoBundle;
    public RenderedVideoView player;
    
    public boolean soundEnabled = true;
    /**
     * pause sets this true and resume sets it false. onPrepared reads it to stop a video that
     * finishes preparing while paused.
     */
    public volatile boolean playing = false;
    /**
     * Cleared on each completion. While true, restoreNormalState does not restart the normal
     * video.
     */
    public volatile boolean acting = false;
    public volatile boolean activeCooling = false;
    
    public InteractiveVideoRenderReport stats = new InteractiveVideoRenderReport();
    
    /**
     * One thread, so queued player calls never overlap and keep their order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    
    /**
     * Creates the transparent_video directory if absent. Each material path gets its own entry
     * named by the path's hash, for example hash -42 gives .../transparent_video/-42.
     */
    private String buildCachePath(Context context, String path) {
        File buffer = new File(context.getFilesDir(), "transparent_video");
        if (!buffer.exists()) {
            buffer.mkdirs();
        }
        return buffer.getAbsolutePath() + File.separator + path.hashCode();
    }
    
    @Override
    public View createView(Context context) {
        if (player == null) {
            player = new RenderedVideoView(context);
            player.setCenterCroped(true);
            // Volume starts at the config scale. Muting is applied later by onPrepared through
            // applySoundState.
            player.setVolume(ClientConfigHolder.INS.getConfig().getScale());
            player.setMediaPlayerListener(playerListener);
        }
        return player;
    }
    
    @Override
    public void start() {
        if (player != null && videoBundle != null) {
            player.setCenterCroped(true);
            player.setVolume(ClientConfigHolder.INS.getConfig().getScale());
            player.setMediaPlayerListener(playerListener);

            // Called directly on the calling thread, not through the executor.
            player.setPath(videoBundle.getNormalPath());
        }

        // The stats stamp, report and onReady run even when the guard above skipped the player
        // setup.
        stats.tsDisplayEnd = System.currentTimeMillis();
        stats.report();

        if (callback != null) callback.onReady();
    }
    
    @Override
    public void load(Context context, String path, final DisplayCallback callback) {
        this.callback = callback;
        
        String cachePath = buildCachePath(context, path);
        BundleLoader bundleLoader = new BundleLoader();

        final long startTime = System.currentTimeMillis();
        stats.tsStart = startTime;
        bundleLoader.load(context, path, cachePath, new BundleLoader.LoadCallback() {
            @Override
            public void onResult(int resultCode, InteractiveVideoBundle interactiveVideoBundle) {
                long curTime = System.currentTimeMillis();
                Logger2.logDebugTagged("InteractiveVideoDisplayer",
                        "unpack video bundle %s cost %d ms, resultCode = %d", path,
                        (curTime - startTime), resultCode);
                // Stored whatever the result code, so a non-null bundle from a failed load still
                // reaches start.
                videoBundle = interactiveVideoBundle;
                
                stats.tsUnpackEnd = curTime;
                stats.renderStatus = resultCode;
                if (callback != null) {
                    stats.adId = callback.getSessionKey();

                    // Success needs both code 0 and a non-null bundle.
                    if (resultCode == 0 && interactiveVideoBundle != null) {
                        callback.onResult(true, null, AdMaterial.MaterialType.TRANSPARENT_VIDEO,
                                interactiveVideoBundle.getLeft(), interactiveVideoBundle.getTop(),
                                interactiveVideoBundle.getWidth(),
                                interactiveVideoBundle.getHeight());
                    } else {
                        callback.onResult(false, null, AdMaterial.MaterialType.TRANSPARENT_VIDEO,
                                0, 0, -1, -1);
                    }
                }
                
            }
        });
    }
    
    @Override
    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
        applySoundState();
    }
    
    @Override
    public void pause() {
        playing = true;
        pausePlayer();
    }
    
    @Override
    public void resume() {
        playing = false;
        // Requeues the bundle's normal video through playBundlePath.
        playBundlePath();
    }
    
    @Override
    public void release() {
        stopPlayer();
        // Must come after stopPlayer so the stop task is accepted before shutdown rejects new
        // tasks.
        executor.shutdown();
    }
    
    public MediaPlayerAdapter playerListener = new MediaPlayerAdapter() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            super.onPrepared(mp);
            // A video prepared while paused is stopped straight away.
            if (playing) {
                pausePlayer();
            }

            // soundEnabled may have changed since the video was set, so the current state is
            // applied on every prepare.
            applySoundState();
        }
        
        @Override
        public void onCompletion(MediaPlayer mp) {
            super.onCompletion(mp);
            Logger2.logDebugTagged("InteractiveVideoDisplayer", "onCompletion: activeCooling: "
                    + activeCooling);
            // When acting, a delayed task clears activeCooling after the bundle's duration, passed
            // as milliseconds to postDelayed.
            if (acting) {
                player.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger2.logDebugTagged("InteractiveVideoDisplayer",
                                "activeCooling status changed. ");
                        activeCooling = false;
                    }
                }, videoBundle.getDuration());
            }
            // Clearing acting first lets restoreNormalState go ahead, which loops the normal
            // video.
            acting = false;
            restoreNormalState();
        }
    };
    
    /**
     * Execution is refused once release has shut the executor down; the task is then discarded.
     */
    private void submit(Runnable task) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            // The executor is shut down once release has run; later player calls are dropped.
        }
    }

    private void applySoundState() {
        if (player != null) {
        submit(new Runnable() {
            @Override
            public void run() {
                // soundEnabled is read when the task runs, so the latest value set before then
                // wins.
                if (!soundEnabled) {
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
    
    private void startPlayback(String path) {
        if (player != null && !TextUtils.isEmpty(path)) {
            submit(new Runnable() {
                @Override
                public void run() {
                    player.setPath(path);
                }
            });
        }
    }
    
    public void restoreNormalState() {
        Logger2.logDebugTagged("InteractiveVideoDisplayer", "setNormalState: isActing: " + acting);
        // Needs a view, a loaded bundle and no acting in progress.
        if (player != null && videoBundle != null && !acting) {
            startPlayback(videoBundle.getNormalPath());
        }
    }
    
    /**
     * Queues a stop of the player; resume later restarts the normal video from its path.
     */
    private void pausePlayer() {
        if (player != null) {
        submit(new Runnable() {
            @Override
            public void run() {
                player.stop();
            }
        });
        }
    }
    
    /**
     * The queued task itself submits startPlayback, so setPath runs as a second task behind
     * anything queued in between.
     */
    private void playBundlePath() {
        if (player != null && videoBundle != null) {
            submit(new Runnable() {
                @Override
                public void run() {
                    startPlayback(videoBundle.getNormalPath());
                }
            });
        }
    }
}
