/*
 * Holds a pointId, bsId, billType and boxed ssId, all required by the only constructor and each
 * replaceable through a setter.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class QueryPrintRequest {

    private long pointId;
    private long bsId;
    /**
     * Stored as passed; a value outside the listed codes is not rejected here.
     */
    private int billType;  // 2：客账 1扎帐 3 银行卡签购单
    /**
     * Boxed, so callers may pass null.
     */
    private Long ssId;//收银员班次Id

    public QueryPrintRequest(long pointId, long bsId, int billType, Long ssId) {
        this.pointId = pointId;
        this.bsId = bsId;
        this.billType = billType;
        this.ssId = ssId;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public Long getSsId() {
        return ssId;
    }

    public void setSsId(Long ssId) {
        this.ssId = ssId;
    }
}
