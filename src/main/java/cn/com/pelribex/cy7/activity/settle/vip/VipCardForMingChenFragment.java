/*
 * Screen for paying part of a settlement with a looked-up member card. It creates
 * SearchMingChenViewModel through a factory, using the point id and the order's business id from
 * the activity-scoped SettleViewMode. It copies the amount still due into that view model. A card
 * number returned by the reader or the scanner is written into the card field and starts a lookup.
 * The lookup result shows or hides the card panel, and a successful payment closes the screen and
 * asks SettleViewMode to refresh.
 */
package cn.com.pelribex.cy7.activity.settle.vip;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.activity.readcard.ReadCardActivity;
import cn.com.pelribex.cy7.activity.scan.ScanActivity;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;
import cn.com.pelribex.cy7.activity.verifyvip.mingchen.VerifyMingChenVipViewModelFactory;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.databinding.FragmentVipSearchForMingchenBinding;
import cn.com.pelribex.cy7.http.bean.response.mingchen.MingChenCrmResponse;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.devices.readcard.TcslReader;

public class VipCardForMingChenFragment extends BaseBindingFragment {

    /**
     * Arguments are empty. All inputs come from the activity's SettleViewMode.
     */
    public static VipCardForMingChenFragment newInstance() {
        Bundle args = new Bundle();
        VipCardForMingChenFragment fragment = new VipCardForMingChenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set by createSearchViewModel when the view model is created.
     */
    private SettleViewMode settleViewMode;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return createSearchViewModel();
    }

    @Override
    protected void initView() {
        // This local shadows the field. Both come from ViewModelProviders.of(activity), so they
        // are the same activity-scoped instance.
        SettleViewMode settleViewMode =
                ViewModelProviders.of(activity).get(SettleViewMode.class);
        ((FragmentVipSearchForMingchenBinding) binding).setViewModel((SearchMingChenViewModel) viewModel);
        ((FragmentVipSearchForMingchenBinding) binding).executePendingBindings();


        ((FragmentVipSearchForMingchenBinding) binding).ivBack.setOnClickListener(v -> activity.onBackPressed());
        ((FragmentVipSearchForMingchenBinding) binding).ivReadCard.setOnClickListener(v -> startPageForResult(ReadCardActivity.class, 1));
        ((FragmentVipSearchForMingchenBinding) binding).ivScan.setOnClickListener(v -> startPageForResult(ScanActivity.class, 1));
        // On device types that TcslReader does not support, the read-card button is hidden and
        // only scanning is offered.
        if (!TcslReader.supportRead(AppPrefs.getDeviceType())) {
            ((FragmentVipSearchForMingchenBinding) binding).ivReadCard.setVisibility(View.GONE);
        }

        ((SearchMingChenViewModel) viewModel).amountDue.set(NumberFormatUtils.formatTwoDecimalsTrimmed(settleViewMode.getNeedPay()));

        ((SearchMingChenViewModel) viewModel).crmResponse.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object obj) {
                MingChenCrmResponse mingChenCrmResponse = (MingChenCrmResponse) obj;
                bindCrmResponse(mingChenCrmResponse);
            }

            public void bindCrmResponse(@Nullable MingChenCrmResponse response) {
                // A null result hides the card panel instead of clearing its fields.
                if (response != null) {
                    ((FragmentVipSearchForMingchenBinding) binding).llCardInfo.setVisibility(View.VISIBLE);
                    ((FragmentVipSearchForMingchenBinding) binding).tvCardNo.setText(response.getCrmCardInfo().getIdNo());
                    ((FragmentVipSearchForMingchenBinding) binding).tvPayAmountLabel.setText("使用金额(余额￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(response.getCrmCardInfo().getCardBala()) + ")");
                } else {
                    ((FragmentVipSearchForMingchenBinding) binding).llCardInfo.setVisibility(View.GONE);
                }
            }
        });

        ((SearchMingChenViewModel) viewModel).paySuccess.observe(this, passed -> {
            // The screen is closed first, and then the settlement is told to refresh after the
            // payment.
            activity.onBackPressed();
            settleViewMode.refreshAfterPay();
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reader and the scanner both use request code 1, so both results take this path and
        // are read from the same "scan_code" extra.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ((FragmentVipSearchForMingchenBinding) binding).etCardNo.setText(data.getStringExtra("scan_code"));
            ((SearchMingChenViewModel) viewModel).queryCard();
        }
    }

    protected FragmentVipSearchForMingchenBinding inflateBinding(LayoutInflater inflater) {
        return FragmentVipSearchForMingchenBinding.inflate(inflater);
    }

    /**
     * Sets the settleViewMode field while building the view model. The factory needs the point id
     * and the business id.
     */
    protected SearchMingChenViewModel createSearchViewModel() {
        settleViewMode = ViewModelProviders.of(activity).get(SettleViewMode.class);
        long pointId = settleViewMode.getPointId();
        // Needs the current order to be present in getOrderRef().
        long bsId = settleViewMode.getOrderRef().get().getBsId();
        return ViewModelProviders.of(this, new VerifyMingChenVipViewModelFactory(pointId, bsId)).get(SearchMingChenViewModel.class);
    }
}
