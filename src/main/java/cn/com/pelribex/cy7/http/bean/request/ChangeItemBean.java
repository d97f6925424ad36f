/*
 * Describes one changed item line: line id, item id and name, quantity and size, plus optional
 * auxiliary unit data. The auxiliary id and quantity are stored boxed but exposed as primitives,
 * so their getters turn an unset value into 0.
 */
package cn.com.pelribex.cy7.http.bean.request;

/**
 * Unlike CancelItem, the line id here is a long and the size id a primitive, so unset values read
 * 0.
 */
public class ChangeItemBean {
            /**
             * scId : 22
             * itemId : 22
             * itemName : 222
             * qty : 1
             * itemSizeId : 2
             */

            private long scId;
            private long itemId;
            private String itemName;
            /**
             * A double quantity, so fractional amounts are kept exactly as given, within double
             * precision.
             */
            private double qty;
            private long itemSizeId;
    //辅助单位Id
    private Long auxiliaryUnitId = null;
    //辅助单位数量
    private Double auxiliaryUnitQty = null;
    //辅助单位名称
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

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public double getQty() {
                return qty;
            }

            public void setQty(double qty) {
                this.qty = qty;
            }

            public long getItemSizeId() {
                return itemSizeId;
            }

            public void setItemSizeId(long itemSizeId) {
                this.itemSizeId = itemSizeId;
            }

    /**
     * Maps null to 0L. A fresh bean reads 0 and one set to 7 reads 7. Because the setter takes a
     * long, a stored 0 cannot be told apart from an unset value.
     */
    public long getAuxiliaryUnitId() {
        return auxiliaryUnitId == null ? 0L : auxiliaryUnitId;
    }

    /**
     * Boxes the primitive, so once this is called the field is never null again.
     */
    public void setAuxiliaryUnitId(long auxiliaryUnitId) {
        this.auxiliaryUnitId = auxiliaryUnitId;
    }

    /**
     * Uses the same null-to-zero rule as the id: an unset value reads 0.0, and a set 2.5 reads
     * 2.5.
     */
    public double getAuxiliaryUnitQty() {
        return auxiliaryUnitQty == null ? 0d : auxiliaryUnitQty;
    }

    public void setAuxiliaryUnitQty(double auxiliaryUnitQty) {
        this.auxiliaryUnitQty = auxiliaryUnitQty;
    }

    /**
     * Unlike the id and quantity, the name is returned as is and may be null.
     */
    public String getAuxiliaryUnitName() {
        return auxiliaryUnitName;
    }

    public void setAuxiliaryUnitName(String auxiliaryUnitName) {
        this.auxiliaryUnitName = auxiliaryUnitName;
    }
}
