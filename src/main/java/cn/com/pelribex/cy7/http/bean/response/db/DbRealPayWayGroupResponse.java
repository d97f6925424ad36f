/*
 * Holds one list of DbRealPayWayGroup records. The field name matches the one in
 * DbPayWayGroupResponse, so only the class chosen decides which element type is read.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbRealPayWayGroup;

import java.util.List;

/**
 * 实收支付组
 */
public class DbRealPayWayGroupResponse {

    private List<DbRealPayWayGroup> paywayGroupList;

    public List<DbRealPayWayGroup> getPaywayGroupList() {
        return paywayGroupList;
    }

    public void setPaywayGroupList(List<DbRealPayWayGroup> paywayGroupList) {
        this.paywayGroupList = paywayGroupList;
    }

}
