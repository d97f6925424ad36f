package com.alipay.android.phone.graphics;

// Stand-in for the Alipay AR engine's GL layer (a renderer, not rebuilt here): a viewport size.
public class ViewPort {
    public int width;
    public int height;

    public ViewPort(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void set(ViewPort other) {
        setSize(other.width, other.height);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
