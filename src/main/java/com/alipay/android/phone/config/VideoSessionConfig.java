/*
 * Sets up an encoder session for one recording: a random UUID, an id from the current time in ms,
 * the FrameSaver.saveDir directory (created if missing), an AndroidMuxer for "<id>.mp4" in that
 * directory, and that file as the output.
 */
package com.alipay.android.phone.config;

import com.ant.multimedia.encode.AndroidMuxer;
import com.ant.multimedia.encode.SessionConfig;
import com.alipay.android.phone.util.Ant3DLog;
import com.alipay.android.phone.util.FrameSaver;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import lombok.SneakyThrows;

public class VideoSessionConfig extends SessionConfig {

    @SneakyThrows
    public VideoSessionConfig() {
        this.mUUID = UUID.randomUUID();
        this.mVideoId = String.valueOf(System.currentTimeMillis());
        File dir = new File(FrameSaver.saveDir);
        if (!dir.exists()) {
            // mkdirs is tried only when the directory is missing; if it fails, no muxer is
            // created.
            if (!dir.mkdirs()) {
                Ant3DLog.error("SessionConfig", "mkdirs failure!");
                throw new IOException("mkdirs failure!");
            }
        }
        // The file name depends only on mVideoId; an id of 1234 gives "1234.mp4".
        File videoFile = new File(dir, mVideoId + ".mp4");
        this.mMuxer = AndroidMuxer.create(videoFile.getAbsolutePath());
        mOutputFile = videoFile;
    }
}
