/*
 * Describes one image to print, built only through Builder, which takes the size from the Bitmap
 * itself and centres it unless width, height or gravity are set. newBuilder copies an existing
 * bean's values into a fresh builder, so a variant can be made without changing the original.
 */
package cn.com.pelribex.devices.print.bean;

import android.graphics.Bitmap;

import cn.com.pelribex.devices.print.base.FontAlign;

/**
 * 图片的打印布局
 * width、height：图片的宽高，默认取图片本身的尺寸
 * gravity：图片的左，中，右对齐方式，默认居中
 */
public class BitmapPrintBean extends BasePrintItem {

    /**
     * The bean holds the same Bitmap reference the builder was given.
     */
    Bitmap bitmap;

    int width, height;

    FontAlign gravity;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public FontAlign getGravity() {
        return gravity;
    }

    private BitmapPrintBean(Builder builder) {
        bitmap = builder.bitmap;
        height = builder.height;
        width = builder.width;
        gravity = builder.gravity;
    }

    /**
     * The Builder constructor already reads the bitmap's size, so a null bitmap in the source bean
     * throws before the copied fields overwrite those defaults.
     */
    public static Builder newBuilder(BitmapPrintBean bitmapPrintBean) {
        Builder builder = new Builder(bitmapPrintBean.bitmap);
        builder.bitmap = bitmapPrintBean.bitmap;
        builder.height = bitmapPrintBean.height;
        builder.width = bitmapPrintBean.width;
        builder.gravity = bitmapPrintBean.gravity;
        return builder;
    }

    public static final class Builder {
        private Bitmap bitmap;
        private int width;
        private int height;
        private FontAlign gravity;

        /**
         * Calls getWidth on the bitmap, so null throws NullPointerException.
         */
        public Builder(Bitmap bitmap) {
            this(bitmap, bitmap.getWidth(), bitmap.getHeight(), FontAlign.center);
        }

        private Builder(
                Bitmap bitmap, int width, int height, FontAlign gravity
        ) {
            this.bitmap = bitmap;
            this.height = height;
            this.width = width;
            this.gravity = gravity;
        }

        public Builder bitmap(Bitmap val) {
            bitmap = val;
            return this;
        }

        public Builder height(int val) {
            height = val;
            return this;
        }

        public Builder width(int val) {
            width = val;
            return this;
        }

        public Builder gravity(FontAlign val) {
            gravity = val;
            return this;
        }

        public BitmapPrintBean build() {
            return new BitmapPrintBean(this);
        }
    }
}
