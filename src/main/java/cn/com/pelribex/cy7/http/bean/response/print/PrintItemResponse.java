/*
 * Describes one dish line of a receipt and formats its price columns. showPrice and showTotalPrice
 * branch on pkgFlg. Codes 0 and 1 print lastPrice and lastSubtotal through NumberFormatUtils, code
 * 2 prints a "+" markup from pkgRaisePriceAll or nothing, and other codes print nothing. The
 * remaining members are plain accessors, and QueryPrintResponse holds two lists of this type.
 */
package cn.com.pelribex.cy7.http.bean.response.print;

import cn.com.pelribex.cy7.utils.NumberFormatUtils;

public class PrintItemResponse {

    private long itemId;

    private String itemCode;

    private String itemName;

    private float lastQty; //菜品的最终数量，下单数量 - 退货数量

    private int pkgFlg; //是否是套餐 0=普通单品 1=套餐主品 2=帮配商品

    private String serveWayName; //服务方式

    private String methodText; //做法叫

    /**
     * Boxed Float, so it is null until set; when concatenated into a string, a null becomes the
     * text "null" before it reaches the formatter.
     */
    private Float lastPrice; //判断是否赠送，赠送最后一个值为0

    /**
     * Also boxed, with the same null-to-"null" behaviour in showTotalPrice.
     */
    private Float lastSubtotal; //食品最终小计，下单小计 - 退货小计

    /**
     * Stored only; no method here reads it.
     */
    private int busiType; //业务类型 0 下单产生的菜品 1 分单过程中产生的菜品

    private double pkgRaisePrice; //套帮加价

    private double pkgRaisePriceAll; //主品里的总加价

    private String itemClassName2;
    /**
     * Primitive, so it reads 0 when never set, unlike PresetBillItem's nullable Integer sortNo.
     */
    private int sortNo;
    /**
     * Reads lastPrice rather than a separate unit price, so a lastPrice of 0 is formatted like any
     * other value instead of being left blank.
     */
    public String showPrice(){
        if (pkgFlg == 0 || pkgFlg == 1){
            return NumberFormatUtils.formatStringTwoDecimals(lastPrice+"");
        }else {
            return "";
        }
    }
    /**
     * For code 2, a pkgRaisePriceAll of 0 gives "" and a value such as 2.5 gives "+" plus
     * formatTwoDecimalsTrimmed's text for 2.5; pkgRaisePrice is not read.
     */
    public String showTotalPrice(){
        if (pkgFlg == 0 || pkgFlg == 1){
            return NumberFormatUtils.formatStringTwoDecimals(lastSubtotal+"");
        }else if (pkgFlg == 2){
            if (pkgRaisePriceAll != 0){
                return "+" + NumberFormatUtils.formatTwoDecimalsTrimmed(pkgRaisePriceAll);
            }
            return "";
        }else {
            return "";
        }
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

    public float getLastQty() {
        return lastQty;
    }

    public void setLastQty(float lastQty) {
        this.lastQty = lastQty;
    }

    /**
     * The getter boxes the int field and the setter unboxes its Integer argument, so passing null
     * throws a NullPointerException.
     */
    public Integer getPkgFlg() {
        return pkgFlg;
    }

    public void setPkgFlg(Integer pkgFlg) {
        this.pkgFlg = pkgFlg;
    }

    public String getServeWayName() {
        return serveWayName;
    }

    public void setServeWayName(String serveWayName) {
        this.serveWayName = serveWayName;
    }

    public String getMethodText() {
        return methodText;
    }

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }

    public Float getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(Float lastPrice) {
        this.lastPrice = lastPrice;
    }

    public Float getLastSubtotal() {
        return lastSubtotal;
    }

    public void setLastSubtotal(Float lastSubtotal) {
        this.lastSubtotal = lastSubtotal;
    }

    public int getBusiType() {
        return busiType;
    }

    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }

    public double getPkgRaisePrice() {
        return pkgRaisePrice;
    }

    public void setPkgRaisePrice(double pkgRaisePrice) {
        this.pkgRaisePrice = pkgRaisePrice;
    }

    public double getPkgRaisePriceAll() {
        return pkgRaisePriceAll;
    }

    public void setPkgRaisePriceAll(double pkgRaisePriceAll) {
        this.pkgRaisePriceAll = pkgRaisePriceAll;
    }

    public String getItemClassName2() {
        return itemClassName2;
    }

    public void setItemClassName2(String itemClassName2) {
        this.itemClassName2 = itemClassName2;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }
}
