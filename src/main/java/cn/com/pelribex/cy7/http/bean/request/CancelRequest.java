/*
 * Describes cancelling items identified by pointId and bsId. It carries a reason, authorization,
 * card and refund fields, plus the items as CancelItem entries. The only derived value is
 * getTokenId, which reads an unset card id as 0. CancelItem is a static nested holder, one per
 * item line, with optional auxiliary unit data.
 */
package cn.com.pelribex.cy7.http.bean.request;

import java.util.List;

/**
 * Accessors are plain apart from the token pair, which takes and returns a primitive while the
 * field stays boxed.
 */
public class CancelRequest {

    /**
     * pointId : 1
     * bsId : 1
     * reasonId : 5
     * authCode : 123456
     * tokenId : 1
     * items : [{"itemId":2,"itemName":"菜品1","qty":1,"scId":"3","args":{"itemSizeId":2,"discFlg":0,"unitId":1},"tts":{"itemType":1,"methodText":"做法","isChangePrice":false,"serveWayId":1,"rzFreeId":1,"tempItemName":"临时菜","pkgFlg":1}}]
     */
    private String refundDetail;
    /**
     * pointId and bsId are primitives, so a request built without them reads 0 for each.
     */
    private long pointId;
    private long bsId;
    /**
     * The reason id is held as a String here, while the sample writes the value 5 as a number.
     */
    private String reasonId;
    private String authCode;
    /**
     * Boxed so it can stay unset. getTokenId and setTokenId below convert it to and from a
     * primitive long.
     */
    private Long tokenId;
    private String reasonInfo;
    /**
     * Boolean wrapper: null means the flag was never set, which is distinct from false.
     */
    private Boolean unKitchenPrinting;
    /**
     * Null until set, and returned as is by getAuthId.
     */
    private Long authId;
    private List<CancelItem> items;
    //微信会员卡消费掉余额和积分的那一部分
    private boolean onlinePayRefundFlg = false;
    /**
     * Float, unlike the double amounts used elsewhere, and null until set.
     */
    private Float  exitBillMoney;
    /**
     * Kept as a String and null unless setRefundTokenId is called.
     */
    private String refundTokenId;

    public String getRefundDetail() {
        return refundDetail;
    }

    public void setRefundDetail(String refundDetail) {
        this.refundDetail = refundDetail;
    }

    public Float getExitBillMoney() {
        return exitBillMoney;
    }

    public void setExitBillMoney(Float exitBillMoney) {
        this.exitBillMoney = exitBillMoney;
    }

    public boolean isOnlinePayRefundFlg() {
        return onlinePayRefundFlg;
    }

    public void setOnlinePayRefundFlg(boolean onlinePayRefundFlg) {
        this.onlinePayRefundFlg = onlinePayRefundFlg;
    }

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

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * Converts null to 0L so callers get a primitive without a null check. A request never given a
     * card reads 0, while one set to 12 reads 12.
     */
    public long getTokenId() {
        return tokenId == null ? 0L : tokenId;
    }

    /**
     * Takes a primitive, so after any call the field is non-null and getTokenId returns exactly
     * the stored value.
     */
    public void setTokenId(long tokenId) {
        this.tokenId = tokenId;
    }

    public List<CancelItem> getItems() {
        return items;
    }

    /**
     * Stores the caller's list reference, not a copy. Null is accepted.
     */
    public void setItems(List<CancelItem> items) {
        this.items = items;
    }

    public Boolean getUnKitchenPrinting() {
        return unKitchenPrinting;
    }

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    public void setUnKitchenPrinting(Boolean unKitchenPrinting) {
        this.unKitchenPrinting = unKitchenPrinting;
    }

    public String getReasonInfo() {
        return reasonInfo;
    }

    public void setReasonInfo(String reasonInfo) {
        this.reasonInfo = reasonInfo;
    }

    public String getRefundTokenId() {
        return refundTokenId;
    }

    public void setRefundTokenId(String refundTokenId) {
        this.refundTokenId = refundTokenId;
    }



