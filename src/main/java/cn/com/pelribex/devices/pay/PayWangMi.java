/*
 * Pays through WPPayUtil.miniconsume, handing it the listener, amount, host activity class name,
 * order number and the app id given at construction.
 */
package cn.com.pelribex.devices.pay;

import android.content.Context;

import cn.com.pelribex.devices.pay.utils.WPPayUtil;

public class PayWangMi extends TcslPay {

    private final String appId;

    public PayWangMi(Context context, String appId) {
        super(context);
        this.appId = appId;
    }

    @Override
    protected void pay(double amt, String orderNo) {
        String mainIntent = mActivity.getClass().getName();
        try {
            WPPayUtil.miniconsume(mContext, mListener, amt, mainIntent, orderNo, appId);
        } catch (SecurityException e) {
            mListener.payError("没有支付权限，请联系开发人员");
        } catch (Exception e) {
            mListener.notSupport();
        }
    }

}
