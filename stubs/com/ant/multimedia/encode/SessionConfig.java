package com.ant.multimedia.encode;

import java.io.File;
import java.util.UUID;

// Stand-in for Ant's media encoder library (not rebuilt here): a recording session's settings.
public class SessionConfig {
    public UUID mUUID;
    public String mVideoId;
    public AndroidMuxer mMuxer;
    public File mOutputFile;
}
