/*
 * Starts a card payment through PosHelper under request code 28415 and maps the returned result to
 * listener calls. pay sends the amount in cents and an order number suffixed with the inherited
 * timeStamp. onActivityResult claims every result carrying that request code.
 */
package cn.com.pelribex.devices.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.pelribex.devices.pay.utils.FFResult;
import cn.com.pelribex.devices.pay.utils.PosHelper;

import java.util.ArrayList;

public class PayFeiFan extends TcslPay {
    private static final int PAY_FEI = 28415;

    public PayFeiFan(Context context) {
        super(context);
    }

    @Override
    protected void pay(double money, String orderNo) {
        ArrayList otherRequestList = new ArrayList<>();
        long totalPriceCents = Math.round(money * 100);
        // The order number becomes orderNo + "_" + timeStamp, for example "A1001_" followed by the
        // timestamp. The amount is rounded cents, so 12.5 gives 1250. A false return means no
        // result will follow, so the failure is reported at once.
        final boolean isSuccess = PosHelper.pay(mActivity, orderNo+ "_"+ timeStamp, "demouser001", totalPriceCents, 10, otherRequestList, PAY_FEI);
        if (!isSuccess) {
            mListener.payError("启动支付失败");
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isHandled = false;
        switch (requestCode) {
            case PAY_FEI:
                isHandled = true;
                // Result codes other than RESULT_OK and RESULT_CANCELED are still marked handled
                // but trigger no listener call.
                if (resultCode == Activity.RESULT_OK) {
                    //【FFResult.PayResult】类封装交易中返回的相关信息
                    //获得支付结果信息：请调用静态方法【getPayResult(Intent data)】
                    FFResult.PayResult pRes = PosHelper.getPayResult(data);
                    int payRes = pRes.mResult;
                    if (payRes == 0) {
                        mListener.paySuccess("支付成功",  pRes.mPayOrderNo);
                    } else if (payRes == 1) {
                        mListener.payError("支付失败");
                    } else {
                        mListener.payError("支付关闭");
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    mListener.payError("支付取消");
                }
                break;
            default:
                break;
        }
        return isHandled;
    }
}
