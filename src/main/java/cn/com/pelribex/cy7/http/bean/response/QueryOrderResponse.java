/*
 * Holds a sale-order reply: the line items under the JSON key "items", plus the bsId number.
 */
package cn.com.pelribex.cy7.http.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 售卖单
 */
public class QueryOrderResponse  {
    /**
     * Starts as an empty list, so getItems is non-null unless null is set or deserialized.
     */
    @SerializedName("items")
    private List<QueryOrderItems> items = new ArrayList<>();

    public List<QueryOrderItems> getItems() {
        return items;
    }

    public void setItems(List<QueryOrderItems> items) {
        this.items = items;
    }

    private long bsId;


    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }
}
