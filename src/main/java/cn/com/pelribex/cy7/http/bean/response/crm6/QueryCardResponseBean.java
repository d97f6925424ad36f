/*
 * Holds a card query reply as Gson decodes it, adding to CrmBaseResponse a list of full
 * CardDetailBean records under cardInfoList, which is null when the key is absent.
 */
package cn.com.pelribex.cy7.http.bean.response.crm6;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 查询信息
 */

public class QueryCardResponseBean extends CrmBaseResponse {
    @SerializedName("cardInfoList")
    private List<CardDetailBean> cardInfoList;

    public List<CardDetailBean> getCardInfoList() {
        return cardInfoList;
    }

    public void setCardInfoList(List<CardDetailBean> cardInfoList) {
        this.cardInfoList = cardInfoList;
    }
}
