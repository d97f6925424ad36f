/*
 * Carries a single list of DbMethodClazz records under the name methodClassList. The field is
 * package-private and is also reachable through the accessors.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbMethodClazz;

import java.util.List;

public class DbMethodClassResponse {


    List<DbMethodClazz> methodClassList;

    public List<DbMethodClazz> getMethodClassList() {
        return methodClassList;
    }

    public void setMethodClassList(List<DbMethodClazz> methodClassList) {
        this.methodClassList = methodClassList;
    }
}
