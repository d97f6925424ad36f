/*
 * Wraps a list of ServeStateDetail entries; the getter returns the stored list itself, which is
 * null until set.
 */
package cn.com.pelribex.cy7.http.bean.response;

import java.util.List;

public class ServeStateResponse {

    private List<ServeStateDetail> items;

    public List<ServeStateDetail> getItems() {
        return items;
    }

    public void setItems(List<ServeStateDetail> items) {
        this.items = items;
    }
}
