/*
 * Holds one list of DbPayWayGroup records. The field name paywayGroupList is also used in
 * DbRealPayWayGroupResponse, but with a different element type.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbPayWayGroup;

import java.util.List;

public class DbPayWayGroupResponse {
    List<DbPayWayGroup> paywayGroupList;

    public List<DbPayWayGroup> getPaywayGroupList() {
        return paywayGroupList;
    }

    public void setPaywayGroupList(List<DbPayWayGroup> paywayGroupList) {
        this.paywayGroupList = paywayGroupList;
    }

}
