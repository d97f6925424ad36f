package com.ant.multimedia.encode;

// Stand-in for Ant's media encoder library (not rebuilt here): a muxer for one output file.
public class AndroidMuxer {
    public final String outputPath;

    private AndroidMuxer(String outputPath) {
        this.outputPath = outputPath;
    }

    public static AndroidMuxer create(String outputPath) {
        return new AndroidMuxer(outputPath);
    }
}
