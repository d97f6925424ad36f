/*
 * Screen for acting on a settled bill's items, driven by OrderOperViewModel. onCreate reads the
 * mode, point id and settled bill from the Intent and hands them to the view model. It then calls
 * initMode and binds the view model to the layout. After that the activity only reacts to LiveData
 * the view model publishes: item lists become RecyclerView adapters, reason lists become pick
 * dialogs, and messages, refund-money results and error codes become confirmation dialogs. Those
 * dialogs' buttons call back into submit, queryCancelMoney, submitCancelBill or retryCancel, and
 * quantity dialogs change the RefundItem objects in the shown list in place.
 */
package cn.com.pelribex.cy7.activity.orderoper;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.ActivityOrderOperBinding;
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumMobileDialog;
import cn.com.pelribex.cy7.activity.changeitem.IdAndStringCallback;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.bean.response.QuerySettledBillDetailResponseKt;
import cn.com.pelribex.cy7.model.db.tables.DbCancelReason;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.ResourceUtils;
import cn.com.pelribex.cy7.views.ConfirmCancelDialog;
import cn.com.pelribex.cy7.views.ConfirmThreeButtonDialog;
import cn.com.pelribex.cy7.views.InputDialog;
import cn.com.pelribex.cy7.views.RadioListDialog;
import cn.com.pelribex.cy7.views.reason.ReasonDialog;
import cn.com.pelribex.cy7.views.reason.ReasonItem;

import java.util.List;

public class OrderOperActivity extends BaseBindingActivity {


