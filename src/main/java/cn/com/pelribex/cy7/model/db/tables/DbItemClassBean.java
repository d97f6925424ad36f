/*
 * Room entity that stores one item class per row in tcb_item_class, with the usual accessors for
 * each column. Room reads the private fields through the get/set pairs. isArchClassMt is a boolean
 * view over the int column archClassMt and does not map to a column of its own.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：品项分类
 */
@Entity(tableName = "tcb_item_class",
        indices = {@Index(value = "id", unique = true)})
public class DbItemClassBean {
    // This is a local surrogate key. Because it is a boxed Long, Room treats null as unset on
    // insert and assigns the next rowid.
    @PrimaryKey(autoGenerate = true)
    private Long classId;
    // The unique index on id means two rows with the same id conflict on insert. How that conflict
    // resolves depends on the DAO's conflict strategy.
    private Long id;
    private String name;
    private String code;
    private String pinyin;
    // Primitive fields such as pid, level and serveWayId map to NOT NULL columns and default to 0
    // on a new object. The boxed Long fields can hold null.
    private long pid;
    private int level;
    private Long tempItemID;
    private long serveWayId;
    private int archClassMt;
    private int isPartClass;
    private int isAssociatedPart;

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

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Long getTempItemID() {
        return tempItemID;
    }

    public void setTempItemID(Long tempItemID) {
        this.tempItemID = tempItemID;
    }

    public long getServeWayId() {
        return serveWayId;
    }

    public void setServeWayId(long serveWayId) {
        this.serveWayId = serveWayId;
    }

    public int getArchClassMt() {
        return archClassMt;
    }

    public void setArchClassMt(int archClassMt) {
        this.archClassMt = archClassMt;
    }

    public int getIsPartClass() {
        return isPartClass;
    }

    public void setIsPartClass(int isPartClass) {
        this.isPartClass = isPartClass;
    }

    public int getIsAssociatedPart() {
        return isAssociatedPart;
    }

    public void setIsAssociatedPart(int isAssociatedPart) {
        this.isAssociatedPart = isAssociatedPart;
    }

    // read as a flag by the request screens' method filter
    public boolean isArchClassMt() {
        // Only the exact value 1 gives true. For example, archClassMt 0, 2 or -1 all return false.
        return archClassMt == 1;
    }
}
