/*
 * Shows the function grid for one table's bill and turns each tapped function into a check, a
 * dialog, a view-model request or a screen launch. Two view models work together: a
 * fragment-scoped FunctionViewModelKt that loads functions and runs requests, and an
 * activity-scoped BillDetailViewModel that holds the current order, table and bill ids. Many flows
 * are split across observers, so a tap starts a request and a LiveData observer later opens the
 * next screen or dialog. Checkout runs checkAndAddOrder, then requestSourceAction, then
 * chooseSettleMode, and the error-message observer either opens SettleActivity or offers an
 * unlock. Screen results return through onActivityResult by request code, mostly to reload the
 * bill or finish the host activity.
 */
package cn.com.pelribex.cy7.activity.point;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.FragmentFunctionBinding;
import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity;
import cn.com.pelribex.cy7.activity.addorder.readsanhe.ReadSanHeAddActivity;
import cn.com.pelribex.cy7.activity.call.CallUpActivity;
import cn.com.pelribex.cy7.activity.callnew.CallUpNewActivity;
import cn.com.pelribex.cy7.activity.callnew.callupclass.CallUpClassActivity;
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog;
import cn.com.pelribex.cy7.activity.changeitem.ChangeItemDialog;
import cn.com.pelribex.cy7.activity.changeitem.SelectGuestActivity;
import cn.com.pelribex.cy7.activity.changeitem.StringCallback;
import cn.com.pelribex.cy7.activity.checkaccount.CheckedAccountActivity;
import cn.com.pelribex.cy7.activity.checkbill.CheckedDocumentsActivity;
import cn.com.pelribex.cy7.activity.makeuppkg.MakeUpPkgActivity;
import cn.com.pelribex.cy7.activity.open.selfhelp.OpenPointSelfHelpActivity;
import cn.com.pelribex.cy7.activity.orderoper.OrderOperActivity;
import cn.com.pelribex.cy7.activity.orderoper.pushorder.NewPushOrderActivity;
import cn.com.pelribex.cy7.activity.orderoper.pushorder.PushOrderActivity;
import cn.com.pelribex.cy7.activity.orderoper.refund.GiftActivity;
import cn.com.pelribex.cy7.activity.point.changetable.ChangeTableDialog;
import cn.com.pelribex.cy7.activity.point.function.FunctionSetActivity;
import cn.com.pelribex.cy7.activity.pricechange.PriceChangeActivity;
import cn.com.pelribex.cy7.activity.serving.ServingActivity;
import cn.com.pelribex.cy7.activity.serving.ServingStateActivity;
import cn.com.pelribex.cy7.activity.settle.SettleActivity;
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys;
import cn.com.pelribex.cy7.activity.stopfood.StopFoodActivity;
import cn.com.pelribex.cy7.activity.sushimodel.SuShiSelectGuestActivity;
import cn.com.pelribex.cy7.activity.verifyvip.VerifyVipActivity;
import cn.com.pelribex.cy7.activity.verifyvip.mingchen.VerifyMingChenVipActivity;
import cn.com.pelribex.cy7.activity.verifyvip.yazuo.VerifyYaZuoVipActivity;
import cn.com.pelribex.cy7.activity.weight.WeightActivity;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.http.bean.request.ChangePeoRequest;
import cn.com.pelribex.cy7.http.bean.request.MergeBillItem;
import cn.com.pelribex.cy7.http.bean.response.CallupClassResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.PreSettlePaywayKt;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderItem;
import cn.com.pelribex.cy7.model.db.tables.DbFunction;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.ClickUtils;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.FunctionIds;
import cn.com.pelribex.cy7.utils.PointStateHelper;
import cn.com.pelribex.cy7.utils.SmartJump;
import cn.com.pelribex.cy7.views.AddSourceDialog;
import cn.com.pelribex.cy7.views.ConfirmCancelDialog;
import cn.com.pelribex.cy7.views.ConfirmPeopleDialog;
import cn.com.pelribex.cy7.views.ModifyPeopleDialog;
import cn.com.pelribex.cy7.views.PrintGuestDialog;
import cn.com.pelribex.devices.print.TcslPrinter;

import com.garlemex.LiveDataBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * binding and viewModel come from BaseBindingFragment and are cast at each use to
 * FragmentFunctionBinding and FunctionViewModelKt, the concrete types that createBinding and
 * createViewModel return.
 */
public class FunctionFragment extends BaseBindingFragment {

    /**
     * Backs funcList. Its data is replaced whenever the functions LiveData emits, and its limited,
     * edit and status modes follow three BillDetailViewModel LiveData set up at the end of
     * initView.
     */
    private FunctionAdapter adapter;
    /**
     * Fetched with the activity as scope, so it is shared with anything else that asks
     * ViewModelProviders for the same activity. It stays null until initView runs.
     */
    private BillDetailViewModel billViewModel;
    /**
     * Created on the first single-item transfer tap and reused on later taps, so its label text is
     * set only once.
     */
    private ChangeItemDialog changeItemDialog;
    /**
     * Set when the alert-message observer starts a weight query during checkout. While true, a
     * weight confirmation (a confirmWeightItems bus message or an OK result for request 3) resumes
     * checkAndAddOrder, and both places clear it afterwards. It is boxed but only ever assigned
     * true or false here, so the unboxing in the if checks cannot see null.
     */
    private Boolean needGetWeightItemsAfterConfirm = false;
    /**
     * Recomputed on a function tap only when bingshengEnabled is on. Otherwise it keeps its last
     * value, which starts false. Several tap branches and checkAndAddOrder read it to refuse an
     * action.
     */
    boolean isCouponTable = false;

    @Override
    protected FragmentFunctionBinding createBinding(LayoutInflater inflater) {
        return FragmentFunctionBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        // Scoped to this fragment, so each FunctionFragment instance gets its own function list
        // and request state.
        return ViewModelProviders.of(this).get(FunctionViewModelKt.class);
    }

