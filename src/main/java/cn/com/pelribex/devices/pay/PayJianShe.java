/*
 * Pays through a bank's acquiring app. pay logs out of the device service, then launches the app
 * with a sale and a 12-digit amount. onActivityResult, under code 28413, turns the returned
 * resultCode and transData JSON into listener calls, using traceNo as the trade number.
 * makeFieldAmount converts a decimal string into 12 digits of cents.
 */
package cn.com.pelribex.devices.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.landicorp.android.eptapi.DeviceService;

import org.json.JSONException;
import org.json.JSONObject;

public class PayJianShe extends TcslPay {

    public PayJianShe(Context context) {
        super(context);
    }

    /**
     * The logout runs on every call, even when the launch below is skipped.
     */
    @Override
    protected void pay(double money, String orderNo) {
        //1.脱离一体机
        DeviceService.logout();

        //2.发起application->sdk的交易请求
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.ccb.smartpos.bankpay", "com.ccb.smartpos.bankpay.ui.MainActivity"));
        intent.putExtra("transId", "消费");
        intent.putExtra("appName", "建行收单应用");
        try {
            JSONObject js = new JSONObject();
            // If building the JSON throws, the intent is still launched, but without a transData
            // extra.
            js.put("amt", makeFieldAmount(String.valueOf(money)));//金额转换为12位字符串
            intent.putExtra("transData", js.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The launch happens only when mContext is an Activity. Otherwise pay returns with no
        // listener call.
        if (mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, PAY);
        }
    }

    private static final int PAY = 28413;

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every PAY result counts as handled, and a JSONException is reported through payError.
        boolean ishandle = true;
        switch (requestCode) {
            case PAY:
                {
                    if (data == null) {
                        mListener.payError("返回数据为空");
                        return true;
                    }
                    try {
                        //"0"为交易成功
                        String resultCode_pay = data.getStringExtra("resultCode");
                        String resultMsg = data.getStringExtra("resultMsg");
                        String transData = data.getStringExtra("transData");
                        // A null resultCode is treated as a failed transaction.
                        if ("0".equals(resultCode_pay)) {
                            if (transData == null) {
                                mListener.payError("交易成功,返回数据为空");
                            } else if (transData.isEmpty()) {
                                mListener.payError("交易成功，返回数据为空");
                            } else {
                                // A transData without traceNo makes getString throw, which ends in
                                // the catch below.
                                String traceNo = new JSONObject(transData).getString("traceNo");
                                mListener.paySuccess("交易成功", traceNo);
                            }
                        } else {
                            mListener.payError("交易失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mListener.payError("交易成功，返回数据解析失败");
                    }
                }
                break;
            default:
                ishandle = false;
                break;
        }
        return ishandle;
    }

    /**
     * Pads or cuts the digits to keep exactly the last 12 characters. For example, "12.5" becomes
     * "000000001250" and "12" becomes "000000001200". Since String.valueOf of a double always
     * contains a dot, the one-part case is reached only by direct string callers.
     */
    public static String makeFieldAmount(String amt) {
        int len = 0;
        String fmtStr = "000000000000";

        // The regex escape splits on a literal dot, not on any character.
        String[] P = amt.split("\\.");
        switch (P.length) {
            case 1:
                fmtStr += amt;
                fmtStr += "00";
                len = fmtStr.length() - 12;
                fmtStr = fmtStr.substring(len);
                break;
            case 2:
                // Digits after the second decimal place are dropped, not rounded, so "1.239"
                // becomes "000000000123".
                if (P[1].length() >= 2) {
                    fmtStr += P[0] + P[1].substring(0, 2);
                } else {
                    fmtStr += P[0] + (P[1] + "00").substring(0, 2);
                }
                len = fmtStr.length() - 12;
                fmtStr = fmtStr.substring(len);
                break;
            // A string with more than one dot returns null.
            default:
                return null;
        }

        return fmtStr;
    }
}
