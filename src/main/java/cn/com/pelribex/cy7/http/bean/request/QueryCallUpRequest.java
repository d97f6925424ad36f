/*
 * Wraps one boxed bsId, set by the constructor and replaceable by its setter.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class QueryCallUpRequest {

    Long bsId;

    public QueryCallUpRequest(Long bsId) {
        this.bsId = bsId;
    }
    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }
}
