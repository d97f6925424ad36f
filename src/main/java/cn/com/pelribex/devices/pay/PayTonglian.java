/*
 * Launches an external payment activity whose request is a JSON string holding a fixed business id
 * and a 12-digit cent amount. The response comes back as a JSON string under "RESPONSE"; REJCODE
 * "00" means success, and the REJCODE_CN text is passed to whichever callback fires.
 */
package cn.com.pelribex.devices.pay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

public class PayTonglian extends TcslPay {
    private int cposAcquirerId;

    public PayTonglian(Context context) {
        super(context);
    }

    @Override
    protected void pay(double amt, String orderNo) {
        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.allinpay.usdk",
                    "com.allinpay.usdk.MainActivity");
            intent.setComponent(comp);
            Bundle bundle = new Bundle();
            try {
                JSONObject json = new JSONObject();
                json.put("BUSINESS_ID", "100100001");
                json.put("AMOUNT", process(amt));
                // The request travels as a JSON string stored through putSerializable under the
                // "REQUEST" key.
                bundle.putSerializable("REQUEST", json.toString());
            } catch (Exception e) {
                // A JSON build failure is only printed; the activity is still launched with an
                // empty bundle.
                e.printStackTrace();
            }
            intent.putExtras(bundle);
            mActivity.startActivityForResult(intent, PAY);
        } catch (Exception e) {
            // Launch failures are only printed, so the listener gets no callback in that case.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Results with other request codes are left to the host; PAY results always return
            // true, whatever the outcome.
            if (requestCode != PAY) {
                return false;
            }
            // Missing data or extras throw here and end in the catch below as "调用失败".
            String str = (String) data.getExtras().getSerializable("RESPONSE");  //这里交易结果
            if (!TextUtils.isEmpty(str)) {
                JSONObject json = new JSONObject(str);
                // getString throws when either key is missing, which the outer catch also reports
                // as "调用失败".
                String rjcode = json.getString("REJCODE");
                String reajcodecn = json.getString("REJCODE_CN");
                if (rjcode.equals("00")) {
                    //支付成功
                    mListener.paySuccess(reajcodecn,"");
                } else {
                    mListener.payError(reajcodecn);
                }
            } else {
                mListener.payError("调用失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            mListener.payError("调用失败");
        }
        return true;
    }

    private String process(double amt) {
        // Same padding as elsewhere: 5.00 becomes 500 and then "000000000500".
        int amount = (int) Math.round(amt * 100);
        String mingxi = amount + "";
        String temp = "000000000000";
        String inputText = temp.substring(0, temp.length() - mingxi.length())
                + mingxi;
        return inputText;
    }
}
