/*
 * Shows the member's card and coupons for a settlement, using the member info held by the
 * activity-scoped SettleViewMode. For a response whose retType is 0, it fills the card number,
 * balance, optional points-as-money value, coupon list and coupon counts. Any other response,
 * including null, leaves the views as they were. The fragment has no view model of its own,
 * because createViewModel returns null.
 */
package cn.com.pelribex.cy7.activity.settle.vip;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.databinding.FragmentVipCardInfoBinding;
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class VipCardInfoFragment extends BaseBindingFragment {

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return createEmptyViewModel();
    }

    @Override
    protected void initView() {
        // The adapter starts empty and is filled each time the member info changes.
        TicketAdapter ticketAdapter = new TicketAdapter(context, new ArrayList<>());
        ((FragmentVipCardInfoBinding) binding).rvTicket.setAdapter(ticketAdapter);
        SettleViewMode settleViewMode = ViewModelProviders.of(activity).get(SettleViewMode.class);
        settleViewMode.getMemberInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                MemberInfoResponse memberInfo = (MemberInfoResponse) o;
                bindMemberInfo(memberInfo);
            }

            public void bindMemberInfo(@Nullable MemberInfoResponse response) {
                // Only retType 0 is drawn here. Other values leave earlier content on screen.
                if (response != null && response.getRetType() == 0) {
                    List<MemberInfoResponse.CrmTicket> ticketList = response.getTicketList();
                    ((FragmentVipCardInfoBinding) binding).tvCardNo.setText(response.getCardNo());
                    ((FragmentVipCardInfoBinding) binding).tvBalance.setText(NumberFormatUtils.formatMoney(response.getCardLeftMoney()));
                    // A non-zero isScoreMoney shows the points converted to money. Zero hides that
                    // row.
                    if (response.getIsScoreMoney() != 0) {
                        ((FragmentVipCardInfoBinding) binding).llScoreMoney.setVisibility(View.VISIBLE);
                        // Points are divided by the score-money scale and rounded down. Example:
                        // 1055 points at a scale of 100 give 10.55, and then 10.
                        double integral = Math.floor(BigDecimalUtils.divideScaleTwo(response.getCardLeftIntegral(),
                                response.getScoreMoneyScale()).doubleValue());
                        ((FragmentVipCardInfoBinding) binding).tvScoreMoney.setText(NumberFormatUtils.formatMoney(integral));
                    } else {
                        ((FragmentVipCardInfoBinding) binding).llScoreMoney.setVisibility(View.GONE);
                    }
                    // A missing coupon list is shown as zero coupons, with zero usable.
                    if (ticketList == null) {
                        ticketAdapter.setData(new ArrayList<>());
                        ((FragmentVipCardInfoBinding) binding).tvTicketInfo.setText("券信息（共0张)");
                        ((FragmentVipCardInfoBinding) binding).tvMaxTicket.setText("最多可用0张");
                    } else {
                        // The round trip through Gson gives the adapter a freshly built list of
                        // new ticket objects, separate from the response's own list.
                        String toJson = new Gson().toJson(ticketList);
                        List<MemberInfoResponse.CrmTicket> lists =
                                new Gson().fromJson(toJson, new TypeToken<List<MemberInfoResponse.CrmTicket>>() {
                                }.getType());
                        ticketAdapter.setData(lists);
                        ((FragmentVipCardInfoBinding) binding).tvTicketInfo.setText(String.format("券信息（共%d张)", ticketList.size()));
                        ((FragmentVipCardInfoBinding) binding).tvMaxTicket.setText("最多可用" + (response.getMaxTicketCount() == 0 ? ticketList.size() : response.getMaxTicketCount()) + "张");
                    }
                }
            }
        });
    }

    protected FragmentVipCardInfoBinding inflateBinding(LayoutInflater inflater) {
        return FragmentVipCardInfoBinding.inflate(inflater);
    }

    /**
     * No view model is used here, so null is returned.
     */
    protected EmptyViewModel createEmptyViewModel() {
        return null;
    }
}
