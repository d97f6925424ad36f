/*
 * Holds the parameters of a reservation request, set through a no-arg constructor and setters.
 * Primitive fields default to 0 or false, and boxed fields stay null until set. Apart from
 * salesmanId, every boxed getter, such as getWaiterId, getBookType and getCheckWaiterAuthFlg,
 * returns null when unset.
 */
package cn.com.pelribex.cy7.http.bean.request;

public class ReserveRequest {

    private long pointId;
    private long reserveId;
    /**
     * tokenId is a primitive long, so an unset token reads 0 rather than null.
     */
    private long tokenId;
    private int peopleQty;
    private String authCode;
    /**
     * The accessors are isChangePoint/setChangePoint, so bean tools name the property changePoint.
     */
    private boolean isChangePoint;
    private boolean virtualPointFlg;
    private Long salesmanId;
    private Long waiterId;
    /**
     * Kept as Long so that null can be sent as its own case, distinct from 2 and 5.
     */
    private Long bookType;   // 2:堂食 5:外卖  null:本系统发起不区分堂食外卖, 分开为了走不同的服务员
    private String remark;
    /**
     * tableQty and tableType are boxed here, unlike OpenRequest's int accessors, so both may be
     * read as null.
     */
    private Integer tableQty;
    private Integer tableType;
    /**
     * An Integer flag rather than a boolean, null until set and stored without a range check.
     */
    private Integer checkWaiterAuthFlg;//0不需要做权限校验 1需要做权限校验

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getReserveId() {
        return reserveId;
    }

    public void setReserveId(long reserveId) {
        this.reserveId = reserveId;
    }

    /**
     * Returns a primitive long from a Long field, so an unset salesmanId reads as 0.
     */
    public long getSalesmanId() {
        return salesmanId == null ? 0L : salesmanId;
    }

    /**
     * Accepts null; the getter then reports 0, so a read cannot tell 0 from null.
     */
    public void setSalesmanId(Long salesmanId) {
        this.salesmanId = salesmanId;
    }

    public Long getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(Long waiterId) {
        this.waiterId = waiterId;
    }

    public long getTokenId() {
        return tokenId;
    }

    public void setTokenId(long tokenId) {
        this.tokenId = tokenId;
    }

    public int getPeopleQty() {
        return peopleQty;
    }

    public void setPeopleQty(int peopleQty) {
        this.peopleQty = peopleQty;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public boolean isChangePoint() {
        return isChangePoint;
    }

    public void setChangePoint(boolean changePoint) {
        isChangePoint = changePoint;
    }

    public boolean isVirtualPointFlg() {
        return virtualPointFlg;
    }

    public void setVirtualPointFlg(boolean virtualPointFlg) {
        this.virtualPointFlg = virtualPointFlg;
    }

    public Long getBookType() {
        return bookType;
    }

    public void setBookType(Long bookType) {
        this.bookType = bookType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getTableQty() {
        return tableQty;
    }

    public void setTableQty(Integer tableQty) {
        this.tableQty = tableQty;
    }

    public Integer getTableType() {
        return tableType;
    }

    public void setTableType(Integer tableType) {
        this.tableType = tableType;
    }

    public Integer getCheckWaiterAuthFlg() {
        return checkWaiterAuthFlg;
    }

    public void setCheckWaiterAuthFlg(Integer checkWaiterAuthFlg) {
        this.checkWaiterAuthFlg = checkWaiterAuthFlg;
    }
}
