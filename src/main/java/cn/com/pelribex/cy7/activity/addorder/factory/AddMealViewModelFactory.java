/*
 * Gives ViewModelProvider an AddMealViewModelKt built from a cart entry, an id, a mode and a flag
 * held since construction. The application instance is passed as its context.
 */
package cn.com.pelribex.cy7.activity.addorder.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.activity.addorder.meal.AddMealViewModelKt;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.ShopCardBean;

public class AddMealViewModelFactory implements ViewModelProvider.Factory {

    private ShopCardBean shopCard;
    private Long id;
    private Integer mode;

    private boolean flag;

    /**
     * mode arrives as a primitive int and is boxed into the Integer field, so it is never null.
     */
    public AddMealViewModelFactory(ShopCardBean shopCard, Long id, int mode, boolean flag) {
        this.shopCard = shopCard;
        this.id = id;
        this.mode = mode;
        this.flag = flag;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // isAssignableFrom also accepts a request for a supertype such as ViewModel. Any unrelated
        // class throws.
        if (modelClass.isAssignableFrom(AddMealViewModelKt.class)) {
            return (T) new AddMealViewModelKt(MyApplication.getInstance(), shopCard, id, mode, flag);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
