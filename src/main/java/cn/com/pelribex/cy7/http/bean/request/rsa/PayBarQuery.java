package cn.com.pelribex.cy7.http.bean.request.rsa;

/**
 * Query of a bar-code payment's state at the online-pay service.
 */
public class PayBarQuery {
    private String storeid;
    private int paytypeid;
    private String orderid;

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public void setPaytypeid(int paytypeid) {
        this.paytypeid = paytypeid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
