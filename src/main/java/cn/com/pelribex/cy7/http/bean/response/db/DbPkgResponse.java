/*
 * Carries two separate lists, one of DbPkgClazz records and one of DbPkgItem records. Each has its
 * own accessors, and nothing here links an item to its class.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbPkgClazz;
import cn.com.pelribex.cy7.model.db.tables.DbPkgItem;

import java.util.List;

public class DbPkgResponse {

    /**
     * 套餐分类
     */
    List<DbPkgClazz> pkgClassList;

    /**
     * 普通套餐
     */
    List<DbPkgItem> pkgNormalList;

    /**
     * Returns null until setPkgClassList runs, whether or not the normal-package list has been
     * set.
     */
    public List<DbPkgClazz> getPkgClassList() {
        return pkgClassList;
    }

    public void setPkgClassList(List<DbPkgClazz> pkgClassList) {
        this.pkgClassList = pkgClassList;
    }

    public List<DbPkgItem> getPkgNormalList() {
        return pkgNormalList;
    }

    public void setPkgNormalList(List<DbPkgItem> pkgNormalList) {
        this.pkgNormalList = pkgNormalList;
    }

}
