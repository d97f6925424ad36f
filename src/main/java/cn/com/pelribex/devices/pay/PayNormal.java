/*
 * A payment type with no channel: each pay request is answered at once with notSupport.
 */
package cn.com.pelribex.devices.pay;

import android.content.Context;

public class PayNormal extends TcslPay {

    public PayNormal(Context context) {
        super(context);
    }

    @Override
    protected void pay(double amt,String orderNo) {
        mListener.notSupport();
    }

}
