/*
 * Holds one barcode payment whose five core values come from the only constructor, while the other
 * fields keep their defaults unless set. devType starts at 4, and pageSerialNo and tsPaywayId stay
 * null until their setters run.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class PayBarcodeRequest {

    private long bsId;
    private long pointId;
    private long paywayId;
    private double payMoney;
    private String barCode;
    private int status = 0;
    private String pageSerialNo;
    private String tsPaywayId;
    /**
     * Starts at 4, the same devType default as QueryQrRequest, and unlike status it can be
     * replaced through setDevType.
     */
    private int devType = 4;

    /**
     * There is no no-arg constructor, so every instance must be built with these five values.
     * barCode is stored as passed, null included.
     */
    public PayBarcodeRequest(long bsId, long pointId, long paywayId, double payMoney, String barCode) {
        this.bsId = bsId;
        this.pointId = pointId;
        this.paywayId = paywayId;
        this.payMoney = payMoney;
        this.barCode = barCode;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getPaywayId() {
        return paywayId;
    }

    public void setPaywayId(long paywayId) {
        this.paywayId = paywayId;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public int getStatus() {
        return status;
    }

    // status stays fixed at 0; the argument is ignored
    public void setStatus(int status) {
    }

    public String getPageSerialNo() {
        return pageSerialNo;
    }

    public void setPageSerialNo(String pageSerialNo) {
        this.pageSerialNo = pageSerialNo;
    }

    public String getTsPaywayId() {
        return tsPaywayId;
    }

    public void setTsPaywayId(String tsPaywayId) {
        this.tsPaywayId = tsPaywayId;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }
}
