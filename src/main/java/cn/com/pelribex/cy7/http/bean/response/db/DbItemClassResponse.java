/*
 * Holds one list of DbItemClassBean records, and the getter returns null until the setter supplies
 * a list.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbItemClassBean;

import java.util.List;

public class DbItemClassResponse {

    /**
     * Package-private, so same-package code can bypass the accessors.
     */
    List<DbItemClassBean> itemClassList;

    public List<DbItemClassBean> getItemClassList() {
        return itemClassList;
    }

    public void setItemClassList(List<DbItemClassBean> itemClassList) {
        this.itemClassList = itemClassList;
    }
}
