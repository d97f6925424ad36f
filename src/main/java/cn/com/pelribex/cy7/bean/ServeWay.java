/*
 * Plain holder for one serve way row: its id, code, name and pinyin, plus a selected flag. The
 * class never sets that flag itself, so it stays false until a caller uses setSelected.
 */
package cn.com.pelribex.cy7.bean;

/**
 * A serve way (上菜方式) as read from tcb_serve_way, with the selection state of the list showing it.
 */
public class ServeWay {
    private long id;
    private String code;
    private String name;
    private String pinyin;
    /**
     * Defaults to false, and nothing in this class ties it to the other fields.
     */
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
