/*
 * Holds the CRM information response as Gson decodes it, adding to CrmBaseResponse the card kinds
 * as CardTypeBean entries, lists of LoginInfoBean and PaywayBean entries, and the shop code
 * string.
 */
package cn.com.pelribex.cy7.http.bean.response.crm6;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CrmInforResponseBean extends CrmBaseResponse {
    /**
     * None of the lists has an initializer, so each is null rather than empty when its key is
     * missing from the JSON.
     */
    @SerializedName("cardtype")
    private List<CardTypeBean> cardtype;
    @SerializedName("loginInfoList")
    private List<LoginInfoBean> loginInfoList;
    @SerializedName("shopPayWayList")
    private List<PaywayBean> shopPayWayList;
    @SerializedName("shopcode")
    private String shopcode;

    public String getShopcode() {
        return shopcode;
    }

    public void setShopcode(String shopcode) {
        this.shopcode = shopcode;
    }

    public List<CardTypeBean> getCardtype() {
        return cardtype;
    }

    public void setCardtype(List<CardTypeBean> cardtype) {
        this.cardtype = cardtype;
    }

    public List<LoginInfoBean> getLoginInfoList() {
        return loginInfoList;
    }

    public void setLoginInfoList(List<LoginInfoBean> loginInfoList) {
        this.loginInfoList = loginInfoList;
    }

    public List<PaywayBean> getShopPayWayList() {
        return shopPayWayList;
    }

    public void setShopPayWayList(List<PaywayBean> shopPayWayList) {
        this.shopPayWayList = shopPayWayList;
    }
}
