/*
 * Holds order, point and card ids plus an authorization code. The ids are primitive longs, so
 * unset ones read 0 instead of null, and orderSource starts at 5.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class AddWuuOrderRequest {

    private long orderId;
    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    private long pointId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /**
     * The authorization code is the only reference-type field, so it is the only one that can be
     * null.
     */
    private String authCode;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    private long tokenId;
    private int orderSource = 5;
    public long getTokenId() {
        return tokenId;
    }

    public void setTokenId(long tokenId) {
        this.tokenId = tokenId;
    }


}
