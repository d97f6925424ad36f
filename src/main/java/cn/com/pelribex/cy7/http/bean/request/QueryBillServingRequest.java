/*
 * Carries one boxed pointId, fixed at construction, with no accessors.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class QueryBillServingRequest {

    private Long pointId;

    public QueryBillServingRequest(Long pointId) {
        this.pointId = pointId;
    }

}
