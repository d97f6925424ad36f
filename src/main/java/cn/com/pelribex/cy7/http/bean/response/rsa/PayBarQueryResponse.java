/*
 * Plain mutable holder for the result of a payment query: a return code and message, a trade
 * state, an end time, an attached string, a discount string and a nested PayorderInfoBean. Getters
 * and setters only store and return fields, with no checks or conversion.
 */
package cn.com.pelribex.cy7.http.bean.response.rsa;

public class PayBarQueryResponse {
    private String attach;
    private String mdiscount;
    /**
     * Primitive int, so an unset code reads as 0 rather than null.
     */
    private int ret_code;
    private String ret_msg;
    private String trade_state;
    /**
     * May be null when never set, so callers must check it before reading order fields.
     */
    private PayorderInfoBean payorderInfo;
    private String time_end;

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getMdiscount() {
        return mdiscount;
    }

    public void setMdiscount(String mdiscount) {
        this.mdiscount = mdiscount;
    }

    public int getRet_code() {
        return ret_code;
    }

    public void setRet_code(int ret_code) {
        this.ret_code = ret_code;
    }

    public String getRet_msg() {
        return ret_msg;
    }

    public void setRet_msg(String ret_msg) {
        this.ret_msg = ret_msg;
    }

    public String getTrade_state() {
        return trade_state;
    }

    public void setTrade_state(String trade_state) {
        this.trade_state = trade_state;
    }

    public PayorderInfoBean getPayorderInfo() {
        return payorderInfo;
    }

    public void setPayorderInfo(PayorderInfoBean payorderInfo) {
        this.payorderInfo = payorderInfo;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }
}
