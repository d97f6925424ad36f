/*
 * Holds two primitive ids, pointId and bsId, for cancelling a card consumption.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class CancelConsumeCardRequest {

    /**
     * This is the only constructor, so both ids must be given when the object is made. The setters
     * can still change them later.
     */
    public CancelConsumeCardRequest(long pointId, long bsId) {
        this.pointId = pointId;
        this.bsId = bsId;
    }

    /**
     * pointId : 1
     * bsId : 1
     */

    private long pointId;
    private long bsId;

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
