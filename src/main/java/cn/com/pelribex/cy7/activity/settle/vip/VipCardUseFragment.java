/*
 * Lets a logged-in member split the remaining bill among stored-value money, points counted as
 * money and coupons, then saves the split as a CrmInfo on the shared settlement pay way. Each
 * change to the selected pay ways fills the member views and copies the coupons into the adapter.
 * It then applies the pay way whose type id is 508, which restores earlier amounts and sets
 * needPayAmount. Coupon clicks and the two text watchers update cashAmount, scoreAmount and
 * ticketAmount, and refreshPayAmount recomputes what is left. submit runs validateInput, builds
 * the CrmInfo, writes it back through updatePayWay and closes the page.
 */
package cn.com.pelribex.cy7.activity.settle.vip;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.bean.CrmInfo;
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt;
import cn.com.pelribex.cy7.bean.SettleCrmTicket;
import cn.com.pelribex.cy7.databinding.FragmentVipCardUseBinding;
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.utils.SimpleTextWatcher;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VipCardUseFragment extends BaseBindingFragment<FragmentVipCardUseBinding, EmptyViewModel> {

    private SettleViewMode settleViewModel;
    private double cashAmount;//储值
    /**
     * Money value of points rather than a point count. submit multiplies it by getScoreMoneyScale
     * to get the points.
     */
    private double scoreAmount;//积分
    private double ticketAmount;//券金额
    /**
     * Shared need-pay plus the pay way's current takeMoney, so editing an earlier split adds back
     * what it had already taken.
     */
    private double needPayAmount;//还需支付金额
    /**
     * When the member's limit is 0, it is set to the full coupon count.
     */
    private int maxTicketCount;//最多能用的券
    /**
     * False until applyPayWay has run with crms. Until then the watchers store input without
     * recomputing, so needPayAmount is not read while still unset.
     */
    private boolean amountsReady = false;
    private int selectedTicketCount = 0;//已选券
    private TicketAdapter ticketAdapter;
    /**
     * Re-read from the shared model on every pay way change; fillCashInput, submit and
     * validateInput all use it.
     */
    private MemberInfoResponse memberInfo;

    private SelectPayWayBeanKt selectedPayWay;

    @Override
    protected FragmentVipCardUseBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected EmptyViewModel createViewModel() {
        return createEmptyViewModel();
    }

    @Override
    protected void initView() {

        // Starts empty and is filled by the pay way observer once member coupons are known.
        ticketAdapter = new TicketAdapter(context, new ArrayList<MemberInfoResponse.CrmTicket>());
        binding.rvTickets.setAdapter(ticketAdapter);

        settleViewModel = ViewModelProviders.of(activity).get(SettleViewMode.class);

        settleViewModel.getSelectedPayWays().observe(this, new Observer<List<SelectPayWayBeanKt>>() {
            @Override
            public void onChanged(@Nullable List<SelectPayWayBeanKt> selectedPayWayBeanKtList) {
                memberInfo = settleViewModel.getMemberInfo().getValue();
                if (memberInfo != null) {
                    if (memberInfo.getRetType() == 0) {
                        List<MemberInfoResponse.CrmTicket> crmTicketsList = memberInfo.getTicketList();

                        if (crmTicketsList == null) {
                            binding.tvTicketTitle.setText("券信息（共0张)");
                        } else {
                            //券信息
                            binding.tvTicketTitle.setText(String.format("券信息（共%d张)", crmTicketsList.size()));

                            // For example, a limit of 0 with 5 coupons gives 5, and a limit of 2
                            // gives 2.
                            maxTicketCount = memberInfo.getMaxTicketCount() == 0 ? crmTicketsList.size() : memberInfo.getMaxTicketCount();

                            // 通过序列化复制一份券列表
                            String json = new Gson().toJson(crmTicketsList);
                            // Selecting toggles isSelect on these copies, leaving the coupon list
                            // in the shared member info unchanged.
                            List<MemberInfoResponse.CrmTicket> tickets = new Gson().fromJson(json, new TypeToken<List<MemberInfoResponse.CrmTicket>>() {
                            }.getType());
                            ticketAdapter.setData(tickets);
                        }

                        binding.tvCardNo.setText(memberInfo.getCardNo());
                        binding.tvCashLabel.setText(String.format("使用金额(余额%s)",
                                NumberFormatUtils.formatMoney(memberInfo.getCardLeftMoney())));
                        if (memberInfo.getIsScoreMoney() == 0) {

                            binding.llScore.setVisibility(View.GONE);
                        } else {
                            binding.llScore.setVisibility(View.VISIBLE);
                            // The points balance is shown as money: points divided by the scale to
                            // two places, then floored. For example, 1234 points at scale 100
                            // gives 12.34, shown as 12. validateInput uses the same limit.
                            binding.tvScoreLabel.setText(String.format("使用积分(余额%s)",
                                    NumberFormatUtils.formatMoney(Math.floor(BigDecimalUtils.divideScaleTwo(memberInfo.getCardLeftIntegral(), memberInfo.getScoreMoneyScale())))));
                        }

                        updateTicketCountText();
                    }
                }
                for (SelectPayWayBeanKt payWay : selectedPayWayBeanKtList) {
                    // Only the first pay way with this type id is applied. If none matches, the
                    // amounts stay as they were.
                    if (payWay.getPaywayTypeId() == 508) {
                        applyPayWay(payWay);
                        break;
                    }
                }
            }
        });

        ticketAdapter.setOnItemClickListener(new ItemClickListener<MemberInfoResponse.CrmTicket>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, MemberInfoResponse.CrmTicket data, int adapterPosition) {
                // Deselecting is always allowed. Selecting is blocked once the count reaches
                // maxTicketCount; for example, with 2 already chosen and a limit of 2, a third
                // click only shows a toast.
                if (data.isSelect()) { //已被选中
                    data.setSelect(false);
                    ticketAmount = BigDecimalUtils.subtract(ticketAmount, data.getMoney());
                    selectedTicketCount--;
                } else {
                    if (selectedTicketCount == maxTicketCount) {
                        showToast("券最多可选" + maxTicketCount + "张");
                        return;
                    }
                    data.setSelect(true);
                    ticketAmount = BigDecimalUtils.add(ticketAmount, data.getMoney());
                    selectedTicketCount++;
                }
                ticketAdapter.notifyItemChanged(adapterPosition);
                updateTicketCountText();
                // Passing true refills the cash field with whatever the coupons and points no
                // longer cover.
                refreshPayAmount(true);
            }
        });


        binding.etCash.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String cashInput = editable.toString();
                int pointIndex = cashInput.indexOf(".");
                // Keeps at most two decimals. For example, "12.345" has its point at index 2 and
                // three digits after it, so the character at index 5 is deleted, giving "12.34".
                // That delete fires this watcher again, and the else branch then parses the value.
                // A leading "." (index 0) is not trimmed.
                if (pointIndex > 0 && cashInput.length() - 1 - pointIndex > 2) {
                    editable.delete(pointIndex + 3, pointIndex + 4); //小数超过两位时只保留前两位
                } else {
                    // Empty or non-numeric text counts as 0.
                    if (BigDecimalUtils.isFloat(cashInput)) {
                        cashAmount = Double.parseDouble(editable.toString());
                    } else {
                        cashAmount = 0;
                    }
                    if (amountsReady) {
                        refreshPayAmount(false);
                    }
                }
            }
        });

        binding.etScore.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (BigDecimalUtils.isFloat(editable.toString())) {
                    // Score edits pass true, so changing points also refills the cash field.
                    scoreAmount = Double.parseDouble(editable.toString());
                } else {
                    scoreAmount = 0;
                }
                if (amountsReady) {
                    refreshPayAmount(true);
                }
            }
        });


    }

    private void updateTicketCountText() {
        binding.tvTicketCount.setText(String.format("已选%d张,最多可用%d张", selectedTicketCount, maxTicketCount));
    }

    /**
     * 更新还需支付金额，可选同时回填储值金额
     */
    public void refreshPayAmount(boolean updateCashAmount) {
        // Remaining = needPayAmount minus cash, points and coupons, floored at 0. For example,
        // need 100 with coupons 30, points 20 and cash 50 gives 0.
        double payAmount = BigDecimalUtils.add(
                BigDecimalUtils.add(cashAmount, scoreAmount), ticketAmount);

        double retAmount = BigDecimalUtils.subtract(needPayAmount, payAmount);
        if (retAmount < 0) retAmount = 0;
        binding.tvNeedPay.setText(NumberFormatUtils.formatMoney(retAmount));


        if (updateCashAmount) {
            // This local holds coupons plus points, not cash. The cash field is refilled with
            // needPayAmount minus that, and its watcher then calls back with false to refresh the
            // label.
            double cashAmount = BigDecimalUtils.add(ticketAmount, scoreAmount);
            fillCashInput(BigDecimalUtils.subtract(Double.valueOf(needPayAmount), Double.valueOf(cashAmount)));

        }
    }

    /**
     * Clamps the cash field between 0 and the card balance. For example, 80 needed with a balance
     * of 50 writes "50.0". Setting the text fires the cash watcher.
     */
    private void fillCashInput(Double cash) {


        if (cash < 0) binding.etCash.setText("0");
        else if (cash < memberInfo.getCardLeftMoney()) {
            binding.etCash.setText("" + cash);
        } else {
            binding.etCash.setText("" + memberInfo.getCardLeftMoney());
        }


    }


    private void applyPayWay(SelectPayWayBeanKt payWay) {
        selectedPayWay = payWay;


        CrmInfo crmInfo = payWay.getCrms();
        // The label first shows the shared need-pay, before this pay way's takeMoney is added into
        // needPayAmount below.
        binding.tvNeedPay.setText(NumberFormatUtils.formatMoney(settleViewModel.getNeedPay()));//需支付金额

        this.needPayAmount = settleViewModel.getNeedPay();
        needPayAmount = BigDecimalUtils.add(needPayAmount, payWay.getTakeMoney());

        if (crmInfo != null) {
            // These setText calls fire the watchers. On the first call amountsReady is still
            // false, so they only store the values.
            binding.etCash.setText(crmInfo.getConsumeMoney() + "");
            binding.etScore.setText(crmInfo.getConsumeScoreMoney() + "");

            //选择券信息
            ticketAmount = 0d;
            List<MemberInfoResponse.CrmTicket> ticketList = crmInfo.getSettleCrmTickets();
            List<MemberInfoResponse.CrmTicket> allTickets = ticketAdapter.getData();
            // Saved coupons are matched to adapter coupons by position, so both lists are expected
            // to be in the same order. That order is the one submit stores via
            // setSettleCrmTickets.
            if (ticketList != null && allTickets != null && ticketList.size()!=0) {

                for (int i = 0; i < allTickets.size(); i++) {
                    if (ticketList.get(i).isSelect()) {
                        allTickets.get(i).setSelect(true);
                        selectedTicketCount++;
                        ticketAmount = BigDecimalUtils.add(ticketAmount, allTickets.get(i).getMoney());
                    } else {
                        allTickets.get(i).setSelect(false);
                    }
                }
            }

            ticketAdapter.notifyDataSetChanged();
            updateTicketCountText();

            // When no split has been submitted yet, the cash field starts at the full amount due,
            // clamped to the balance by fillCashInput.
            if(!crmInfo.isUsed())
                fillCashInput(needPayAmount);
            amountsReady = true;
        }

    }


    /**
     * Builds a new pay way that copies id, name and type from the applied one, and does nothing
     * when validateInput fails.
     */
    public void submit() {
        if (validateInput()) {
            SelectPayWayBeanKt selectedPayWay = new SelectPayWayBeanKt();
            selectedPayWay.setPaywayId(this.selectedPayWay.getPaywayId());
            selectedPayWay.setName(this.selectedPayWay.getName());
            selectedPayWay.setPaywayTypeId(this.selectedPayWay.getPaywayTypeId());

            CrmInfo crmInfo = new CrmInfo();

            QueryOrderAllResponse currentOrder = settleViewModel.getOrderRef().get();

            crmInfo.setBsId(currentOrder.getBsId());
            crmInfo.setCardNo(memberInfo.getCardNo());
            crmInfo.setPassword(memberInfo.getPwd());
            crmInfo.setCardKindTypeId(memberInfo.getCardKindId());
            crmInfo.setPeruseMoney(currentOrder.getLastTotal());
            crmInfo.setConsumeMoney(cashAmount);
            crmInfo.setConsumeTicketMoney(ticketAmount);
            crmInfo.setConsumeScoreMoney(scoreAmount);
            crmInfo.setConsumeScore(Math.round(BigDecimalUtils.multiply(scoreAmount, memberInfo.getScoreMoneyScale())));
            double total = BigDecimalUtils.add(
                    BigDecimalUtils.add(cashAmount, scoreAmount), ticketAmount);
            // retAmount is the coupon overshoot. For example, need 100 with coupons 120 gives
            // total 120 and retAmount 20, so consume-all becomes 100 and the voucher amount
            // becomes 100.
            double retAmount = BigDecimalUtils.subtract(total, needPayAmount);
            if (retAmount < 0) retAmount = 0;
            crmInfo.setConsumeAllMoney(BigDecimalUtils.subtract(total, retAmount));
            selectedPayWay.setTakeMoney(crmInfo.getConsumeAllMoney());
            selectedPayWay.setPayMoney(crmInfo.getConsumeAllMoney());
            crmInfo.setVoucherConverMoney(BigDecimalUtils.subtract(ticketAmount, retAmount));
            crmInfo.setConsumeIntegralMoney(BigDecimalUtils.subtract(
                    BigDecimalUtils.subtract(currentOrder.getLastTotal(), ticketAmount), scoreAmount));
            crmInfo.setIsMemberprice(memberInfo.getMemPrice());
            crmInfo.setMemberId(memberInfo.getMemberId());

            ArrayList<SettleCrmTicket> tickets = new ArrayList<>();
            // Groups the selected coupons by code with a count each. For example, two selected
            // coupons with the same code become one SettleCrmTicket with count 2. HashMap
            // iteration order sets the output order.
            HashMap<String, Integer> ticketsMap = new HashMap<>();
            for(MemberInfoResponse.CrmTicket ticket : ticketAdapter.getData()){
                if(!ticket.isSelect()) continue;
                if(ticketsMap.containsKey(ticket.getCode())){
                    int count = ticketsMap.get(ticket.getCode())+1;
                    ticketsMap.put(ticket.getCode(), count);
                }else{
                    ticketsMap.put(ticket.getCode(), 1);
                }
            }
            Iterator<Map.Entry<String, Integer>> iterator = ticketsMap.entrySet().iterator();
            while(iterator.hasNext()){
                Map.Entry<String, Integer> entry = iterator.next();
                tickets.add(new SettleCrmTicket(entry.getKey(),entry.getValue()));
            }
            // The whole adapter list with its isSelect flags is stored, so a later applyPayWay can
            // restore the selection by position.
            crmInfo.setSettleCrmTickets(ticketAdapter.getData());

            if (memberInfo.getCrmVersion() == 0) {//UseTicketList 直接传券列表的json
                String useTicketJson = new Gson().toJson(tickets);
                crmInfo.setUseTicketList(useTicketJson);
            } else {  //UseTicketList 传券类型编号列表，需先取出编号再序列化
                ArrayList<String> ticketIdList = new ArrayList<>();
                for(SettleCrmTicket selTicket : tickets){
                    ticketIdList.add(selTicket.getTicketKindId());
                }
                crmInfo.setUseTicketList(new Gson().toJson(ticketIdList));
            }


            // Marks the split as submitted, so the next applyPayWay keeps the restored cash
            // instead of refilling it with the full amount.
            crmInfo.setUsed(true);
            selectedPayWay.setCrms(crmInfo);
            settleViewModel.updatePayWay(selectedPayWay);
            activity.onBackPressed();
        }
    }

    //验证金额有效性
    private boolean validateInput() {
        // With no cash and no points, input is accepted whatever coupons are chosen. The checks
        // below apply in order and stop at the first failure.
        if(cashAmount==0&&scoreAmount==0) return true;

        if (cashAmount > memberInfo.getCardLeftMoney()) {
            showToast("储值金额超出剩余金额");
            return false;
        } else if (scoreAmount > Math.floor(BigDecimalUtils.divideScaleTwo(memberInfo.getCardLeftIntegral(), memberInfo.getScoreMoneyScale()))) {

            showToast("积分金额超出剩余积分");
            return false;
        } else if (BigDecimalUtils.add(cashAmount,scoreAmount) > needPayAmount) {
            showToast("您所输入的储值金额和积分已经超过了还需支付金额！");
            return false;
        } else if (ticketAmount >= needPayAmount && BigDecimalUtils.add(cashAmount,scoreAmount)>0) {
            showToast("所选券已足够，请清空储值和积分输入金额");
            return false;
        } else {
            double total = BigDecimalUtils.add(
                    BigDecimalUtils.add(cashAmount, scoreAmount), ticketAmount);

            // Rejects overpaying with cash or points when coupons alone fall short. For example,
            // need 100 with coupons 30, cash 50 and points 30 passes the checks above, but the
            // total of 110 is over 100.
            if(ticketAmount<needPayAmount&&total>needPayAmount){
                showToast("您的数据会造成积分或储值浪费，请重新输入！");
                return false;
            }

            return true;
        }
    }


    protected FragmentVipCardUseBinding inflateBinding(LayoutInflater inflater) {
        return FragmentVipCardUseBinding.inflate(inflater);
    }

    protected EmptyViewModel createEmptyViewModel() {
        return null;
    }

}
