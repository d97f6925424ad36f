/*
 * Loads three raw sound clips into a SoundPool for later playback and publishes their ids in
 * static fields.
 */
package cn.com.pelribex.cy7.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import cn.com.pelribex.cy7.R;

public class SoundPlayer {
    public SoundPool soundPool;
    Context context;
    public static int     soundId;
    public static int     tipsSoundId;
    public static int     dididiSoundId;

    public SoundPlayer(Context context){
        this.context =context;
        // Plays one stream at a time on the music stream. Each new instance overwrites the shared
        // static ids.
        soundPool =new SoundPool(1, AudioManager.STREAM_MUSIC,0);
        soundId = soundPool.load(context, R.raw.sound, 1);
        tipsSoundId = soundPool.load(context, R.raw.tips, 1);
        dididiSoundId = soundPool.load(context, R.raw.dididi, 1);
    }

}
