/*
 * Wraps one protected bsId, set by the constructor and replaceable through its setter.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class ServeStateRequest {

    protected long bsId;

    public ServeStateRequest(long bsId) {
        this.bsId = bsId;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }
}
