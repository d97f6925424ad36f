/*
 * Room entity for a preparation method group keyed by groupId, holding whether ordering pops up a
 * chooser, the selection mode and the quantity cap. The MakeMethod list is marked @Ignore, so it
 * is neither written to nor read from the table and has to be attached after loading.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;

import java.util.List;

/**
 * 描述：制作方式分组
 *
 */
@Entity(tableName = "tcb_method_group")
public class DbMethodGroup {


    /**
     * 制作方式分组ID
     */
    @PrimaryKey
    private long groupId;
    /**
     * 制作方式分组编号
     */
    private String groupCode;
    /**
     * 制作方式分组名称
     */
    private String groupName;
    /**
     * 点菜是否弹出方式选择框
     */
    private boolean isNeed;
    /**
     * 点菜时方式选中模式
     * <p>0=不选中，1=默认选中一个,寄存的默认勾住 2=全部选中</p>
     */
    private int selectModel = 1;
    /**
     * 方式可选的份数
     * <p>默认是0，即为不限数量</p>
     */
    private int limitedQty = 0;
    /**方式集合*/
    @Ignore
    private List<MakeMethod> methodList;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isNeed() {
        return isNeed;
    }

    public void setNeed(boolean need) {
        isNeed = need;
    }

    /**
     * Starts at 1. No range check is made, so a value outside 0 to 2 is stored and returned
     * unchanged.
     */
    public int getSelectModel() {
        return selectModel;
    }

    public void setSelectModel(int selectModel) {
        this.selectModel = selectModel;
    }

    /**
     * 0 stands for no limit, so a check against this value must treat 0 as uncapped, not as zero
     * allowed.
     */
    public int getLimitedQty() {
        return limitedQty;
    }

    public void setLimitedQty(int limitedQty) {
        this.limitedQty = limitedQty;
    }

    /**
     * Null on any object Room builds from the table, because the field is ignored and has no
     * initializer.
     */
    public List<MakeMethod> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<MakeMethod> methodList) {
        this.methodList = methodList;
    }
}
