/*
 * Carries the body of a weighing confirmation: a point and bs id plus a list of lines, each
 * pairing an item and sc id with a measured quantity and optional auxiliary-unit data. Callers
 * fill it through setters, and the outer object keeps the very list it is given, so later changes
 * to that list show through getItems.
 */
package cn.com.pelribex.cy7.http.bean.request;

import java.util.List;

/**
 * 确认称重
 */

public class ConfirmWeightRequest {
    private long pointId;
    private long bsId;
    /**
     * Stays null until setItems is called; no empty list is created by default.
     */
    private List<ConfirmWeightItem> items;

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

    public List<ConfirmWeightItem> getItems() {
        return items;
    }

    public void setItems(List<ConfirmWeightItem> items) {
        this.items = items;
    }

    public static class ConfirmWeightItem {
        private long itemId;
        private long scId;
        /**
         * Primitive double, so a line whose quantity is never set carries 0.0 rather than null.
         */
        private double qty; // 数量

        /**
         * The three auxiliary-unit fields are boxed and start null, so a line weighed only in its
         * main unit can leave them unset and still be told apart from a zero value.
         */
        private Long auxiliaryUnitId = null;
        private Double auxiliaryUnitQty = null;
        private String auxiliaryUnitName = null;

        public long getScId() {
            return scId;
        }

        public void setScId(long scId) {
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

        public Long getAuxiliaryUnitId() {
            return auxiliaryUnitId;
        }

        public void setAuxiliaryUnitId(Long auxiliaryUnitId) {
            this.auxiliaryUnitId = auxiliaryUnitId;
        }

        public Double getAuxiliaryUnitQty() {
            return auxiliaryUnitQty;
        }

        public void setAuxiliaryUnitQty(Double auxiliaryUnitQty) {
            this.auxiliaryUnitQty = auxiliaryUnitQty;
        }

        public String getAuxiliaryUnitName() {
            return auxiliaryUnitName;
        }

        public void setAuxiliaryUnitName(String auxiliaryUnitName) {
            this.auxiliaryUnitName = auxiliaryUnitName;
        }
    }
}
