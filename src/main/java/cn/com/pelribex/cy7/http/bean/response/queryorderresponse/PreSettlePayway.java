/*
 * Holds one payment line before settlement: the payway's id, name and type id, the amounts taken
 * and paid, a deposit marker and a flag for confirming deletion.
 */
package cn.com.pelribex.cy7.http.bean.response.queryorderresponse;

@Deprecated
public class PreSettlePayway {
    private long paywayId;
    private String paywayName;
    private long paywayTypeId;
    /**
     * takeMoney and payMoney are plain doubles that default to 0. Nothing here ties one amount to
     * the other.
     */
    private double takeMoney;
    private double payMoney;
    /**
     * The deposit marker is stored as an int rather than a boolean, and its values are not checked
     * here.
     */
    private int isDeposit;
    private boolean isConfirmDelete;


    public long getPaywayId() {
        return paywayId;
    }

    public void setPaywayId(long paywayId) {
        this.paywayId = paywayId;
    }

    public String getPaywayName() {
        return paywayName;
    }

    public void setPaywayName(String paywayName) {
        this.paywayName = paywayName;
    }

    public long getPaywayTypeId() {
        return paywayTypeId;
    }

    public void setPaywayTypeId(long paywayTypeId) {
        this.paywayTypeId = paywayTypeId;
    }

    public double getTakeMoney() {
        return takeMoney;
    }

    public void setTakeMoney(double takeMoney) {
        this.takeMoney = takeMoney;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }
    public boolean isIsConfirmDelete() {
        return isConfirmDelete;
    }

    public void setIsConfirmDelete(boolean isConfirmDelete) {
        this.isConfirmDelete = isConfirmDelete;
    }
}
