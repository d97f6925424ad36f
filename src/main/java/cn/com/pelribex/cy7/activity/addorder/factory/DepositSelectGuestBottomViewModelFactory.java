/*
 * Creates DepositSelectGuestBottomViewModel for one guest id, passing the application instance.
 * ViewModelProvider calls create only when its store has no instance for that owner and key.
 */
package cn.com.pelribex.cy7.activity.addorder.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.activity.main.deposit.guest.DepositSelectGuestBottomViewModel;
import cn.com.pelribex.cy7.base.MyApplication;

public class DepositSelectGuestBottomViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Primitive long, so a guest id is always present. It is passed on unchanged.
     */
    private long guestId;

    public DepositSelectGuestBottomViewModelFactory(long guestId) {
        this.guestId = guestId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        if (modelClass.isAssignableFrom(DepositSelectGuestBottomViewModel.class)) {

            return (T) new DepositSelectGuestBottomViewModel(MyApplication.getInstance(), guestId);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