    /**
     * Each adapter is created on its list's first emission and reused afterwards; both are set on
     * the same rvItems, so the list shown is the adapter most recently passed to setAdapter.
     */
    private OrderOperAdapter orderAdapter;
    private OrderRefundAdapter refundAdapter;

    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    /**
     * Fetches the activity-scoped view model; repeated calls return the same instance.
     */
    protected OrderOperViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(OrderOperViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_operation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayoutManager lm = new LinearLayoutManager(this);

        ((ActivityOrderOperBinding) binding).rvItems.setLayoutManager(lm);
        ((ActivityOrderOperBinding) binding).rvItems.setItemAnimator(null);
        // Missing extras fall back to mode 0 and point id -1. The three setters run before
        // initMode and before the binding receives the view model, so anything either of them
        // reads already holds the Intent values.
        int mode = getIntent().getIntExtra("key_order_operation", 0);
        ((OrderOperViewModel) viewModel).setMode(mode);
        ((OrderOperViewModel) viewModel).setPointId(getIntent().getLongExtra("key_point_id", -1));
        ((OrderOperViewModel) viewModel).setSettledBill((QuerySettledBillDetailResponseKt) getIntent().getParcelableExtra("key_order_checked"));
        ((OrderOperViewModel) viewModel).initMode();
        ((ActivityOrderOperBinding) binding).setViewModel((OrderOperViewModel) viewModel);
        ((ActivityOrderOperBinding) binding).executePendingBindings();
        ((ActivityOrderOperBinding) binding).tvOrderNo.setOnClickListener(new View.OnClickListener() {
            // Tapping the order number submits straight away, with no authorization code and no
            // authorizer id.
            @Override
            public void onClick(View v) {
                ((OrderOperViewModel) viewModel).submit(true, null, null);
            }
        });

        ((OrderOperViewModel) viewModel).allItems.observe(this, lst -> {
            // Each allItems emission feeds the refund adapter, creating it the first time and
            // swapping its data after that.
            showOrderRefundItems(lst);
        });
        //赠菜列表
        ((OrderOperViewModel) viewModel).orderItems.observe(this, lst -> {
            // orderItems works the same way but drives OrderOperAdapter instead.
            showOrderItems(lst);
        });

        //赠菜理由
        ((OrderOperViewModel) viewModel).freeReasons.observe(this, lst -> {
            // Each freeReasons emission opens a fresh single-choice dialog; the choice is only
            // stored on the view model, not submitted.
            showGiftReasonDialog(lst);
        });
        //退菜理由
        ((OrderOperViewModel) viewModel).reasons.observe(this, lst -> {
            showCancelReasonDialog(lst);
        });
        ((OrderOperViewModel) viewModel).message.observe(this, s -> {
            // Confirming the final message closes the screen.
            showConfirm(s, v -> finish());
        });

        ((OrderOperViewModel) viewModel).validationError.observe(this, s -> {
            // Confirming a validation warning resubmits with the first argument false and no
            // authorization; the cancel side is given no listener.
            showConfirmCancel(s, v -> ((OrderOperViewModel) viewModel).submit(false, null, null), null);
        });
        ((OrderOperViewModel) viewModel).confirmMessage.observe(this, s -> {
            // Confirming calls queryCancelMoney(true); its result comes back through
            // cancelMoneyResult just below.
            showConfirmCancel(s, v -> {
                ((OrderOperViewModel) viewModel).queryCancelMoney(true);
            }, null);
        });
        ((OrderOperViewModel) viewModel).cancelMoneyResult.observe(this, response -> {
            ConfirmThreeButtonDialog dialog = ConfirmThreeButtonDialog.newInstance();
            dialog.setMessage(getString(R.string.chioce_cancel_type));
            // The first button appears only when some money was paid online. For example, an
            // online amount of 0.0 leaves only the third button, so the refund can only take that
            // branch.
            dialog.setShowFirstButton(response.getOnLineCancelMoney() > 0.0);
            if (response.getOnLineCancelMoney() > 0.0) {
                dialog.setFirstButtonText(response.getOnLineCancelPayWayName() + "返还");
            }
            dialog.setShowThirdButton(true);
            // Both refund choices go through submitCancelBill with the same response; the last
            // argument picks the way: 1 for the online return, 2 for the third button.
            dialog.setFirstListener(view -> {
                ((OrderOperViewModel) viewModel).submitCancelBill(true, response, 1);
            });
            dialog.setThirdListener(view -> {
                // The third button submits and closes the dialog only when the response allows an
                // offline refund; otherwise it posts a hint and leaves the dialog open.
                if (response.getOfflineRefundFlg()) {
                    ((OrderOperViewModel) viewModel).submitCancelBill(true, response, 2);
                    dialog.dismiss();
                } else {
                    ((OrderOperViewModel) viewModel).hintLiveData.setValue("非人民币支付不允许人民币退单");
                }
            });
            dialog.show(getSupportFragmentManager(), "ConfirmThreeButtonDialog");
        });

        ((OrderOperViewModel) viewModel).errorCodeLive.observe(this, errorCode -> {
            ConfirmCancelDialog dialog = ConfirmCancelDialog.newInstance();
            // Only codes 1 and 2 build a message; any other code leaves this null and no dialog is
            // shown.
            SpannableString spannableString = null;
            if (1 == errorCode) { //退款失败请注意
                String s = "退款失败！\n【重试】：重新发起退款\n【取消】：请与食客确认是否退款成功，以免造成重复退款";
                spannableString = new SpannableString(s);
                // Indices 0 to 5 cover the five-character heading, drawn red and 1.5 times larger.
                // The second red span starts one character before the advice phrase and runs to
                // the end of the text.
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.redC93437)), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.redC93437)), s.indexOf("请与食客确认") - 1, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (2 == errorCode) { //当前账单存在异常退单信息
                String s = "当前账单存在异常退单信息\n\n【重试】：继续上一笔退款操作\n【继续退款】：可能造成重复退款，请慎重!";
                spannableString = new SpannableString(s);
                // The red span starts one character before the warning phrase and stops before the
                // final character; the 0.9 size span covers the twelve-character heading.
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.redC93437)), s.indexOf("可能造成") - 1, s.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(0.9f), 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Only code 2 relabels the cancel button.
                dialog.setCancelText("继续退款");
            }
            if (spannableString != null) {
                dialog.setMessage(spannableString);
                dialog.setConfirmText(getString(R.string.retry));
                // Confirm retries the cancel; the cancel button is given no action of its own.
                dialog.setConfirmListener(view -> ((OrderOperViewModel) viewModel).retryCancel());
                dialog.setCancelListener((View.OnClickListener) null);
                dialog.show(getSupportFragmentManager(), "ConfirmDialog");
            }
        });

        ((ActivityOrderOperBinding) binding).ivBack.setOnClickListener(view -> {
          finish();
        });
        ((ActivityOrderOperBinding) binding).tvNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from prepareCancelJson ends the click here. False opens the
                // authorization dialog, which gets the view model's current errorText and
                // requestJson.
                if (((OrderOperViewModel) viewModel).prepareCancelJson(null, false)) {
                    return;
                } else {
                    String authCode = getString(R.string.auth_code);

                    AuthorNumMobileDialog dialog = AuthorNumMobileDialog.Factory.newInstance(authCode, ((OrderOperViewModel) viewModel).errorText.getValue(), false, 2, ((OrderOperViewModel) viewModel).requestJson.get(), false);
                    dialog.setListener(new IdAndStringCallback() {
                        // Either result resubmits with the first argument true: a typed code goes
                        // in the second slot, a chosen authorizer id in the third.
                        @Override
                        public void onTextResult(String s) {
                            //授权
                            ((OrderOperViewModel) viewModel).submit(true, s, null);
                        }

                        @Override
                        public void onIdResult(long authorizeId) {
                            ((OrderOperViewModel) viewModel).submit(true, null, authorizeId);
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "AuthorNumMobileDialog");
                }
            }
        });
    }

    //赠菜理由
    private void showGiftReasonDialog(List<FreeReasonItem> lst) {
        // The dialog may be dismissed without a choice; picking an entry copies its reason id and
        // name into the view model without submitting.
        new RadioListDialog<FreeReasonItem>().setTitle("赠单原因").setAllowCancel(true).setItems(lst).setItemSelectListener((index, item) -> {
            ((OrderOperViewModel) viewModel).setReasonId(item.getReason().getId());
            ((OrderOperViewModel) viewModel).setReasonName(item.getReason().getName());
        }).show(getSupportFragmentManager(), "RadioListDialog");
    }

    //退菜理由
    private void showCancelReasonDialog(List<ReasonItem<DbCancelReason>> lst) {
        // The chosen reason item and the text entered with it go to selectReason together.
        new ReasonDialog<DbCancelReason>().setTitle("退单原因").setItems(lst).setListener((reasonItem, s) -> {
            ((OrderOperViewModel) viewModel).selectReason(reasonItem, s);
        }).show(getSupportFragmentManager(), "ReasonDialog");

    }

    //赠菜列表
    private void showOrderItems(List<RefundItem> lst) {
        // The first emission creates the adapter and attaches it; later ones replace its data and
        // redraw every row.
        if (orderAdapter == null) {
            orderAdapter = new OrderOperAdapter(lst);
            ((ActivityOrderOperBinding) binding).rvItems.setAdapter(orderAdapter);
        } else {
            orderAdapter.setNewData(lst);
            orderAdapter.notifyDataSetChanged();
        }
        // Registered again on each emission. llReason is marked selected exactly while the adapter
        // reports that every data-bearing row is selected.
        orderAdapter.setSelectAllListener(new CheckStateListener() {
            @Override
            public void onSelectAll() {
                ((ActivityOrderOperBinding) binding).llReason.setSelected(true);
            }

            @Override
            public void onDeselectAll() {
                ((ActivityOrderOperBinding) binding).llReason.setSelected(false);
            }
        });

    }

    private void showOrderRefundItems(List<RefundItem> lst) {
        if (refundAdapter == null) {
            refundAdapter = new OrderRefundAdapter(lst);
            ((ActivityOrderOperBinding) binding).rvItems.setAdapter(refundAdapter);
        } else {
            refundAdapter.setNewData(lst);
            refundAdapter.notifyDataSetChanged();
        }
        // Same select-all wiring as above, for the refund adapter.
        refundAdapter.setSelectAllListener(new CheckStateListener() {
            @Override
            public void onSelectAll() {
                ((ActivityOrderOperBinding) binding).llReason.setSelected(true);
            }

            @Override
            public void onDeselectAll() {
                ((ActivityOrderOperBinding) binding).llReason.setSelected(false);
            }
        });
        // The listener captures this call's lst, and it is registered again on each emission, so
        // edits go to the list passed in most recently.
        refundAdapter.setQuantityListener(new QuantityClickListener() {
            @Override
            public void onQuantityClick(int index) {
                InputDialog dialog = new InputDialog();
                // Decimal input is allowed here, unlike the auxiliary dialog below, whose input
                // type carries no decimal flag.
                dialog.setAllowExtraDecimal(true);
                dialog.setTitle("请输入品项数量");
                dialog.setDefaultValue("" + lst.get(index).getTotal());
                dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                dialog.setCallback(new InputDialog.InputCallback() {
                    @Override
                    public void onConfirm(String s) {
                        // Input that isFloat rejects is dropped without notice. Otherwise the
                        // value must not exceed the row total: with a total of 3, entering 2.5
                        // sets the quantity to 2.5 and redraws that row, while entering 4 only
                        // shows a toast.
                        if (BigDecimalUtils.isFloat(s)) {
                            RefundItem item = lst.get(index);
                            double value = Double.valueOf(s);
                            if (value > lst.get(index).getTotal()) {
                                showShortToast("退单数量超出总数量");
                            } else {
                                item.setQuantity(value);
                                // The item was changed in place, so storing it back keeps the same
                                // object; only the row at index is redrawn.
                                lst.set(index, item);
                                refundAdapter.notifyItemChanged(index);
                            }
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "InputDialog");
            }

            @Override
            public void onAuxQuantityClick(int index) {
                InputDialog dialog = new InputDialog();
                dialog.setTitle("请输入辅助单位数量");
                dialog.setDefaultValue("" + lst.get(index).getAuxTotal());
                // Number class without the decimal flag, so the keyboard offers whole numbers.
                dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
                dialog.setCallback(new InputDialog.InputCallback() {
                    @Override
                    public void onConfirm(String s) {
                        if (BigDecimalUtils.isFloat(s)) {
                            RefundItem item = lst.get(index);
                            double value = Double.valueOf(s);
                            // Checked against the auxiliary total. For example, with auxTotal 2,
                            // entering 3 shows a toast and entering 1 sets the auxiliary quantity
                            // to 1.
                            if (value > item.getAuxTotal()) {
                                showShortToast("辅助单位数量超出总数量");
                            } else {
                                item.setAuxQuantity(value);
                                lst.set(index, item);
                                refundAdapter.notifyItemChanged(index);
                            }
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "InputDialog");
            }
        });

    }
}
