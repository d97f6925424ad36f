/*
 * Holds the values of one settlement as a mutable bean: identifiers, totals, codes, a flag and a
 * list of SelectPayWayBeanKt entries. Each value has a plain getter and setter with no validation
 * and no derived values. Callers fill the fields in any order and read them back unchanged.
 */
package cn.com.pelribex.cy7.http.bean.request;

import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt;

import java.util.List;

public class SettleRequest {
    /**
     * Most fields use wrapper types (Long, Double, Integer), so an unset value stays null rather
     * than zero. That lets a reader of the bean tell a value that was never given apart from a
     * real 0.
     */
    private Long bsId;
    private Long pointId;
    private Double lastTotal;
    /**
     * This is the only field with a non-null default. A fresh instance returns 0.0 from
     * getInvoiceMoney until setInvoiceMoney is called, and passing null to the setter replaces it
     * with null.
     */
    private Double invoiceMoney = 0d;
    /**
     * saleType and saleTypeId below are separate fields with separate accessors, so setting one
     * leaves the other untouched.
     */
    private Integer saleType;
    private String orderCode;
    private String tsRemark;
    private String authCode;
    private String bsCode;
    private String yazuoCouponId;
    /**
     * A primitive boolean, so it starts false and can never be null. Its setter is named
     * setReceptionSettleFlag, without the "is" that the field carries.
     */
    private boolean isReceptionSettleFlag;
    private Long paywayId;
    private Double depositTotal;

    private Integer saleTypeId;

    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public Long getPointId() {
        return pointId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getTsRemark() {
        return tsRemark;
    }

    public void setTsRemark(String tsRemark) {
        this.tsRemark = tsRemark;
    }

    public Double getInvoiceMoney() {
        return invoiceMoney;
    }

    public void setInvoiceMoney(Double invoiceMoney) {
        this.invoiceMoney = invoiceMoney;
    }

    public Double getLastTotal() {
        return lastTotal;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getSaleTypeId() {
        return saleTypeId;
    }

    public void setSaleTypeId(Integer saleTypeId) {
        this.saleTypeId = saleTypeId;
    }

    public void setLastTotal(Double lastTotal) {
        this.lastTotal = lastTotal;
    }

    public Double getTakeMoney() {
        return takeMoney;
    }

    public void setTakeMoney(Double takeMoney) {
        this.takeMoney = takeMoney;
    }

    public Double getGiveChange() {
        return giveChange;
    }

    public void setGiveChange(Double giveChange) {
        this.giveChange = giveChange;
    }

    /**
     * These two values are stored independently and nothing here computes one from the other. For
     * example, 100.0 taken and 12.5 change must each be set on its own.
     */
    private Double takeMoney;//收现金
    private  Double giveChange;//找零

    /**
     * The setter stores the list reference as given, and the getter returns that same reference.
     * Changes a caller makes through the list are therefore seen by later readers, and the field
     * stays null until set.
     */
    private List<SelectPayWayBeanKt> paywayList;


    public List<SelectPayWayBeanKt> getPaywayList() {
        return paywayList;
    }

    public void setPaywayList(List<SelectPayWayBeanKt> paywayList) {
        this.paywayList = paywayList;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public String getBsCode() {
        return bsCode;
    }

    public void setBsCode(String bsCode) {
        this.bsCode = bsCode;
    }

    public String getYazuoCouponId() {
        return yazuoCouponId;
    }

    public void setYazuoCouponId(String yazuoCouponId) {
        this.yazuoCouponId = yazuoCouponId;
    }

    public boolean isReceptionSettleFlag() {
        return isReceptionSettleFlag;
    }

    public void setReceptionSettleFlag(boolean receptionSettleFlag) {
        isReceptionSettleFlag = receptionSettleFlag;
    }

    public Long getPaywayId() {
        return paywayId;
    }


    /**
     * The parameter name differs from the field, but the value goes straight into paywayId.
     */
    public void setPaywayId(Long previlege_select_payway_id) {
        this.paywayId = previlege_select_payway_id;
    }


    public Double getDepositTotal() {
        return depositTotal;
    }

    public void setDepositTotal(Double deposit) {
        this.depositTotal = deposit;
    }


}
