/*
 * Produces SelectGuestViewModel bound to one guest id and the application instance. Other
 * requested classes are rejected with IllegalArgumentException.
 */
package cn.com.pelribex.cy7.activity.addorder.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.activity.changeitem.SelectGuestViewModel;
import cn.com.pelribex.cy7.base.MyApplication;

public class SelectGuestViewModelFactory implements ViewModelProvider.Factory {

    private long guestId;

    public SelectGuestViewModelFactory(long guestId) {
        this.guestId = guestId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        if (modelClass.isAssignableFrom(SelectGuestViewModel.class)) {

            // Runs for this class or a supertype such as ViewModel.
            return (T) new SelectGuestViewModel(MyApplication.getInstance(), guestId);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
