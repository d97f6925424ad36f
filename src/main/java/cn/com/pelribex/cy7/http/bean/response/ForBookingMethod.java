package cn.com.pelribex.cy7.http.bean.response;

/**
 * A cooking method of a booked item.
 */
public class ForBookingMethod {
    private long methodId;
    private String name;
    private double qty;

    public long getMethodId() {
        return methodId;
    }

    public String getName() {
        return name;
    }

    public double getQty() {
        return qty;
    }
}
