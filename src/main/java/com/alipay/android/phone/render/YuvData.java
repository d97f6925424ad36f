/*
 * Holds a YUV frame as a byte array with its pixel width and height.
 */
package com.alipay.android.phone.render;

public class YuvData {

    public byte[] data;
    public int width;
    public int height;


    public boolean isValid() {
        return data != null && data.length > 0 && width > 0 && height > 0;
    }

    @Override
    public String toString() {
        return "YUVData{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
