/*
 * Room entity for tcb_function_more whose rows are keyed by the pair of id and type. The same id
 * can therefore appear once for each distinct type string.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.support.annotation.NonNull;

/**
 * 描述：购物车更多功能
 */
@Entity(tableName = "tcb_function_more", primaryKeys = {"id", "type"})
public class DbFunctionMore {
    private int id;
    private String name;
    private String secondName;
    private int state;
    private int orderId;
    // type is part of the primary key and is marked @NonNull, so its column is NOT NULL and must
    // be set before insert.
    @NonNull
    private String type;
    private boolean used;

    // Room builds rows through this empty constructor and the setters.
    public DbFunctionMore() {
    }

    // This constructor leaves type null and orderId at 0, so setType has to be called on objects
    // made this way before they are inserted.
    @Ignore
    public DbFunctionMore(int id, String name, String secondName, int state, boolean used) {
        this.id = id;
        this.name = name;
        this.secondName = secondName;
        this.state = state;
        this.used = used;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    @NonNull public String getType() {
        return type;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
