/*
 * Plays audio for engine nodes, one AudioPlayer per key in players, each wrapping an Android
 * MediaPlayer. play either restarts an existing MediaPlayer or builds a new one from the path that
 * engine.getNodeInfo returns for the identifier, using a file on disk if one exists or an asset
 * otherwise. Completion counts playTimes down and either replays or stops and sends a "playEnd"
 * event to the engine. The manager-wide volume field is shared state: setVolume stores it and
 * pushes it to sounding players, and play applies it to every start.
 */
package com.alipay.android.phone.render.plugin;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.android.phone.alice.AliceGameProcessor;
import com.alipay.android.phone.util.Ant3DLog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/***
 * 管理各节点的音频播放
 */
public class AudioPluginManager {
    public final String tag = "AudioPluginManager";
    public AliceGameProcessor engine;
    public HashMap<String, AudioPlayer> players = new HashMap<>();
    /**
     * -1 lies outside the 0..1 range that setMediaVolume accepts, so players keep MediaPlayer's
     * own volume until setVolume is given an in-range value.
     */
    public float volume = -1;

    public class AudioPlayer implements MediaPlayer.OnCompletionListener {
        public String identifier;
        public int playTimes;
        public boolean playing;
        public boolean paused;
        public MediaPlayer player;
        public AssetFileDescriptor fileDescriptor;
        public String endEventName;

        /**
         * Calls pause(), which also clears playing, and sets paused only when pause reports that a
         * MediaPlayer existed.
         */
        public void resume() {
            boolean ret = pause();
            if (ret) {
                paused = true;
            }
        }

        public void setVolume(float volume) {
            try {
                // The volume applies only to a player that is currently sounding. Paused or
                // unstarted players pick up the stored manager volume on their next play.
                if (playing && player != null && player.isPlaying()) {
                    setMediaVolume(player, volume);
                }
            } catch (Exception e) {
                Ant3DLog.errorWithThrowable(tag, "setVolume error", e);
            }
        }

        /**
         * Values below 0 or above 1, including the initial -1, are ignored without a log line.
         */
        public void setMediaVolume(MediaPlayer player, float volume) {
            if (volume >= 0 && volume <= 1) {
                player.setVolume(volume, volume);
                Ant3DLog.info(tag, "setMediaVolume volume = " + volume);
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        public boolean play() {
            boolean ret = true;
            if (playing && player != null) {
                Ant3DLog.error(tag, " now is playing");
            } else if (!playing && player != null) {
                setMediaVolume(player, volume);
                player.start();//播放
                Ant3DLog.info(tag, " play impl1 identifier = " + identifier);
                playing = true;
            } else {
                try {
                    if (player == null) {
                        player = new MediaPlayer();
                    }
                    String path = engine.getNodeInfo(identifier);
                    // A path with no file on disk is treated as an asset path inside the app's
                    // assets.
                    if (new File(path).exists()) {
                        player.setDataSource(path);
                        Ant3DLog.info(tag, " play impl1 path = " + path);
                    } else {
                        // The asset descriptor is opened once and reused when the player is
                        // rebuilt after stop(). Only release() closes it.
                        if (fileDescriptor == null) {
                            fileDescriptor = engine.getContext().getAssets().openFd(path);
                        }
                        player.setDataSource(fileDescriptor);
                        Ant3DLog.info(tag, " play impl1 path = " + path + " fd = " + fileDescriptor);
                    }
                    // Registering this object makes onCompletion drive the repeat count.
                    player.setOnCompletionListener(this);
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    setMediaVolume(player, volume);
                    // prepare() is synchronous, so the calling thread blocks until the source is
                    // ready; it must come before start().
                    player.prepare();
                    player.start();
                    playing = true;
                    Ant3DLog.info(tag, " play impl2 identifier = " + identifier);
                } catch (Exception e) {
                    Ant3DLog.errorWithThrowable(tag, " play error", e);
                    // On failure, a player that was created is released and nulled, so later
                    // calls rebuild it through the prepare path.
                    if (player != null) {
                        player.release();
                        player = null;
                    }
                    ret = false;
                }
            }
            return ret;
        }

        /**
         * Returns true whenever a MediaPlayer exists and pause did not throw. With no player it
         * returns false and leaves the flags unchanged.
         */
        public boolean pause() {
            boolean ret = false;
            try {
                if (player != null) {
                    player.pause();//暂停
                    playing = false;
                    ret = true;
                    Ant3DLog.info(tag, " pause impl identifier = " + identifier);
                }
            } catch (Exception e) {
                Ant3DLog.errorWithThrowable(tag, " pause error", e);
            }
            return ret;
        }

        /**
         * Releasing and nulling the MediaPlayer sends the next play() through the full rebuild
         * branch. The cached asset descriptor is kept.
         */
        public void stop() {
            try {
                if (player != null) {
                    player.stop();
                    player.release();//释放
                    player = null;
                    playing = false;
                }
            } catch (Exception e) {
                Ant3DLog.errorWithThrowable(tag, "stop error", e);
            }
        }

        /**
         * The descriptor field is cleared only when close succeeds, so a failed close leaves it
         * set.
         */
        public void release() {
            stop();
            if (fileDescriptor != null) {
                try {
                    fileDescriptor.close();
                    fileDescriptor = null;
                } catch (IOException e) {
                    Ant3DLog.errorWithThrowable(tag, "release error", e);
                }
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            playing = false;
            playTimes--;
            if (playTimes > 0) {
                Ant3DLog.info(tag, "onCompletion playTimes = " + playTimes);
                play();
            } else {
                stop();
                if (!TextUtils.isEmpty(endEventName)) {
                    // The end event carries endEventName as its extra; nothing is sent when that
                    // name is empty.
                    engine.sendNameExtra("playEnd", endEventName);
                } else {
                    Ant3DLog.info(tag, "onCompletion playend empty");

                }
            }
        }
    }

    public AudioPluginManager(AliceGameProcessor engine) {
        this.engine = engine;
    }

    /**
     * Calls resume() on each player whose playing flag is set. This is not synchronized, unlike
     * the methods below that also walk players.
     */
    public void resumePaused() {
        if (players != null) {
            for (AudioPlayer player : players.values()) {
                if (player.playing) {
                    player.resume();
                }
            }
        }
    }

    public synchronized void setVolume(float volume) {
        // Stored before the loop so that players that are paused or not yet started pick it up the
        // next time play() runs.
        this.volume = volume;
        for (AudioPlayer player : players.values()) {
            player.setVolume(volume);
        }
    }

    /**
     * Entries stay in the map with their MediaPlayer nulled, so a later play() rebuilds them;
     * reset also empties the map.
     */
    public synchronized void releaseAll() {
        Ant3DLog.info(tag, " releaseAll ");
        for (AudioPlayer player : players.values()) {
            player.release();
        }
    }

    public synchronized void reset() {
        releaseAll();
        players.clear();
    }
}
