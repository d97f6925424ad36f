/*
 * Carries a fixed-amount discount for a point and bs id, with optional auth, fo, ticket and reason
 * fields. The two constructors set the amount along with the ids, the longer one also filling
 * reasonId and reasonInfo; the remaining fields are set through setters afterwards.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class FixDiscRequest {
    private long pointId;
    private long bsId;
    private String authCode;
    /**
     * Stored as a boxed Double, while getMoney and setMoney work with a primitive double and
     * convert on each call.
     */
    private Double money;
    private Long foId;
    private Long mcTicketId;
    private Long authId;
    private Long reasonId;
    private String reasonInfo;

    /**
     * Leaves reasonId, reasonInfo, authCode, foId, mcTicketId and authId at null.
     */
    public FixDiscRequest(long pointId, long bsId, Double money) {
        this.pointId = pointId;
        this.bsId = bsId;
        this.money = money;
    }

    public FixDiscRequest(long pointId, long bsId, Double money,Long reasonId,String reasonInfo) {
        this.pointId = pointId;
        this.bsId = bsId;
        this.money = money;
        this.reasonId=reasonId;
        this.reasonInfo=reasonInfo;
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

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public Long getFoId() {
        return foId;
    }

    public void setFoId(Long foId) {
        this.foId = foId;
    }

    public Long getMcTicketId() {
        return mcTicketId;
    }

    public void setMcTicketId(Long mcTicketId) {
        this.mcTicketId = mcTicketId;
    }

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    /**
     * Returns the boxed reasonId as a primitive long; setReasonId boxes its argument back into the
     * field.
     */
    public long getReasonId() {
        return reasonId;
    }

    public void setReasonId(long reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonInfo() {
        return reasonInfo;
    }

    public void setReasonInfo(String reasonInfo) {
        this.reasonInfo = reasonInfo;
    }
}
