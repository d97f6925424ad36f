/*
 * Builds FastSelectGuestViewModel instances that carry a guest id given at construction, for use
 * with a ViewModelProvider. Any other requested class throws IllegalArgumentException.
 */
package cn.com.pelribex.cy7.activity.addorder.quick;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.MyApplication;

public class FastSelectGuestViewModelFactory implements ViewModelProvider.Factory {

    private long guestId;

    public FastSelectGuestViewModelFactory(long id){
        guestId=id;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> aClass) {
        // isAssignableFrom accepts the class itself or any of its supertypes, such as ViewModel.
        if (!aClass.isAssignableFrom(FastSelectGuestViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // The application instance comes from the MyApplication singleton, not from a
        // caller-supplied context.
        return (T) new FastSelectGuestViewModel(MyApplication.getInstance(), guestId);
    }
}
