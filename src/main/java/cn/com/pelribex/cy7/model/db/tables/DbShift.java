/*
 * Room entity for tcb_shift that stores a shift name and its start time.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：班次
 */
@Entity(tableName = "tcb_shift")
public class DbShift {
    @PrimaryKey
    private long id;
    private String name;
    /**
     * The start time is stored as text exactly as given. No format is checked here.
     */
    private String startTime;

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
