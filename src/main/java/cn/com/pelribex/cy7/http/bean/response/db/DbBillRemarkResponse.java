/*
 * Carries one list of DbBillRemark records. The setter stores the caller's list reference, and the
 * getter hands back that same reference.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbBillRemark;

import java.util.List;

/**
 * 账单备注信息
 */

public class DbBillRemarkResponse {

    private List<DbBillRemark> billRemarkList;

    public List<DbBillRemark> getBillRemarkList() {
        return billRemarkList;
    }

    public void setBillRemarkList(List<DbBillRemark> billRemarkList) {
        this.billRemarkList = billRemarkList;
    }
}
