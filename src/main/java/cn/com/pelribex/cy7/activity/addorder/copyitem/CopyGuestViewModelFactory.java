/*
 * Builds the view model for choosing a guest to copy, passing the application instance and the
 * guest id given at construction into its constructor.
 */
package cn.com.pelribex.cy7.activity.addorder.copyitem;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.MyApplication;

public class CopyGuestViewModelFactory implements ViewModelProvider.Factory {

    private long guestId;

    public CopyGuestViewModelFactory(long guestId) {
        this.guestId = guestId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Any other requested class is rejected with an exception rather than built.
        if (modelClass.isAssignableFrom(SelectCopyGuestViewModel.class)) {
            //noinspection unchecked
            return (T) new SelectCopyGuestViewModel(MyApplication.getInstance(), guestId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
