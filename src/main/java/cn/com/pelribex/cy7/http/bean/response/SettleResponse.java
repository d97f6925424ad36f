/*
 * Reports the result of a settlement. It holds an auto-refund flag and message and whether the
 * bill is settled. For a card, it also holds the money and points consumed, points added, the
 * remaining balances, and the card and user names. Every value is stored as received; nothing here
 * derives one field from another.
 */
package cn.com.pelribex.cy7.http.bean.response;

public class SettleResponse {
    private int autoRefundFlg;
    private String autoRefundMsg;

    /**
     * Boxed, so it is null when not reported; comparing it with an int through == unboxes it and
     * throws NullPointerException on null.
     */
    private Integer isSettled;

    private String cardNo;
    /**
     * Amounts are binary doubles, so sums drift; for example 0.1 + 0.2 gives 0.30000000000000004,
     * and values should be rounded before display or equality checks.
     */
    private double consumeUseMoney;
    private double consumePeruseMoney;
    private double consumeTicketMoney;
    /**
     * Point counts are doubles as well, so fractional points are kept as given.
     */
    private double consumeScore;
    private double addScore;
    /**
     * Balances are stored as received and are not computed from the consumed amounts.
     */
    private double balanceMoney;
    private double balanceScore;
    private String cardName;
    private String userName;

    public int getAutoRefundFlg() {
        return autoRefundFlg;
    }

    public void setAutoRefundFlg(int autoRefundFlg) {
        this.autoRefundFlg = autoRefundFlg;
    }

    public String getAutoRefundMsg() {
        return autoRefundMsg;
    }

    public void setAutoRefundMsg(String autoRefundMsg) {
        this.autoRefundMsg = autoRefundMsg;
    }

    public Integer getIsSettled() {
        return this.isSettled;
    }

    public void setIsSettled(Integer isSettled) {
        this.isSettled = isSettled;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public double getConsumeUseMoney() {
        return consumeUseMoney;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Declared after the name accessors rather than next to getConsumeUseMoney, and it still sets
     * consumeUseMoney.
     */
    public void setConsumeUseMoney(double consumeUseMoney) {
        this.consumeUseMoney = consumeUseMoney;
    }

    public double getConsumePeruseMoney() {
        return consumePeruseMoney;
    }

    public void setConsumePeruseMoney(double consumePeruseMoney) {
        this.consumePeruseMoney = consumePeruseMoney;
    }

    public double getConsumeTicketMoney() {
        return consumeTicketMoney;
    }

    public void setConsumeTicketMoney(double consumeTicketMoney) {
        this.consumeTicketMoney = consumeTicketMoney;
    }

    public double getConsumeScore() {
        return consumeScore;
    }

    public void setConsumeScore(double consumeScore) {
        this.consumeScore = consumeScore;
    }

    public double getAddScore() {
        return addScore;
    }

    public void setAddScore(double addScore) {
        this.addScore = addScore;
    }

    public double getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(double balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public double getBalanceScore() {
        return balanceScore;
    }

    public void setBalanceScore(double balanceScore) {
        this.balanceScore = balanceScore;
    }
}
