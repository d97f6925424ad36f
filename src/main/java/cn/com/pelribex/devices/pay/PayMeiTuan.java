/*
 * Launches an external cashier activity with the amount in cents, order number, package name and
 * an app key, then reads its result. A success result forwards the returned trace number, -2
 * forwards the returned reason, and every other code gives a generic error.
 */
package cn.com.pelribex.devices.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class PayMeiTuan extends TcslPay {

    /**
     * Sent to the cashier as the erp_app_key extra.
     */
    private final String appId;

    public PayMeiTuan(Context context, String appId) {
        super(context);
        this.appId = appId;
    }

    @Override
    protected void pay(double amt, String orderNo) {
        try {
            Intent intent = new Intent();
            // Amount in cents, rounded rather than truncated: 0.29 * 100 is 28.999999999999996 in
            // double, which rounds to 29 where a plain cast would give 28.
            int money = (int) Math.round((amt * 100));
            ComponentName comp = new ComponentName("com.sankuai.poscashier",
                    "com.sankuai.poscashier.activity.cashier.ErpCashierHomeActivity");
            intent.setComponent(comp);
            intent.putExtra("amount", money);//支付金额
            intent.putExtra("erp_order_id", orderNo);//订单号
            intent.putExtra("erp_app_id", pkName);//包名
            // The desk number is always sent empty.
            intent.putExtra("erp_desk_id", "");//台号
            intent.putExtra("erp_app_key", appId);
            mActivity.startActivityForResult(intent, PAY);
        } catch (Exception e) {
            mListener.notSupport();
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isDeal = false;

        if (requestCode == PAY) {
            isDeal = true;
            switch (resultCode) {
                case Activity.RESULT_OK:
                    //交易成功
                    String traceNo = data.getStringExtra("trace_no");
                    // A missing trace number is replaced by placeholder text, so paySuccess always
                    // receives a non-empty second argument.
                    if (TextUtils.isEmpty(traceNo)){
                        traceNo = "美团智能收银异常数据";
                    }
                    mListener.paySuccess("美团支付成功",traceNo);
                    break;
                case -2:
                    //交易失败
                    String s = data.getStringExtra("reason");
                    mListener.payError(s);
                    break;
                case -3:
                default:
                    mListener.payError("交易异常");
                    break;
            }

        }
        return isDeal;
    }
}
