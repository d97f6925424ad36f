package com.ant.phone.xmedia.params;

// Stand-in for Ant's vision engine (xmedia; not rebuilt here): an ARGB frame.
public class ARGBFrame extends AFrame {
    public int[] data;
    public int width;
    public int height;

    public ARGBFrame(int[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
