/*
 * Describes one line of a Wuu order: item and size ids and names, count, price, sku text, making
 * methods and, for a package line, a list of component entries. The outer class keeps all state in
 * private fields behind getters and setters. The nested WuuOrderItemDetails instead exposes public
 * fields, some with defaults. Each component entry carries its own count, unit, size, extra price
 * and making methods.
 */
package cn.com.pelribex.cy7.http.bean.response;

import java.util.ArrayList;
import java.util.List;

public class WuuOrderDetailItem {
    private long id;
    private String orderId;
    private String wuuItemId;
    private long itemId;
    private String itemCode;
    private String itemName;
    /**
     * itemcount and price are doubles, so fractional quantities such as a weighed amount fit
     * without rounding.
     */
    private double itemcount;
    private double price;
    private String skuinfo;
    private long itemSizeId;
    private String itemSizeName;
    private String wuuTcClassId;
    /**
     * A primitive flag, so it is false until it is set.
     */
    private boolean isPackage;//是否是套餐
    /**
     * wuuOrderItemDetails and itemMoListMap on the outer class are null until set, so callers must
     * check before iterating.
     */
    private List<WuuOrderItemDetails> wuuOrderItemDetails;
    private long serveId;
    private List<MakeMethodResponse> itemMoListMap;
    private long tcClassId;
    private int type;
    private boolean isWeighItem;//是否是称重

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getWuuItemId() {
        return wuuItemId;
    }

    public void setWuuItemId(String wuuItemId) {
        this.wuuItemId = wuuItemId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getItemcount() {
        return itemcount;
    }

    public void setItemcount(double itemcount) {
        this.itemcount = itemcount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSkuinfo() {
        return skuinfo;
    }

    public void setSkuinfo(String skuinfo) {
        this.skuinfo = skuinfo;
    }

    public long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public String getItemSizeName() {
        return itemSizeName;
    }

    public void setItemSizeName(String itemSizeName) {
        this.itemSizeName = itemSizeName;
    }

    public boolean getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(boolean aPackage) {
        isPackage = aPackage;
    }

    public String getWuuTcClassId() {
        return wuuTcClassId;
    }

    public void setWuuTcClassId(String wuuTcClassId) {
        this.wuuTcClassId = wuuTcClassId;
    }

    public List<MakeMethodResponse> getItemMoListMap() {
        return itemMoListMap;
    }

    public void setItemMoListMap(List<MakeMethodResponse> itemMoListMap) {
        this.itemMoListMap = itemMoListMap;
    }

    public long getTcClassId() {
        return tcClassId;
    }

    public void setTcClassId(long tcClassId) {
        this.tcClassId = tcClassId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isWeighItem() {
        return isWeighItem;
    }

    public void setWeighItem(boolean weighItem) {
        isWeighItem = weighItem;
    }

    public List<WuuOrderItemDetails> getWuuOrderItemDetails() {
        return wuuOrderItemDetails;
    }

    public void setWuuOrderItemDetails(List<WuuOrderItemDetails> wuuOrderItemDetails) {
        this.wuuOrderItemDetails = wuuOrderItemDetails;
    }

    public long getServeId() {
        return serveId;
    }

    public void setServeId(long serveId) {
        this.serveId = serveId;
    }

    /**
     * One component of an order line, read and written through its public fields. On a fresh
     * entry, addPr starts at 0 and itemMoListMap starts as an empty list, so neither is null.
     * itemId and itemSizeId are boxed and stay null until set.
     */
    public static class WuuOrderItemDetails{
        public boolean isWeighItem;
        /**
         * Boxed but set to 0, so a sum over addPr needs no null check for a freshly built entry.
         */
        public Double addPr = Double.valueOf(0);
        public double count;
        public String unitName;
        public Long itemId;
        public String itemName;
        public Long itemSizeId;
        public long serveId;
        public String itemSizeName;
        public List<MakeMethodResponse> itemMoListMap = new ArrayList<>();

    }
}
