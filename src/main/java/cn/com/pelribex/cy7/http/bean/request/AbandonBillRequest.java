package cn.com.pelribex.cy7.http.bean.request;

/**
 * Abandons the open bill of a point; authCode is the authorising code.
 */
public class AbandonBillRequest {
    private String authCode;
    private Long pointId;

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }
}
