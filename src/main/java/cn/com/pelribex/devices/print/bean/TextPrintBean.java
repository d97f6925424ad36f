/*
 * Describes one line of text to print, with left and right parts, bold, centre and size. The
 * Builder starts from empty strings, not bold, not centred and normal size, so a bare build gives
 * an empty normal line. newBuilder(bean) copies all five fields into a new builder, so a variant
 * can be made without touching the original.
 */
package cn.com.pelribex.devices.print.bean;

import cn.com.pelribex.devices.print.base.FontSize;

/**
 * <p/>
 * 文字的打印布局
 * left、right：左侧和右侧的文字
 * isBold：字体是否加粗
 * isCenter：是否居中
 * size：字体的大小
 * </p>
 */
public class TextPrintBean extends BasePrintItem {
    /**
     * Set only through Builder.
     */
    private String left;
    private String right;
    private boolean isBold;
    private boolean isCenter;

    private FontSize size;

    private TextPrintBean(Builder builder) {
        left = builder.left;
        right = builder.right;
        isBold = builder.isBold;
        isCenter = builder.isCenter;
        size = builder.size;
    }

    public String getLeft() {
        return left;
    }

    public boolean isBold() {
        return isBold;
    }

    public boolean isCenter() {
        return isCenter;
    }

    public FontSize getSize() {
        return size;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * TextPrintBean.newBuilder(bean).bold(true).build() changes only isBold and keeps left, right,
     * centre and size.
     */
    public static Builder newBuilder(TextPrintBean textPrintBean) {
        Builder builder = new Builder();
        builder.left = textPrintBean.left;
        builder.right = textPrintBean.right;
        builder.isBold = textPrintBean.isBold;
        builder.isCenter = textPrintBean.isCenter;
        builder.size = textPrintBean.size;
        return builder;
    }

    public static final class Builder {
        private String left;
        private String right;
        private boolean isBold;
        private boolean isCenter;
        private FontSize size;

        /**
         * Defaults are empty strings rather than null, so getLeft is non-null unless left(null) is
         * called.
         */
        public Builder() {
            this("", "", false, false, FontSize.normal);
        }

        /**
         * The first argument fills left.
         */
        private Builder(String text, String right, boolean isBold, boolean isCenter, FontSize size) {
            this.left = text;
            this.right = right;
            this.isBold = isBold;
            this.isCenter = isCenter;
            this.size = size;
        }

        public Builder bold(boolean val) {
            isBold = val;
            return this;
        }

        public Builder center(boolean val) {
            isCenter = val;
            return this;
        }

        public Builder size(FontSize val) {
            size = val;
            return this;
        }

        public Builder left(String val) {
            left = val;
            return this;
        }

        public Builder right(String val) {
            right = val;
            return this;
        }

        public TextPrintBean build() {
            return new TextPrintBean(this);
        }
    }
}
