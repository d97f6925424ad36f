/*
 * Carries a list of settled bills together with a list of payment methods; both are stored and
 * returned as given and stay null until set.
 */
package cn.com.pelribex.cy7.http.bean.response;

import java.util.List;

public class QuerySettledBillResponse {
    /**
     * 账单信息表
     */
    List<SettledBillItem> billList;
    /**
     * 获取结账方式
     */
    List<SettledPayWay> paywayNameList;

    public List<SettledBillItem> getBillList() {
        return billList;
    }

    public void setBillList(List<SettledBillItem> billList) {
        this.billList = billList;
    }

    public List<SettledPayWay> getPaywayNameList() {
        return paywayNameList;
    }

    public void setPaywayNameList(List<SettledPayWay> paywayNameList) {
        this.paywayNameList = paywayNameList;
    }
}
