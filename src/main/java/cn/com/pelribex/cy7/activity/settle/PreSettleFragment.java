/*
 * Pre-settlement screen that opens the order detail, discount, member-card and settle screens by
 * adding child fragments into ll_pre_content on the back stack. It shares an activity-scoped
 * SettleViewMode, which holds the order, member and payment state, with anything else that
 * requests it from the same activity. Its own CancelMorePreferentialViewModel applies discount
 * plans, and each result triggers refreshOrder on the shared model. Most discount actions are
 * blocked while a pay way is selected. isValid decides whether a back press is absorbed here.
 */
package cn.com.pelribex.cy7.activity.settle;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.detail.DetailFragment;
import cn.com.pelribex.cy7.activity.settle.preferential.CancelMorePreferentialViewModel;
import cn.com.pelribex.cy7.activity.settle.preferential.MorePreferentialFragmentKt;
import cn.com.pelribex.cy7.activity.settle.preferential.PreferentialFragment;
import cn.com.pelribex.cy7.activity.settle.preferential.SelectPreferAdapter;
import cn.com.pelribex.cy7.activity.settle.vip.Crm7Fragment;
import cn.com.pelribex.cy7.activity.settle.vip.VipCardForMingChenFragment;
import cn.com.pelribex.cy7.activity.settle.vip.VipCardSearchFragment;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.databinding.FragmentPreSettleBinding;
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.PlanList;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.utils.ActivityUtils;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.Checkable;
import cn.com.pelribex.cy7.utils.ClickUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 预结算：优惠、会员卡与结算入口
 */
