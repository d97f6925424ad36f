/*
 * Creates ModifyMultiSizeViewModel for one item id and size id, passing the application instance.
 * Other classes are rejected.
 */
package cn.com.pelribex.cy7.activity.addorder.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import cn.com.pelribex.cy7.activity.addorder.ModifyMultiSizeViewModel;
import cn.com.pelribex.cy7.base.MyApplication;

public class ModifyMultiSizeViewModelFactory implements ViewModelProvider.Factory {

    private Long itemId;
    private Long sizeId;

    /**
     * sizeId arrives as a primitive long and is boxed, so it is never null. itemId is stored as
     * given.
     */
    public ModifyMultiSizeViewModelFactory(Long itemId, long sizeId) {
        this.itemId = itemId;
        this.sizeId = sizeId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        if (modelClass.isAssignableFrom(ModifyMultiSizeViewModel.class)) {

            return (T) new ModifyMultiSizeViewModel(MyApplication.getInstance(),itemId,sizeId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
