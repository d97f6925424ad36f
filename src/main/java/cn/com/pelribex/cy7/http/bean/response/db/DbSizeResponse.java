/*
 * Wraps one list of DbSize records behind a getter and setter; the list is null until set.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbSize;

import java.util.List;

public class DbSizeResponse {

    List<DbSize> sizeList;

    public List<DbSize> getSizeList() {
        return sizeList;
    }

    public void setSizeList(List<DbSize> sizeList) {
        this.sizeList = sizeList;
    }
}
