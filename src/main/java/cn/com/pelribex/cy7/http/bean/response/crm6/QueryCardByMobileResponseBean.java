/*
 * Holds a card lookup reply as Gson decodes it, adding to CrmBaseResponse a list of CardBean
 * entries under cardsimInfo, which is null when the key is absent.
 */
package cn.com.pelribex.cy7.http.bean.response.crm6;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 会员
 */
public class QueryCardByMobileResponseBean extends CrmBaseResponse {
    @SerializedName("cardsimInfo")
    private List<CardBean> cardsimInfo;

    public List<CardBean> getCardsimInfo() {
        return cardsimInfo;
    }

    public void setCardsimInfo(List<CardBean> cardsimInfo) {
        this.cardsimInfo = cardsimInfo;
    }
}
