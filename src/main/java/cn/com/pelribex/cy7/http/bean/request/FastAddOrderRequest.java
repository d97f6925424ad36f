/*
 * Describes an order added from the fast-food flow: the table, token and point it targets, head
 * count, waiter, remarks and the item list, plus flags for skipping kitchen and label printing and
 * for fast-food member pricing. Each field is a plain property read and written through accessors;
 * only orderSource and fastFoodPointId start with values of their own.
 */
package cn.com.pelribex.cy7.http.bean.request;

import java.util.List;

/**
 * 外卖快餐
 */

public class FastAddOrderRequest {
    /**
     * Defaults to 5 unless setOrderSource replaces it, so callers that never set it send that
     * source value.
     */
    private int orderSource = 5;
    private String authCode;
    private String tableCode;
    private Long tokenId;
    private Long pointId;
    /**
     * Boxed fields such as peopleQty and unKitchenPrinting stay null until set, letting an absent
     * value differ from 0 or false.
     */
    private Integer peopleQty;
    private Long addOrderWaiterId;
    private Boolean unKitchenPrinting; //不打印厨打& 标签标识
    /**
     * remarks holds a list of Remark objects and remark a single string; both are stored
     * independently and neither is built from the other.
     */
    private List<Remark> remarks;
    /**
     * Stays null until setItems is called.
     */
    private List<AddOrderItem> items;
    private Boolean fastFoodMemberPriceFlg;//给下单点快餐点所属快餐会员用的打折标识
    private Long fastFoodPointId = null;//给下单点快餐点id
    private String remark;

    public Long getTokenId() {
        return tokenId;
    }

    public void setTokenId(Long tokenId) {
        this.tokenId = tokenId;
    }

    public Long getPointId() {
        return pointId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public Integer getPeopleQty() {
        return peopleQty;
    }

    public void setPeopleQty(Integer peopleQty) {
        this.peopleQty = peopleQty;
    }

    public Long getAddOrderWaiterId() {
        return addOrderWaiterId;
    }

    public void setAddOrderWaiterId(Long addOrderWaiterId) {
        this.addOrderWaiterId = addOrderWaiterId;
    }

    public List<Remark> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<Remark> remarks) {
        this.remarks = remarks;
    }

    public List<AddOrderItem> getItems() {
        return items;
    }

    public void setItems(List<AddOrderItem> items) {
        this.items = items;
    }

    public Boolean getFastFoodMemberPriceFlg() {
        return fastFoodMemberPriceFlg;
    }

    public void setFastFoodMemberPriceFlg(Boolean fastFoodMemberPriceFlg) {
        this.fastFoodMemberPriceFlg = fastFoodMemberPriceFlg;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getTableCode() {
        return tableCode;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public Boolean getUnKitchenPrinting() {
        return unKitchenPrinting;
    }

    public void setUnKitchenPrinting(Boolean unKitchenPrinting) {
        this.unKitchenPrinting = unKitchenPrinting;
    }

    public Long getFastFoodPointId() {
        return fastFoodPointId;
    }

    public void setFastFoodPointId(Long fastFoodPointId) {
        this.fastFoodPointId = fastFoodPointId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
