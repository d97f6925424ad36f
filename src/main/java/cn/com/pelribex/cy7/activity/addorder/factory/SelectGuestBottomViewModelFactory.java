/*
 * Creates SelectGuestBottomViewModel for the guest id supplied at construction, passing the
 * application instance. A request for any unrelated class fails with IllegalArgumentException.
 */
package cn.com.pelribex.cy7.activity.addorder.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.activity.changeitem.SelectGuestBottomViewModel;
import cn.com.pelribex.cy7.base.MyApplication;

public class SelectGuestBottomViewModelFactory implements ViewModelProvider.Factory {

    private long guestId;

    public SelectGuestBottomViewModelFactory(long guestId) {
        this.guestId = guestId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        if (modelClass.isAssignableFrom(SelectGuestBottomViewModel.class)) {

            // The same guestId is used each time ViewModelProvider asks this factory.
            return (T) new SelectGuestBottomViewModel(MyApplication.getInstance(), guestId);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
