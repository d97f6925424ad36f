/*
 * Holds the parameters of an open request as plain mutable fields with getters and setters, with
 * no logic beyond storage. Several fields start with defaults: memberPriceFlg is false,
 * autoAddItemFlg is "1" and dinnerMode is 1. A caller that never sets them still carries those
 * values, while boxed fields such as peopleQty, waiterId and buffetPlanId stay null until set.
 * tableType and tableQty are boxed fields but are read and written through int accessors.
 */
package cn.com.pelribex.cy7.http.bean.request;

import java.util.List;

public class OpenRequest {

    private long pointId;
    private Integer peopleQty;
    private Long waiterId;
    private Long salesmanId;
    private boolean memberPriceFlg = false;
    private boolean isContinuedBill;
    private long dinnerTypeId;

    private String remark;
    /**
     * A String flag rather than a boolean that starts as "1", so any other value must be set
     * explicitly.
     */
    private String autoAddItemFlg = "1";
    private Long buffetPlanId;
    private Double buffetDeposit;

    /**
     * Null until setEaters is called; the setter keeps the caller's list reference, so later
     * changes the caller makes to that list show through here.
     */
    private List<EatersBean> eaters;
    private Integer dinnerMode = 1;
    private Integer tableType;//餐位类型 0单独吃餐位 1分摊类型
    private Integer tableQty;//餐位数量 (tableType == 0 时)可赋值


    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public Integer getPeopleQty() {
        return peopleQty;
    }

    public void setPeopleQty(Integer peopleQty) {
        this.peopleQty = peopleQty;
    }

    public Long getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(Long waiterId) {
        this.waiterId = waiterId;
    }

    public Long getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(Long salesmanId) {
        this.salesmanId = salesmanId;
    }

    public boolean isMemberPriceFlg() {
        return memberPriceFlg;
    }

    public void setMemberPriceFlg(boolean memberPriceFlg) {
        this.memberPriceFlg = memberPriceFlg;
    }

    public boolean isContinuedBill() {
        return isContinuedBill;
    }

    /**
     * Named setContinuedBill to pair with isContinuedBill rather than with the field name.
     */
    public void setContinuedBill(boolean continuedBill) {
        isContinuedBill = continuedBill;
    }

    public long getDinnerTypeId() {
        return dinnerTypeId;
    }

    public void setDinnerTypeId(long dinnerTypeId) {
        this.dinnerTypeId = dinnerTypeId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAutoAddItemFlg() {
        return autoAddItemFlg;
    }

    public void setAutoAddItemFlg(String autoAddItemFlg) {
        this.autoAddItemFlg = autoAddItemFlg;
    }

    public Long getBuffetPlanId() {
        return buffetPlanId;
    }

    public void setBuffetPlanId(Long buffetPlanId) {
        this.buffetPlanId = buffetPlanId;
    }

    public List<EatersBean> getEaters() {
        return eaters;
    }

    public void setEaters(List<EatersBean> eaters) {
        this.eaters = eaters;
    }

    public Integer getDinnerMode() {
        return dinnerMode;
    }

    public void setDinnerMode(Integer dinnerMode) {
        this.dinnerMode = dinnerMode;
    }

    public Double getBuffetDeposit() {
        return buffetDeposit;
    }

    public void setBuffetDeposit(Double buffetDeposit) {
        this.buffetDeposit = buffetDeposit;
    }

    public int getTableType() {
        return tableType;
    }

    /**
     * Autoboxes the int into the Integer field, so after this call the field is never null.
     */
    public void setTableType(int tableType) {
        this.tableType = tableType;
    }

    public int getTableQty() {
        return tableQty;
    }

    public void setTableQty(int tableQty) {
        this.tableQty = tableQty;
    }
}
