/*
 * An ordered item that waits to be weighed, read only through getters and carried between screens
 * by serialisation.
 */
package cn.com.pelribex.cy7.http.bean.response;

import java.io.Serializable;

/**
 * An ordered item that waits to be weighed. Serializable, as the weighing screen passes it in
 * intent extras.
 */
public class WeightItem implements Serializable {
    private long id;
    private long itemId;
    private String itemName;
    private String unitName;
    /**
     * The quantity held now, as a double, so fractional weights survive.
     */
    private double lastQty;
    /**
     * The auxiliary unit values are primitives, so an item without one reads as id 0, name null
     * and quantity 0.0.
     */
    private long auxiliaryUnitId;
    private String auxiliaryUnitName;
    private double auxiliaryUnitQty;

    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getUnitName() {
        return unitName;
    }

    public double getLastQty() {
        return lastQty;
    }

    public long getAuxiliaryUnitId() {
        return auxiliaryUnitId;
    }

    public String getAuxiliaryUnitName() {
        return auxiliaryUnitName;
    }

    public double getAuxiliaryUnitQty() {
        return auxiliaryUnitQty;
    }
}
