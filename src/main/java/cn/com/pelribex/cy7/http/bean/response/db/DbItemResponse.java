/*
 * Wraps one list of DbItemBean records, and the getter returns exactly the reference last passed
 * to setItemList.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbItemBean;

import java.util.List;

public class DbItemResponse {
    /**
     * 餐饮单品
     */
    private List<DbItemBean> itemList;

    public List<DbItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<DbItemBean> itemList) {
        this.itemList = itemList;
    }
}
