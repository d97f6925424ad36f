/*
 * Supplies SuShiSelectGuestViewModel with the application instance and the guest id fixed at
 * construction. Any other requested class throws.
 */
package cn.com.pelribex.cy7.activity.addorder.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.activity.sushimodel.SuShiSelectGuestViewModel;
import cn.com.pelribex.cy7.base.MyApplication;

public class SuShiSelectGuestViewModelFactory implements ViewModelProvider.Factory {

    private long guestId;

    public SuShiSelectGuestViewModelFactory(long guestId) {
        this.guestId = guestId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // isAssignableFrom also lets a supertype request reach this branch.
        if (modelClass.isAssignableFrom(SuShiSelectGuestViewModel.class)) {

            return (T) new SuShiSelectGuestViewModel(MyApplication.getInstance(), guestId);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
