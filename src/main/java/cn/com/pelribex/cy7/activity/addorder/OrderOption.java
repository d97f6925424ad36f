/*
 * Option record with an id, name, code and an optional flag. The no-arg constructor plus setters
 * is the path Room uses, because the three-argument convenience constructor is marked @Ignore.
 */
package cn.com.pelribex.cy7.activity.addorder;

import android.arch.persistence.room.Ignore;

public class OrderOption {
    private long id;
    private String name;

    private String code;

    /**
     * Boxed, so it stays null until setFlag is called. Unboxing getFlag() without a check can
     * throw.
     */
    private Boolean flag;

    public OrderOption() {
    }

    @Ignore
    public OrderOption(long id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Boolean getFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

}
