/*
 * Describes one payment way offered at checkout: ids, code, name, type, display and sort settings,
 * a group, a coupon count and an attached member coupon object. Every member is a plain getter or
 * setter, so the rules given in the field notes are applied by callers, not inside this class.
 */
package cn.com.pelribex.cy7.http.bean.response;

import cn.com.pelribex.cy7.http.bean.XiabuMemberCoupon;

public class XbPayWayBean {

    private long id;
    private String code;//不为null的时候为虚牛币
    private String name;
    private int typeId;

    private int isView;//1不支持0支持（使用最多）
    private int o2oPayMode;
    /**
     * sortOrder and sortOrderPX are separate sort keys with separate accessors; setting one leaves
     * the other unchanged.
     */
    private int sortOrder;
    private int sortOrderPX;
    private double ticketValue;//当前消费金额，用于判断券是否可用
    private long groupId;
    private int yazuoCouponNum;
    /**
     * Null until set. It holds the member coupon object attached to this payment way.
     */
    private XiabuMemberCoupon xiabuMemberCouponDTO;
    /**
     * Both flags start false, so a bean whose flags are never set reports neither
     * isEnableTicketClass nor isUseAlone.
     */
    private boolean isEnableTicketClass = false;
    private boolean isUseAlone = false;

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

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public double getTicketValue() {
        return ticketValue;
    }

    public void setTicketValue(double ticketValue) {
        this.ticketValue = ticketValue;
    }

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

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getYazuoCouponNum() {
        return yazuoCouponNum;
    }

    public void setYazuoCouponNum(int yazuoCouponNum) {
        this.yazuoCouponNum = yazuoCouponNum;
    }

    public XiabuMemberCoupon getXiabuMemberCouponDTO() {
        return xiabuMemberCouponDTO;
    }

    public void setXiabuMemberCouponDTO(XiabuMemberCoupon xiabuMemberCouponDTO) {
        this.xiabuMemberCouponDTO = xiabuMemberCouponDTO;
    }
}
