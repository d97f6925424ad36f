/*
 * Carries a list of DbEmployee records under the name empList, which the getter and setter also
 * use.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbEmployee;

import java.util.List;

/**
 * 员工
 */

public class DbEmployeeResponse {

    /**
     * Has no access modifier, so classes in this package can read or replace it directly.
     */
    List<DbEmployee> empList;

    public List<DbEmployee> getEmpList() {
        return empList;
    }

    public void setEmpList(List<DbEmployee> empList) {
        this.empList = empList;
    }
}
