/*
 * Holds pointId, bsId, people count, staff ids, dinner type, reason, deposit, table, banquet and
 * buffet settings, and the eaters list. Two getters derive values. isSinglePoint reads dinnerMode
 * and treats anything except 2 as single. getWaiterId turns an unset waiter into 0.
 */
package cn.com.pelribex.cy7.http.bean.request;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance with a non-empty eaters list also needs those list elements to
 * be serializable.
 */
public class ChangePeoRequest implements Serializable {

    /**
     * pointId :1000
     * bsId : 1000
     * peopleQty : 4
     * authorNum : 000000
     * waiterId : 123311
     * salesmanId : 562135
     * dinnerTypeId : 1
     * remark :
     * reasonId : 1
     * reasonInfo :
     * isContinuedBill : false
     * depositId : 1
     * buffetDeposit :
     * tableQty :
     * tableType : 1
     * banquetOpeningMode : 1
     * dinnerMode:1,
     * buffetPlanId:2,
     * List<EatersBean> eaters:{ field1:”eaters”,field2:”我是就餐人”，field3:”11.50”}
     */

    private Integer dinnerMode = 1;    //默认为1  单点 2.多点
    private long pointId;
    private long bsId;
    /**
     * peopleQty is a primitive, so it reads 0 until it is set.
     */
    private long peopleQty;
    /**
     * The field is named authCode but is reached through getAuthorNum and setAuthorNum, matching
     * the authorNum key in the sample.
     */
    private String authCode;
    /**
     * Boxed, but getWaiterId unboxes it as 0 when null, and setWaiterId only accepts a long.
     */
    private Long waiterId;
    /**
     * Unlike waiterId, salesmanId is returned as is and may be null.
     */
    private Long salesmanId;
    private long dinnerTypeId;
    private String remark;
    private long reasonId;
    private String reasonInfo;
    /**
     * Reached through getContinuedBill and setContinuedBill. Null means unset, which is distinct
     * from false.
     */
    private Boolean isContinuedBill;
    private Long depositId;
    /**
     * A nullable Double, and null until set.
     */
    private Double buffetDeposit;
    private Integer tableQty;
    private Integer tableType;
    private Integer banquetOpeningMode;  //开台方式 1 开台开单 2.先开台后开单
    private Long buffetPlanId;  //自助时段id
    private List<EatersBean> eaters;
    /**
     * Both clear flags are Integers, so null is a third state next to 1 and 2.
     */
    private Integer clearSalesmanFlag;//是否把销售员置空 1是2否
    private Integer clearWaiterFlag;//是否把服务员置空 1是2否

    public Integer getDinnerMode() {
        return dinnerMode;
    }

    /**
     * Checks null before comparing, so the unboxing in dinnerMode != 2 cannot throw. null, 1 and 3
     * all give true. Only 2 gives false.
     */
    public boolean isSinglePoint(){
        return dinnerMode == null || dinnerMode != 2;
    }

    /**
     * Accepts null, after which isSinglePoint reports true.
     */
    public void setDinnerMode(Integer dinnerMode) {
        this.dinnerMode = dinnerMode;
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

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setEaters(List<EatersBean> eaters) {
        this.eaters = eaters;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public long getPeopleQty() {
        return peopleQty;
    }

    public void setPeopleQty(long peopleQty) {
        this.peopleQty = peopleQty;
    }

    public String getAuthorNum() {
        return authCode;
    }

    public void setAuthorNum(String authCode) {
        this.authCode = authCode;
    }

    /**
     * Turns null into 0. A request with no waiter set reads 0, while one set to 123311 reads
     * 123311.
     */
    public long getWaiterId() {
        return waiterId == null ? 0 : waiterId;
    }

    /**
     * Takes a primitive, so after this call getWaiterId never falls back to 0 unless 0 was passed.
     */
    public void setWaiterId(long waiterId) {
        this.waiterId = waiterId;
    }

    public Long getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(Long salesmanId) {
        this.salesmanId = salesmanId;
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

    public long getReasonId() {
        return reasonId;
    }

    public void setReasonId(long reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonInfo() {
        return reasonInfo;
    }

    public void setReasonInfo(String reasonInfo) {
        this.reasonInfo = reasonInfo;
    }

    public Boolean getContinuedBill() {
        return isContinuedBill;
    }

    public void setContinuedBill(Boolean continuedBill) {
        isContinuedBill = continuedBill;
    }

    public Long getDepositId() {
        return depositId;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    public Double getBuffetDeposit() {
        return buffetDeposit;
    }

    public void setBuffetDeposit(Double buffetDeposit) {
        this.buffetDeposit = buffetDeposit;
    }

    public Integer getTableQty() {
        return tableQty;
    }

    public void setTableQty(Integer tableQty) {
        this.tableQty = tableQty;
    }

    public Integer getTableType() {
        return tableType;
    }

    public void setTableType(Integer tableType) {
        this.tableType = tableType;
    }

    public Integer getBanquetOpeningMode() {
        return banquetOpeningMode;
    }

    public void setBanquetOpeningMode(Integer banquetOpeningMode) {
        this.banquetOpeningMode = banquetOpeningMode;
    }


    public Integer getClearSalesmanFlag() {
        return clearSalesmanFlag;
    }

    public void setClearSalesmanFlag(Integer clearSalesmanFlag) {
        this.clearSalesmanFlag = clearSalesmanFlag;
    }

    public Integer getClearWaiterFlag() {
        return clearWaiterFlag;
    }

    public void setClearWaiterFlag(Integer clearWaiterFlag) {
        this.clearWaiterFlag = clearWaiterFlag;
    }
}
