/*
 * Carries two lists side by side, one of DbCustomItemBean records and one of DbRecoCustomItemBean
 * records. Each has its own accessors and is null until its setter runs.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbCustomItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbRecoCustomItemBean;

import java.util.List;

public class DbOrderCustomItemResponse {

    /**
     * recommendOrderCustomItemList : 推荐字典消费
     */

    private List<DbCustomItemBean> orderCustomItemList;

    private List<DbRecoCustomItemBean> recommendOrderCustomItemList;

    /**
     * The two lists have different element types, so an entry cannot move from one list to the
     * other without conversion.
     */
    public List<DbCustomItemBean> getOrderCustomItemList() {
        return orderCustomItemList;
    }

    public void setOrderCustomItemList(List<DbCustomItemBean> orderCustomItemList) {
        this.orderCustomItemList = orderCustomItemList;
    }

    public List<DbRecoCustomItemBean> getRecommendOrderCustomItemList() {
        return recommendOrderCustomItemList;
    }

    public void setRecommendOrderCustomItemList(List<DbRecoCustomItemBean> recommendOrderCustomItemList) {
        this.recommendOrderCustomItemList = recommendOrderCustomItemList;
    }
}
