package cn.com.pelribex.cy7.http.bean.request;

/**
 * The name, price and unit of a temporary item in an order.
 */
public class AddOrderTempItem {
    private String name;
    private double price;
    private Long unitId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }
}
