/*
 * Wraps a single list of DbArea records as a response body, with a plain getter and setter and no
 * default value.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbArea;

import java.util.List;

public class DbAreaResponse {

    List<DbArea> areaList;

    /**
     * Returns null until setAreaList is called.
     */
    public List<DbArea> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<DbArea> areaList) {
        this.areaList = areaList;
    }
}
