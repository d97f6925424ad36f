/*
 * Bundles the point and bs ids with a coupon's number, type number and name, goods id, type id,
 * password, code and a card number for a ticket consumption call. Every field has a matching
 * getter and setter, and none is checked or derived, so the object carries only what the caller
 * sets.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class ConsumeTicketForMingChenRequest {
    /**
     * pointId, bsId and couponTypeId are primitive longs and read 0 when unset; all String fields
     * read null.
     */
    private long pointId;
    private long bsId;
    private String couponNo;
    private String typeNo;
    private String typeName;
    private String goodsId;
    private long couponTypeId;
    /**
     * Stored as a plain String and returned unchanged by getCouponPass.
     */
    private String couponPass;
    private String couponCode;
    private String cardNo;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getTypeNo() {
        return typeNo;
    }

    public void setTypeNo(String typeNo) {
        this.typeNo = typeNo;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public long getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(long couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public String getCouponPass() {
        return couponPass;
    }

    public void setCouponPass(String couponPass) {
        this.couponPass = couponPass;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
