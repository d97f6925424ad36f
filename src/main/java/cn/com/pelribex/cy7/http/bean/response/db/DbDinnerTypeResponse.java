/*
 * Holds a single list of DbDinnerType records. It stays null until setDinnerTypeList runs, and
 * nothing here copies or checks it.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbDinnerType;

import java.util.List;

/**
 * 菜单种类
 */

public class DbDinnerTypeResponse {

    private List<DbDinnerType> dinnerTypeList;

    public List<DbDinnerType> getDinnerTypeList() {
        return dinnerTypeList;
    }

    public void setDinnerTypeList(List<DbDinnerType> dinnerTypeList) {
        this.dinnerTypeList = dinnerTypeList;
    }
}
