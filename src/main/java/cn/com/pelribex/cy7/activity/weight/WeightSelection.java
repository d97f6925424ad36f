/*
 * Serializable state for one weighed item, carried in the "items" intent extra and edited through
 * the list rows. It pairs the item with the weight typed into its row (kept as price), an
 * auxiliary quantity, a checked flag and an auxiliary unit id that has no getter.
 */
package cn.com.pelribex.cy7.activity.weight;

import cn.com.pelribex.cy7.bean.SupportAuxiliaryUnit;
import cn.com.pelribex.cy7.http.bean.response.WeightItem;
import cn.com.pelribex.cy7.utils.AppPrefs;

import java.io.Serializable;

public class WeightSelection implements SupportAuxiliaryUnit, Serializable {

    private WeightItem weightItem;
    /**
     * Holds the number typed into the row's weight field. The adapter's weightWatcher writes it
     * here.
     */
    private double price;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    private boolean checked;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getAuxQuantity() {
        return auxQuantity;
    }

    public void setAuxQuantity(double auxQuantity) {
        this.auxQuantity = auxQuantity;
    }

    private double auxQuantity;

    /**
     * Zero, the default, means no auxiliary unit.
     */
    private long auxUnitId = 0;

    public void setAuxUnitId(long auxUnitId) {
        this.auxUnitId = auxUnitId;
    }

    public WeightItem getWeightItem() {
        return weightItem;
    }

    public void setWeightItem(WeightItem weightItem) {
        this.weightItem = weightItem;
    }

    /**
     * True only with a nonzero auxiliary unit id while AppPrefs quick model is off.
     */
    @Override
    public boolean isSupportAuxiliaryUnit() {
        return auxUnitId != 0
                && !AppPrefs.isQuickModel();
    }
}
