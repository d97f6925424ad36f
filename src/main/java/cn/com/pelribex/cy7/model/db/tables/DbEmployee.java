/*
 * Room entity for tcb_employee holding each employee's id, code, name, authCode, cellphone and
 * dutyId. Room sets every field through the setters after its no-argument construction.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：员工
 */
@Entity(tableName = "tcb_employee")
public class DbEmployee {
    @PrimaryKey
    private long id;
    private String code;
    private String name;
    private String authCode;
    private String cellphone;
    /**
     * dutyId is a primitive long, so an employee with no duty holds 0 rather than null. No foreign
     * key is declared on it, so the database does not check it against any table.
     */
    private long dutyId;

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

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public long getDutyId() {
        return dutyId;
    }

    public void setDutyId(long dutyId) {
        this.dutyId = dutyId;
    }
}
