/*
 * Base for queries on a point and bill: pointId and bsId are required by the constructor and are
 * protected, so subclasses such as QueryPresetRequest can read them directly.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class QueryRequest {

    protected long pointId;
    protected long bsId;

    protected boolean supportCoupon = true;

    public QueryRequest(long pointId, long bsId) {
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
