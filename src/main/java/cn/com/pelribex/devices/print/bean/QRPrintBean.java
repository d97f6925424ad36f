/*
 * Describes a QR code to print from its text. The Builder defaults to a height of 200 and centre
 * alignment, and newBuilder copies an existing bean into a new builder.
 */
package cn.com.pelribex.devices.print.bean;

import cn.com.pelribex.devices.print.base.FontAlign;

/**
 * <p>
 * 二维码的打印样式，包括高度，文字和对齐方式
 * </p>
 */
public class QRPrintBean extends BasePrintItem {
    /**
     * The fields are set only by the private constructor from a Builder.
     */
    String text;

    int height;

    FontAlign gravity;

    public String getText() {
        return text;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns the same value as getHeight; the bean stores no separate width.
     */
    public int getWidth() {
        return height;
    }

    public FontAlign getGravity() {
        return gravity;
    }

    private QRPrintBean(Builder builder) {
        text = builder.text;
        height = builder.height;
        gravity = builder.gravity;
    }

    /**
     * The text passed to the constructor and then assigned again are the same value, so the copy
     * matches the source bean field for field.
     */
    public static Builder newBuilder(QRPrintBean qrPrintBean) {
        Builder builder = new Builder(qrPrintBean.getText());
        builder.text = qrPrintBean.text;
        builder.height = qrPrintBean.height;
        builder.gravity = qrPrintBean.gravity;
        return builder;
    }

    public static final class Builder {
        private String text;
        private int height;
        private FontAlign gravity;

        public Builder(String text) {
            this(text, 200, FontAlign.center);
        }

        private Builder(String text, int height, FontAlign gravity) {
            this.text = text;
            this.height = height;
            this.gravity = gravity;
        }

        public Builder text(String val) {
            text = val;
            return this;
        }

        public Builder height(int val) {
            height = val;
            return this;
        }

        public Builder gravity(FontAlign val) {
            gravity = val;
            return this;
        }

        public QRPrintBean build() {
            return new QRPrintBean(this);
        }
    }
}
