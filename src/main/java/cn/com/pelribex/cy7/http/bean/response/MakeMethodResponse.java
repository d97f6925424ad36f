/*
 * A cooking method ordered with an item, as the server returns it, read only through getters.
 */
package cn.com.pelribex.cy7.http.bean.response;

/**
 * A cooking method ordered with an item, as the server returns it.
 */
public class MakeMethodResponse {
    private long id;
    private String name;
    /**
     * The only boxed value, so a method with no price reads as null, while qty and feePercentage
     * default to 0.0.
     */
    private Double vprice;
    private boolean relaCount;
    private double qty;
    /**
     * feeType and feePercentage are delivered together, and neither has a setter.
     */
    private int feeType;
    private double feePercentage;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Double getVprice() {
        return vprice;
    }

    public boolean isRelaCount() {
        return relaCount;
    }

    public double getQty() {
        return qty;
    }

    public int getFeeType() {
        return feeType;
    }

    public double getFeePercentage() {
        return feePercentage;
    }
}
