/*
 * Room entity for tcb_real_pay_way_group that stores a pay way group with its type, sort position
 * and a boolean flag. Two of its columns use snake_case names that differ from the field names.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：付款方式大类
 */
@Entity(tableName = "tcb_real_pay_way_group")
public class DbRealPayWayGroup {
    /**
     * The id is set by the caller, and a duplicate id conflicts on the primary key.
     */
    @PrimaryKey
    private long id;
    private String code;
    private String name;
    /**
     * The SQL column is named type_id. Raw queries must use that name rather than typeId.
     */
    @ColumnInfo(name = "type_id")
    private int typeId;
    /**
     * The SQL column is named sort_order. The entity itself applies no ordering.
     */
    @ColumnInfo(name = "sort_order")
    private int sortOrder;
    /**
     * Room stores this boolean as an INTEGER, with 1 for true and 0 for false.
     */
    private boolean isPayActivity;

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

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isPayActivity() {
        return isPayActivity;
    }

    public void setPayActivity(boolean isPayActivity) {
        this.isPayActivity = isPayActivity;
    }
}
