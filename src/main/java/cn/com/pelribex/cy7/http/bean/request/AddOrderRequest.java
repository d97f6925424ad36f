/*
 * Mutable holder for an add-order call: dining mode, item list, card and point ids, remarks,
 * temporary cart data, authorization and several flags. Callers fill it through the setters, and
 * nothing here is computed or checked. Boxed fields stay null until set. The primitives start with
 * fixed values: orderSource at 5 and saveScTemp at false.
 */
package cn.com.pelribex.cy7.http.bean.request;

import java.util.List;

/**
 * Every field is private, and each one is reached only through its plain getter and setter pair
 * below.
 */
public class AddOrderRequest {

    /**
     * tokenId :
     * pointId : 1
     * addOrderWaiterId : 1
     * reserveOrderType : 1
     * orderId :
     * remarks : [{"content":"有皮","type":1},{"content":"做软一点","type":2}]
     */
    //用餐方式
    private Integer reserveOrderType;
    //菜品
    private List<AddOrderItem> items;
    //卡ID
    private Long tokenId;
    //点单位ID
    private Long pointId;
    //开台方式开台收银员
    private Long addOrderWaiterId;
    //开台交易Id
    private Long orderId;
    //备注
    private List<Remark> remarks;
    //订单来源
    private int orderSource = 5;
    //授权码
    private String authCode;
    //临时购物车购物车数据
    private boolean saveScTemp;
    //临时购物车id
    private Long scTempId;
    /**
     * Stored beside scTempId for the temporary cart, and null until it is set.
     */
    private Long scTempTimeCode;
    //临时备注
    private String TempRemark;
    //不打印菜品
    private Boolean unKitchenPrinting;
    //授权人员id
    private Long authId;
    //是否支持估清
    private Boolean unSellOutFlg;
    //是否支持限量预警
    private Boolean unLimitFlg;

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

    public Long getAddOrderWaiterId() {
        return addOrderWaiterId;
    }

    public void setAddOrderWaiterId(Long addOrderWaiterId) {
        this.addOrderWaiterId = addOrderWaiterId;
    }

    public Integer getReserveOrderType() {
        return reserveOrderType;
    }

    public void setReserveOrderType(Integer reserveOrderType) {
        this.reserveOrderType = reserveOrderType;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public List<Remark> getRemarks() {
        return remarks;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up in
     * this request.
     */
    public void setRemarks(List<Remark> remarks) {
        this.remarks = remarks;
    }

    public List<AddOrderItem> getItems() {
        return items;
    }

    /**
     * Same reference rule as remarks: the list passed in is stored as is, and null is accepted.
     */
    public void setItems(List<AddOrderItem> items) {
        this.items = items;
    }

    public int getOrderSource() {
        return orderSource;
    }

    /**
     * Replaces the default of 5 with any int. No range check is applied.
     */
    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public boolean isSaveScTemp() {
        return saveScTemp;
    }

    /**
     * The field is a primitive, so it reads false until this setter is called. It can never be
     * null.
     */
    public void setSaveScTemp(boolean saveScTemp) {
        this.saveScTemp = saveScTemp;
    }

    public Long getScTempId() {
        return scTempId;
    }

    public void setScTempId(Long scTempId) {
        this.scTempId = scTempId;
    }

    public Long getScTempTimeCode() {
        return scTempTimeCode;
    }

    public void setScTempTimeCode(Long scTempTimeCode) {
        this.scTempTimeCode = scTempTimeCode;
    }

    /**
     * Backed by the field TempRemark, whose name starts with a capital letter unlike its accessor
     * pair.
     */
    public String getTempRemark() {
        return TempRemark;
    }

    public void setTempRemark(String tempRemark) {
        TempRemark = tempRemark;
    }

    /**
     * Boolean wrapper: null means the caller never set the flag, which is distinct from false.
     */
    public Boolean getUnKitchenPrinting() {
        return unKitchenPrinting;
    }

    public void setUnKitchenPrinting(Boolean unKitchenPrinting) {
        this.unKitchenPrinting = unKitchenPrinting;
    }

    /**
     * Null until set. No link to authCode is enforced here.
     */
    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    /**
     * Boxed like the other flags, so callers must check for null before unboxing.
     */
    public Boolean getUnSellOutFlg() {
        return unSellOutFlg;
    }

    public void setUnSellOutFlg(Boolean unSellOutFlg) {
        this.unSellOutFlg = unSellOutFlg;
    }

    /**
     * Null when unset, so treat it as a third state next to true and false.
     */
    public Boolean getUnLimitFlg() {
        return unLimitFlg;
    }

    public void setUnLimitFlg(Boolean unLimitFlg) {
        this.unLimitFlg = unLimitFlg;
    }


}
