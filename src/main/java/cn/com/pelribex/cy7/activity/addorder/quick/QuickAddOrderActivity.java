package cn.com.pelribex.cy7.activity.addorder.quick;

import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity;
import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel;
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
