/*
 * Holds a bs id together with the list of weight items that belongs to it; the getter returns the
 * stored list itself.
 */
package cn.com.pelribex.cy7.http.bean.response;

import java.util.List;

public class QueryWeightResponse {

    private long bsId;
    private List<WeightItem> items;

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public List<WeightItem> getItems() {
        return items;
    }

    public void setItems(List<WeightItem> items) {
        this.items = items;
    }



}
