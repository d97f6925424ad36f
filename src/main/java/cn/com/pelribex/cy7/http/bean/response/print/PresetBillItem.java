/*
 * Describes one item row of a receipt and turns its numbers into display strings. The pkgFlg code
 * picks the layout. Values 0 and 1 show the unit price, line total and subtotal, value 2 shows
 * only a "+" markup taken from pkgRaisePriceAll, and any other value shows blank text. Formatting
 * is handed to NumberFormatUtils, and every other member is a plain accessor.
 */
package cn.com.pelribex.cy7.http.bean.response.print;

import cn.com.pelribex.cy7.utils.NumberFormatUtils;

public class PresetBillItem {
    private String itemName;
    private float lastQty;
    private float price;
    private float discountPrice;
    private float totalPrice;
    private float lastPrice;
    private float origSubtotal;
    private float lastSubtotal;
    private String discFlg;
    private float origPrice;
    private String sizeName;
    /**
     * Read by all three show methods; a row whose value is anything other than 0, 1 or 2 prints
     * empty strings in every price column.
     */
    private int pkgFlg; //帮套标志
    /**
     * Not read by the display methods, which use pkgRaisePriceAll instead.
     */
    private double pkgRaisePrice; //套帮加价
    private double pkgRaisePriceAll; //主品里的总加价
    private String itemClassName2;
    /**
     * Boxed, so it stays null when never set, and callers unboxing it must allow for that.
     */
    private Integer sortNo;         //菜品排序号

    /************ 菜品简介 ************/
    private String itemDetailIntro;
    /**
     * The float is turned into text by string concatenation first, so 12.5f reaches the formatter
     * as "12.5"; for pkgFlg 2 the unit price column stays blank and the row shows only its markup
     * in the total columns.
     */
    public String showPrice(){
        if (pkgFlg == 0 || pkgFlg == 1){
            return NumberFormatUtils.formatStringTwoDecimals(price+"");
        }else {
            return "";
        }
    }
    /**
     * For codes 0 and 1 this reads totalPrice. For code 2, a pkgRaisePriceAll of 0 yields ""
     * rather than "+0", and a value such as 3.5 yields "+" followed by formatTwoDecimalsTrimmed's
     * text for 3.5.
     */
    public String showTotalPrice(){
        if (pkgFlg == 0 || pkgFlg == 1){
            return NumberFormatUtils.formatStringTwoDecimals(totalPrice+"");
        }else if (pkgFlg == 2){
            if (pkgRaisePriceAll != 0){
                return "+" + NumberFormatUtils.formatTwoDecimalsTrimmed(pkgRaisePriceAll);
            }
            return "";
        }else {
            return "";
        }
    }
    /**
     * Differs from showTotalPrice only in the 0 and 1 branch, which prints lastSubtotal, so the
     * two columns can disagree when totalPrice and lastSubtotal are set differently.
     */
    public String showSubTotalPrice(){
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

    public int getPkgFlg() {
        return pkgFlg;
    }

    public void setPkgFlg(int pkgFlg) {
        this.pkgFlg = pkgFlg;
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

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getDiscFlg() {
        return discFlg;
    }

    public void setDiscFlg(String discFlg) {
        this.discFlg = discFlg;
    }

    public float getOrigPrice() {
        return origPrice;
    }

    public void setOrigPrice(float origPrice) {
        this.origPrice = origPrice;
    }

    public float getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(float lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public float getOrigSubtotal() {
        return origSubtotal;
    }

    public void setOrigSubtotal(float origSubtotal) {
        this.origSubtotal = origSubtotal;
    }

    public float getLastSubtotal() {
        return lastSubtotal;
    }

    public void setLastSubtotal(float lastSubtotal) {
        this.lastSubtotal = lastSubtotal;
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

    public Integer getSortNo() {
        return sortNo;
    }

    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }

    public String getItemDetailIntro() {
        return itemDetailIntro;
    }

    public void setItemDetailIntro(String itemDetailIntro) {
        this.itemDetailIntro = itemDetailIntro;
    }
}
