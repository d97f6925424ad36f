/*
 * Records a manual payment against a bs id and code: these and the payway id come from the
 * constructor, while the serial number and tsPaywayId are set afterwards when needed.
 */
package cn.com.pelribex.cy7.http.bean.request;

/**
 * 其他付款方式(人工付款)
 */
public class ManualPayRequest {
    private long bsId;
    private String bsCode;
    private long paywayId;
    private String pageSerialNo;//流水号
    /**
     * Boxed, so it stays null when no value is set, while the primitive paywayId always holds a
     * number.
     */
    private Long tsPaywayId;//中间付款方式id

    public ManualPayRequest(long bsId, String bsCode, long paywayId) {
        this.bsId = bsId;
        this.bsCode = bsCode;
        this.paywayId = paywayId;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public String getBsCode() {
        return bsCode;
    }

    public void setBsCode(String bsCode) {
        this.bsCode = bsCode;
    }

    public long getPaywayId() {
        return paywayId;
    }

    public void setPaywayId(long paywayId) {
        this.paywayId = paywayId;
    }

    public String getPageSerialNo() {
        return pageSerialNo;
    }

    public void setPageSerialNo(String pageSerialNo) {
        this.pageSerialNo = pageSerialNo;
    }

    public Long getTsPaywayId() {
        return tsPaywayId;
    }

    public void setTsPaywayId(Long tsPaywayId) {
        this.tsPaywayId = tsPaywayId;
    }
}
