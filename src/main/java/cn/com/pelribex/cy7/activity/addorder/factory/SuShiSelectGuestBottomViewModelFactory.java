/*
 * Creates SuShiSelectGuestBottomViewModel for one guest id, passing the application instance.
 * Classes that are not this type or a supertype of it make create throw IllegalArgumentException.
 */
package cn.com.pelribex.cy7.activity.addorder.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.activity.sushimodel.SuShiSelectGuestBottomViewModel;
import cn.com.pelribex.cy7.base.MyApplication;

public class SuShiSelectGuestBottomViewModelFactory implements ViewModelProvider.Factory {

    private long guestId;

    public SuShiSelectGuestBottomViewModelFactory(long guestId) {
        this.guestId = guestId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        if (modelClass.isAssignableFrom(SuShiSelectGuestBottomViewModel.class)) {

            // guestId is a primitive long, so it is passed on without any null case.
            return (T) new SuShiSelectGuestBottomViewModel(MyApplication.getInstance(), guestId);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
