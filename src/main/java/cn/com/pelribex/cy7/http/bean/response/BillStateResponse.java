/*
 * Holds two int fields and seven Double fields. Each has a plain getter and setter with no logic.
 */
package cn.com.pelribex.cy7.http.bean.response;

public class BillStateResponse {
    /**
     * isSettled is an int rather than a boolean, so callers compare its number. It and pointId
     * read 0 when never set, while the Double fields read null.
     */
    private int isSettled;
    private int pointId;
    private Double cardNo;
    /**
     * The consume, score and balance amounts are stored independently. No total or balance is
     * derived from them here, so balanceMoney holds only what was set.
     */
    private Double consumeUseMoney;
    private Double consumePeruseMoney;
    private Double consumeTicketMoney;
    private Double consumeScore;
    private Double addScore;
    private Double balanceMoney;

    public int getIsSettled() {
        return isSettled;
    }

    public void setIsSettled(int isSettled) {
        this.isSettled = isSettled;
    }

    public int getPointId() {
        return pointId;
    }

    public void setPointId(int pointId) {
        this.pointId = pointId;
    }

    public Double getCardNo() {
        return cardNo;
    }

    public void setCardNo(Double cardNo) {
        this.cardNo = cardNo;
    }

    public Double getConsumeUseMoney() {
        return consumeUseMoney;
    }

    public void setConsumeUseMoney(Double consumeUseMoney) {
        this.consumeUseMoney = consumeUseMoney;
    }

    public Double getConsumePeruseMoney() {
        return consumePeruseMoney;
    }

    public void setConsumePeruseMoney(Double consumePeruseMoney) {
        this.consumePeruseMoney = consumePeruseMoney;
    }

    public Double getConsumeTicketMoney() {
        return consumeTicketMoney;
    }

    public void setConsumeTicketMoney(Double consumeTicketMoney) {
        this.consumeTicketMoney = consumeTicketMoney;
    }

    public Double getConsumeScore() {
        return consumeScore;
    }

    public void setConsumeScore(Double consumeScore) {
        this.consumeScore = consumeScore;
    }

    public Double getAddScore() {
        return addScore;
    }

    public void setAddScore(Double addScore) {
        this.addScore = addScore;
    }

    public Double getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(Double balanceMoney) {
        this.balanceMoney = balanceMoney;
    }
}
