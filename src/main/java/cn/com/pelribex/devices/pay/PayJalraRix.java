/*
 * Drives a two-step payment through a BizServiceInvoker. pay first runs WPPayUtil.clean, and only
 * when that step answers does requestWp send the consume request. The consume reply arrives at the
 * listener built in init, which parses the reply bytes as JSON and reports success when errCode is
 * "0", otherwise the errMsg text. init must run before pay because both steps use the invoker it
 * opens, and requestWp always passes that one shared listener.
 */
package cn.com.pelribex.devices.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.com.pelribex.devices.pay.utils.WPPayUtil;
import cn.zenvavan.pos.sdk.BizServiceInvoker;
import cn.zenvavan.pos.sdk.impl.WeiposImpl;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class PayJalraRix extends TcslPay {


    private BizServiceInvoker wpwizServiceInvoker;

    private BizServiceInvoker.OnResponseListener mOnResponseListener;

    private Activity mActivity;

    public PayJalraRix(Context context) {
        super(context);
        try {
            // A context that is not an Activity fails this cast, and the error is rethrown as
            // IllegalArgumentException, so construction stops before init runs.
            mActivity = (Activity) context;
        } catch (Exception e) {
            throw new IllegalArgumentException("the class must be the children of Activity");
        }
        init();
    }

    private void init() {
        wpwizServiceInvoker = WeiposImpl.as().openBizServiceInvoker();
        mOnResponseListener = new BizServiceInvoker.OnResponseListener() {
            @Override
            public void onFinishSubscribeService(boolean b, String s) {
                Log.d(TAG, "wp onResponse onFinishSubscribeService");
            }


            @Override
            public void onResponse(String sdCode, String bizType, byte[] pBytes) {
                Log.i(TAG, "wp onResponsesdCode = " + sdCode + " , token = " + bizType + " , data = " + new String(pBytes));
                try {
                    String result = new String(pBytes);
                    // The reply must be a JSON object holding both errCode and errMsg; malformed
                    // text or a missing key throws JSONException, reported as the generic data
                    // error below.
                    JSONObject jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("errCode");
                    String errMsg = jsonObject.getString("errMsg");
                    if ("0".equals(errCode)){
                        mListener.paySuccess("旺POS支付成功","");
                    } else {
                        mListener.payError(errMsg);
                    }
                } catch (JSONException e) {
                    mListener.payError("数据出现异常");
                }
            }
        };
    }

    @Override
    protected void pay(double amt, String orderNo) {
        cleanWp(amt, orderNo);
    }

    private void cleanWp(final double amt, final String orderNo) {
        // Each pay builds a fresh listener that captures amt and orderNo, so the consume request
        // starts only once the clean step responds, whatever that response contains.
        BizServiceInvoker.OnResponseListener listener = new BizServiceInvoker.OnResponseListener() {
            @Override
            public void onFinishSubscribeService(boolean b, String s) {

            }

            @Override
            public void onResponse(String sdCode, String bizType, byte[] pBytes) {
                requestWp(amt, orderNo);
            }
        };
        try {
            WPPayUtil.clean(wpwizServiceInvoker, pkName, listener);
        } catch (UnsupportedEncodingException e) {
            // If the clean step fails on encoding, neither step runs and the caller gets
            // notSupport instead of an error message.
            mListener.notSupport();
        }
    }

    private void requestWp(double amt, String orderNo) {
        // The host activity's fully qualified class name is handed to consume along with the
        // amount and order number.
        String mainIntent = mActivity.getClass().getName();
        try {
            WPPayUtil.consume(wpwizServiceInvoker, mOnResponseListener, amt, pkName,mainIntent, orderNo);
        } catch (Exception e) {
            mListener.notSupport();
        }
    }

}
