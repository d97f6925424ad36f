/*
 * Holds a single list of DbItemMoreEat records. Unlike most sibling classes, the field name has no
 * List suffix, and the accessors follow that name.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbItemMoreEat;

import java.util.List;

/**
 * 多品相关表的返回bean
 */
public class DbItemMoreEatResponse {

    private List<DbItemMoreEat> itemMoreEat;

    public List<DbItemMoreEat> getItemMoreEat() {
        return itemMoreEat;
    }

    public void setItemMoreEat(List<DbItemMoreEat> itemMoreEat) {
        this.itemMoreEat = itemMoreEat;
    }
}
