/*
 * Starts an external payment activity by explicit component with request code PAY, passing the
 * order in a Bundle of string extras. onActivityResult turns the returned result code into one
 * listener call: RESULT_OK is success, -2 and 0 report the returned reason or a fixed cancel text,
 * and any other code reports an unknown error.
 */
package cn.com.pelribex.devices.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.pelribex.devices.pay.utils.DecimalUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PayLaKaLa extends TcslPay {

    /**
     * Request code checked in onActivityResult; it has the same value as the base class constant.
     */
    private static final int PAY = 28415;

    public PayLaKaLa(Context context) {
        super(context);
    }

    @Override
    protected void pay(final double amt, final String orderNo) {
        final SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String timeStamp = df.format(new Date(System.currentTimeMillis()));
        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.velrorio.cloudpos.payment",
                    "com.velrorio.cloudpos.payment.activity.MainMenuActivity");
            Bundle b = new Bundle();
            b.putString("proc_tp", "00");
            b.putString("pay_tp", "0");
            // The amount travels as a string built from DecimalUtil.pointZZ's result.
            b.putString("amt", DecimalUtil.pointZZ(amt)+"");
            b.putString("msg_tp", "0200");
            b.putString("proc_cd", "000000");
            // Appending "_" and the second-resolution timestamp gives repeated attempts for one
            // orderNo distinct order numbers, unless two attempts fall in the same second.
            b.putString("order_no", orderNo+"_"+timeStamp);
            b.putString("appid", pkName);
            b.putString("time_stamp", timeStamp);
            b.putString("order_info", "示例智能POS手机点餐");
            intent.setComponent(comp);
            intent.putExtras(b);
            mActivity.startActivityForResult(intent, PAY);
        } catch (Exception e) {
            // Any failure here, including a missing target activity, becomes notSupport.
            mListener.notSupport();
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The return value tells the host whether this result was consumed; it is true for every
        // result carrying the PAY request code.
        boolean isDeal = false;

        if (requestCode == PAY) {
            isDeal = true;
            switch (resultCode) {
                case Activity.RESULT_OK:
                    mListener.paySuccess("拉卡拉支付成功","");
                    break;
                // The reason extra is forwarded when non-empty; otherwise a fixed cancel message
                // is used.
                case -2:
                    String reasonMsg = data.getExtras()
                            .getString("reason");
                    if (!TextUtils.isEmpty(reasonMsg)) {
                        mListener.payError(reasonMsg);
                    } else {
                        mListener.payError("拉卡拉支付取消");
                    }
                    break;
                // Code 0 is Activity.RESULT_CANCELED; this branch wraps the read in try because a
                // cancel may arrive without data, and any failure still reports cancellation.
                case 0:
                    try {
                        reasonMsg = data.getExtras().getString("reason");
                        if (!TextUtils.isEmpty(reasonMsg)) {
                            mListener.payError(reasonMsg);
                        } else {
                            mListener.payError("拉卡拉支付取消");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mListener.payError("拉卡拉支付取消");
                    }
                    break;
                // Any other code, such as RESULT_FIRST_USER (1), is reported as an unknown error.
                default:
                    mListener.payError("未知错误");
                    break;
            }

        }
        return isDeal;
    }
}
