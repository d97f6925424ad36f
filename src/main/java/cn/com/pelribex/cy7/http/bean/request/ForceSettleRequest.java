package cn.com.pelribex.cy7.http.bean.request;

/**
 * Settles a bill by force after a scan payment that could not be confirmed.
 */
public class ForceSettleRequest {
    private String pageSerialNo;
    private String bsCode;
    private Long bsId;
    private String authCode;
    private String orderCode;
    private Long tsPaywayId;

    public void setPageSerialNo(String pageSerialNo) {
        this.pageSerialNo = pageSerialNo;
    }

    public void setBsCode(String bsCode) {
        this.bsCode = bsCode;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setTsPaywayId(Long tsPaywayId) {
        this.tsPaywayId = tsPaywayId;
    }

    // getters for the Kotlin callers' property syntax (settle/pay scan screens)
    public String getPageSerialNo() { return pageSerialNo; }
    public String getBsCode() { return bsCode; }
    public Long getBsId() { return bsId; }
    public String getAuthCode() { return authCode; }
    public String getOrderCode() { return orderCode; }
    public Long getTsPaywayId() { return tsPaywayId; }
}
