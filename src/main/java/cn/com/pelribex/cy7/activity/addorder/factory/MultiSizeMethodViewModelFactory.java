/*
 * Builds MultiSizeMethodViewModel from an item, a meal item, a position, a type and a read-only
 * switch, all fixed at construction. The application instance is passed too, and other classes are
 * rejected.
 */
package cn.com.pelribex.cy7.activity.addorder.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import cn.com.pelribex.cy7.activity.addorder.MultiSizeMethodViewModel;
import cn.com.pelribex.cy7.activity.addorder.meal.MealItem;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.RightItemBean;

@Deprecated
public class MultiSizeMethodViewModelFactory implements ViewModelProvider.Factory {

    private RightItemBean item;
    private MealItem mealItem;
    private int position;
    private int type;

    /**
     * The only final field. All five values are still passed unchanged on each create call.
     */
    private final boolean readOnly;

    /**
     * mealItem and item are stored as given. The factory does no null check on either.
     */
    public MultiSizeMethodViewModelFactory(RightItemBean item, MealItem mealItem,int position,int type,boolean readOnly) {
        this.item = item;
        this.mealItem = mealItem;
        this.position = position;
        this.type = type;
        this.readOnly = readOnly;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        if (modelClass.isAssignableFrom(MultiSizeMethodViewModel.class)) {

            return (T) new MultiSizeMethodViewModel(MyApplication.getInstance(), item, mealItem,position,type,readOnly);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
