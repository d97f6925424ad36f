/*
 * Runs a QR-code payment for one pay way. The host activity's SettleViewMode supplies the order,
 * selected pay ways, amount due, point id, order number and sale type, while a fragment-scoped
 * ScanPayViewModelKt makes the requests and reports back through LiveData. initView registers
 * every observer and only then calls submitPresettle, so the first results reach them. Exits
 * through the toast dialog, cancel success or auto refund set payConfirmed before leaving, which
 * lets isValid allow the back press without further prompts. Pay success goes to SettleViewMode,
 * after polling for pay way ids 25 and 170 when polling is enabled.
 */
package cn.com.pelribex.cy7.activity.settle.pay;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.activity.settle.SettleViewMode;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.SettlePayWayBean;
import cn.com.pelribex.cy7.databinding.FragmentQrcodePayBinding;
import cn.com.pelribex.cy7.http.bean.response.SettleResponse;
import cn.com.pelribex.cy7.utils.ActivityUtils;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.Checkable;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.LoggerUtils;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.views.CancelSettleDialog;
import cn.com.pelribex.cy7.views.ConfirmDialog;
import cn.com.pelribex.cy7.views.InputDialog;

public class ShowPicFragment extends BaseBindingFragment implements Checkable {


    /**
     * Obtained with the activity as scope, so it is the same instance the host activity gets from
     * ViewModelProviders.of(activity).
     */
    private SettleViewMode settleViewModel;
    private SettlePayWayBean payWay;


