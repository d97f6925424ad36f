/*
 * Builds BillDetailViewModel instances for a ViewModelProvider, passing the application instance
 * and the bill id held since construction.
 */
package cn.com.pelribex.cy7.activity.point;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import cn.com.pelribex.cy7.base.MyApplication;

public class BillDetailViewModelFactory implements ViewModelProvider.Factory {
    private Long billId;

    public BillDetailViewModelFactory(Long billId) {
        this.billId = billId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // True when BillDetailViewModel itself or one of its supertypes is requested; any other
        // class reaches the exception below.
        if (modelClass.isAssignableFrom(BillDetailViewModel.class)) {
            return (T) new BillDetailViewModel(MyApplication.getInstance(), billId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
