/*
 * Wraps one list of DbSeat records stored under the name pointList, which the getter and setter
 * also use.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbSeat;

import java.util.List;

/**
 * 餐位
 */

public class DbSeatResponse {

    private List<DbSeat> pointList;

    public List<DbSeat> getPointList() {
        return pointList;
    }

    public void setPointList(List<DbSeat> pointList) {
        this.pointList = pointList;
    }
}