    @Override
    protected void initView() {

        // Must be fetched before the binding variables and queryOrder below, because both read it.
        // pointId is unboxed with longValue, so it must be non-null at this point.
        billViewModel = ViewModelProviders.of(activity).get(BillDetailViewModel.class);
        ((FragmentFunctionBinding) binding).setFunctionViewModel((FunctionViewModelKt) viewModel);
        ((FragmentFunctionBinding) binding).setBillDetailViewModel(billViewModel);
        ((FragmentFunctionBinding) binding).executePendingBindings();


        // Starts empty. The functions observer fills it once the view model emits.
        adapter = new FunctionAdapter(context, new ArrayList<>());
        ((FragmentFunctionBinding) binding).funcList.setAdapter(adapter);
        ((FunctionViewModelKt) viewModel).queryOrder(billViewModel.pointId.longValue());

        // Any message on this channel triggers the same query, whatever its string. The observer
        // is tied to this fragment's lifecycle, so it stops receiving once the fragment is
        // destroyed.
        LiveDataBus.Companion.getInstance().getChannel("querybillbyorder", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                ((FunctionViewModelKt) viewModel).queryOrder(billViewModel.pointId.longValue());
            }
        });
        // 先查询称重品项，称重确认后再继续结账
        ((FunctionViewModelKt) viewModel).getAlertMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // The alert text itself is unused. The alert marks checkout as waiting on weights
                // and queries weight items. If that list comes back empty, no WeightActivity
                // opens, and the flag stays set until a confirmWeightItems message clears it.
                needGetWeightItemsAfterConfirm = true;
                ((FunctionViewModelKt) viewModel).queryWeight(billViewModel.bsId, billViewModel.pointId.longValue());
            }
        });

        LiveDataBus.Companion.getInstance().getChannel("confirmWeightItems", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Only a confirmation that follows the checkout-triggered weight query resumes
                // checkout. The weigh function (id 7) queries weights without setting the flag, so
                // confirming those weights does nothing here. The flag is cleared either way, so
                // one confirmation resumes checkout at most once.
                if (needGetWeightItemsAfterConfirm) {
                    checkAndAddOrder();
                }
                needGetWeightItemsAfterConfirm = false;
            }
        });

        ((FunctionViewModelKt) viewModel).getFunctions().observe(this, new Observer<List<DbFunction>>() {
            @Override
            public void onChanged(@Nullable List<DbFunction> dbFunctions) {
                adapter.setData(dbFunctions);
            }
        });
        // Dispatches on the numeric DbFunction id. Ids 5 and 16, 6 and 19, and 9 and
        // CLOSE_TABLE_ID each share a branch. An id with no branch does nothing.
        adapter.setOnItemClickListener(new ItemClickListener<DbFunction>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, DbFunction dbFunction, int position) {
                // Stays 0 when no order response is loaded, so the status checks below treat a
                // missing order as state 0.
                int pointStatus = 0;
                if (billViewModel.getOrderResponse() != null) {
                    pointStatus = billViewModel.getOrderResponse().getPointState();
                }

                // isCouponTable is refreshed here, before any branch below reads it.
                if (ConfigStore.Companion.bingshengEnabled()) {
                    isCouponTable = ((FunctionViewModelKt) viewModel).isSxqhxOpen(billViewModel.pointId);
                }
                // In point state 3, functions for which isAllowedFunction returns true only show a
                // hint. Every other combination falls into the id dispatch.
                if (pointStatus == 3 && ((FunctionViewModelKt) viewModel).isAllowedFunction(dbFunction.getId())) {
                    ((FunctionViewModelKt) viewModel).hintLiveData.setValue(getString(R.string.paid_bill_operation_not_allowed));
                } else {
                    // Id 0 toggles expanded. The expanded observer then reloads the function set
                    // and shows or hides detailText and tvEdit.
                    if (dbFunction.getId() == 0) {
                        billViewModel.toggleExpanded(null);
                    } else if (dbFunction.getId() == 1) {
                        // 加单
                        if (billViewModel.getOrderResponse() == null) {
                            showToast("当前客位状态获取失败");
                            return;
                        }
                        Intent intent = new Intent(context, AddOrderActivity.class);
                        // Builds a snapshot of the bill from BillDetailViewModel for
                        // AddOrderActivity. The totals are the display text values at tap time;
                        // nothing is recomputed here.
                        AddOrderParameter parameter = new AddOrderParameter();
                        parameter.setPointId(billViewModel.pointId);
                        parameter.setSource_pointId(billViewModel.getRelatedPointId());
                        parameter.setBsid(billViewModel.bsIdData.getValue());
                        parameter.setCostTotal(billViewModel.costTotalText.get());
                        parameter.setItemsTotal(billViewModel.itemsTotalText.get());
                        parameter.setPerson(billViewModel.peopleQty);
                        parameter.setTotal(billViewModel.lastTotalText.get());
                        parameter.setScOrder(billViewModel.scOrderFlag);
                        parameter.setBuffetPlanId(billViewModel.getOrderResponse().getBuffetPlanId());
                        parameter.setEaters(billViewModel.getOrderResponse().getEaters());
                        // The current item list goes to the add-order screen only when cart counts
                        // are on, quick mode is off and the server is at least 1.4.5.
                        if(ConfigStore.Companion.showNumberOfItemInCartMobileEnabled() && !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.5") >= 0){
                            parameter.setQueryOrderItems(billViewModel.getOrderResponse().getItemList());
                        }
                        // Service fee, original item money and team id are copied only when
                        // non-null. Otherwise the parameter keeps whatever value it starts with.
                        if (billViewModel.getOrderResponse().getSvcFee()!=null){
                            parameter.setSvcFee(billViewModel.getOrderResponse().getSvcFee());
                        }
                        if (billViewModel.getOrderResponse().getItemOrigMoney()!=null){
                            parameter.setItemOrigMoney(billViewModel.getOrderResponse().getItemOrigMoney());
                        }
                        if (billViewModel.billDetails.getValue()!=null){
                            // itemQty is the number of entries in billDetails, not a sum of their
                            // quantities; three entries give 3.
                            parameter.setItemQty(billViewModel.billDetails.getValue().size());
                        }
                        if (billViewModel.getOrderResponse().getTeamId()!=null){
                            parameter.setTeamId(billViewModel.getOrderResponse().getTeamId());
                        }
                        parameter.setTableQty(billViewModel.getOrderResponse().getTableQty());
                        intent.putExtra("addOrderParameter", parameter);
                        // Request 0. On return, onActivityResult may finish the host, switch to
                        // another table on code 1002, or reload the bill.
                        startActivityForResult(intent, 0);
                    } else if (dbFunction.getId() == 4) {
                        // Same OrderOperActivity the pre-1.2.3 gift path uses, but with operation
                        // 1 instead of 0. Request 2 reloads the bill on return.
                        Intent intent = new Intent(context, OrderOperActivity.class);
                        intent.putExtra("key_point_id", billViewModel.pointId);
                        intent.putExtra("key_order_operation", 1);
                        startActivityForResult(intent, 2);
                    } else if (dbFunction.getId() == 3) {
                        // 赠单
                        if (isCouponTable) {
                            showToast("手信券核销台不允许赠单");
                        } else {
                            openGiftOrder();
                        }
                    } else if (dbFunction.getId() == 7) {
                        // 称重
                        ((FunctionViewModelKt) viewModel).queryWeight(billViewModel.bsId, billViewModel.pointId);
                    } else if (dbFunction.getId() == 10) {
                        // 催单
                        openPushOrder(pointStatus);
                    } else if (dbFunction.getId() == 5 || dbFunction.getId() == 16) {
                        // 换台
                        if (isCouponTable) {
                            showToast("手信券核销台不允许换台");
                        } else {
                            // Opens ChangeTableDialog as a child dialog. This fragment does not
                            // handle any result from it.
                            openChangeTable();
                        }
                    } else if (dbFunction.getId() == 6 || dbFunction.getId() == 19) {
                        // Legacy buffet mode refuses to edit the opened bill on this device.
                        // Otherwise openUpdateBill picks a screen or a dialog.
                        if (ConfigStore.Companion.isLegacyBuffetPlanEnabled()) {
                            showToast("移动银台不支持自助餐修改开台，请去前台操作");
                        } else {
                            openUpdateBill(billViewModel);
                        }
                    } else if (dbFunction.getId() == 9 || dbFunction.getId() == FunctionIds.CLOSE_TABLE_ID) {
                        // 关台
                        if (billViewModel.getOrderResponse() == null) {
                            showToast("当前客位状态获取失败");
                            return;
                        }
                        // A team id that is neither null nor "-1" refuses closing, so "-1" counts
                        // as no team.
                        if (billViewModel.getOrderResponse().getTeamId() != null
                                && !"-1".equals(billViewModel.getOrderResponse().getTeamId())) {
                            showToast("该客位是团队客位，请去前台关台");
                        } else {
                            // Only in sushi express mode does closing first test for an empty
                            // bill, using the same test as checkAndAddOrder.
                            if(ConfigStore.Companion.sushiExpressDinnerEnabled()) {
                                QueryOrderAllResponse orderResponse = billViewModel.getOrderResponse();
                                if (orderResponse == null) {
                                    showToast("当前客位状态获取失败");
                                    return;
                                }

                                List<QueryOrderItem> queryOrderItems = orderResponse.getItemList();
                                List<PreSettlePaywayKt> preSettlePaywayList = orderResponse.getPreSettlePaywayList();
                                // hasBill is false for a null or empty item list. An example: no
                                // items, isHasAdd true, an empty pre-settle payment list and
                                // bingshengEnabled off together offer abandoning the bill instead
                                // of closing, and the close stops there.
                                boolean hasBill = queryOrderItems != null && queryOrderItems.size() != 0;
                                if (!hasBill && orderResponse.isHasAdd() && (preSettlePaywayList == null || preSettlePaywayList.isEmpty())
                                        && !ConfigStore.Companion.bingshengEnabled()) {
                                    // abandonBill gets a null authorisation code here. If the view
                                    // model then emits dialog type 1, showAuthorDialogForAction
                                    // repeats the call with an entered code.
                                    showConfirmCancelDialog("该流水没有任何消费，是否要进行废单操作？", v -> {
                                        ((FunctionViewModelKt) viewModel).abandonBill(billViewModel.pointId.longValue(), null);
                                    }, null);
                                    return;
                                }
                            }
                            // Closing happens only after the user confirms in confirmCloseTable.
                            // The closeBillSuccess observer then shows a success dialog and goes
                            // back.
                            confirmCloseTable(billViewModel);
                        }
                    } else if (dbFunction.getId() == 2) {
                        // 结账
                        if (!ClickUtils.isFastClick(300L)) {
                            // The deposit is read only when the order response is present;
                            // checkAndAddOrder handles a missing response.
                            if (ConfigStore.Companion.isLegacyBuffetPlanEnabled() && billViewModel.getOrderResponse() != null && billViewModel.getOrderResponse().getBuffetDeposit() != null && billViewModel.getOrderResponse().getBuffetDeposit() > 0) {
                                showToast("移动银台不支持自助餐押金结算，请去前台操作");
                            } else {
                                // Checkout continues in checkAndAddOrder. Taps for which
                                // isFastClick(300L) returns true are ignored by the guard above.
                                checkAndAddOrder();
                            }

                        }
                    } else if (dbFunction.getId() == 8) {
                        // 打印客单
                        if (!AppPrefs.hasPrintBillAuth()) {
                            showToast("打印客单,无使用权限");
                            return;
                        }
                        // In sushi mode the people count is confirmed before printing. Confirming
                        // prints, and modifying opens a numeric input dialog.
                        if (AppPrefs.isSuShiMode()) {
                            if (billViewModel.getOrderResponse() == null) {
                                showToast("当前客位信息获取失败");
                                return;
                            }
                            ConfirmPeopleDialog dialog = ConfirmPeopleDialog.newInstance();
                            dialog.setMessage(billViewModel.getOrderResponse().getPeopleQty() + "人");
                            dialog.setNegativeText("修改");
                            dialog.setPositiveText("确定");
                            dialog.setShowClose(true);
                            dialog.setPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showPrintGuestDialog();
                                }
                            });
                            dialog.setNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ModifyPeopleDialog modifyDialog = new ModifyPeopleDialog();
                                    // With modifyPeopleQtyModeEnabled on, the input starts empty.
                                    // Otherwise it shows the current people count.
                                    if (ConfigStore.Companion.modifyPeopleQtyModeEnabled()) {
                                        modifyDialog.setInitialText("");
                                    } else {
                                        modifyDialog.setInitialText(billViewModel.getOrderResponse().getPeopleQty() + "");
                                    }
                                    modifyDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    modifyDialog.setListener(new ModifyPeopleDialog.OnPeopleModifiedListener() {
                                        @Override
                                        public void onConfirmed(String num) {
                                            // Only input that BigDecimalUtils.isFloat accepts is
                                            // sent; other input is dropped without a message. If
                                            // the view model then emits peopleChanged, the print
                                            // choice opens; peopleChangeFailed asks for an
                                            // authorisation code instead.
                                            if (BigDecimalUtils.isFloat(num)) {
                                                billViewModel.changePeopleQty(num, null);
                                            }
                                        }
                                    });
                                    modifyDialog.show(getChildFragmentManager(), "InputDialog");
                                }
                            });
                            dialog.show(getFragmentManager(), "ConfirmPeopleDialog");
                        } else {
                            showPrintGuestDialog();
                        }
                    } else if (dbFunction.getId() == 12) {
                        // 单品转台
                        if (billViewModel.getOrderResponse() == null) {
                            showToast("当前客位状态获取失败");
                            return;
                        }
                        // States 4 and 5 refuse single-item transfer. The message is prefixed with
                        // PointStateHelper.AppInfo2's state name.
                        if (pointStatus == 4 || pointStatus == 5) {
                            showToast(PointStateHelper.AppInfo2.getStateName() + "、锁定及预定状态不允许单品转台操作");
                            return;
                        }

                        if (isCouponTable) {
                            showToast("手信券核销台不允许单品转台");
                        } else {
                            // The dialog is built once per fragment and the seat name is set only
                            // then. The confirm listener is replaced on every tap.
                            if (changeItemDialog == null) {
                                changeItemDialog = ChangeItemDialog.newInstance();
                                changeItemDialog.setText(billViewModel.seatName);
                            }
                            changeItemDialog.show(getFragmentManager(), "changeItemDialog");
                            changeItemDialog.setConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Both branches pass the same extras with flag 0; only the
                                    // target activity differs. They use startActivity, so no
                                    // result comes back and no reload follows.
                                    if(ConfigStore.Companion.sushiExpressDinnerEnabled()){
                                        Intent intent = new Intent(context, SuShiSelectGuestActivity.class);
                                        intent.putExtra("fromPointId", billViewModel.pointId);
                                        intent.putExtra("fromPointName", billViewModel.seatName);
                                        intent.putExtra("bsId", billViewModel.bsId);
                                        intent.putExtra("flag", 0);
                                        startActivity(intent);
                                        changeItemDialog.dismiss();
                                    } else {
                                        Intent intent = new Intent(context, SelectGuestActivity.class);
                                        intent.putExtra("fromPointId", billViewModel.pointId);
                                        intent.putExtra("fromPointName", billViewModel.seatName);
                                        intent.putExtra("bsId", billViewModel.bsId);
                                        intent.putExtra("flag", 0);
                                        startActivity(intent);
                                        changeItemDialog.dismiss();
                                    }
                                }
                            });
                        }
                    } else if (dbFunction.getId() == 13) {
                        // 上菜
                        openServingState();
                    } else if (dbFunction.getId() == 21) {
                        // 沽清
                        if (billViewModel.getOrderResponse() == null) {
                            showToast("当前客位状态获取失败");
                            return;
                        }
                        openStopFood();
                    } else if (dbFunction.getId() == 11) {
                        // 起菜
                        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0) {
                            // From server 1.3.9 up, call-up requires the call-up permission and
                            // queries call-up classes by pointId. Older servers query call-up
                            // items by bsId with no permission check.
                            if (!AppPrefs.hasCallUpAuth()) {
                                // 无起菜权限
                                showConfirmDialog(getString(R.string.no_permission_function), null);
                            } else {
                                ((FunctionViewModelKt) viewModel).queryCallupClass(billViewModel.pointId.longValue());
                            }
                        } else {
                            ((FunctionViewModelKt) viewModel).queryCallUpItems(Long.valueOf(billViewModel.bsId));
                        }
                    } else if (dbFunction.getId() == 14) {
                        // 并账
                        if (billViewModel.getOrderResponse() == null) {
                            showToast("当前客位状态获取失败");
                            return;
                        }

                        // Merge checks run in this order: incremental print, point state 1, 4, 5
                        // or 6, deposit, selected items, then coupon table. The first check that
                        // fails shows its message and stops.
                        if (billViewModel.isIncrementalPrint()) {
                            showToast("搭台客位不允许并账");
                        } else {
                            if (pointStatus == 1 || pointStatus == 4 || pointStatus == 5 || pointStatus == 6) {
                                showToast("只有占用客位可以并账");
                            } else {
                                if (billViewModel.deposit > 0) {
                                    // Confirming this dialog only hides the loading indicator; no
                                    // merge follows.
                                    showConfirmDialog("该客位存在押金，不能并账", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            hideLoading();
                                        }
                                    });
                                } else {
                                    // An empty selection refuses the merge. The list is cast to
                                    // Serializable for the extra, so the list the view model
                                    // returns must be Serializable at runtime.
                                    List<MergeBillItem> items = ((FunctionViewModelKt) viewModel).getSelectedOrderItems();
                                    int itemSize = items.size();
                                    if (itemSize <= 0) {
                                        showToast("无可并账菜品");
                                    } else {
                                        if (isCouponTable) {
                                            showToast("手信券核销台不允许并帐");
                                        } else {
                                            Intent intent = new Intent(context, SelectGuestActivity.class);
                                            intent.putExtra("fromPointId", billViewModel.pointId);
                                            intent.putExtra("fromPointName", billViewModel.seatName);
                                            intent.putExtra("bsId", billViewModel.bsId);
                                            intent.putExtra("items", (Serializable) items);
                                            intent.putExtra("flag", 1);
                                            // Request 14. An OK result finishes the host activity,
                                            // and any other result does nothing.
                                            startActivityForResult(intent, 14);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (dbFunction.getId() == 15) {
                        // 会员验证
                        Intent intent = new Intent();

                        // Checks run in order: isMingChen wins over isXiabu, and plain
                        // VerifyVipActivity with jumpFlag 0 is the fallback.
                        if (AppPrefs.isMingChen()) {
                            intent.setClass(context, VerifyMingChenVipActivity.class);
                            intent.putExtra("pointId", billViewModel.pointId);
                            intent.putExtra("bsId", billViewModel.bsId);
                            intent.putExtra("cardNo", billViewModel.cardNo);
                        } else if (ConfigStore.Companion.isXiabu()) {
                            intent.setClass(context, VerifyYaZuoVipActivity.class);
                            intent.putExtra("pointId", billViewModel.pointId);
                            intent.putExtra("bsId", billViewModel.bsId);
                            // Only this branch also passes whether any discount applies, plus the
                            // point state taken from the order response.
                            intent.putExtra("isHaveMember", billViewModel.hasAnyDiscount());
                            intent.putExtra("pointState", billViewModel.getOrderResponse().getPointState());
                            intent.putExtra("cardNo", billViewModel.cardNo);

                        } else {
                            intent.setClass(context, VerifyVipActivity.class);
                            intent.putExtra("pointId", billViewModel.pointId);
                            intent.putExtra("bsId", billViewModel.bsId);
                            intent.putExtra("cardNo", billViewModel.cardNo);
                            intent.putExtra("jumpFlag", 0);
                        }
                        startActivity(intent);
                    } else if (dbFunction.getId() == 18) {
                        // 品项变价
                        if (AppPrefs.isChangePriceAuth()) {
                            // Without the change-price permission, a confirm dialog is shown
                            // instead of the screen.
                            Intent intent = new Intent(context, PriceChangeActivity.class);
                            intent.putExtra(PriceChangeActivity.Companion.getBsidExtraKey(), billViewModel.bsId);
                            intent.putExtra(PriceChangeActivity.Companion.getPointIdExtraKey(), billViewModel.pointId);
                            startActivity(intent);
                        } else {
                            showConfirmDialog("品项变价 无使用权限", null);
                        }
                    } else if (dbFunction.getId() == 20) {
                        // Passes only the bsid, and no result is awaited.
                        Intent intent = new Intent(context, CheckedDocumentsActivity.class);
                        intent.putExtra("bsid", billViewModel.bsId);
                        startActivity(intent);
                    } else if (dbFunction.getId() == 22) {
                        // 组成宴会
                        if (!AppPrefs.hasMakeUpPkgAuth()) {
                            showToast("无组成宴会套餐权限");
                            return;
                        } else {
                            ((FunctionViewModelKt) viewModel).queryMakeUpPkgView(billViewModel.bsId, 1);
                        }

                    } else if (dbFunction.getId() == 23) {
                        //进行对帐操作
                        Intent intent = new Intent(context, CheckedAccountActivity.class);
                        intent.putExtra(CheckedAccountActivity.Companion.getBsidKey(), billViewModel.bsId);
                        intent.putExtra(CheckedAccountActivity.Companion.getPointIdKey(), billViewModel.pointId);
                        startActivity(intent);

                    } else if (dbFunction.getId() == 24) {
                        // Request 5 has no case in onActivityResult, so returning from
                        // ReadSanHeAddActivity triggers no reload.
                        Intent intent = new Intent(context, ReadSanHeAddActivity.class);
                        intent.putExtra(SettleArgKeys.INSTANCE.getBsIdKey(), billViewModel.bsId);
                        intent.putExtra(SettleArgKeys.INSTANCE.getPointIdKey(), billViewModel.pointId);
                        startActivityForResult(intent, 5);
                    }
                }
            }
        });

        // Each change of expanded reloads the function set for that state and toggles detailText
        // and tvEdit together.
        billViewModel.expanded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                ((FunctionViewModelKt) viewModel).loadFunctions(aBoolean);
                ((FragmentFunctionBinding) binding).detailText.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
                ((FragmentFunctionBinding) binding).tvEdit.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });

        ((FunctionViewModelKt) viewModel).getCloseBillSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSuccess) {
                // Only a true value acts. Confirming the success dialog presses back on the host
                // activity.
                if (isSuccess) {
                    showConfirmDialog("关台成功", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getActivity().onBackPressed();
                        }
                    });
                }
            }
        });

        ((FunctionViewModelKt) viewModel).getDialogType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Type 1 retries abandonBill and type 2 retries manualUnlock, each with the code
                // entered in AuthorNumDialog. For any other value the dialog opens, but its result
                // is ignored.
                showAuthorDialogForAction(integer);
            }
        });
        ((FragmentFunctionBinding) binding).tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the function settings screen without a result request, so the list is not
                // reloaded here on return.
                startPage(FunctionSetActivity.class);
            }
        });
        ((FunctionViewModelKt) viewModel).getErrorMessage().observe(this, s -> {
            // TextUtils.isEmpty is true for both null and "", so either value opens
            // SettleActivity. Any other text is shown with an offer to unlock.
            if (TextUtils.isEmpty(s)) {
                openSettle();
            } else {
                showUnlockConfirm(s);
            }
        });

        ((FunctionViewModelKt) viewModel).getWeightItems().observe(this, items -> {
            // A null list and an empty list both show a toast. Otherwise WeightActivity gets the
            // items as a Serializable extra under request 3, whose OK result may resume checkout.
            if (items == null || items.size() == 0) {
                showToast("当前客位没有称重确认的品项");
            } else {
                Intent intent = new Intent(context, WeightActivity.class);
                intent.putExtra("key_point_id", billViewModel.pointId);
                intent.putExtra("key_bs_id", billViewModel.bsId);
                intent.putExtra("items", (Serializable) items);
                startActivityForResult(intent, 3);
            }
        });

        ((FunctionViewModelKt) viewModel).getCallUpItems().observe(this, items -> {
            // Opens CallUpActivity with the items under request 2, which reloads the bill on
            // return.
            if (items == null || items.size() == 0) {
                showToast("当前客位没有可起菜的品项");
            } else {
                Intent intent = new Intent(context, CallUpActivity.class);
                intent.putExtra("BSID", billViewModel.bsId);
                intent.putExtra("key_point_id", billViewModel.pointId);
                intent.putExtra("items", (Serializable) items);
                startActivityForResult(intent, 2);
            }
        });

        ((FunctionViewModelKt) viewModel).getCallupClassResponse().observe(this, response -> {
            // An empty callUpList shows a toast. Otherwise openCallUpClass checks the call-up
            // permission again before opening the screen.
            if (response == null || response.getCallUpList().size() == 0) {
                showToast("当前客位没有可起菜的品项");
            } else {
                openCallUpClass(response);
            }
        });

        ((FunctionViewModelKt) viewModel).getCallUpSuccess().observe(this, status -> {
            // Any emission opens CallUpNewActivity, whatever its value. Request 2 reloads the bill
            // on return.
            Intent intent = new Intent(context, CallUpNewActivity.class);
            intent.putExtra("BSID", billViewModel.bsId);
            intent.putExtra("key_point_id", billViewModel.pointId);
            startActivityForResult(intent, 2);
        });

        billViewModel.splitBill.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean o) {
                // Each of these three observers sets one adapter mode and redraws the whole list
                // with notifyDataSetChanged.
                adapter.setLimitedMode(o);
                adapter.notifyDataSetChanged();

            }
        });
        billViewModel.returnPointState.observe(this,state->{
            adapter.setEditMode(state);
            adapter.notifyDataSetChanged();
        });
        billViewModel.cancelBillPointFlg.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer o) {
                adapter.setStatus(o);
                adapter.notifyDataSetChanged();
            }
        });

        ((FunctionViewModelKt) viewModel).getAddSauceQty().observe(this, addQty -> {
            // The dialog shows addQty. Confirming rechecks the source without forcing, except that
            // demo mode with Xiabu goes straight to locking. Declining also goes straight to
            // chooseSettleMode.
            AddSourceDialog.newInstance(addQty).setOnSourceConfirmListener(confirmAddSource -> {
                if (confirmAddSource) {
                    if (AppPrefs.isDemo() && ConfigStore.Companion.isXiabu()) {
                        chooseSettleMode();
                    } else {
                        ((FunctionViewModelKt) viewModel).checkAddSourceNoForce(billViewModel.pointId.longValue(), billViewModel.bsId);
                    }
                } else {
                    chooseSettleMode();
                }
            }).show(getChildFragmentManager(), "AddSourceDialog");

        });


        ((FunctionViewModelKt) viewModel).getNeedAddSauce().observe(this, aBoolean -> {
            // Any needAddSauce emission moves checkout on to chooseSettleMode, whatever its value.
            chooseSettleMode();
        });
        ((FunctionViewModelKt) viewModel).getMakeUpSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean b) {
                // Opens MakeUpPkgActivity with type 1, the same type function id 22 passes to
                // queryMakeUpPkgView. Request 4 reloads the bill only on RESULT_OK.
                if (b) {
                    Intent intent = new Intent(context, MakeUpPkgActivity.class);
                    intent.putExtra("bsId", billViewModel.bsId);
                    intent.putExtra("type", 1);
                    intent.putExtra("point_id", billViewModel.pointId);
                    //页面跳转
                    startActivityForResult(intent, 4);
                }
            }
        });

        billViewModel.peopleChangeFailed.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A failed people-count change is retried through showAuthorNumDialog with an
                // authorisation code.
                showAuthorNumDialog();
            }
        });
        billViewModel.peopleChanged.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A successful people-count change goes straight to the print choice, which
                // completes the sushi print flow.
                showPrintGuestDialog();
            }
        });

    }

    /**
     * Retries changePeopleQty with null as the count and the entered code as the second argument.
     */
    private void showAuthorNumDialog() {
        AuthorNumDialog authorNumDialog = AuthorNumDialog.newInstance("请输入授权码");
        authorNumDialog.setCallback(new StringCallback() {
            @Override
            public void onResult(String str) {
                billViewModel.changePeopleQty(null, str);
            }
        });
        authorNumDialog.show(getFragmentManager(), "AuthorNumDialog");
    }

    /**
     * Guards run in order: missing order, missing hasten permission, then point state 5 or 6 on
     * servers below 1.2.3.
     */
    private void openPushOrder(int pointStatus) {
        if (billViewModel.getOrderResponse() == null) {
            showToast("当前客位状态获取失败");
            return;
        }
        if (!AppPrefs.hasHastenAuth()) {
            // 无催单权限
            showConfirmDialog(getString(R.string.no_permission_function), null);
        } else {
            if ((pointStatus == 5 || pointStatus == 6) && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") < 0) {
                showToast(PointStateHelper.AppInfo2.getStateName() + "、锁定及预付状态不允许进行催单操作。");
            } else {
                Intent intent = new Intent();
                if(StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") < 0
                        && AppPrefs.getServerVersion().compareTo("1.3.8.1") != 0){
                    intent.setClass(context, PushOrderActivity.class);
                    intent.putExtra("key_point_id", billViewModel.pointId);
                    intent.putExtra("key_bs_id", billViewModel.bsId);
                }else{
                    intent.setClass(context, NewPushOrderActivity.class);
                    intent.putExtra("key_point_id", billViewModel.pointId);
                    intent.putExtra("key_bs_id", billViewModel.bsId);
                }
                startActivityForResult(intent, 2);
            }
        }
    }

    /**
     * Without the incremental option, or on a device type TcslPrinter supports with a server below
     * 1.2.6, printGuestBill(true) runs directly. Otherwise the user chooses in PrintGuestDialog.
     */
    private void showPrintGuestDialog() {
        if (!AppPrefs.isChangeIncrementalPrintGuestBill()) {
            billViewModel.printGuestBill(true);
        } else {
            if (TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())
                    && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.6") < 0) {
                billViewModel.printGuestBill(true);
            } else {
                PrintGuestDialog printGuestDialog =  PrintGuestDialog.newInstance();
                printGuestDialog.setTitle(" 请选择打印类型\n【增量打印】仅打印未打印过的明细\n【全部打印】则打印全部明细");
                printGuestDialog.setSecondButtonText("全量打印");
                printGuestDialog.setFirstButtonText("增量打印");
                printGuestDialog.setCloseButtonVisible(true);
                printGuestDialog.setPrimaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The primary listener passes false and the secondary passes true, the
                        // same value the direct paths use.
                        billViewModel.printGuestBill(false);
                    }
                });
                printGuestDialog.setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        billViewModel.printGuestBill(true);
                    }
                });
                printGuestDialog.show(getFragmentManager(), "ConfirmCancelDialog");
            }
        }
    }

    /**
     * Servers from 1.2.3 get ServingStateActivity, and the serving permission is checked only from
     * 1.3.9. Older servers get ServingActivity with no permission check. Request 13 has no case in
     * onActivityResult.
     */
    private void openServingState() {
        Intent intent = new Intent();
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0) {
            if(StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0){
                if(!AppPrefs.hasServingAuth()){
                    // 无上菜权限
                    showConfirmDialog(getString(R.string.no_permission_function), null);
                    return;
                }
            }
            intent.setClass(context, ServingStateActivity.class);
        } else {
            intent.setClass(context, ServingActivity.class);
        }
        intent.putExtra("pointId", billViewModel.pointId);
        intent.putExtra("mBsId", billViewModel.bsId);
        intent.putExtra("tableName", billViewModel.seatName);
        startActivityForResult(intent, 13);
    }

    /**
     * Request 21 has no case in onActivityResult, so no reload follows.
     */
    private void openStopFood() {
        Intent intent = new Intent();
        intent.setClass(context, StopFoodActivity.class);
        intent.putExtra("BSID", billViewModel.bsId);
        intent.putExtra("TABLENAME", billViewModel.seatName);
        startActivityForResult(intent, 21);
    }

    /**
     * Servers from 1.2.3 open GiftActivity; older ones open OrderOperActivity with operation 0.
     * Request 2 reloads the bill on return.
     */
    private void openGiftOrder() {
        Intent intent = new Intent();
        intent.putExtra("key_point_id", billViewModel.pointId);
        intent.putExtra("key_order_operation", 0);
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0) {
            intent.setClass(context, GiftActivity.class);
        } else {
            intent.setClass(context, OrderOperActivity.class);
        }
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 5, 13 and 21, and any other unlisted code, reach default and are ignored.
        switch (requestCode) {
            case 14:
                if (resultCode == Activity.RESULT_OK) activity.finish();
                break;
            case 0:
                // With isAfterCompletionOrderIntoGuestDetails on, RESULT_OK falls through to the
                // final branch and reloads the bill. RESULT_OK is -1, so it matches neither 1001
                // nor 1002.
                if (resultCode == Activity.RESULT_OK && !AppPrefs.isAfterCompletionOrderIntoGuestDetails()) {
                    activity.finish();
                } else if (resultCode == 1001) {
                    activity.finish();
                } else if (resultCode == 1002) {
                    // Code 1002 needs a non-null data intent. If switch_to_point_id is missing, -1
                    // is passed to setPointId.
                    long pointId = data.getLongExtra("switch_to_point_id", -1);
                    billViewModel.setPointId(pointId);
                } else {
                    billViewModel.loadBillDetail();
                }
                break;
            case 1:
                // Request 1 comes from SettleActivity. OK finishes the host, and any other result
                // reloads the bill.
                if (resultCode == Activity.RESULT_OK) {
                    activity.finish();
                } else {
                    billViewModel.loadBillDetail();
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // Only an OK return from WeightActivity while the checkout flag is set resumes
                    // checkout. The flag is cleared for every result.
                    if (needGetWeightItemsAfterConfirm) {
                        checkAndAddOrder();
                    }
                }
                needGetWeightItemsAfterConfirm = false;
                break;
            case 2:
                // Request 2 is shared by the order-operation, gift, push-order and call-up
                // screens, and it reloads the bill for every result code.
                billViewModel.loadBillDetail();
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    billViewModel.loadBillDetail();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Two confirmations precede manualUnlock: the first shows msg with a question, and the second
     * warns again. manualUnlock gets a null code; dialog type 2 later retries it with one.
     */
    private void showUnlockConfirm(String msg) {
        showConfirmCancelDialog(msg + "是否解锁？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmCancelDialog confirmCancelDialog = ConfirmCancelDialog.newInstance();
                confirmCancelDialog.setMessage("如果进行解锁操作，可能导致结算异常？");
                confirmCancelDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((FunctionViewModelKt) viewModel).manualUnlock(billViewModel.bsId, billViewModel.pointId.longValue(), null);
                    }
                });
                confirmCancelDialog.setCancelListener(null);
                confirmCancelDialog.show(getChildFragmentManager(), "ConfirmDialog");
            }
        }, null);
    }

    /**
     * Entry to checkout, reached from function id 2 and from a weight confirmation while the
     * checkout flag is set.
     */
    private void checkAndAddOrder() {

        // On a coupon table with bingsheng on, more than one billDetails entry refuses checkout.
        if (ConfigStore.Companion.bingshengEnabled() && isCouponTable) {

            if (billViewModel.billDetails.getValue() != null
                    && billViewModel.billDetails.getValue().size() > 1
            ) {
                showToast("手信券核销台，不支持多次加单");
                return;
            }
        }

        // Servers from 1.1.7 run the empty-bill check and source handling before locking. Older
        // servers open SettleActivity directly and never call lockSettle.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.7") >= 0) {
            QueryOrderAllResponse orderResponse = billViewModel.getOrderResponse();


            if (orderResponse == null) {
                showToast("当前客位状态获取失败");
                return;
            }

            List<QueryOrderItem> queryOrderItems = orderResponse.getItemList();
            List<PreSettlePaywayKt> preSettlePaywayList = orderResponse.getPreSettlePaywayList();
            boolean hasBill = queryOrderItems != null && queryOrderItems.size() != 0;
            // Same empty-bill test as closing: no items, isHasAdd true, no pre-settle payments and
            // bingsheng off offers abandoning instead of settling. Checkout stops here whatever
            // the user answers.
            if (!hasBill && orderResponse.isHasAdd() && (preSettlePaywayList == null || preSettlePaywayList.isEmpty())
                    && !ConfigStore.Companion.bingshengEnabled()) {
                showConfirmCancelDialog("该流水没有任何消费，是否要进行废单操作？", v -> {
                    ((FunctionViewModelKt) viewModel).abandonBill(billViewModel.pointId.longValue(), null);
                }, null);
                return;
            }
            requestSourceAction();
        } else {
            openSettle();
        }
    }

    /**
     * Only Xiabu mode calls checkAddSourceForce. Its continuation is left to the addSauceQty and
     * needAddSauce observers, both of which can end in chooseSettleMode.
     */
    private void requestSourceAction() {
        if (ConfigStore.Companion.isXiabu()) {
            ((FunctionViewModelKt) viewModel).checkAddSourceForce(billViewModel.pointId.longValue(), billViewModel.bsId);
        } else {
            chooseSettleMode();
        }
    }


    /**
     * Locking comes before SettleActivity. The errorMessage observer then opens settlement or
     * offers an unlock.
     */
    private void chooseSettleMode() {
        ((FunctionViewModelKt) viewModel).lockSettle(billViewModel.bsId, billViewModel.pointId.longValue());
    }

    /**
     * Reads bsId from bsIdData's current value and ssId_xb_source from the view model's auth code.
     * buffetPlanId is added only when the order has one. Request 1 finishes the host on OK.
     */
    private void openSettle() {

        Intent intent = new Intent(context, SettleActivity.class);
        intent.putExtra("pointId", billViewModel.pointId);
        intent.putExtra("cardNo", billViewModel.cardNo);
        intent.putExtra("bsId", billViewModel.bsIdData.getValue());
        intent.putExtra("ssId_xb_source", ((FunctionViewModelKt) viewModel).getAuthCode());
        if (billViewModel.getOrderResponse() != null && billViewModel.getOrderResponse().getBuffetPlanId() != null) {
            intent.putExtra("buffetPlanId", billViewModel.getOrderResponse().getBuffetPlanId());
        }
        startActivityForResult(intent, 1);
    }

    /**
     * The permission is checked here too, because this is reached from an observer, not directly
     * from the tap.
     */
    private void openCallUpClass(CallupClassResponse response) {
        if (!AppPrefs.hasCallUpAuth()) {
            // 无起菜权限
            showConfirmDialog(getString(R.string.no_permission_function), null);
        } else {
            Intent intent = new Intent(context, CallUpClassActivity.class);
            intent.putExtra("BSID", billViewModel.bsId);
            intent.putExtra("POINTID", billViewModel.pointId);
            intent.putExtra("TABLENAME", billViewModel.seatName);
            intent.putExtra("DETAIL", response);
            startActivityForResult(intent, 2);
        }
    }

    /**
     * The code entered in the dialog is routed by type: 1 abandons the bill and 2 unlocks it.
     * Other types ignore the code.
     */
    private void showAuthorDialogForAction(int type) {
        AuthorNumDialog authorNumDialog = AuthorNumDialog.newInstance("请输入授权码");

        authorNumDialog.setCallback(new StringCallback() {
            @Override
            public void onResult(String str) {
                if (type == 1) {
                    ((FunctionViewModelKt) viewModel).abandonBill(billViewModel.pointId.longValue(), str);
                } else if (type == 2) {
                    ((FunctionViewModelKt) viewModel).manualUnlock(billViewModel.bsId, billViewModel.pointId.longValue(), str);
                }
            }
        });
        authorNumDialog.show(getFragmentManager(), "AuthorNumDialog");
    }


    /**
     * The parameter shadows the viewModel field, so the FunctionFragment.this qualifier reaches
     * the fragment's view model, while pointId and bsId come from the bill view model.
     */
    private void confirmCloseTable(BillDetailViewModel viewModel) {
        ConfirmCancelDialog dialog = new ConfirmCancelDialog();
        dialog.setMessage("确定关台？");
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FunctionViewModelKt) FunctionFragment.this.viewModel).closeBill(viewModel.pointId.longValue(), viewModel.bsId);
            }
        });
        dialog.show(getChildFragmentManager(), "ConfirmCancelDialog");
    }

    /**
     * Opens as a child dialog keyed by bsId and the unboxed pointId.
     */
    private void openChangeTable() {
        ChangeTableDialog.Companion.newInstance(billViewModel.bsId, billViewModel.pointId.longValue()).show(getChildFragmentManager(), "ChangeTableDialog");
    }


    /**
     * Self-help mode copies the order into a ChangePeoRequest for OpenPointSelfHelpActivity.
     * Otherwise UpdateBillDialog is filled from BillDetailViewModel fields. Both paths reload the
     * bill when they report back.
     */
    private void openUpdateBill(BillDetailViewModel viewModel) {
        if (viewModel.getOrderResponse() == null) {
            showToast("当前客位状态获取失败");
            return;
        }
        if(ConfigStore.Companion.isSelfHelpEnabled()){
            Intent intent = new Intent(getActivity(), OpenPointSelfHelpActivity.class);
            ChangePeoRequest request = new ChangePeoRequest();
            request.setSalesmanId(viewModel.getOrderResponse().getSalesmanId());
            // A null waiterId is sent as 0.
            request.setWaiterId(viewModel.getOrderResponse().getWaiterId() == null ? 0 : viewModel.getOrderResponse().getWaiterId());
            request.setRemark(viewModel.getOrderResponse().getRemark());
            request.setPointId(viewModel.pointId);
            request.setPeopleQty(viewModel.getOrderResponse().getPeopleQty());
            request.setDinnerMode(viewModel.getOrderResponse().getDinnerMode());
            request.setDinnerTypeId(viewModel.getOrderResponse().getDinnerTypeId());
            request.setBsId(viewModel.getOrderResponse().getBsId());
            // 套餐ID
            request.setBuffetPlanId(viewModel.getOrderResponse().getBuffetPlanId());
            // 是否续单
            request.setContinuedBill(viewModel.getOrderResponse().getContinuedBill());
            //用餐人数名单
            request.setEaters(viewModel.getOrderResponse().getEaters());
            // 押金单标识
            request.setDepositId(viewModel.getOrderResponse().getDepositId());
            // 套餐押金价格
            request.setBuffetDeposit(viewModel.getOrderResponse().getBuffetDeposit());
            intent.putExtra("CHANGEPEO", request);
            intent.putExtra("isBuffetDepositEdit", viewModel.getOrderResponse().isBuffetDepositEdit());
            intent.putExtra("SOURCE_ID", viewModel.getRelatedPointId());
            // Reloads the bill for any result, whatever its value.
            SmartJump.from(this).startForResult(intent, result -> {
                viewModel.loadBillDetail();
            });
        }else {
            UpdateBillDialog updateBillDialog = new UpdateBillDialog();
            updateBillDialog.setBsId(viewModel.bsId);
            updateBillDialog.setPointId(viewModel.pointId);
            updateBillDialog.setPeopleQty(viewModel.peopleQty);
            // Only waiterId, continuedBill and banquetOpeningMode come from the order response;
            // the other fields come from BillDetailViewModel's own fields.
            updateBillDialog.setWaiterId(viewModel.getOrderResponse().getWaiterId());
            updateBillDialog.setSalesmanId(viewModel.salesmanId);
            updateBillDialog.setDinnerTypeId(viewModel.dinnerTypeId);
            // 账单类型
            updateBillDialog.setDinnerTypeName(viewModel.dinnerTypeName);
            updateBillDialog.setContinuedBill(viewModel.getOrderResponse().getContinuedBill());
            updateBillDialog.setRemark(viewModel.remark.getValue());
            updateBillDialog.setTableQty(viewModel.tableQty);
            updateBillDialog.setTableType(viewModel.tableType);
            updateBillDialog.setTableLimitExempt(viewModel.isTeam);
            updateBillDialog.setBanquetOpeningMode(viewModel.getOrderResponse().getBanquetOpeningMode());
            updateBillDialog.show(getChildFragmentManager(), "UpdateBillDialog");
            updateBillDialog.setListener(new OnActionListener() {
                @Override
                public void onAction() {
                    viewModel.loadBillDetail();
                }
            });

        }
    }

}
