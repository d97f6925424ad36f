/*
 * Sends "clean" and "consume" requests to a cash register app through a BizServiceInvoker, with
 * each body encoded as UTF-8 JSON. clean and consume use the invoker and listener the caller
 * supplies. miniconsume opens its own invoker and turns the JSON reply into paySuccess or payError
 * on an OnPayListener. Each method sets the response listener before calling request.
 */
package cn.com.pelribex.devices.pay.utils;

import android.content.Context;

import cn.com.pelribex.devices.pay.OnPayListener;
import cn.zenvavan.pos.sdk.BizServiceInvoker;
import cn.zenvavan.pos.sdk.impl.WeiposImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * 旺POS收银应用的业务请求：请求体为 UTF-8 JSON，应答为 {"errCode":"0","errMsg":...}
 */
public class WPPayUtil {
    private static final String BIZ_CLEAN = "clean";
    private static final String BIZ_CONSUME = "consume";

    /**
     * 清除收银应用中未完成的交易
     */
    public static void clean(BizServiceInvoker invoker, String pkName, BizServiceInvoker.OnResponseListener listener)
            throws UnsupportedEncodingException {
        invoker.setOnResponseListener(listener);
        // The clean request carries an empty JSON object as its body.
        invoker.request(pkName, BIZ_CLEAN, "{}".getBytes("UTF-8"));
    }

    /**
     * 消费：金额以分为单位，mainIntent 为交易结束后回到的界面
     */
    public static void consume(BizServiceInvoker invoker, BizServiceInvoker.OnResponseListener listener, double amt,
                               String pkName, String mainIntent, String orderNo) throws Exception {
        invoker.setOnResponseListener(listener);
        invoker.request(pkName, BIZ_CONSUME, consumeData(amt, mainIntent, orderNo));
    }

    /**
     * WP78D 等无收银应用包名的机具，以 appId 发起消费，结果直接回调 listener
     */
    public static void miniconsume(Context context, final OnPayListener listener, double amt, String mainIntent,
                                   String orderNo, String appId) throws Exception {
        // A fresh invoker is opened for every call, and the listener is bound to that instance.
        BizServiceInvoker invoker = WeiposImpl.as().openBizServiceInvoker();
        invoker.setOnResponseListener(new BizServiceInvoker.OnResponseListener() {
            @Override
            public void onFinishSubscribeService(boolean success, String message) {
            }

            @Override
            public void onResponse(String sdCode, String bizType, byte[] data) {
                try {
                    JSONObject result = new JSONObject(new String(data, "UTF-8"));
                    // errCode is compared as the string "0"; a missing errCode or errMsg throws
                    // JSONException and is reported as the generic data error.
                    if ("0".equals(result.getString("errCode"))) {
                        listener.paySuccess("旺POS支付成功", "");
                    } else {
                        listener.payError(result.getString("errMsg"));
                    }
                } catch (JSONException | UnsupportedEncodingException e) {
                    listener.payError("数据出现异常");
                }
            }
        });
        // The target here is appId, where consume passes pkName.
        invoker.request(appId, BIZ_CONSUME, consumeData(amt, mainIntent, orderNo));
    }

    private static byte[] consumeData(double amt, String mainIntent, String orderNo)
            throws JSONException, UnsupportedEncodingException {
        JSONObject data = new JSONObject();
        data.put("out_trade_no", orderNo);
        // The amount is multiplied by 100 and rounded. For example, 12.34 gives 1234, and rounding
        // rather than truncating keeps a product that lands just below a whole number from losing
        // one.
        data.put("total_fee", Math.round(amt * 100));
        data.put("main_intent", mainIntent);
        return data.toString().getBytes("UTF-8");
    }
}
