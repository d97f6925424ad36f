/*
 * Holds six string values, each mapped by Gson to the JSON key named in its @SerializedName
 * annotation. The key is taken from the annotation, so renaming a field does not change it. Money
 * amounts are kept as text, so no number formatting or rounding happens here; whatever string is
 * set is what gets serialized. money and trueMoney are separate fields, and neither is derived
 * from the other.
 */
package cn.com.pelribex.cy7.http.bean.request.crm6;

import com.google.gson.annotations.SerializedName;

public class PreChargeRequestBean {
    @SerializedName("cardNo")
    private String cardNo;
    @SerializedName("money")
    private String money;
    @SerializedName("trueMoney")
    private String trueMoney;
    @SerializedName("rechargeareaType")
    private String rechargeareaType;
    @SerializedName("rechargeareaContent")
    private String rechargeareaContent;
    @SerializedName("payWay")
    private String payWay;



    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTrueMoney() {
        return trueMoney;
    }

    public void setTrueMoney(String trueMoney) {
        this.trueMoney = trueMoney;
    }

    public String getRechargeareaType() {
        return rechargeareaType;
    }

    public void setRechargeareaType(String rechargeareaType) {
        this.rechargeareaType = rechargeareaType;
    }

    public String getRechargeareaContent() {
        return rechargeareaContent;
    }

    public void setRechargeareaContent(String rechargeareaContent) {
        this.rechargeareaContent = rechargeareaContent;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

}
