/*
 * Holds a charge reply as Gson decodes it, adding three strings to CrmBaseResponse: mcId, serino
 * and the operation amount.
 */
package cn.com.pelribex.cy7.http.bean.response.crm6;

import com.google.gson.annotations.SerializedName;

public class PreChargeResponseBean extends CrmBaseResponse {
    @SerializedName("mcId")
    private String mcId;
    @SerializedName("serino")
    private String serino;
    /**
     * The amount is text, unlike RealChargeResponseBean's double leftMoney, so callers parse it
     * before any arithmetic.
     */
    @SerializedName("operationMoney")
    private String operationMoney;

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getSerino() {
        return serino;
    }

    public void setSerino(String serino) {
        this.serino = serino;
    }

    public String getOperationMoney() {
        return operationMoney;
    }

    public void setOperationMoney(String operationMoney) {
        this.operationMoney = operationMoney;
    }
}
