/*
 * Mutable holder for one payment order's details: identifiers, amounts, state codes, timestamps
 * kept as strings, and URLs. Each getter returns its field and each setter overwrites it with no
 * validation, so an object can be filled field by field in any order.
 */
package cn.com.pelribex.cy7.http.bean.response.rsa;

public class PayorderInfoBean {
    private String body;
    /**
     * Unset long and int fields such as channel, id, mcid, paytypeid, isZFT, isdown, orderpaystate
     * and ordfrom read as 0, so 0 cannot be told apart from a missing value.
     */
    private long channel;
    private String creattime;
    /**
     * Amount fields are primitive doubles that read as 0.0 when unset.
     */
    private double dismoney;
    private long id;
    private double invoiceAmount;
    private int isZFT;
    private int isdown;
    private long mcid;
    private String mdiscount;
    private String oldorderid;
    /**
     * These three identifiers start as empty strings, so an unset one reads as "" rather than
     * null; passing null to its setter removes that guarantee.
     */
    private String orderid = "";
    private String orderpayid = "";
    private int orderpaystate;
    private int ordfrom;
    private double ordmoney;
    private long paytypeid;
    /**
     * Plain strings for payurl and udStateUrl; nothing here checks that they are well-formed URLs.
     */
    private String payurl;
    private String ordno = "";
    /**
     * Explicitly 0, the same as the default for a double, so an unset point amount reads as 0.0.
     */
    private double pointAmount = 0;
    private String tablenum;
    /**
     * Time values, like creattime, are kept as raw strings with no parsing or format check.
     */
    private String timeEnd;
    private String udStateUrl;

    public String getOrderid() {
        // Returns "" for a fresh object because of the field initializer.
        return orderid;
    }

    public void setOrderid(String orderid) {
        // Accepts null, after which getOrderid returns null too.
        this.orderid = orderid;
    }

    public String getOrderpayid() {
        return orderpayid;
    }

    public void setOrderpayid(String orderpayid) {
        this.orderpayid = orderpayid;
    }

    public String getOrdno() {
        return ordno;
    }

    public void setOrdno(String ordno) {
        // Same rule as setOrderid: null replaces the empty-string default.
        this.ordno = ordno;
    }

    public double getPointAmount() {
        return pointAmount;
    }

    public void setPointAmount(double pointAmount) {
        this.pointAmount = pointAmount;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getChannel() {
        return channel;
    }

    public void setChannel(long channel) {
        this.channel = channel;
    }

    public String getCreattime() {
        return creattime;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }

    public double getDismoney() {
        return dismoney;
    }

    public void setDismoney(double dismoney) {
        this.dismoney = dismoney;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public int getIsZFT() {
        return isZFT;
    }

    public void setIsZFT(int isZFT) {
        this.isZFT = isZFT;
    }

    public int getIsdown() {
        return isdown;
    }

    public void setIsdown(int isdown) {
        this.isdown = isdown;
    }

    public long getMcid() {
        return mcid;
    }

    public void setMcid(long mcid) {
        this.mcid = mcid;
    }

    public String getMdiscount() {
        return mdiscount;
    }

    public void setMdiscount(String mdiscount) {
        this.mdiscount = mdiscount;
    }

    public String getOldorderid() {
        return oldorderid;
    }

    public void setOldorderid(String oldorderid) {
        this.oldorderid = oldorderid;
    }

    public int getOrderpaystate() {
        return orderpaystate;
    }

    public void setOrderpaystate(int orderpaystate) {
        this.orderpaystate = orderpaystate;
    }

    public int getOrdfrom() {
        return ordfrom;
    }

    public void setOrdfrom(int ordfrom) {
        this.ordfrom = ordfrom;
    }

    public double getOrdmoney() {
        return ordmoney;
    }

    public void setOrdmoney(double ordmoney) {
        this.ordmoney = ordmoney;
    }

    public long getPaytypeid() {
        return paytypeid;
    }

    public void setPaytypeid(long paytypeid) {
        this.paytypeid = paytypeid;
    }

    public String getPayurl() {
        return payurl;
    }

    public void setPayurl(String payurl) {
        this.payurl = payurl;
    }

    public String getTablenum() {
        return tablenum;
    }

    public void setTablenum(String tablenum) {
        this.tablenum = tablenum;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getUdStateUrl() {
        return udStateUrl;
    }

    public void setUdStateUrl(String udStateUrl) {
        this.udStateUrl = udStateUrl;
    }
}
