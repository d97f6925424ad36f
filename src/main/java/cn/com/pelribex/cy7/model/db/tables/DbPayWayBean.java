/*
 * Room entity for one payment way keyed by a server-assigned id. It stores code and name, two
 * separate category codes (typeId and groupId), visibility, a selection-device mode, two sort
 * orders, a voucher value with its flags, and pre-sale voucher and payment group ids. All state is
 * plain fields with no logic.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 支付方式
 */
@Entity(tableName = "tcb_pay_way")
public class DbPayWayBean {

    /**
     * No autoGenerate: id must be set before insert, and two rows with the same id collide on the
     * key.
     */
    @PrimaryKey
    private long id;

    /**
     * 代码
     */
    private String code;

    /**
     * 名称
     */
    private String name;

    /**
     * 类型id
     * <p>0-现金，1-银行卡，2-签单，3-会员卡，4-商家券，5-微信，6-支付宝，7-优惠券，8-会员积点,9-积点，10-定金 11-广发 12-三星券</p>
     */
    private int typeId;

    /**
     * 是否可见
     */
    private int isView;

    /**
     * 选菜机 0非选菜机 1 计算公式 2 上传
     */
    private int o2oPayMode;

    /**
     * 排列顺序
     */
    private int sortOrder;

    /**
     * 排列顺序-平谐
     */
    private int sortOrderPX;
    /**
     * 当前支付方式的抵扣价值
     */
    private double ticketValue;
    /**
     * 当前支付方式是否可使用分类优惠券
     */
    private boolean isEnableTicketClass = false;
    /**
     * 当前优惠券上传方式，是否支持单独使用
     */
    private boolean isUseAlone = false;
    /**
     * <p>0-其他</p>
     * <p>1-存储卡</p>
     * <p>3-预售券</p>
     * <p>4-会员积点</p>
     * <p>6-外卖券</p>
     */
    private long groupId;
    /**
     * 预售券id
     */
    private String sxqId;

    /**
     * 支付方式分组id
     */
    private long paywayGroupId;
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

    public int getIsView() {
        return isView;
    }

    public void setIsView(int isView) {
        this.isView = isView;
    }

    public int getO2oPayMode() {
        return o2oPayMode;
    }

    public void setO2oPayMode(int o2oPayMode) {
        this.o2oPayMode = o2oPayMode;
    }

    /**
     * sortOrder and sortOrderPX are independent columns; neither is derived from the other.
     */
    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Primitive double, so an unset value reads 0 rather than null.
     */
    public double getTicketValue() {
        return ticketValue;
    }

    public void setTicketValue(double ticketValue) {
        this.ticketValue = ticketValue;
    }

    /**
     * isEnableTicketClass and isUseAlone both start false on every new object.
     */
    public boolean isEnableTicketClass() {
        return isEnableTicketClass;
    }

    public void setEnableTicketClass(boolean enableTicketClass) {
        isEnableTicketClass = enableTicketClass;
    }

    public boolean isUseAlone() {
        return isUseAlone;
    }

    public void setUseAlone(boolean useAlone) {
        isUseAlone = useAlone;
    }

    public int getSortOrderPX() {
        return sortOrderPX;
    }

    public void setSortOrderPX(int sortOrderPX) {
        this.sortOrderPX = sortOrderPX;
    }

    /**
     * groupId follows its own code list, apart from typeId, and the same number names different
     * kinds in each (4, for example). The two must not be compared with each other.
     */
    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * sxqId is a String with no default and may be null.
     */
    public String getSxqId() {
        return sxqId;
    }

    public void setSxqId(String sxqId) {
        this.sxqId = sxqId;
    }

    /**
     * paywayGroupId is distinct from groupId and reads 0 when unset.
     */
    public long getPaywayGroupId() {
        return paywayGroupId;
    }

    public void setPaywayGroupId(long paywayGroupId) {
        this.paywayGroupId = paywayGroupId;
    }
}
