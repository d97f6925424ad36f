package cn.com.pelribex.cy7.http.bean.request;

/**
 * Closes a bill of a point.
 */
public class CloseBillRequest {
    private Long bsId;
    private Long pointId;

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }
}
