/*
 * Room entity for tcb_method_clazz that stores a method class as its id, code, name and pinyin. It
 * also carries a method list in memory that is never written to the table.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：做法分类
 */
@Entity(tableName = "tcb_method_clazz")
public class DbMethodClazz {
    /**
     * The caller must set the id, because it is not generated. Duplicate ids conflict on the
     * primary key.
     */
    @PrimaryKey
    private long id;
    private String code;
    private String name;
    private String pinyin;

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

    // methods of this class, filled by the request screens (not a column)
    @android.arch.persistence.room.Ignore
    private java.util.List<cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod> methodList;

    /**
     * For rows loaded from the database this is null until setMethodList is called. The getter
     * returns the stored list reference itself.
     */
    public java.util.List<cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod> getMethodList() {
        return methodList;
    }

    public void setMethodList(java.util.List<cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod> methodList) {
        this.methodList = methodList;
    }
}
