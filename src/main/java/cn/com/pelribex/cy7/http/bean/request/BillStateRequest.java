package cn.com.pelribex.cy7.http.bean.request;

/**
 * Asks whether a bill has been settled.
 */
public class BillStateRequest extends BaseRequest {
    private Long bsId;

    public BillStateRequest(Long bsId) {
        this.bsId = bsId;
    }
}
