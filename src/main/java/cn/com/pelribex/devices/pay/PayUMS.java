/*
 * Starts a 全民惠 consume through UmsBusinessUtils with the amount in cents and reads the outcome
 * from the activity result. AppHelper.filterTransResult turns the result intent into a string map;
 * resultCode 0 with appName "全民惠" is decided by the resDesc inside transData, and any other
 * resultCode is a generic failure.
 */
package cn.com.pelribex.devices.pay;

import android.content.Context;
import android.content.Intent;

import cn.com.pelribex.devices.pay.ums.UmsBusinessUtils;
import cn.com.pelribex.devices.pay.ums.UmsQmhResult;

import com.google.gson.Gson;
import com.dorsaza.AppHelper;

import java.util.Map;

public class PayUMS extends TcslPay {

    /**
     * Only results with this request code are handled in onActivityResult.
     */
    private static final int PAY_UMS = 1000;

    public PayUMS(Context context) {
        super(context);
    }

    @Override
    protected void pay(double amt, String orderNo) {
        // Amount converted to rounded cents.
        UmsBusinessUtils.qmhConsume(mActivity, (int) Math.round(amt * 100));
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isDetail = false;
        if (requestCode == PAY_UMS) {
            isDetail = true;
            Map<String, String> resultMap ;
            try {
                // A NullPointerException from filtering is reported as a retry message, and the
                // result still counts as consumed.
                resultMap = AppHelper.filterTransResult(data);
            } catch (NullPointerException e) {
                e.printStackTrace();
                mListener.payError("交易失败，请重试！");
                return isDetail;
            }
            String appName = resultMap.get("appName");
            // resultCode must parse as an integer; a missing or non-numeric value throws
            // NumberFormatException.
            switch (Integer.parseInt(resultMap.get("resultCode"))) {
                case 0:
                    // When resultCode is 0 but appName differs, no listener call is made.
                    if (appName.equals("全民惠")) {
                        String transData = resultMap.get("transData");
                        Gson gson = new Gson();
                        UmsQmhResult result = gson.fromJson(transData, UmsQmhResult.class);
                        // Success is decided by the resDesc text alone; any other description is
                        // forwarded as the error.
                        if ("交易成功".equals(result.getResDesc())){
                            mListener.paySuccess("全民惠支付成功","");
                        } else {
                            String msg = result.getResDesc();
                            mListener.payError(msg);
                        }
                    }
                    break;
                default:
                    mListener.payError("交易失败，请重试！");
                    break;
            }
        }
        return isDetail;
    }

}
