/*
 * Holds per-store feature switches from a system configuration reply, each stored as an int flag.
 * The class is marked deprecated and has no behaviour beyond getters and setters. An instance that
 * never has a switch set keeps the value from its initialiser: openBillAuth and posSerialAuth
 * start on, and the rest start at 0.
 */
package cn.com.pelribex.cy7.http.bean.response;

@Deprecated
public class SysConfigResponse {
    /**
     * addOrderPriceAuth and changePriceAuth have no initialiser and start at 0.
     */
    private int addOrderPriceAuth;
    private int changePriceAuth;
    private int fastSettleAuth;//1开0关
    private int openBillAuth = 1;//1开0关 默认1开
    private int sharePointAuth = 0;//0不允许跨店使用积分 1允许跨店使用积分，默认0
    private int isHaveCrmMemberDiscAuth = 0;//0 前端开启优惠屏蔽，走未开启优惠屏蔽的逻辑 1 前端开启优惠屏蔽，默认0
    private int isHaveSettleRemark = 0;
    /**
     * closedAccountAuth and posSerialAuth are public, so they can be changed directly as well as
     * through their setters.
     */
    public int closedAccountAuth = 0;//是否开启日清 0不开启 1开启
    public int posSerialAuth = 1;//是否开启流水界面

    /**
     * This lower-case pair and getFastSettleAuth/setFastSettleAuth read and write the same
     * fastSettleAuth field, so a change made through either pair is seen by the other.
     */
    public int getfastSettleAuth() {
        return fastSettleAuth;
    }

    public void setfastSettleAuth(int fastSettleAuth) {
        this.fastSettleAuth = fastSettleAuth;
    }

    public int getFastSettleAuth() {
        return fastSettleAuth;
    }

    public void setFastSettleAuth(int fastSettleAuth) {
        this.fastSettleAuth = fastSettleAuth;
    }

    public int getOpenBillAuth() {
        return openBillAuth;
    }

    public void setOpenBillAuth(int openBillAuth) {
        this.openBillAuth = openBillAuth;
    }

    public int getSharePointAuth() {
        return sharePointAuth;
    }

    public void setSharePointAuth(int sharePointAuth) {
        this.sharePointAuth = sharePointAuth;
    }

    public int getIsHaveCrmMemberDiscAuth() {
        return isHaveCrmMemberDiscAuth;
    }

    public void setIsHaveCrmMemberDiscAuth(int isHaveCrmMemberDiscAuth) {
        this.isHaveCrmMemberDiscAuth = isHaveCrmMemberDiscAuth;
    }

    public int getIsHaveSettleRemark() {
        return isHaveSettleRemark;
    }

    public void setIsHaveSettleRemark(int isHaveSettleRemark) {
        this.isHaveSettleRemark = isHaveSettleRemark;
    }

    public int getClosedAccountAuth() {
        return closedAccountAuth;
    }

    public void setClosedAccountAuth(int closedAccountAuth) {
        this.closedAccountAuth = closedAccountAuth;
    }

    public int getPosSerialAuth() {
        return posSerialAuth;
    }

    public void setPosSerialAuth(int posSerialAuth) {
        this.posSerialAuth = posSerialAuth;
    }

    public int getChangePriceAuth() {
        return changePriceAuth;
    }

    public void setChangePriceAuth(int changePriceAuth) {
        this.changePriceAuth = changePriceAuth;
    }

    public int getAddOrderPriceAuth() {
        return addOrderPriceAuth;
    }

    public void setAddOrderPriceAuth(int addOrderPriceAuth) {
        this.addOrderPriceAuth = addOrderPriceAuth;
    }
}
