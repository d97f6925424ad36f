/*
 * Holds the source pointId, bsId, targetPointId and an authorization code, all given to the single
 * constructor.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class ChangePointRequest {

    /**
     * No no-argument constructor is declared, so every instance starts with all four values. The
     * setters may replace them afterwards.
     */
    public ChangePointRequest(long pointId, long bsId, long targetPointId, String authCode) {
        this.pointId = pointId;
        this.bsId = bsId;
        this.targetPointId = targetPointId;
        this.authCode = authCode;
    }

    /**
     * pointId : 3
     * bsId : 3
     * targetPointId : 4
     * authorNum : 34566788666
     */

    private long pointId;
    private long bsId;
    private long targetPointId;
    /**
     * Stored as authCode but read and written through getAuthorNum and setAuthorNum, matching the
     * authorNum key in the sample.
     */
    private String authCode;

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

    public long getTargetPointId() {
        return targetPointId;
    }

    public void setTargetPointId(long targetPointId) {
        this.targetPointId = targetPointId;
    }

    public String getAuthorNum() {
        return authCode;
    }

    public void setAuthorNum(String authCode) {
        this.authCode = authCode;
    }
}
