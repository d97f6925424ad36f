/*
 * Holds the data for a fast-food checkout receipt as a plain getter/setter bean. It carries header
 * strings such as order, table and staff codes, counters for print times and diners, and money
 * totals. It also holds three lists of lines built from PrintFastItemResponse, the nested
 * PayWayResponse and PrintDisResponse. Every accessor simply reads or writes one field, so nothing
 * is computed, checked or kept consistent here. Whoever fills the object decides how the totals
 * relate, and a reader may fetch the fields in any order.
 */
package cn.com.pelribex.cy7.http.bean.response.print;

import java.util.List;

/**
 * 快餐结账小票
 */
public class FastBillResponse {

    private String canNo;         //本地上传业务流水号，作为打印小票的底单号
    private String bsCode;         //桌号
    private String tsCode;           //轮次编码
    /**
     * Stays 0 until set, since no initializer or constructor assigns it; the same holds for
     * peopleQty and every double total below.
     */
    private int printTimes;         //打印次数
    private int peopleQty;         //就餐人数
    private String orderCode;     //单据编号
    private String remark;       //单头备注
    private String empName;     //业务员
    private String empCode;     //业务员
    private String printDate;   //打印时间
    /**
     * origTotal, discTotal and lastTotal are independent stored values; for example origTotal 40
     * and discTotal 1.5 would fit a lastTotal of 38.5, but the class neither derives nor checks
     * that.
     */
    private double origTotal;    //商品原始总金额
    private double discTotal;     //折让总金额
    private double lastTotal;     //应收金额

    /**
     * takeMoney and giveChange are likewise not linked: with lastTotal 38.5 and takeMoney 50 a
     * change of 11.5 would fit, yet giveChange holds only what the caller sets.
     */
    private double takeMoney;     //实收金额
    private double giveChange;    //找零金额

    /**
     * Kept apart from bsCode although both carry the same note; setting one never updates the
     * other.
     */
    private String tableCode;   //桌号
    /**
     * The three list fields have package access rather than private, stay null when never set, and
     * the setters store the given reference without copying, so later changes to that list show
     * through the getters.
     */
    List<PrintFastItemResponse> itemList;
    List<PayWayResponse> paywayList;
    List<PrintDisResponse> discList;
    /**
     * tsRemark, bsRemark and the header remark are three separate strings; none falls back to
     * another when empty.
     */
    private String tsRemark;//台面备注
    private String displayName;//消费类型
    private String bsRemark;//桌台备注
    private String invoiceUrl;//发票url
    private String invoiceMsg;//发票信息

    public String getCanNo() {
        return canNo;
    }

    public void setCanNo(String canNo) {
        this.canNo = canNo;
    }

    public String getBsCode() {
        return bsCode;
    }

    public void setBsCode(String bsCode) {
        this.bsCode = bsCode;
    }

    public String getTsCode() {
        return tsCode;
    }

    public void setTsCode(String tsCode) {
        this.tsCode = tsCode;
    }

    public int getPrintTimes() {
        return printTimes;
    }

    public void setPrintTimes(int printTimes) {
        this.printTimes = printTimes;
    }

    public int getPeopleQty() {
        return peopleQty;
    }

    public void setPeopleQty(int peopleQty) {
        this.peopleQty = peopleQty;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getPrintDate() {
        return printDate;
    }

    public void setPrintDate(String printDate) {
        this.printDate = printDate;
    }

    public double getOrigTotal() {
        return origTotal;
    }

    public void setOrigTotal(double origTotal) {
        this.origTotal = origTotal;
    }

    public double getDiscTotal() {
        return discTotal;
    }

    public void setDiscTotal(double discTotal) {
        this.discTotal = discTotal;
    }

    public double getLastTotal() {
        return lastTotal;
    }

    public void setLastTotal(double lastTotal) {
        this.lastTotal = lastTotal;
    }

    public double getTakeMoney() {
        return takeMoney;
    }

    public void setTakeMoney(double takeMoney) {
        this.takeMoney = takeMoney;
    }

    public double getGiveChange() {
        return giveChange;
    }

    public void setGiveChange(double giveChange) {
        this.giveChange = giveChange;
    }

    public String getTableCode() {
        return tableCode;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public List<PrintFastItemResponse> getItemList() {
        return itemList;
    }

    public void setItemList(List<PrintFastItemResponse> itemList) {
        this.itemList = itemList;
    }

    public List<PayWayResponse> getPaywayList() {
        return paywayList;
    }

    public void setPaywayList(List<PayWayResponse> paywayList) {
        this.paywayList = paywayList;
    }

    public List<PrintDisResponse> getDiscList() {
        return discList;
    }

    public void setDiscList(List<PrintDisResponse> discList) {
        this.discList = discList;
    }

    public String getTsRemark() {
        return tsRemark;
    }

    public void setTsRemark(String tsRemark) {
        this.tsRemark = tsRemark;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getBsRemark() {
        return bsRemark;
    }

    public void setBsRemark(String bsRemark) {
        this.bsRemark = bsRemark;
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

    /**
     * Static nested type, so it can be created without a FastBillResponse instance; it keeps the
     * payment amount as a double, unlike PrintPayWayResponse, which uses a float payMoney.
     */
    public static class PayWayResponse {
        private String paywayName;
        private double money;

        public String getPaywayName() {
            return paywayName;
        }

        public void setPaywayName(String paywayName) {
            this.paywayName = paywayName;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
