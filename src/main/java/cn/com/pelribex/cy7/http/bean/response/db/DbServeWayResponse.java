/*
 * Wraps one package-private list of DbServeWay records; the getter returns whatever reference
 * setServeWayList last stored.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbServeWay;

import java.util.List;

/**
 * 服务方式
 */

public class DbServeWayResponse {

    List<DbServeWay> serveWayList;

    public List<DbServeWay> getServeWayList() {
        return serveWayList;
    }

    public void setServeWayList(List<DbServeWay> serveWayList) {
        this.serveWayList = serveWayList;
    }
}