    /**
     * 支付结束标志，为true时返回退出本页面不再弹出二次确认对话框
     */
    private boolean payConfirmed = false;
    /**
     * Created on the first auto refund message and never cleared here, so it appears at most once
     * per fragment.
     */
    private ConfirmDialog autoRefundDialog;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return createScanViewModel();
    }

    /**
     * The pay way travels in the arguments bundle under "data", which initView reads back;
     * arguments survive the fragment being recreated.
     */
    public static ShowPicFragment newInstance(SettlePayWayBean payWay) {
        Bundle args = new Bundle();
        args.putParcelable("data", payWay);
        ShowPicFragment fragment = new ShowPicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        payWay = getArguments().getParcelable("data");
        if(payWay!=null){
            LoggerUtils.logAndReport("进入到二维码页面ShowPicFragment__结算方式名称:"+payWay.getName()+"__code:"+payWay.getCode());
        }else{
            LoggerUtils.logAndReport("进入到二维码页面ShowPicFragment");
        }
        settleViewModel = ViewModelProviders.of(activity).get(SettleViewMode.class);
        ((FragmentQrcodePayBinding) binding).setVm((ScanPayViewModelKt) viewModel);
        ((FragmentQrcodePayBinding) binding).executePendingBindings();

        //消息为空时重新发起扫码支付，否则弹出提示框，确认后退出本页面
        ((ScanPayViewModelKt)viewModel).toastMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String toast) {
                // A retry reads the order, pay ways and amount due from settleViewModel at this
                // moment, so it uses any changes made since submitPresettle.
                if(TextUtils.isEmpty(toast)){
                    ((ScanPayViewModelKt) viewModel).payByQrCode(settleViewModel.getOrderRef().get(),
                            settleViewModel.getSelectedPayWays().getValue(),
                            settleViewModel.getNeedPay(), settleViewModel.getPointId(), payWay);
                }else{
                    showConfirmDialog(toast, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Set before onBackPressed so that isValid takes its final branch and
                            // lets the page close.
                            payConfirmed = true;
                            activity.onBackPressed();
                        }
                    });
                }
            }
        });


        ((ScanPayViewModelKt)viewModel).payError.observe(this, s -> showConfirmDialog(s, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pending work of the settle view model is cleared before the pre-settlement for
                // this order, point, order number and sale type is cancelled.
                settleViewModel.clearDisposables();
                LoggerUtils.logAndReport(AppPrefs.getUserName() + "取消预结算getQrError--ShowPicFragment");
                ((ScanPayViewModelKt)viewModel).cancelPreSettle(
                        settleViewModel.getOrderRef().get(),
                        settleViewModel.getPointId(),
                        settleViewModel.getOrderNo(),
                        settleViewModel.getSaleType());
            }
        }));

        //强制结算
        ((FragmentQrcodePayBinding) binding).tvForceSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment state is reset and polling stopped before force settling. The empty
                // first argument is where showAuthCodeInput later passes a typed code.
                resetPayState();
                settleViewModel.clearDisposables();
                ((ScanPayViewModelKt)viewModel).forceSettleWithBean("", settleViewModel.getOrderNo(), settleViewModel.getOrderRef().get(), null, payWay);
            }
        });
        //手动确认付款成功
        ((FragmentQrcodePayBinding) binding).tvManualConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual confirmation sends the order's bsId and bsCode together with the pay way
                // id.
                resetPayState();
                ((ScanPayViewModelKt) viewModel).manualPay(settleViewModel.getOrderRef().get().getBsId(),
                        settleViewModel.getOrderRef().get().getBsCode(),
                        payWay.getId());
            }
        });

        ((FragmentQrcodePayBinding) binding).ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });


        ((ScanPayViewModelKt) viewModel).refundFailed.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A refund failure asks for an authorization code and repeats forceSettleWithBean
                // with it.
                showAuthCodeInput();
            }
        });

        ((ScanPayViewModelKt)viewModel).getAutoRefundFlag().observe(this, flag -> {
                    // Same exit as cancelSucceeded, except that refreshOrder's third argument is
                    // true here.
                    dismissConfirmCancelDialog();
                    payConfirmed = true;
                    activity.onBackPressed();
                    settleViewModel.refreshOrder(true, true, true);
                }
        );

        ((FragmentQrcodePayBinding) binding).tvNeedPay.setText("还需支付:￥"+ NumberFormatUtils.formatTwoDecimalsTrimmed(settleViewModel.getNeedPay()));

        ((ScanPayViewModelKt)viewModel).settleResult.observe(this, new Observer<SettleResponse>() {
            @Override
            public void onChanged(@Nullable SettleResponse response) {
                // Each settle response is forwarded to the activity's SettleViewMode; postValue
                // hands it to the main thread on a later loop rather than at once.
                settleViewModel.getSettleResultLive().postValue(response);
            }
        });
        ((ScanPayViewModelKt)viewModel).paySuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Polling by bsId happens only when ConfigStore enables it and the pay way id is
                // 25 or 170; every other case calls onPaySuccess at once, e.g. id 25 with polling
                // off goes straight to onPaySuccess.
                if (ConfigStore.instance.isPayPollingEnabled()) {
                    if (payWay.getId() == 25L || payWay.getId() == 170L) {
                        ((ScanPayViewModelKt) viewModel).startPolling(settleViewModel.getOrderRef().get().getBsId());
                    } else {
                        settleViewModel.onPaySuccess();
                    }
                } else {
                    settleViewModel.onPaySuccess();
                }
            }
        });
        ((ScanPayViewModelKt)viewModel).cancelSucceeded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                dismissConfirmCancelDialog();
                payConfirmed = true;
                activity.onBackPressed();
                settleViewModel.refreshOrder(true, true, false);
            }
        });




        ((ScanPayViewModelKt)viewModel).getAutoRefundMessage().observe(this, s -> showAutoRefundDialog(s));

        // Auto refund messages from both view models feed the same dialog, and only the first
        // message creates it.
        settleViewModel.getAutoRefundMessage().observe(this, s -> showAutoRefundDialog(s));

        ((ScanPayViewModelKt) viewModel).submitPresettle(settleViewModel.getOrderRef().get(),
                                            settleViewModel.getSelectedPayWays().getValue(),
                                            settleViewModel.getNeedPay(),
                                            settleViewModel.getOrderNo(),
                                            settleViewModel.getSaleType(),
                                            settleViewModel.getPointId(), payWay);

    }

    private void showAutoRefundDialog(String message) {
        // A second message is dropped instead of replacing the text of the dialog already shown.
        if (autoRefundDialog == null) {
            autoRefundDialog = ConfirmDialog.newInstance();
            autoRefundDialog.setMessage(message);
            autoRefundDialog.show(getChildFragmentManager(), "autoRefundDialog");
        }
    }

    private void showAuthCodeInput() {
        InputDialog dialog = new InputDialog();
        dialog.setTitle("请输入授权码");
        // The code is masked as a password while typed.
        dialog.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        dialog.setCallback(s -> ((ScanPayViewModelKt)viewModel).forceSettleWithBean(s, settleViewModel.getOrderNo(), settleViewModel.getOrderRef().get(), null, payWay));
        dialog.show(getFragmentManager(), "InputDialog");
    }

    @Override
    public boolean isValid() {
        // Each prompt branch shows a dialog and returns true. False is returned only once
        // payConfirmed is set, after the settle view model's pending work is cleared. A true
        // result from ActivityUtils.handleBackPressed short-circuits every other check.
        if(ActivityUtils.handleBackPressed(this)){
            return true;
        }else if (ConfigStore.instance.backNoRefundEnabled() && !payConfirmed) {
            // With backNoRefundEnabled on, the unconfirmed exit does not cancel the
            // pre-settlement. Confirming resets payment state, marks the payment confirmed, leaves
            // and refreshes the order.
            CancelSettleDialog dialog = new CancelSettleDialog();
            dialog.setMessage("如果确认顾客手机已经支付成功，可以关闭弹窗，根据情况通过［手动确认］或［强制结算］完成付款确认");
            dialog.setOnConfirmListener(view -> {
                resetPayState();
                payConfirmed = true;
                activity.onBackPressed();
                settleViewModel.refreshOrder(true, true, false);
            });
            dialog.show(getFragmentManager(), "CancelSettleDialog");
            return true;
        } else if (!payConfirmed) {
            //弹出取消支付对话框
            LoggerUtils.logAndReport("弹出了取消支付对话框");
            // Otherwise the prompt's cancel-payment action resets payment state, clears pending
            // work and cancels the pre-settlement.
            showCustomConfirmCancelDialog("请确认顾客是否支付成功",
                    "去确认",
                    null,
                    "取消支付", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resetPayState();
                            settleViewModel.clearDisposables();
                            ((ScanPayViewModelKt) viewModel).cancelPreSettle(settleViewModel.getOrderRef().get(), settleViewModel.getPointId(), settleViewModel.getOrderNo(), settleViewModel.getSaleType());
                        }
                    }, false);
            return true;
        } else {
            // Confirmed exit: pending settle work is cleared and the back press proceeds.
            settleViewModel.clearDisposables();
            return false;
        }
    }


    protected FragmentQrcodePayBinding inflateBinding(LayoutInflater inflater) {
        return FragmentQrcodePayBinding.inflate(inflater);
    }

    protected ScanPayViewModelKt createScanViewModel(){
        // Scoped to this fragment rather than the activity, so its state is not shared with the
        // host activity.
        return ViewModelProviders.of(this).get(ScanPayViewModelKt.class);
    }

    /**
     * 重置支付状态并停止轮询
     */
    private void resetPayState() {
        // Called before force settle, manual confirm and the cancel paths, so no polling keeps
        // running once the user picks an outcome.
        settleViewModel.resetPayState();
        ((ScanPayViewModelKt) viewModel).stopPolling();
    }
}
