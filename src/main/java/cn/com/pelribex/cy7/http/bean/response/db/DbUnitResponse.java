/*
 * Wraps one list of DbUnit records; the setter stores the reference and the getter returns it
 * unchanged.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbUnit;

import java.util.List;

public class DbUnitResponse {

    List<DbUnit> unitList;

    public List<DbUnit> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<DbUnit> unitList) {
        this.unitList = unitList;
    }
}
