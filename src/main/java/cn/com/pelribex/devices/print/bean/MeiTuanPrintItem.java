/*
 * Holds one line of content with its offset, font type and font scale. The public constructors
 * default offset to 0 and font type to 2, and font scale to 1 when it is not given. The Builder
 * sets the same offset and type defaults but leaves font scale at 0 unless fontScale is called,
 * and it replaces each half-width percent sign in the content with a full-width one.
 */
package cn.com.pelribex.devices.print.bean;

public class MeiTuanPrintItem {
    /**
     * 偏移位置
     */
    private int offset;
    /**
     * 字体类型
     */
    private int fontType;
    /**
     * 字体大小
     */
    private int fontScale;
    /**
     * 打印内容
     */
    private String content;

    /**
     * Used only by Builder.build, which then fills every field through the setters.
     */
    private MeiTuanPrintItem() {
    }

    public MeiTuanPrintItem(String content) {
        this(0, 2, 1, content);
    }

    public MeiTuanPrintItem(int fontScale, String content) {
        this(0, 2, fontScale, content);
    }

    public MeiTuanPrintItem(int offset, int fontType, int fontScale, String content) {
        this.offset = offset;
        this.fontType = fontType;
        this.fontScale = fontScale;
        this.content = content;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getFontType() {
        return fontType;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public int getFontScale() {
        return fontScale;
    }

    public void setFontScale(int fontScale) {
        this.fontScale = fontScale;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static final class Builder {

        private int offset;
        private int fontType;
        private int fontScale;
        private String content;

        /**
         * fontScale is left at the int default 0, unlike MeiTuanPrintItem(String), which uses 1.
         */
        public Builder() {
            offset = 0;
            fontType = 2;
        }

        public static Builder aMeiTuanPrintItem() {
            return new Builder();
        }

        public Builder offset(int offset) {
            this.offset = offset;
            return this;
        }

        public Builder fontType(int fontType) {
            this.fontType = fontType;
            return this;
        }

        public Builder fontScale(int fontScale) {
            this.fontScale = fontScale;
            return this;
        }

        /**
         * Passing null throws NullPointerException; if content is never called, build yields a
         * null content.
         */
        public Builder content(String content) {
            //半角 % 替换为全角 ％
            this.content = content.replace("%", "％");
            return this;
        }

        public MeiTuanPrintItem build() {
            MeiTuanPrintItem meiTuanPrintItem = new MeiTuanPrintItem();
            meiTuanPrintItem.setOffset(offset);
            meiTuanPrintItem.setFontType(fontType);
            meiTuanPrintItem.setFontScale(fontScale);
            meiTuanPrintItem.setContent(content);
            return meiTuanPrintItem;
        }
    }
}
