/*
 * Room entity for tcb_custom_item_clazz: a generated row key classId plus a separate id, a code, a
 * name and a boolean flag.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：自定义分类
 */
@Entity(tableName = "tcb_custom_item_clazz",
        indices = {@Index(value = "id", unique = true)})
public class DbCustomItemClassBean {
    // classId is a boxed Long, so null rather than 0 marks an unsaved row, and SQLite fills it in
    // on insert.
    @PrimaryKey(autoGenerate = true)
    private Long classId;
    // id carries the unique index. Two rows with the same non-null id conflict, while SQLite lets
    // several rows hold a NULL id.
    private Long id;
    private String code;
    private String name;
    private boolean isRecommend;

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }
}
