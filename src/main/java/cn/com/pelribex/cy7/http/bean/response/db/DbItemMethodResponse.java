/*
 * Wraps a list of DbItemMethod records. The setter keeps the given reference, so later changes to
 * that list show through the getter.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbItemMethod;

import java.util.List;

/**
 * 餐饮做法
 */
public class DbItemMethodResponse {


    List<DbItemMethod> itemMethodList;

    public List<DbItemMethod> getItemMethodList() {
        return itemMethodList;
    }

    public void setItemMethodList(List<DbItemMethod> itemMethodList) {
        this.itemMethodList = itemMethodList;
    }
}
