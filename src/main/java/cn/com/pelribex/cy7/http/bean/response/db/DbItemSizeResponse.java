/*
 * Holds a list of DbItemSize records with no default value, so callers should expect null if it
 * was never set.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbItemSize;

import java.util.List;

/**
 * 菜品规格
 */
public class DbItemSizeResponse {

    List<DbItemSize> itemSizeList;

    public List<DbItemSize> getItemSizeList() {
        return itemSizeList;
    }

    public void setItemSizeList(List<DbItemSize> itemSizeList) {
        this.itemSizeList = itemSizeList;
    }
}
