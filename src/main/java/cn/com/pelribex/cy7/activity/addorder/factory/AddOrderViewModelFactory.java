/*
 * Builds one of two order-screen ViewModels from the same AddOrderParameter, choosing by the class
 * ViewModelProvider asks for. The application instance is passed to either one.
 */
package cn.com.pelribex.cy7.activity.addorder.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel;
import cn.com.pelribex.cy7.activity.addorder.quickxjd.XAddOrderViewModel;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.AddOrderParameter;

public class AddOrderViewModelFactory implements ViewModelProvider.Factory {


    private AddOrderParameter parameter;

    public AddOrderViewModelFactory(AddOrderParameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        AddOrderViewModel viewModel;

        // A request for XAddOrderViewModel fails this test, because an AddOrderViewModel is not an
        // XAddOrderViewModel, and falls to the next branch. A request for AddOrderViewModel or
        // ViewModel is handled here.
        if (modelClass.isAssignableFrom(AddOrderViewModel.class)) {
            viewModel = new AddOrderViewModel(MyApplication.getInstance(), parameter);
        } else if (modelClass.isAssignableFrom(XAddOrderViewModel.class)) {
            viewModel = new XAddOrderViewModel(MyApplication.getInstance(), parameter);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

        // The unchecked cast holds because the branch taken matched modelClass.
        return (T) viewModel;
    }
}
