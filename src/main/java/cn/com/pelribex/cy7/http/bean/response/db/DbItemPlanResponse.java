/*
 * Carries one list of DbItemPlan records behind a getter and setter; the list is null until it is
 * set.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbItemPlan;

import java.util.List;

public class DbItemPlanResponse {

    List<DbItemPlan> itemPlanList;

    public List<DbItemPlan> getItemPlanList() {
        return itemPlanList;
    }

    public void setItemPlanList(List<DbItemPlan> itemPlanList) {
        this.itemPlanList = itemPlanList;
    }
}
