/*
 * Pairs a bill id with the list of QueryBillServingItem rows. Both are plain fields, and items
 * stays null until it is set.
 */
package cn.com.pelribex.cy7.http.bean.response;

import java.util.List;

public class QueryBillServingResponse {

    private Long bsId;
    private List<QueryBillServingItem> items;

    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public List<QueryBillServingItem> getItems() {
        return items;
    }

    public void setItems(List<QueryBillServingItem> items) {
        this.items = items;
    }

}
