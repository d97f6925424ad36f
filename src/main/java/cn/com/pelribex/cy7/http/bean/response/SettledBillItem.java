/*
 * A settled bill row, read only through getters.
 */
package cn.com.pelribex.cy7.http.bean.response;

/**
 * A settled bill in the settled-bill list; status 1 is a normal bill, anything else was cancelled.
 */
public class SettledBillItem {
    private long bsId;
    private String bsCode;
    private String tsCode;
    private String orderCode;
    private String pointdisplayName;
    /**
     * The time comes as text and is not parsed here.
     */
    private String time;
    private double money;
    /**
     * An example: status 1 shows a normal bill, while 2, or any value other than 1, means the bill
     * was cancelled.
     */
    private int status;
    /**
     * Defaults to false, so a reply without this flag counts as not allowing the order code to be
     * edited.
     */
    private boolean canUpdateOrderCode;

    public long getBsId() {
        return bsId;
    }

    public String getBsCode() {
        return bsCode;
    }

    public String getTsCode() {
        return tsCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPointdisplayName() {
        return pointdisplayName;
    }

    public String getTime() {
        return time;
    }

    public double getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCanUpdateOrderCode() {
        return canUpdateOrderCode;
    }
}
