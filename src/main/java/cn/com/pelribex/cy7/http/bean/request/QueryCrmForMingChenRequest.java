/*
 * Holds a pointId, bsId and cardNo, all set by the constructor and each replaceable by a setter.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class QueryCrmForMingChenRequest {

    private long pointId;
    private long bsId;
    private String cardNo;

    public QueryCrmForMingChenRequest(long pointId, long bsId, String cardNo) {
        this.pointId = pointId;
        this.bsId = bsId;
        this.cardNo = cardNo;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * The accessor pair is spelled getBsid/setBsid while the field is bsId, so bean tools see a
     * property named bsid.
     */
    public long getBsid() {
        return bsId;
    }

    public void setBsid(long bsId) {
        this.bsId = bsId;
    }
}
