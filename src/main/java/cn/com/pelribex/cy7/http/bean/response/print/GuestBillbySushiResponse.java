/*
 * Carries a receipt laid out as top lines, PresetBillItem rows and bottom lines, plus a shop name,
 * a sale type name and a barcode string; all six fields are package-private and exposed through
 * plain accessors with no logic.
 */
package cn.com.pelribex.cy7.http.bean.response.print;

import java.util.List;

public class GuestBillbySushiResponse {

    /**
     * topList and bottomList are stored and returned as the same array references, so writing into
     * a returned array changes this object's content.
     */
    String[] topList;
    List<PresetBillItem> itemList;
    String[] bottomList;
    String shopName;
    String saleTypeName;
    String barcode;

    public String[] getTopList() {
        return topList;
    }

    public void setTopList(String[] topList) {
        this.topList = topList;
    }

    public List<PresetBillItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<PresetBillItem> itemList) {
        this.itemList = itemList;
    }

    public String[] getBottomList() {
        return bottomList;
    }

    public void setBottomList(String[] bottomList) {
        this.bottomList = bottomList;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSaleTypeName() {
        return saleTypeName;
    }

    public void setSaleTypeName(String saleTypeName) {
        this.saleTypeName = saleTypeName;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
