/*
 * Holds one bsId, which reads 0 until setBsId is called.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class QuerySettledBillDetailRequest {

    private long bsId;

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }
}
