/*
 * A mutable record for one entry of the selection list: an id, a display name, a code, pinyin, a
 * number key and whether the entry is checked. The nested Builder assembles entries field by
 * field, and the checked flag is then changed in place by the view model and by row clicks.
 */
package cn.com.pelribex.cy7.activity.chose;

public class ChoseItem {
    private long id;
    private String name;
    private String numberKey;
    private String pinyin;
    private String code;
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumberKey() {
        return numberKey;
    }

    public void setNumberKey(String numberKey) {
        this.numberKey = numberKey;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The plain constructor leaves the string fields null, but the Builder starts each one at "",
     * so built entries hold null strings only if a caller passes null to a setter.
     */
    public final static class Builder {
        private long id;
        private String name = "";
        private String numberKey = "";
        private String pinyin = "";
        private String code = "";
        /**
         * The Builder has no setter for this flag, so it stays false and every built entry starts
         * unchecked; callers set the flag on the built object.
         */
        private boolean checked;

        private Builder() {
        }

        public static Builder create() {
            return new Builder();
        }

        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setNumberKey(String numberKey) {
            this.numberKey = numberKey;
            return this;
        }

        public Builder setPinyin(String pinyin) {
            this.pinyin = pinyin;
            return this;
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public ChoseItem build() {
            ChoseItem chose = new ChoseItem();
            chose.setId(id);
            chose.setName(name);
            chose.setNumberKey(numberKey);
            chose.setPinyin(pinyin);
            chose.setCode(code);
            chose.setChecked(checked);
            return chose;
        }
    }
}
