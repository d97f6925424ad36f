package cn.com.pelribex.cy7.http.bean.request.crm6;

/**
 * CRM6 recharge commit for a prepared recharge (serialNo), with the payment id and state.
 */
public class RealChargeRequestBean {
    private String serialNo;
    private String payId;
    private String state;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setState(String state) {
        this.state = state;
    }
}
