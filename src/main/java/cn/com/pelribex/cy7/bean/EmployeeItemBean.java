package cn.com.pelribex.cy7.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the employee picker: an employee (item type 2, as the employee query returns it) or
 * the title row of a duty (item type 1, whose name is the duty's name).
 */
public class EmployeeItemBean implements MultiItemEntity {
    private long id;
    private String code;
    private String name;
    private long dutyId;
    private String dutyName;
    private int itemType = 2;

    public EmployeeItemBean() {
    }

    public EmployeeItemBean(long id, String name, long dutyId, int itemType) {
        this.id = id;
        this.name = name;
        this.dutyId = dutyId;
        this.dutyName = name;
        this.itemType = itemType;
    }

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

    public long getDutyId() {
        return dutyId;
    }

    public void setDutyId(long dutyId) {
        this.dutyId = dutyId;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
