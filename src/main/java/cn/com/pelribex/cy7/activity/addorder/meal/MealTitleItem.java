/*
 * Header row for one group of a set meal, holding the name and the min–max portion range that
 * MealItemAdapter shows; as row type 1 it selects the item_meal_title layout, and mealId is stored
 * but has no getter.
 */
package cn.com.pelribex.cy7.activity.addorder.meal;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MealTitleItem implements MultiItemEntity {

    private long mealId;
    private String name;
    private double minQty;
    private double maxQty;

    public MealTitleItem(long mealId, String name, double minQty, double maxQty) {
        this.mealId = mealId;
        this.name = name;
        this.minQty = minQty;
        this.maxQty = maxQty;
    }

    public String getName() {
        return name;
    }

    public double getMinQty() {
        return minQty;
    }

    public double getMaxQty() {
        return maxQty;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
