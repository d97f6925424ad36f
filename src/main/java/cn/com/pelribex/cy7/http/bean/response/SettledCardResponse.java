/*
 * Holds card consumption figures for a settlement: money, per-use money and ticket money spent,
 * points consumed and added, and the remaining money and point balances. These are the same
 * figures that SettleResponse holds as doubles, held here as floats.
 */
package cn.com.pelribex.cy7.http.bean.response;

public class SettledCardResponse {

    private String cardNo;
    /**
     * A float keeps about seven significant digits, so 123456.78f is stored as 123456.78125. At
     * larger amounts cents are lost, and widening to double does not restore them.
     */
    private float consumeUseMoney;
    private float consumePeruseMoney;
    private float consumeTicketMoney;
    private float consumeScore;
    private float addScore;
    /**
     * Stored as received; nothing here checks it against the consumed amounts.
     */
    private float balanceMoney;
    private float balanceScore;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public float getConsumeUseMoney() {
        return consumeUseMoney;
    }

    public void setConsumeUseMoney(float consumeUseMoney) {
        this.consumeUseMoney = consumeUseMoney;
    }

    public float getConsumePeruseMoney() {
        return consumePeruseMoney;
    }

    public void setConsumePeruseMoney(float consumePeruseMoney) {
        this.consumePeruseMoney = consumePeruseMoney;
    }

    public float getConsumeTicketMoney() {
        return consumeTicketMoney;
    }

    public void setConsumeTicketMoney(float consumeTicketMoney) {
        this.consumeTicketMoney = consumeTicketMoney;
    }

    public float getConsumeScore() {
        return consumeScore;
    }

    public void setConsumeScore(float consumeScore) {
        this.consumeScore = consumeScore;
    }

    public float getAddScore() {
        return addScore;
    }

    public void setAddScore(float addScore) {
        this.addScore = addScore;
    }

    public float getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(float balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public float getBalanceScore() {
        return balanceScore;
    }

    public void setBalanceScore(float balanceScore) {
        this.balanceScore = balanceScore;
    }
}
