/*
 * Pairs a point id with a single parameter value for a member request, both given to the
 * constructor and changeable through setters.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class MemberRequest {
    private long pointId;
    private String paramValue;

    public MemberRequest(long pointId, String paramValue){
        this.pointId = pointId;
        this.paramValue = paramValue;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
