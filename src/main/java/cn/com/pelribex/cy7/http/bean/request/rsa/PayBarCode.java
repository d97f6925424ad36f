/*
 * Bar-code payment data for the online-pay service, filled only by setters.
 */
package cn.com.pelribex.cy7.http.bean.request.rsa;

/**
 * Bar-code payment sent to the online-pay service.
 */
public class PayBarCode {
    private String barCode;
    /**
     * dismoney and money are primitive doubles, so an amount that is never set goes out as 0.0.
     */
    private double dismoney;
    private double money;
    /**
     * An int, so it is 0 when unset, unlike the String ids, which stay null.
     */
    private int payWay;
    private String orderid;
    private String storeid;

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setDismoney(double dismoney) {
        this.dismoney = dismoney;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }
}
