/*
 * Room entity for tcb_function: an int id, a name, an int orderId and an int selected. It also
 * carries an in-memory isUsed flag that is never stored.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：功能模块
 */
@Entity(tableName = "tcb_function")
public class DbFunction {
    @PrimaryKey
    private int id;
    private String name;
    private int orderId;
    private int selected;
    /**
     * Room ignores this field, so objects read back from the table always start with true. A value
     * set through setUsed is lost once the object is written and read again.
     */
    @Ignore
    private boolean isUsed = true;

    /**
     * Room uses this constructor for the rows it reads, which leaves isUsed at true.
     */
    public DbFunction(int id, String name, int orderId, int selected) {
        this.id = id;
        this.name = name;
        this.orderId = orderId;
        this.selected = selected;
    }

    @Ignore
    public DbFunction(int id, String name, int orderId, int selected, boolean isUsed) {
        this.id = id;
        this.name = name;
        this.orderId = orderId;
        this.selected = selected;
        this.isUsed = isUsed;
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

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setUsed(boolean isUsed) {
        this.isUsed = isUsed;
    }
}
