/*
 * Describes a discount query: bs and point ids, card number, amount paid, auth code, a kind id, an
 * int type and a member-price flag, all filled through setters.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class CrmDiscountRequest {
    private long bsId;
    private String cardNo;
    private Long pointId;
    /**
     * Starts at 0.0 rather than null, so getActualPay returns a number even when no amount was
     * set; setActualPay(null) can still put null back.
     */
    private Double actualPay = 0.0;
    private String authCode;
    private String crmTypeId;
    private int type;
    private boolean isMemberprice;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public Long getPointId() {
        return pointId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public Double getActualPay() {
        return actualPay;
    }

    public void setActualPay(Double actualPay) {
        this.actualPay = actualPay;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * This accessor pair is named CardKindId but reads and writes the crmTypeId field.
     */
    public String getCardKindId() {
        return crmTypeId;
    }

    public void setCardKindId(String crmTypeId) {
        this.crmTypeId = crmTypeId;
    }

    public boolean isMemberprice() {
        return isMemberprice;
    }

    public void setMemberprice(boolean memberprice) {
        isMemberprice = memberprice;
    }
}
