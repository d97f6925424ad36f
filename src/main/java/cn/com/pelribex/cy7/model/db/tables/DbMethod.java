package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：制作方式表
 *
 */
@Entity(tableName = "tcb_method")
public class DbMethod {

    /**
     * 制作方式ID
     */
    @PrimaryKey
    private long id;

    /**
     * 制作方式代码
     */
    private String code;

    /**
     * 制作方式名称
     */
    private String name;

    /**
     * 拼音
     */
    private String pinyin;

    /**
     * 制作方式费用
     */
    private double fee;

    /**
     * 是否按数量参与加价规则
     * <p>
     * 0=不参与，1=参与
     **/
    private int isRelaCount;

    /**
     * 制作方式父ID
     * <p>
     * 默认是0
     */
    private long parentId;

    /**
     * box制作方式 书签ID
     */
    private String boxId;
    /**
     * 是否加收费用
     */
    private boolean isNeedFee;
    /**
     * 加收金额计算方式 0-按金额 1-按比例
     */
    private int feeType = 1;
    /**
     * 加收比例
     */
    private double feePercentage;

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

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public int getIsRelaCount() {
        return isRelaCount;
    }

    public void setIsRelaCount(int isRelaCount) {
        this.isRelaCount = isRelaCount;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    /**
     * boxId has no default and may be null.
     */
    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    /**
     * A boolean column, which Room writes to SQLite as an integer 0 or 1.
     */
    public boolean isNeedFee() {
        return isNeedFee;
    }

    public void setNeedFee(boolean needFee) {
        isNeedFee = needFee;
    }

    /**
     * feeType starts at 1 on a new object, which is the ratio mode in its field comment. A method
     * built without setting it therefore reads as percentage-based, even if only fee was filled
     * in.
     */
    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public double getFeePercentage() {
        return feePercentage;
    }

    public void setFeePercentage(double feePercentage) {
        this.feePercentage = feePercentage;
    }
}
