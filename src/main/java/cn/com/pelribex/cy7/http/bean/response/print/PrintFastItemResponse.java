/*
 * Holds one dish line of a fast-food receipt as plain fields, and FastBillResponse keeps a list of
 * them. Unlike PresetBillItem and PrintItemResponse it has no display methods, so any formatting
 * or handling of the package code is left to whoever reads it.
 */
package cn.com.pelribex.cy7.http.bean.response.print;

/**
 * 快餐打印菜品
 */
public class PrintFastItemResponse {

    private String itemName;
    /**
     * A double, so fractional quantities such as 0.5 can be stored.
     */
    private double count;
    private double price;
    /**
     * Stored as given and not computed from count and price; a count of 2 at price 9.5 fits a
     * lastTotal of 19, but nothing here enforces it.
     */
    private double lastTotal;
    private String sizeName;
    private String unit;
    private String methodText; //做法
    private String serveWayName;
    /**
     * Only stored here; no method in this class branches on it.
     */
    private int pkgFlg;

    /**
     * 商品名称
     *
     * @return
     */
    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * 下单数量
     *
     * @return
     */
    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    /**
     * 商品单价
     *
     * @return
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * 小计
     *
     * @return
     */
    public double getLastTotal() {
        return lastTotal;
    }

    public void setLastTotal(double lastTotal) {
        this.lastTotal = lastTotal;
    }

    /**
     * 规格
     *
     * @return
     */
    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    /**
     * 单位
     *
     * @return
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * 做法叫
     *
     * @return
     */
    public String getMethodText() {
        return methodText;
    }

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }

    /**
     * 服务方式
     *
     * @return
     */
    public String getServeWayName() {
        return serveWayName;
    }

    public void setServeWayName(String serveWayName) {
        this.serveWayName = serveWayName;
    }

    public int getPkgFlg() {
        return pkgFlg;
    }

    public void setPkgFlg(int pkgFlg) {
        this.pkgFlg = pkgFlg;
    }
}
