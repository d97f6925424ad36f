/*
 * Carries the bill id, point, order code, sale type, amounts, payway, change and refund card for a
 * pre-settle cancel. It is filled field by field through setters, and nothing here is derived.
 */
package cn.com.pelribex.cy7.http.bean.request;

/**
 * Each field maps one to one to a key in the sample below and has its own getter and setter.
 */
public class CancelPreSettleRequest {
    /**
     * bsId : 2
     * pointId : 1
     * orderCode : 1
     * saleType : 1
     * lastTotal : 30.0
     * takeMoney : 30.0
     * tsPaywayId : 1
     * giveChange : 0
     * refundTokenId : 1
     */

    private long bsId;
    /**
     * pointId, saleType and tsPaywayId are boxed, so they stay null when unset. bsId, lastTotal
     * and takeMoney are primitives and fall back to 0.
     */
    private Long pointId;
    private String orderCode;
    private Integer saleType;
    /**
     * Money is held as double, so an amount such as 30.0 can carry binary rounding when summed or
     * compared.
     */
    private double lastTotal;
    private double takeMoney;
    private Long tsPaywayId;
    /**
     * Starts at 0, which matches the sample's giveChange, until setGiveChange replaces it.
     */
    private double giveChange = 0;
    /**
     * Held as a String and null by default, though the sample shows a numeric value.
     */
    private String refundTokenId = null;

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public Long getPointId() {
        return pointId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public double getLastTotal() {
        return lastTotal;
    }

    public void setLastTotal(double lastTotal) {
        this.lastTotal = lastTotal;
    }

    public double getTakeMoney() {
        return takeMoney;
    }

    public void setTakeMoney(double takeMoney) {
        this.takeMoney = takeMoney;
    }

    public Long getTsPaywayId() {
        return tsPaywayId;
    }

    public void setTsPaywayId(Long tsPaywayId) {
        this.tsPaywayId = tsPaywayId;
    }

    public double getGiveChange() {
        return giveChange;
    }

    public void setGiveChange(double giveChange) {
        this.giveChange = giveChange;
    }

    public String getRefundTokenId() {
        return refundTokenId;
    }

    public void setRefundTokenId(String refundTokeId) {
        this.refundTokenId = refundTokeId;
    }
}
