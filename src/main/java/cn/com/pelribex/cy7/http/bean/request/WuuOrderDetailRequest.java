/*
 * Wraps one long order id, which Gson serializes under the key orderId.
 */
package cn.com.pelribex.cy7.http.bean.request;

import com.google.gson.annotations.SerializedName;

public class WuuOrderDetailRequest {
    @SerializedName("orderId")
    private long orderId;
    public WuuOrderDetailRequest(long orderId) {
        this.orderId=orderId;
    }

    public long getOrderId() {
        return orderId;
    }

    /**
     * The Integer argument is unboxed into the long field, so passing null throws
     * NullPointerException.
     */
    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }
}
