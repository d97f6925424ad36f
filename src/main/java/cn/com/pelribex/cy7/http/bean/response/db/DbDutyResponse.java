/*
 * Wraps one list of DbDuty records behind a getter and setter, with no default and no validation.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbDuty;

import java.util.List;

public class DbDutyResponse {

    private List<DbDuty> dutyList;

    public List<DbDuty> getDutyList() {
        return dutyList;
    }

    public void setDutyList(List<DbDuty> dutyList) {
        this.dutyList = dutyList;
    }
}
