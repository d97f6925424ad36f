/*
 * Wraps one list of DbMethod records; the package-private field stays null until setMethodList is
 * called.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbMethod;

import java.util.List;

public class DbMethodResponse {

    List<DbMethod> methodList;

    public List<DbMethod> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<DbMethod> methodList) {
        this.methodList = methodList;
    }
}
