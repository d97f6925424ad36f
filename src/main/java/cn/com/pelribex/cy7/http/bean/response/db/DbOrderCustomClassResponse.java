/*
 * Holds a single list of DbCustomItemClassBean records under orderCustomClassList, stored and
 * returned by reference without copying or validation.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbCustomItemClassBean;

import java.util.List;

public class DbOrderCustomClassResponse {

    private List<DbCustomItemClassBean> orderCustomClassList;

    public List<DbCustomItemClassBean> getOrderCustomClassList() {
        return orderCustomClassList;
    }

    public void setOrderCustomClassList(List<DbCustomItemClassBean> orderCustomClassList) {
        this.orderCustomClassList = orderCustomClassList;
    }
}
