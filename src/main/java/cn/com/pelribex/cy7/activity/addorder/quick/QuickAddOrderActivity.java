package cn.com.pelribex.cy7.activity.addorder.quick;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity;
import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel;
import cn.com.pelribex.cy7.activity.addorder.factory.AddOrderViewModelFactory;
import cn.com.pelribex.cy7.activity.addorder.quickxjd.XAddOrderViewModel;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.utils.AppPrefs;

/**
 * Quick (fast-food) ordering, the start screen of code mode 0 (LoginActivity): the ordering screen on the
 * device's fast-food point (AppPrefs point id); submitting asks plate number, guests, eat-in/take-away and
 * remark (SignPlateDialog) and sends a fast order (AddOrderViewModel.submitFastOrder), which is then settled.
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
        // seen before AddOrderActivity's own observer, which closes this screen and opens the settle: the quick ordering
        // screen, the mode's only one, opens anew under the settle for the next order
        model.settleLockResultLive.observe(this, error -> {
            if (TextUtils.isEmpty(error)) startActivity(new Intent(this, QuickAddOrderActivity.class));
        });
        return super.createViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fast order is settled at once: once it lands, its cart is emptied and its bill locked for the settle (lockForSettle
        // passes its arguments to AddSettleLockRequest, bsId first, then pointId), which AddOrderActivity's settleLockResultLive
        // observer then opens with the order's bsId and ssId (in place of the print prompt and close that end an order to a
        // table, which would close this screen before the lock is answered).
        viewModel.addOrderLiveData.removeObservers(this);
        viewModel.addOrderLiveData.observe(this, response -> {
            viewModel.clearCart(null);
            viewModel.lockForSettle(response.getBsId(), viewModel.getPointId());
        });
    }

    @Override
    public void onLoadingChanged(boolean confirm) {
        SignPlateDialog dialog = new SignPlateDialog();
        dialog.setSubmitListener((carNo, personCount, mode, isOpenSales, remark, fastOrderId, deskType) ->
                viewModel.submitFastOrder(personCount, isOpenSales, "", carNo, fastOrderId, remark, mode));
        dialog.show(getSupportFragmentManager(), "SignPlateDialog");
    }
}
