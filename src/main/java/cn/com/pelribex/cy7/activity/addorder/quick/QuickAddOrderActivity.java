package cn.com.pelribex.cy7.activity.addorder.quick;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;

import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity;
import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel;
import cn.com.pelribex.cy7.activity.addorder.factory.AddOrderViewModelFactory;
import cn.com.pelribex.cy7.activity.addorder.quickxjd.XAddOrderViewModel;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.utils.AppPrefs;

/**
 * Quick (fast-food) ordering, the start screen of code mode 0 (LoginActivity): the ordering screen on the
 * device's fast-food point (AppPrefs point id); submitting asks plate number, guests, eat-in/take-away and
 * remark (SignPlateDialog) and sends a fast order (AddOrderViewModel.submitFastOrder).
 */
public class QuickAddOrderActivity extends AddOrderActivity {

    @Override
    protected AddOrderViewModel createViewModel() {
        // Login starts this screen without a parameter: the order is on the fast-food point.
        if (getIntent().getSerializableExtra("addOrderParameter") == null) {
            AddOrderParameter parameter = new AddOrderParameter();
            parameter.setPointId(AppPrefs.getPointId());
            getIntent().putExtra("addOrderParameter", parameter);
        }
        // In quick mode ClassFragmentKt, SearchFragment and ScanAddFragment take the activity's XAddOrderViewModel,
        // ShopCardFragment its AddOrderViewModel: one XAddOrderViewModel serves under both names.
        XAddOrderViewModel model = ViewModelProviders.of(this, new AddOrderViewModelFactory(
                (AddOrderParameter) getIntent().getSerializableExtra("addOrderParameter"))).get(XAddOrderViewModel.class);
        ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) model;
            }
        }).get(AddOrderViewModel.class);
        return super.createViewModel();
    }

    @Override
    public void onLoadingChanged(boolean confirm) {
        SignPlateDialog dialog = new SignPlateDialog();
        dialog.setSubmitListener((carNo, personCount, mode, isOpenSales, remark, fastOrderId, deskType) ->
                viewModel.submitFastOrder(personCount, isOpenSales, "", carNo, fastOrderId, remark, mode));
        dialog.show(getSupportFragmentManager(), "SignPlateDialog");
    }
}
