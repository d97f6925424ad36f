/*
 * Wraps a single list of DbPayWayBean records named allPaywayList, set and read by reference with
 * no default value.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbPayWayBean;

import java.util.List;

/**
 * 支付方式
 */

public class DbPayWayResponse {

    List<DbPayWayBean> allPaywayList;

    public List<DbPayWayBean> getAllPaywayList() {
        return allPaywayList;
    }

    public void setAllPaywayList(List<DbPayWayBean> allPaywayList) {
        this.allPaywayList = allPaywayList;
    }

}
