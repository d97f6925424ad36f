package cn.com.pelribex.cy7.http.bean.request;

/**
 * This is the request to cancel a MingChen ticket discount. All fields are primitives, so unset
 * values are sent as 0.
 */
public class CancelTicketForMingChenRequest {
    private long pointId;
    private long bsId;
    /**
     * disctype is the current discount type. cancelDisctype and cancelDisPlanId describe the
     * discount being cancelled.
     */
    private int disctype;
    private long mcTicketId;
    private int cancelDisctype;
    private long cancelDisPlanId;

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

    public int getDisctype() {
        return disctype;
    }

    public void setDisctype(int disctype) {
        this.disctype = disctype;
    }

    public long getMcTicketId() {
        return mcTicketId;
    }

    public void setMcTicketId(long mcTicketId) {
        this.mcTicketId = mcTicketId;
    }

    public int getCancelDisctype() {
        return cancelDisctype;
    }

    public void setCancelDisctype(int cancelDisctype) {
        this.cancelDisctype = cancelDisctype;
    }

    public long getCancelDisPlanId() {
        return cancelDisPlanId;
    }

    public void setCancelDisPlanId(long cancelDisPlanId) {
        this.cancelDisPlanId = cancelDisPlanId;
    }
}
