/*
 * Pairs a point id with a bs id as one mutable value; the only constructor takes both, and the
 * setters can change either afterwards.
 */
package cn.com.pelribex.cy7.http.bean.response;

public class QueryWeightRequest {

    private long pointId;
    private long bsId;

    public QueryWeightRequest(long pointId, long bsId) {
        this.pointId = pointId;
        this.bsId = bsId;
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
}
