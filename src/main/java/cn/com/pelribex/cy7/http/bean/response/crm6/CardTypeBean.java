/*
 * Pairs a card kind's id with its display name, both read as strings by Gson from cardKindId and
 * kindName; CrmInforResponseBean holds a list of these under cardtype.
 */
package cn.com.pelribex.cy7.http.bean.response.crm6;

import com.google.gson.annotations.SerializedName;

public class CardTypeBean {
    @SerializedName("cardKindId")
    private String cardKindId;

    @SerializedName("kindName")
    private String kindName;

    public String getCardKindId() {
        return cardKindId;
    }

    public void setCardKindId(String cardKindId) {
        this.cardKindId = cardKindId;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }
}
