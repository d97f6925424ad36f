/*
 * Holds a pointId and queryType fixed by the constructor plus two optional boxed values,
 * haveReminder and hastenNew, that stay null until set.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class QueryOrderRequest {

    private long pointId;
    private int queryType;
    private Integer haveReminder;
    /**
     * A Boolean object, so null, true and false are three distinct states.
     */
    private Boolean hastenNew;

    public QueryOrderRequest(long pointId, int queryType) {
        this.pointId = pointId;
        this.queryType = queryType;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public Integer getHaveReminder() {
        return haveReminder;
    }

    public void setHaveReminder(Integer haveReminder) {
        this.haveReminder = haveReminder;
    }

    public Boolean getHastenNew() {
        return hastenNew;
    }

    public void setHastenNew(Boolean hastenNew) {
        this.hastenNew = hastenNew;
    }

    /**
     * Prints only pointId and queryType, so log output does not show whether haveReminder or
     * hastenNew were set.
     */
    @Override
    public String toString() {
        return "QueryOrderRequest{" +
                "pointId=" + pointId +
                ", queryType=" + queryType +
                '}';
    }
}
