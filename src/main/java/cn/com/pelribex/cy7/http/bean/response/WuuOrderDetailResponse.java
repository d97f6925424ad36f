/*
 * Wraps a point id and the list of Wuu order lines. The SerializedName annotation binds the JSON
 * key "items" to the list, so renaming the Java field does not change the key Gson reads and
 * writes.
 */
package cn.com.pelribex.cy7.http.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WuuOrderDetailResponse {
    long pointId;

    @SerializedName("items")
    List<WuuOrderDetailItem> items;

    public List<WuuOrderDetailItem> getItems() {
        return items;
    }

    public void setItems(List<WuuOrderDetailItem> items) {
        this.items = items;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }
}
