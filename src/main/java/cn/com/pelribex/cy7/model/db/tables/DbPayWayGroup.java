/*
 * Room entity for tcb_pay_way_group that holds a code, a name and a typeId under an id the caller
 * supplies.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：付款方式分组
 */
@Entity(tableName = "tcb_pay_way_group")
public class DbPayWayGroup {
    @PrimaryKey
    private long id;
    private String code;
    private String name;
    /**
     * The column name here is the field name typeId. DbRealPayWayGroup maps its own typeId field
     * to type_id instead.
     */
    private int typeId;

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
}
