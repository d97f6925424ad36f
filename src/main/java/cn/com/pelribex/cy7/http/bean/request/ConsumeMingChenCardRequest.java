/*
 * Holds the point, bs id, card number and amount for a card consumption call, set through plain
 * accessors.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class ConsumeMingChenCardRequest {
    private Long pointId;
    private Long bsId;
    private String cardNo;
    /**
     * Primitive double, so an unset amount reads as 0.0, while the boxed ids above read as null.
     */
    private double payMoney;

    public Long getPointId() {
        return pointId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }
}
