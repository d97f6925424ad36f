/*
 * Holds a single list of DbSeatType records under the name pointTypeList, returned by reference
 * and null until it is set.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbSeatType;

import java.util.List;

/**
 * 餐位种类
 */

public class DbSeatTypeResponse {

    private List<DbSeatType> pointTypeList;

    public List<DbSeatType> getPointTypeList() {
        return pointTypeList;
    }

    public void setPointTypeList(List<DbSeatType> pointTypeList) {
        this.pointTypeList = pointTypeList;
    }
}
