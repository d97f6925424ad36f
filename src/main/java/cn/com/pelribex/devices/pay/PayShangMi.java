/*
 * Pays through PaymentService with a JSON request, while the outcome arrives separately as a
 * "sunmi.payment.action.result" broadcast caught by a ResultReceiver registered in the
 * constructor. The has flag and the json field are shared between the two paths: pay resets them,
 * the receiver handles only the first broadcast after each reset and stores its parsed result, and
 * callFail reads that result for its message. unRegister must be called to remove the receiver
 * from the context.
 */
package cn.com.pelribex.devices.pay;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import cn.com.pelribex.devices.print.bean.Request;
import cn.com.pelribex.devices.print.bean.ShangmiPayResult;

import com.google.gson.Gson;
import com.sunmi.payment.PaymentService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public class PayShangMi extends TcslPay {
    /**
     * Starts true, so a broadcast arriving before the first pay is also handled.
     */
    private AtomicBoolean has = new AtomicBoolean(true);
    private ShangmiPayResult json;
    private ResultReceiver mResultReceiver;
    private Gson gson;

    public PayShangMi(Context context) {
        super(context);
        gson = new Gson();
        registerResultReceiver();
    }

    @Override
    protected void pay(double amt, String orderNo) {
        has.set(true);
        // Cleared so that callFail never reports the message from an earlier payment.
        json = null;
        Request request = convertRequest(amt, orderNo);
        String msg = gson.toJson(request);
        PaymentService.getInstance().callPayment(msg, new PaymentService.PaymentCallback() {
            @Override
            public void callSuccess() {
                Log.i("devuser", "callSuccess");
            }

            @Override
            public void callFail() {
                // If a result broadcast already arrived for this payment, its message replaces the
                // default text.
                String errMsg = "调用失败，请检查设备类型是否选择正确";
                if (json != null) {
                    errMsg = json.getResultMsg();
                }
                mListener.payError(errMsg);

            }
        });
    }

    protected Request convertRequest(double amt, String orderNo) {
        final SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String timeStamp = df.format(new Date(System.currentTimeMillis()));
        // The timestamp is prepended, so "A1" becomes the fourteen timestamp digits followed by
        // "A1"; the same string serves as both orderId and businessId.
        orderNo = timeStamp + orderNo;
        Request request = new Request();
        request.appType = "00";
        request.appId = pkName;
        request.transType = "00";
        // Amount in cents, rounded; Math.round on a double returns long.
        request.amount = Math.round((amt * 100));
        request.orderId = orderNo;
        request.businessId = orderNo;
        return request;
    }

    @Override
    public void unRegister() {
        super.unRegister();
        // Guarded so nothing is unregistered when no receiver was created.
        if (mResultReceiver != null) {
            mContext.unregisterReceiver(mResultReceiver);
        }
    }

    protected void registerResultReceiver() {
        mResultReceiver = new ResultReceiver(new ResultReceiver.ResultCallback() {
            @Override
            public void callback(String result) {
                // compareAndSet lets exactly one broadcast through per pay; later broadcasts are
                // dropped until pay sets the flag again.
                if (has.compareAndSet(true, false)) {
                    json = gson.fromJson(result, ShangmiPayResult.class);
                    // "T00" is the only result code treated as success.
                    if ("T00".equals(json.getResultCode())) {
                        mListener.paySuccess("支付成功","");
                    } else {
                        String errMsg = "支付失败";
                        if (json != null) {
                            errMsg = json.getResultMsg();
                            // A result without a message falls back to the generic failure text.
                            if (errMsg == null) {
                                errMsg = "支付失败";
                            }
                        }
                        mListener.payError(errMsg);
                    }
                }
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction("sunmi.payment.action.result");
        mContext.registerReceiver(mResultReceiver, filter);
    }

}