    /**
     * Static nested class, so an instance needs no enclosing CancelRequest. Each instance
     * describes one item line to cancel.
     */
    public static class CancelItem {
        /**
         * itemId : 2
         * itemName : 菜品1
         * qty : 1
         * scId : 3
         * itemSizeId : 2
         * discFlg : 0
         * unitId : 1
         * itemType : 1
         * methodText : 做法
         * isChangePrice : false
         * serveWayId : 1
         * rzFreeId : 1
         * tempItemName : 临时菜
         */
        private String itemName;
        /**
         * unitName has no key in the sample above but is carried like the other names.
         */
        private String unitName;
        /**
         * An int flag whose values are not checked here. It reads 0 when unset.
         */
        private int discFlg;
        private String methodText;
        private long itemId;
        /**
         * qty is a double, so fractional quantities such as 0.5 can be held.
         */
        private double qty;
        private long unitId;
        private int itemType;
        /**
         * A primitive boolean, so it reads false until setChangePrice is called.
         */
        private boolean isChangePrice;
        private long serveWayId;
        /**
         * rzFreeId and itemSizeId are boxed and may be null. The other ids are primitives that
         * read 0 when unset.
         */
        private Long rzFreeId;
        /**
         * The line id is kept as a String, matching the quoted value in the class sample.
         */
        private String scId;
        private String tempItemName;
        private Long itemSizeId;
        private int pkgFlg;//0非套餐 1套餐
        //辅助单位Id
        private Long auxiliaryUnitId = null;
        //辅助单位数量
        private Double auxiliaryUnitQty = null;
        //辅助单位名称
        private String auxiliaryUnitName = null;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getScId() {
            return scId;
        }

        public void setScId(String scId) {
            this.scId = scId;
        }

        public long getItemId() {
            return itemId;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public Long getItemSizeId() {
            return itemSizeId;
        }

        public void setItemSizeId(Long itemSizeId) {
            this.itemSizeId = itemSizeId;
        }

        public int getDiscFlg() {
            return discFlg;
        }

        public void setDiscFlg(int discFlg) {
            this.discFlg = discFlg;
        }

        public long getUnitId() {
            return unitId;
        }

        public void setUnitId(long unitId) {
            this.unitId = unitId;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getMethodText() {
            return methodText;
        }

        public void setMethodText(String methodText) {
            this.methodText = methodText;
        }

        /**
         * The field isChangePrice is read through isChangePrice() and written through
         * setChangePrice, following the is-prefix accessor style for booleans.
         */
        public boolean isChangePrice() {
            return isChangePrice;
        }

        public void setChangePrice(boolean changePrice) {
            isChangePrice = changePrice;
        }

        public long getServeWayId() {
            return serveWayId;
        }

        public void setServeWayId(long serveWayId) {
            this.serveWayId = serveWayId;
        }

        public Long getRzFreeId() {
            return rzFreeId;
        }

        public void setRzFreeId(Long rzFreeId) {
            this.rzFreeId = rzFreeId;
        }

        public String getTempItemName() {
            return tempItemName;
        }

        public void setTempItemName(String tempItemName) {
            this.tempItemName = tempItemName;
        }

        public int getPkgFlg() {
            return pkgFlg;
        }

        public void setPkgFlg(int pkgFlg) {
            this.pkgFlg = pkgFlg;
        }

        /**
         * Returns null when no auxiliary unit was set, as initialised above.
         */
        public Long getAuxiliaryUnitId() {
            return auxiliaryUnitId;
        }

        public void setAuxiliaryUnitId(Long auxiliaryUnitId) {
            this.auxiliaryUnitId = auxiliaryUnitId;
        }

        /**
         * Boxed Double: it may be null, and unboxing it without a check throws a
         * NullPointerException.
         */
        public Double getAuxiliaryUnitQty() {
            return auxiliaryUnitQty;
        }

        public void setAuxiliaryUnitQty(Double auxiliaryUnitQty) {
            this.auxiliaryUnitQty = auxiliaryUnitQty;
        }

        /**
         * Null by default and returned unchanged.
         */
        public String getAuxiliaryUnitName() {
            return auxiliaryUnitName;
        }

        public void setAuxiliaryUnitName(String auxiliaryUnitName) {
            this.auxiliaryUnitName = auxiliaryUnitName;
        }
    }

}
