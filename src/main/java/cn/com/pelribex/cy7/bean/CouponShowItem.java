package cn.com.pelribex.cy7.bean;

import cn.com.pelribex.cy7.http.bean.JuHeCanAddItem;

/**
 * A row of a verified coupon's item list: the name shown, the item that may be added for it
 * (null when the row only names an item), and the cart line made for it.
 */
public class CouponShowItem {
    private final String showName;
    private final JuHeCanAddItem canAddItem;
    private ShopCardBean shopCardBean;

    public CouponShowItem(String showName) {
        this(showName, null);
    }

    public CouponShowItem(String showName, JuHeCanAddItem canAddItem) {
        this.showName = showName;
        this.canAddItem = canAddItem;
    }

    public String getShowName() {
        return showName;
    }

    public JuHeCanAddItem getCanAddItem() {
        return canAddItem;
    }

    public ShopCardBean getShopCardBean() {
        return shopCardBean;
    }

    public void setShopCardBean(ShopCardBean shopCardBean) {
        this.shopCardBean = shopCardBean;
    }
}
