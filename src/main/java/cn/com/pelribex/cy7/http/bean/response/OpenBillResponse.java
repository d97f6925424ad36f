package cn.com.pelribex.cy7.http.bean.response;

/**
 * Reply to opening a bill: the new bill id.
 */
public class OpenBillResponse {
    private long bsId;

    public long getBsId() {
        return bsId;
    }
}