@Deprecated
public class PreSettleFragment extends BaseBindingFragment<FragmentPreSettleBinding, CancelMorePreferentialViewModel>
        implements Checkable {

    /**
     * Set from the attached context by a cast, so an activity that does not implement
     * PayWayCallback fails with ClassCastException.
     */
    private PayWayCallback host;
    /**
     * Read from the CARDNO argument. It may be null when the key is absent.
     */
    private String cardNo;
    /**
     * Obtained from the activity's provider rather than this fragment's, so its state outlives
     * this fragment and is shared.
     */
    private SettleViewMode settleViewModel;
    private SelectPreferAdapter preferAdapter;

    @Override
    protected FragmentPreSettleBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected CancelMorePreferentialViewModel createViewModel() {
        return createPreferentialViewModel();
    }

    @Override
    protected void bindContext(Context context) {
        super.bindContext(context);
        host = (PayWayCallback) this.context;
    }

    protected FragmentPreSettleBinding inflateBinding(LayoutInflater inflater) {
        return FragmentPreSettleBinding.inflate(inflater);
    }

    protected CancelMorePreferentialViewModel createPreferentialViewModel(){
        return ViewModelProviders.of(this).get(CancelMorePreferentialViewModel.class);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        // getArguments() must be non-null here, or this line throws.
        cardNo = getArguments().getString("CARDNO");


        settleViewModel = ViewModelProviders.of(activity).get(SettleViewMode.class);
        binding.setViewModel(settleViewModel);
        // Applies the view-model binding immediately instead of on the next frame.
        binding.executePendingBindings();

        // Extra options appear only from server 1.1.1 on.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.1") >= 0) {
            binding.layoutExtraOptions.setVisibility(View.VISIBLE);
            binding.lineExtraOptions.setVisibility(View.VISIBLE);
        }

        // Uses add rather than replace, so this screen stays underneath and a back press pops the
        // detail view.
        binding.btnDetail.setOnClickListener(v -> getChildFragmentManager().beginTransaction()
                .add(R.id.ll_pre_content, new DetailFragment())
                .addToBackStack(null)
                .commit());

        // The three observers below all write tvCardNo, so whichever source emitted last decides
        // the label.
        settleViewModel.getOrderLiveData().observe(this, new Observer<QueryOrderAllResponse>() {
            @Override
            public void onChanged(@Nullable QueryOrderAllResponse model) {
                binding.tvCardNo.setText(settleViewModel.getCardNoText());
            }
        });
        settleViewModel.getMemberInfo().observe(this, new Observer<MemberInfoResponse>() {
            @Override
            public void onChanged(@Nullable MemberInfoResponse model) {
                // A null member clears the label instead of keeping a stale card number.
                if (model != null) {
                    binding.tvCardNo.setText(model.getCardNo());
                } else {
                    binding.tvCardNo.setText("");
                }
            }
        });
        settleViewModel.getConsumeBean().observe(this, model -> {
            if (model != null) {
                binding.tvCardNo.setText(model.getCardNo());
            } else {
                binding.tvCardNo.setText("");
            }
        });

        binding.btnFixedDiscount.setOnClickListener(v -> {
            if (settleViewModel.hasSelectedPayWay()){
                showConfirmDialog("存在已选择的结算方式，请先删除再处理优惠。", null);
            }else {
                //最高定额优惠金额
                Double maxDisc = settleViewModel.getOrderRef().get().getMaxFixedDisc();
                //已点菜品金额
                double dishAmount = settleViewModel.getItemAmount();
                // The tips text shows both limits. With maxDisc 50.0 and dishAmount 120.0 it reads
                // as 最高优惠：￥50.0 followed by 菜品金额：￥120.0.
                DiscScaleDialog discScaleDialog = DiscScaleDialog.newInstance()
                        .setTitle("定额优惠")
                        .setHint("请输入定额优惠金额")
                        .setMaxDiscount(maxDisc)
                        .setDefaultValue("最高优惠：￥" + maxDisc + "     菜品金额：￥" + dishAmount)
                        .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                discScaleDialog.setCallback(new SettleCallback() {

                    @Override
                    public boolean handleOrder(String value, String authCode, Long reasonId, String reasonInfo) {
                        // The dialog has already checked that the value parses. With dishAmount
                        // 120 and maxDisc 50, an entry of 130 is rejected, 80 needs an auth code,
                        // and 30 passes without one. Returning false keeps the dialog open.
                        Double amount = Double.valueOf(value);
                        if (amount > dishAmount) {
                            showToast("定额优惠金额不能超过已点菜品金额");
                            return false;
                        }
                        if (amount > maxDisc) {//超额需输入授权码
                            if (TextUtils.isEmpty(authCode)) {
                                showToast("请输入授权码");
                                return false;
                            }
                        }
                        // Returning true makes the dialog close after the discount is applied.
                        settleViewModel.applyFixedDiscount(Double.valueOf(value), authCode, null, reasonId, reasonInfo);
                        return true;
                    }

                    @Override
                    public void notifyMessage(String text) {
                    }
                });
                // Shown with the parent fragment manager, not this fragment's child manager.
                discScaleDialog.show(getFragmentManager(), "DiscScaleDialog");
            }
        });
        // Throttled to one accepted click per 4000 ms. The checks run in order: vip pay info
        // present, then no unused deposit, then the branch-specific guards.
        ClickUtils.throttleClicks(binding.btnVipCard, 4000L).subscribe(o -> {
            if (settleViewModel.getDatabase().payWayDao().getVipInfo() == null) {
                showToast("不支持会员卡结算");
            } else if (settleViewModel.hasUnusedDeposit()) {
                showToast("对不起，存在未使用的押金无法结算。");
            } else {
                BaseBindingFragment fragment = null;
                // In the MingChen branch, a card already selected must be removed before another
                // search.
                if (AppPrefs.isMingChen()) {
                    if (settleViewModel.getMingChenCard() != null) {
                        showToast("请先删除已选冥晨会员卡");
                        return;
                    }
                    fragment = VipCardForMingChenFragment.newInstance();
                } else {
                    // An earlier member lookup error blocks entry and is shown as the toast.
                    if (!TextUtils.isEmpty(settleViewModel.getMemberErrorMessage())) {
                        showToast(settleViewModel.getMemberErrorMessage());
                        return;
                    }
                    if (settleViewModel.getHasMemberCardPay()) {
                        showToast("请先删除预付会员卡信息");
                        return;
                    }

                    // The CRM screen needs CRM enabled and a server version of at least 1.1.1. The
                    // card number comes from the consume bean if one exists, else from the CARDNO
                    // argument, else is empty.
                    if (settleViewModel.isCrmEnabled() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.1") >= 0) {
                        if (settleViewModel.getConsumeBean().getValue() != null) {
                            String cardNo = settleViewModel.getConsumeBean().getValue().getCardNo();
                            // For a consume-bean card, the second argument is whether that card
                            // number is empty. The other two paths always pass true.
                            fragment = Crm7Fragment.newInstance(cardNo, TextUtils.isEmpty(cardNo), false);
                        } else {
                            if (this.cardNo != null && !TextUtils.isEmpty(this.cardNo)) {
                                fragment = Crm7Fragment.newInstance(this.cardNo, true, false);
                            }else
                                fragment = Crm7Fragment.newInstance("", true, false);
                        }
                    } else
                        fragment = VipCardSearchFragment.newInstance(false, this.cardNo);
                }
                // Every path reaching here has assigned fragment, because the early returns exit
                // before this line.
                this.getChildFragmentManager().beginTransaction().add(R.id.ll_pre_content, fragment).addToBackStack(null).commit();
            }
        });


        // Unlike the other discount buttons, this one opens without checking for a selected pay
        // way.
        binding.btnPreferential.setOnClickListener(v -> this.getChildFragmentManager().beginTransaction().add(R.id.ll_pre_content, new PreferentialFragment()).addToBackStack(null).commit());
        binding.btnMorePreferential.setOnClickListener(v -> {
            if (settleViewModel.hasSelectedPayWay()){
                showConfirmDialog("存在已选择的结算方式，请先删除再处理优惠。", null);
            }else {
                this.getChildFragmentManager().beginTransaction().add(R.id.ll_pre_content, new MorePreferentialFragmentKt()).addToBackStack(null).commit();
            }
        });
        binding.btnSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A point state of 6 on a server older than 1.2.3 shows a notice instead of
                // settling. Any other state, or a newer server, goes straight to settle.
                if (settleViewModel.getOrderRef().get() != null && settleViewModel.getOrderRef().get().getPointState() == 6) {
                    if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") < 0) {
                        showConfirmDialog("当前客位已预付，请去前台处理", null);
                    }else
                        next();
                } else
                    next();
            }

            private void next(){
                // Opens the settle screen with the argument card number and -1L.
                PreSettleFragment.this.getChildFragmentManager().beginTransaction().add(R.id.ll_pre_content,
                        SettleFragment.Companion.newInstance(cardNo, -1L))
                        .addToBackStack(null).commit();
            }
        });

        binding.btnBack.setOnClickListener(v -> activity.onBackPressed());

        // Starts empty and is refilled whenever selectedPlansLiveData emits.
        preferAdapter = new SelectPreferAdapter(new ArrayList<>());
        preferAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (settleViewModel.hasSelectedPayWay()){
                    showConfirmDialog("存在已选择的结算方式，请先删除再处理优惠。", null);
                }else {
                    // Applies the tapped plan using the shared model's point id and the current
                    // order's bsId.
                    PlanList item = preferAdapter.getData().get(position);
                    viewModel.applyPlan(settleViewModel.getPointId(), settleViewModel.getOrderRef().get().getBsId(), item);
                }
            }
        });
        binding.rvPreferential.setAdapter(preferAdapter);
        settleViewModel.selectedPlansLiveData().observe(this, list -> preferAdapter.setNewData(list));
        // Any result, whether true, false or null, refreshes the shared order so the selected
        // plans and amounts are reloaded.
        viewModel.result.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                settleViewModel.refreshOrder();
            }
        });


    }


    /**
     * Returns true when ActivityUtils handled the back press, or when a selected, removable
     * payment blocks leaving. It returns false only when neither applies.
     */
    @Override
    public boolean isValid() {
        if (!ActivityUtils.handleBackPressed(this)) {
            if (settleViewModel.hasSelectedPayWay() && settleViewModel.hasRemovablePayment()){
                showConfirmDialog("存在已选择的结算方式，请先删除再退出结算。", null);
                return true;
            }
        }else
            return true;
        return false;
    }

}
