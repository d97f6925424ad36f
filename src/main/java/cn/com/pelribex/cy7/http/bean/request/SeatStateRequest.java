package cn.com.pelribex.cy7.http.bean.request;

/**
 * Asks for the state of the points the user can see.
 */
public class SeatStateRequest {
    private long userId;

    public SeatStateRequest(long userId) {
        this.userId = userId;
    }
}
