/*
 * Bundles the data for printing a bill. It holds header and footer line arrays, item, discount and
 * payment lists, a title, two money totals, invoice fields and a print string. It only stores what
 * callers set, and no member computes, sorts or cross-checks the lists or totals.
 */
package cn.com.pelribex.cy7.http.bean.response.print;

import java.util.List;

public class QueryPrintResponse {

    /**
     * Arrays and lists are kept by reference, with no copy on set or get.
     */
    private String[] topList;
    /**
     * Kept apart from itemSmallClassSortList; filling one never fills or reorders the other, so a
     * caller that wants the sorted version must set that list itself.
     */
    private List<PrintItemResponse> itemList; //菜品类
    private List<PrintDisResponse> discList; //优惠类
    private List<PrintPayWayResponse> payList; //支付方式类
    private String[] bottomList;
    private String title;
    /**
     * Both totals are doubles that stay 0 until set.
     */
    private double svcFee; //服务费总额
    private double makeUpMoney; //抹零额总额
    private String invoiceUrl;//发票url
    private String invoiceMsg;//发票信息
    /**
     * Starts as an empty string, so getPrint returns "" rather than null on a fresh object;
     * setPrint(null) still stores null.
     */
    private String print = "";
    private List<PrintItemResponse> itemSmallClassSortList;
    public String[] getTopList() {
        return topList;
    }

    public void setTopList(String[] topList) {
        this.topList = topList;
    }

    public List<PrintItemResponse> getItemList() {
        return itemList;
    }

    public void setItemList(List<PrintItemResponse> itemList) {
        this.itemList = itemList;
    }

    public List<PrintDisResponse> getDiscList() {
        return discList;
    }

    public void setDiscList(List<PrintDisResponse> discList) {
        this.discList = discList;
    }

    public List<PrintPayWayResponse> getPayList() {
        return payList;
    }

    public void setPayList(List<PrintPayWayResponse> payList) {
        this.payList = payList;
    }

    public String[] getBottomList() {
        return bottomList;
    }

    public void setBottomList(String[] bottomList) {
        this.bottomList = bottomList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getSvcFee() {
        return svcFee;
    }

    public void setSvcFee(double svcFee) {
        this.svcFee = svcFee;
    }

    public double getMakeUpMoney() {
        return makeUpMoney;
    }

    public void setMakeUpMoney(double makeUpMoney) {
        this.makeUpMoney = makeUpMoney;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public String getInvoiceMsg() {
        return invoiceMsg;
    }

    public void setInvoiceMsg(String invoiceMsg) {
        this.invoiceMsg = invoiceMsg;
    }

    public String getPrint() {
        return print;
    }

    public void setPrint(String print) {
        this.print = print;
    }

    public List<PrintItemResponse> getItemSmallClassSortList() {
        return itemSmallClassSortList;
    }

    public void setItemSmallClassSortList(List<PrintItemResponse> itemSmallClassSortList) {
        this.itemSmallClassSortList = itemSmallClassSortList;
    }

}
