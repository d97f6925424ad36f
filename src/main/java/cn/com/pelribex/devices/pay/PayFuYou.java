/*
 * Launches an external payment app's main activity with a sale bundle under request code 0 and
 * reads its result. pay builds a 12-digit, zero-padded amount from the string FuYouPayUtil derives
 * from money × 100. It reports payError and stops if that string does not parse as a long, and
 * also if no activity can take the intent. onActivityResult passes every result to the superclass
 * first, then handles code 0 only when data is present.
 */
package cn.com.pelribex.devices.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.com.pelribex.devices.pay.utils.FuYouPayUtil;

public class PayFuYou extends TcslPay {
    private int cposAcquirerId;

    public PayFuYou(Context context) {
        super(context);
    }

    @Override
    protected void pay(double money, String orderNo) {
        ComponentName cn = new ComponentName("com.fuyousf.android.fuious",
                "com.fuyousf.android.fuious.MainActivity");
        Intent intent = new Intent();
        intent.setComponent(cn);
        Bundle bundle = new Bundle();
        String monInfo = FuYouPayUtil.pointCountInfo(Double.valueOf(money) * 100);
        try {
            bundle.putString("transName", "消费");// 交易名称
            // If monInfo is "1234", the amount is "000000001234". A non-numeric monInfo makes
            // parseLong throw, and the catch below reports the amount error without launching.
            bundle.putString("amount", String.format("%012d", Long.parseLong(monInfo)));
            bundle.putString("orderNumber", orderNo);
            bundle.putString("isPrintTicket", "true");
            bundle.putString("version","1.0.7");
        } catch (Exception e) {
            mListener.payError("消费金额填写错误");
            return;
        }
        if (FuYouPayUtil.isIntentExisting(intent, mActivity)) {
            intent.putExtras(bundle);
            // Request code 0 must match the requestCode check in onActivityResult.
            mActivity.startActivityForResult(intent, 0);
        } else {
            mListener.payError("此机器上没有安装L3应用");
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isHandled = false;
        // The superclass sees every result before this handling, and its return value is ignored.
        super.onActivityResult(requestCode, resultCode, data);

        // Null data gives no listener call and returns false, even for request code 0.
        if (data != null) {
            Log.i("Fuiou", "resultCode--返回值：" + resultCode);// 标识交易结果(-1表示成功，0表示失败)
            String resultInfo = "json:" + data.getStringExtra("json")
                    + "\n" + "settleJson:" + data.getStringExtra("settleJson")
                    + "\n扫码返回 return_txt:"+data.getStringExtra("return_txt")+"\n";


            if (requestCode == 0) {
                isHandled = true;

                // -1 (RESULT_OK) means success and 0 means failure. With a null reason, a generic
                // error message is sent.
                if (resultCode == Activity.RESULT_OK) {
                    // 处理交易的业务逻辑
                    mListener.paySuccess("交易成功", "");
                    Log.i("Fuiou", resultInfo);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // If the result has no extras, msg stays empty and payError receives the empty
                    // string.
                    String msg = "";
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            msg = (String) bundle.get("reason");
                        }
                    }

                    if (msg != null) {
                        Log.d("reason", msg);
                        mListener.payError(msg);
                    } else {
                        mListener.payError("交易失败");
                    }
                    Log.i("Fuiou失败", resultInfo);
                }
            }
        }
        return isHandled;
    }
}
