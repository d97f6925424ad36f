/*
 * Holds a point id, a business id, a card number and an optional Boolean flag. All four are
 * nullable and are set one by one through setters.
 */
package cn.com.pelribex.cy7.http.bean.request;

/**
 * vip验证请求
 */
public class VerifyVipRequest {
    private Long pointId;
    private Long bsId;
    private String cardNo;
    /**
     * Explicitly null by default, which gives three states: null for not set, true and false. The
     * accessors drop the "is" prefix that the field name carries.
     */
    private Boolean isExecMemberPrice=null;
    public Long getPointId() {
        return pointId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public Boolean getExecMemberPrice() {
        return isExecMemberPrice;
    }

    public void setExecMemberPrice(Boolean execMemberPrice) {
        isExecMemberPrice = execMemberPrice;
    }
}
