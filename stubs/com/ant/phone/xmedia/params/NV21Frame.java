package com.ant.phone.xmedia.params;

// Stand-in for Ant's vision engine (xmedia; not rebuilt here): an NV21 camera frame.
public class NV21Frame extends AFrame {
    public byte[] data;
    public int width;
    public int height;

    public NV21Frame(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public boolean isValid() {
        return data != null && data.length >= width * height * 3 / 2;
    }
}
