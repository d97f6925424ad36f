/*
 * Holds one coupon from a member card's valid or invalid list as Gson decodes it. It keeps the
 * usage flag, price, kind, minimum spend, face value, name, validity times and number, all as
 * strings. The isSelectable flag carries no annotation and is read and written through
 * isSelectable and setSelectable.
 */
package cn.com.pelribex.cy7.http.bean.response.crm6;

import com.google.gson.annotations.SerializedName;

public class CouponBean {

    @SerializedName("iUseFlg")//是否可用1:可2:不可
    private String iUseFlg;
    @SerializedName("buyPrice")  //buyPrice  round(2)
    private String buyPrice;
    @SerializedName("kindID")
    private String kindID;
    /**
     * Because 1 stands for no minimum, a caller must test for that value before any numeric check.
     * Otherwise a 0.50 bill would fail a limit it is meant to pass.
     */
    @SerializedName("limitMoney")//最低消费 如果为1 就是不限金额
    private String limitMoney;
    @SerializedName("ticketMoney")
    private String ticketMoney;
    @SerializedName("ticketName")//cUseRule
    private String ticketName;
    @SerializedName("ticketBeginTime")//dBeginDate
    private String ticketBeginTime;
    @SerializedName("ticketEndTime")//dEndDate
    private String ticketEndTime;
    @SerializedName("ticketNo")//监查--cTicketID
    private String ticketNo;

    /**
     * A primitive boolean, so it starts false and stays false until setSelectable is called. The
     * exception is a JSON key named isSelectable, which Gson maps by field name.
     */
    private boolean isSelectable;//用来标记优惠券是否可选

    public boolean isSelectable() {
        return isSelectable;
    }

    public void setSelectable(boolean selectable) {
        isSelectable = selectable;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getTicketMoney() {
        return ticketMoney;
    }

    public void setTicketMoney(String ticketMoney) {
        this.ticketMoney = ticketMoney;
    }

    public String getTicketBeginTime() {
        return ticketBeginTime;
    }

    public void setTicketBeginTime(String ticketBeginTime) {
        this.ticketBeginTime = ticketBeginTime;
    }

    public String getTicketEndTime() {
        return ticketEndTime;
    }

    public void setTicketEndTime(String ticketEndTime) {
        this.ticketEndTime = ticketEndTime;
    }

    public String getiUseFlg() {
        return iUseFlg;
    }

    public void setiUseFlg(String iUseFlg) {
        this.iUseFlg = iUseFlg;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getKindID() {
        return kindID;
    }

    public void setKindID(String kindID) {
        this.kindID = kindID;
    }

    public String getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(String limitMoney) {
        this.limitMoney = limitMoney;
    }
}
