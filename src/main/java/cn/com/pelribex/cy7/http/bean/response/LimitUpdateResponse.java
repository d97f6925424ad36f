/*
 * Carries one update of item availability in three lists: sold-out item and size pairs, quantity
 * limits per item and size, and urge entries. The three nested static classes are the element
 * types of those lists. There is no logic here, only getters and setters. A list that was never
 * set stays null rather than empty, so readers must check for null before iterating.
 */
package cn.com.pelribex.cy7.http.bean.response;

import java.util.List;

public class LimitUpdateResponse {


    /**
     * 已经沽清的
     */
    List<SellOutResponse>   selloutList;

    /**
     * 限量数据
     */
    List<LimitResponse>     limitList;

    /**
     * 催菜数据
     */
    List<UrgentResponse>    itemUrgents;

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this response.
     */
    public List<SellOutResponse> getSelloutList() {
        return selloutList;
    }

    public void setSelloutList(List<SellOutResponse> selloutList) {
        this.selloutList = selloutList;
    }

    public List<LimitResponse> getLimitList() {
        return limitList;
    }

    public void setLimitList(List<LimitResponse> limitList) {
        this.limitList = limitList;
    }

    public List<UrgentResponse> getItemUrgents() {
        return itemUrgents;
    }

    public void setItemUrgents(List<UrgentResponse> itemUrgents) {
        this.itemUrgents = itemUrgents;
    }


    /**
     * Identifies an item by id and size_id. The other two element classes name the same pair
     * itemId and itemSizeId, so any mapping by field name sees different keys here.
     */
    public static class UrgentResponse {
        /**
         * 菜品id
         */
        private long id;
        /**
         * 规格id
         */
        private long size_id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getSize_id() {
            return size_id;
        }

        public void setSize_id(long size_id) {
            this.size_id = size_id;
        }
    }

    /**
     * Pairs an item and size with a limit quantity. qty is a double, so fractional limits such as
     * 2.5 can be held; the code sets no lower or upper bound.
     */
    public static class LimitResponse {
        /**
         * 菜品id
         */
        private long itemId;
        /**
         * 规格id
         */
        private long itemSizeId;

        /**
         * 限量 量
         */
        private double qty;

        public long getItemId() {
            return itemId;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public long getItemSizeId() {
            return itemSizeId;
        }

        public void setItemSizeId(long itemSizeId) {
            this.itemSizeId = itemSizeId;
        }

        /**
         * Returns 0.0 when no quantity was set, which cannot be told apart from an explicit zero
         * limit.
         */
        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }
    }


    /**
     * Carries only the item and size pair with no quantity, so being in the sold-out list is the
     * whole signal.
     */
    public static class SellOutResponse {
        /**
         * 菜品id
         */
        private long itemId;
        /**
         * 规格id
         */
        private long itemSizeId;

        public long getItemId() {
            return itemId;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public long getItemSizeId() {
            return itemSizeId;
        }

        public void setItemSizeId(long itemSizeId) {
            this.itemSizeId = itemSizeId;
        }
    }
}
