package cn.com.pelribex.cy7.http.bean.response;

/**
 * Reply to placing an order: the bill, its point and order batch, and the bill total. type is set
 * by the app to tell which request it answers.
 */
public class AddOrderResponse {
    private long bsId;
    private Long pointId;
    private Long ssId;
    private double lastTotal;
    private int type;

    public long getBsId() {
        return bsId;
    }

    public Long getPointId() {
        return pointId;
    }

    public Long getSsId() {
        return ssId;
    }

    public double getLastTotal() {
        return lastTotal;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
