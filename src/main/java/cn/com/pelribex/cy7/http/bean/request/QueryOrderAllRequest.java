/*
 * pointId and isSettleCheck are required by the constructor. isInitAutoRun and
 * havePkgDetailPriceForCRM start false, and bsId stays null until their setters are called.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class QueryOrderAllRequest {

    private long pointId;
    /**
     * An int rather than a boolean, stored exactly as passed; no range is enforced here.
     */
    private int isSettleCheck;
    private boolean isInitAutoRun;
    private boolean havePkgDetailPriceForCRM = false;//套餐是否要明细价格给crm,true时不取套餐的自由选，自由定价，分档定价，并且使明细品项的totalPrice=item.totalPrice， false时取套餐的自由选，自由定价，分档定价，并且使明细品项的totalPrice=item.minPrice

    /**
     * Boxed, so unlike pointId it stays null until setBsId is called.
     */
    private Long bsId;

    public QueryOrderAllRequest(long pointId, int isSettleCheck) {
        this.pointId = pointId;
        this.isSettleCheck = isSettleCheck;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public int getIsSettleCheck() {
        return isSettleCheck;
    }

    public void setIsSettleCheck(int isSettleCheck) {
        this.isSettleCheck = isSettleCheck;
    }

    public boolean isInitAutoRun() {
        return isInitAutoRun;
    }

    public void setInitAutoRun(boolean initAutoRun) {
        isInitAutoRun = initAutoRun;
    }

    public boolean isHavePkgDetailPriceForCRM() {
        return havePkgDetailPriceForCRM;
    }

    public void setHavePkgDetailPriceForCRM(boolean havePkgDetailPriceForCRM) {
        this.havePkgDetailPriceForCRM = havePkgDetailPriceForCRM;
    }

    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }
}
