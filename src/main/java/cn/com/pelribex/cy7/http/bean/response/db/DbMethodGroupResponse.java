/*
 * Groups three separate lists in one response: DbMethodGroup, DbMethodGroupMethod and
 * DbMethodGroupItem records. Each list is set and read on its own, with no checks between them.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbMethodGroup;
import cn.com.pelribex.cy7.model.db.tables.DbMethodGroupItem;
import cn.com.pelribex.cy7.model.db.tables.DbMethodGroupMethod;

import java.util.List;

public class DbMethodGroupResponse {


    private List<DbMethodGroup> methodGroupList;
    /**
     * Shares the getter name getMethodList with DbMethodResponse but holds DbMethodGroupMethod
     * records, not DbMethod, so the two are not interchangeable.
     */
    private List<DbMethodGroupMethod> methodList;
    /**
     * Likewise, getItemList here returns DbMethodGroupItem records, not the DbItemBean list that
     * DbItemResponse returns.
     */
    private List<DbMethodGroupItem> itemList;

    public List<DbMethodGroup> getMethodGroupList() {
        return methodGroupList;
    }

    public void setMethodGroupList(List<DbMethodGroup> methodGroupList) {
        this.methodGroupList = methodGroupList;
    }

    public List<DbMethodGroupMethod> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<DbMethodGroupMethod> methodList) {
        this.methodList = methodList;
    }

    public List<DbMethodGroupItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<DbMethodGroupItem> itemList) {
        this.itemList = itemList;
    }
}
