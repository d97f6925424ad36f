/*
 * Takes the amount handed over for a pay way. It reads the pay way and the amount still due from
 * the starting intent and pre-fills the input with that amount. On commit it validates the entry
 * and returns a SelectPayWayBeanKt under "Cash_data" with RESULT_OK. A text watcher keeps the
 * input to at most two decimal places.
 */
package cn.com.pelribex.cy7.activity.settle.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt;
import cn.com.pelribex.cy7.bean.SettlePayWayBean;
import cn.com.pelribex.cy7.databinding.ActivityReasonInputBinding;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.utils.SimpleTextWatcher;

public class CashPayActivity extends BaseBindingActivity {


    /**
     * Pay way passed in under "Cash_data"; its name titles the screen and its type id decides
     * whether the entry may exceed the amount due.
     */
    private SettlePayWayBean payWay;
    /**
     * Amount still due, read from "Cash_need_pay"; it is 0 when the extra is absent.
     */
    private double needPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_cash;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payWay = getIntent().getParcelableExtra("Cash_data");
        needPay = getIntent().getDoubleExtra("Cash_need_pay", 0);
        ((ActivityReasonInputBinding)binding).tvNeed.setText("￥"+ NumberFormatUtils.formatTwoDecimalsTrimmed(needPay));
        ((ActivityReasonInputBinding)binding).etInput.setText(NumberFormatUtils.formatTwoDecimalsTrimmed(needPay));
        ((ActivityReasonInputBinding)binding).tvTitle.setText(payWay.getName());
        ((ActivityReasonInputBinding)binding).ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ActivityReasonInputBinding)binding).tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = ((ActivityReasonInputBinding)binding).etInput.getText().toString();
                // An empty entry or a lone decimal point is rejected before parsing, because
                // Double.valueOf would throw NumberFormatException on either.
                if (TextUtils.isEmpty(money)||".".equals(money)){
                    showShortToast("请输入有效的金额");
                }else {
                    double result = Double.valueOf(money);
                    // Amounts below one cent are rejected, so zero cannot be submitted.
                    if (result < 0.01f) {
                        showShortToast( "请输入有效的金额");
                    }else {
                        double leftOver = BigDecimalUtils.subtract(result, needPay);
                        // For type id 501 the entry may exceed the amount due by less than 100,
                        // and the excess becomes change; other types must not exceed it. Example:
                        // due 85.5 and entered 100 with type 501 gives leftOver 14.5, change 14.5
                        // and payMoney 85.5; any other type refuses the same entry.
                        if ((payWay.getTypeId()==501&&leftOver < 100) || (payWay.getTypeId()!=501&&leftOver <= 0)) {
                            double change = leftOver < 0 ? 0 : leftOver;
                            double needTake = BigDecimalUtils.subtract(result, change);
                            SelectPayWayBeanKt payWayBeanKt = new SelectPayWayBeanKt();
                            payWayBeanKt.setName(payWay.getName());
                            // takeMoney keeps the amount handed over, and payMoney keeps only the
                            // part applied to the bill; the two are equal when nothing exceeds the
                            // amount due.
                            payWayBeanKt.setTakeMoney(result);
                            payWayBeanKt.setPayMoney(needTake);
                            payWayBeanKt.setPaywayId(payWay.getId());
                            payWayBeanKt.setPaywayTypeId(Long.valueOf(payWay.getTypeId()));
                            Intent i = new Intent();
                            i.putExtra("Cash_data", payWayBeanKt);
                            setResult(RESULT_OK, i);
                            finish();

                        } else {
                            showShortToast("输入金额已超过还需支付金额！");
                        }
                    }
                }

            }
        });
        ((ActivityReasonInputBinding)binding).etInput.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                //判断小数点后只能输入两位
                int index = text.indexOf(".");
                // With more than two digits after the point, the third is deleted, e.g. 12.345
                // becomes 12.34. The deletion fires this watcher again, so a longer pasted
                // fraction loses one digit per call until two remain.
                if (index >= 0){
                    if (text.length() - index - 1 > 2){
                        s.delete(index+3, index+4);
                    }
                }

            }
        });
    }

    protected EmptyViewModel obtainViewModel(){
        return null;
    }

}
