/*
 * Carries a bill check: bsId and pointId, the last total and the money taken, the isRmOnLinePayway
 * flag, authorization, and an optional reason and refund card. Fields are declared next to their
 * accessors, and nothing is derived.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class CheckBillRequest {


    /**
     * bsId : 3
     * pointId : 3
     * lastTotal : 10.0
     * takeMoney : 0.0
     * isRmOnLinePayway : 2
     * authCode : 123456
     */

    private Long bsId;
    /**
     * Both ids are boxed, so each stays null until it is set.
     */
    private Long pointId;

    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public Long getPointId() {
        return pointId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    /**
     * Amounts are primitive doubles, so unset ones read 0.0.
     */
    private double lastTotal;
    private double takeMoney;

    public double getLastTotal() {
        return lastTotal;
    }

    public void setLastTotal(double lastTotal) {
        this.lastTotal = lastTotal;
    }

    public double getTakeMoney() {
        return takeMoney;
    }

    public void setTakeMoney(double takeMoney) {
        this.takeMoney = takeMoney;
    }

    /**
     * Defaults to 1 while the sample shows 2. The int is stored as given, with no range check.
     */
    private int isRmOnLinePayway = 1;
    private String authCode;

    public int getIsRmOnLinePayway() {
        return isRmOnLinePayway;
    }

    public void setIsRmOnLinePayway(int isRmOnLinePayway) {
        this.isRmOnLinePayway = isRmOnLinePayway;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * The reason fields and refundTokenId are optional and stay null unless their setters are
     * called.
     */
    private Long reasonId;
    private String reasonInfo;
    private String refundTokenId;

    public Long getReasonId() {
        return reasonId;
    }

    public void setReasonId(Long reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonInfo() {
        return reasonInfo;
    }

    public void setReasonInfo(String reasonInfo) {
        this.reasonInfo = reasonInfo;
    }

    public String getRefundTokenId() {
        return refundTokenId;
    }

    public void setRefundTokenId(String refundTokenId) {
        this.refundTokenId = refundTokenId;
    }
}
