/*
 * Discount screen of the settle flow, bound to the activity-scoped SettleViewMode, so it reads and
 * changes the same order as the rest of the flow. It offers three kinds of discount: a plan
 * discount, a scale discount and a fixed-amount discount. Each toggle looks at the order's current
 * state and either cancels the discount or opens the matching dialog. Dialog callbacks check the
 * input and the auth code before calling the matching apply method on the shared view model. A
 * callback returns false to reject the input and true once the discount has been applied.
 */
package cn.com.pelribex.cy7.activity.settle.preferential;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel;
import cn.com.pelribex.cy7.activity.settle.DiscScaleDialog;
import cn.com.pelribex.cy7.activity.settle.SettleCallback;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.databinding.FragmentPreferentialBinding;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.utils.AppPrefs;

/**
 * 优惠界面
 * A simple {@link Fragment} subclass.
 */
public class PreferentialFragment extends BaseBindingFragment<FragmentPreferentialBinding, EmptyViewModel> {


    /**
     * Activity-scoped view model shared with the other settle screens. It is assigned in initView,
     * and every click handler and dialog below reads it.
     */
    private SettleViewMode settleViewModel;

    @Override
    protected FragmentPreferentialBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected EmptyViewModel createViewModel() {
        return createEmptyViewModel();
    }

    @Override
    protected void initView() {
        // Scoping to the activity, not this fragment, gives the same instance the settle activity
        // and its other fragments use.
        settleViewModel = ViewModelProviders.of(activity).get(SettleViewMode.class);
        binding.setViewModel(settleViewModel);
        // Flushes the bindings right away, so the views show the order state before any click can
        // happen.
        binding.executePendingBindings();

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        // Acts as an on/off switch: when the order already has a plan discount it cancels it,
        // otherwise it opens the plan picker.
        binding.planToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isPlanDiscounted=settleViewModel.getOrderRef().get().getIsDiscPlaned();
                if (isPlanDiscounted){
                    settleViewModel.cancelDiscount();
                } else {
                    showPlanDialog();
                }
            }
        });

        // Same switch pattern for the scale discount, keyed on getIsDiscScaled().
        binding.scaleToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isScaled=settleViewModel.getOrderRef().get().getIsDiscScaled();
                if (isScaled){
                    settleViewModel.cancelDiscount();
                } else {
                    showDiscountDialog();
                }
            }
        });
        // The edit buttons open their dialogs straight away, whatever the order's current discount
        // state.
        binding.scaleEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDiscountDialog();
            }
        });
        binding.planEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlanDialog();
            }
        });
        binding.fixedDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order's maximum fixed discount is read once, when the button is clicked. The
                // dialog and the callback both use that captured value.
                final Double maxDiscount = settleViewModel.getOrderRef().get().getMaxFixedDisc();
                DiscScaleDialog discScaleDialog = DiscScaleDialog.newInstance()
                        .setTitle("定额优惠")
                        .setHint("请输入定额优惠金额")
                        .setMaxDiscount(maxDiscount)
                        .setDefaultValue("最高优惠：￥" + maxDiscount)
                        .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                discScaleDialog.setCallback(new SettleCallback() {
                    @Override
                    public boolean handleOrder(String value, String authCode, Long reasonId, String reasonInfo) {
                        // An amount above the maximum is allowed only with an auth code. With a
                        // maximum of 50, entering 80 with no auth code shows a toast and returns
                        // false, while 80 with a code, or 30 without one, is applied. A null
                        // parameter is passed to applyFixedDiscount.
                        double amount = Double.valueOf(value);
                        if(amount > maxDiscount&&TextUtils.isEmpty(authCode)){
                            showToast("请输入授权码");
                            return false;
                        }
                        settleViewModel.applyFixedDiscount(amount, authCode, null, reasonId, reasonInfo);
                        return true;
                    }

                    @Override
                    public void notifyMessage(String msg) {

                    }
                });
                discScaleDialog.show(getFragmentManager(), "DiscScaleDialog");
            }
        });
    }

    /**
     * Passes the point id, bs id and current plan id to the dialog, so it can load the plans and
     * preselect the one the order already uses.
     */
    private void showPlanDialog() {
        final SettleViewMode viewModel = settleViewModel;

        PlanDialog planDialog = PlanDialog.newInstance(viewModel.getPointId(), settleViewModel.getOrderRef().get().getBsId(),settleViewModel.getOrderRef().get().getDiscPlanId());
        planDialog.setListener(new PlanSelectListener() {
            @Override
            public void onPlanSelected(Long id, String authCode) {
                // Only the chosen plan id and auth code come from the dialog; the other arguments
                // are fixed literals.
                viewModel.applyPlanDiscount(id, null, 2, authCode, false);
            }
        });
        planDialog.show(getFragmentManager(), "PlanDialog");
    }

    private void showDiscountDialog() {
        // The minimum scale comes from AppPrefs and sets the lower bound of the scale dialog's
        // rule. The input type allows whole numbers only.
        final Double minDiscount = AppPrefs.getMinDiscScale();
        DiscScaleDialog discScaleDialog = DiscScaleDialog.newInstance()
                .setTitle("比例优惠")
                .setHint("请输入比例优惠值")
                .setMaxDiscount(minDiscount)
                .setDefaultValue("请输入" + minDiscount + "-100之间的数据").setInputType(InputType.TYPE_CLASS_NUMBER);
        discScaleDialog.setCallback(new SettleCallback() {
            @Override
            public boolean handleOrder(String value, String authCode, Long reasonId, String reasonInfo) {
                double scale = Double.valueOf(value);
                // The checks run in order. Anything above 100 is rejected even with an auth code.
                // Below the minimum, an auth code is required. With a minimum of 80, 120 is
                // rejected, 70 with no code is rejected, and 70 with a code or 90 without one is
                // applied.
                if (scale > 100) {
                    showToast("请输入正确的数据");
                    return false;
                } else if (scale < minDiscount&&TextUtils.isEmpty(authCode)) {
                    showToast("请输入授权码");
                    return false;
                } else {
                    settleViewModel.applyScaleDiscount(null, scale, 1, authCode, false, reasonId, reasonInfo);
                    return true;
                }
            }

            @Override
            public void notifyMessage(String msg) {

            }
        });
        discScaleDialog.show(getFragmentManager(), "DiscScaleDialog");
    }

    /**
     * Inflates this fragment's generated binding class; createBinding delegates here.
     */
    protected FragmentPreferentialBinding inflateBinding(LayoutInflater inflater) {
        return FragmentPreferentialBinding.inflate(inflater);
    }

    protected EmptyViewModel createEmptyViewModel() {
        return null;
    }
}
