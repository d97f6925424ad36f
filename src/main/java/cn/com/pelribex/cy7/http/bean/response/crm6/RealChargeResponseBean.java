/*
 * Holds a charge reply as Gson decodes it, adding the operation amount as a string and the
 * remaining money as a double.
 */
package cn.com.pelribex.cy7.http.bean.response.crm6;

import com.google.gson.annotations.SerializedName;

public class RealChargeResponseBean extends CrmBaseResponse {
    @SerializedName("operationMoney")
    private String operationMoney;
    /**
     * Being a primitive, it reads 0.0 when the key is missing, so an absent value and a zero
     * balance look the same.
     */
    @SerializedName("leftMoney")
    private double leftMoney;

    public String getOperationMoney() {
        return operationMoney;
    }

    public void setOperationMoney(String operationMoney) {
        this.operationMoney = operationMoney;
    }

    public double getLeftMoney() {
        return leftMoney;
    }

    public void setLeftMoney(double leftMoney) {
        this.leftMoney = leftMoney;
    }
}
