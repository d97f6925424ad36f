/*
 * Holds one payment line for a receipt, a method name and a float amount, with plain accessors;
 * QueryPrintResponse keeps a list of it.
 */
package cn.com.pelribex.cy7.http.bean.response.print;

public class PrintPayWayResponse {

    private String paywayName;
    private float payMoney;

    public String getPaywayName() {
        return paywayName;
    }

    public void setPaywayName(String paywayName) {
        this.paywayName = paywayName;
    }

    public float getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(float payMoney) {
        this.payMoney = payMoney;
    }
}
