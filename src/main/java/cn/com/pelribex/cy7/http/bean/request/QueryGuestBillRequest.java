package cn.com.pelribex.cy7.http.bean.request;

/**
 * Carries only a bill id, fixed when the object is built.
 */
public class QueryGuestBillRequest {

    private Long bsId;

    public QueryGuestBillRequest(Long bsId) {
        this.bsId = bsId;
    }

}
