/*
 * Groups an employee name, a date string, a list of SettledPayWay entries and a total. Each value
 * is read and written directly through its accessors.
 */
package cn.com.pelribex.cy7.http.bean.response;

import java.util.List;

/**
 * 轧账使用
 */
public class AuditQueryResponse {
    private String empName;//员工姓名
    private String openTimeStr;//日期
    private List<SettledPayWay> paywayDetails;
    /**
     * A primitive double, so it reads 0.0 when never set. Nothing here checks that it matches the
     * entries in paywayDetails.
     */
    private double  sumPayMoney;


    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getOpenTimeStr() {
        return openTimeStr;
    }

    public void setOpenTimeStr(String openTimeStr) {
        this.openTimeStr = openTimeStr;
    }

    public double getSumPayMoney() {
        return sumPayMoney;
    }

    public void setSumPayMoney(double sumPayMoney) {
        this.sumPayMoney = sumPayMoney;
    }

    public List<SettledPayWay> getPaywayDetails() {
        return paywayDetails;
    }

    public void setPaywayDetails(List<SettledPayWay> paywayDetails) {
        this.paywayDetails = paywayDetails;
    }
}
