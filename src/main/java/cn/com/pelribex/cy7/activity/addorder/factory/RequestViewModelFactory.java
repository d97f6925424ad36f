/*
 * One factory for four request-screen ViewModels, single and bulk, each built from the same
 * ShopCardBean and the application instance. The requested class picks the type, tested in a fixed
 * order. Anything else throws.
 */
package cn.com.pelribex.cy7.activity.addorder.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.activity.addorder.request.CommonViewModel;
import cn.com.pelribex.cy7.activity.addorder.request.RequestViewModel;
import cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.CommonBulkViewModel;
import cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkViewModel;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.ShopCardBean;

public class RequestViewModelFactory implements ViewModelProvider.Factory {

    private ShopCardBean shopCard;

    public RequestViewModelFactory(ShopCardBean shopCard) {
        this.shopCard = shopCard;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // Typed as BaseViewModel, so all four branches can share one assignment and one cast.
        BaseViewModel viewModel;

        // Branch order decides the result for supertype requests. Asking for ViewModel or
        // BaseViewModel matches this first test and yields RequestViewModel.
        if (modelClass.isAssignableFrom(RequestViewModel.class)) {
            viewModel = new RequestViewModel(MyApplication.getInstance(), shopCard);
        } else if (modelClass.isAssignableFrom(RequestBulkViewModel.class)) {
            viewModel = new RequestBulkViewModel(MyApplication.getInstance(), shopCard);
        } else if (modelClass.isAssignableFrom(CommonViewModel.class)) {
            viewModel = new CommonViewModel(MyApplication.getInstance(), shopCard);
        } else if (modelClass.isAssignableFrom(CommonBulkViewModel.class)) {
            viewModel = new CommonBulkViewModel(MyApplication.getInstance(), shopCard);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

        // The unchecked cast holds because the chosen branch matched modelClass or one of its
        // supertypes.
        return (T) viewModel;
    }
}
