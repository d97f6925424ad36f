/*
 * Pays through an external UnionPay-style activity. pay logs DeviceService out, launches the
 * activity with the amount as a 12-digit cent string, and onActivityResult logs back in, reports
 * the outcome and unbinds the ShanDe device service, so the logout and login pair across the round
 * trip.
 */
package cn.com.pelribex.devices.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import cn.com.pelribex.devices.print.utils.ShanDeUtils;

import com.landicorp.android.eptapi.DeviceService;

public class PayShanDe extends TcslPay {

    public PayShanDe(Context context) {
        super(context);
    }

    @Override
    protected void pay(double amt, String orderNo) {
        // Logged out here and logged back in when the result returns with the PAY code.
        DeviceService.logout();

        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.landicorp.android.unionpay",
                "com.landicorp.android.unionpay.MainActivity");
        intent.setComponent(componentName);
        intent.putExtra("transName", "消费");
        intent.putExtra("amount", process(amt));
        // The base constructor already rejects non-Activity contexts, so this check passes for any
        // constructed instance.
        if (mContext instanceof Activity){
            ((Activity) mContext).startActivityForResult(intent, PAY);
        }
    }

    /**
     * 格式化12位
     */
    private String process(double amt) {
        // Cents left-padded with zeros to twelve characters: 12.34 becomes 1234 and then
        // "000000001234". Over twelve digits the substring end goes negative and substring throws.
        int amount = (int) Math.round(amt * 100);
        String mingxi = amount +"";
        String temp = "000000000000";
        String inputText = temp.substring(0, temp.length() - mingxi.length())
                + mingxi;
        return inputText;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isDeal = false;

        if (requestCode == PAY) {
            isDeal = true;
            try {
                // A failed login is only printed; the result is still dispatched below.
                DeviceService.login(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Result codes other than OK and CANCELED produce no listener call, but the device
            // service is still unbound.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    String str = data.getStringExtra("traceNo");
                    mListener.paySuccess("交易成功",str);
                    break;
                case Activity.RESULT_CANCELED:
                    String s = data != null ? data.getStringExtra("reason") : null;
                    if (s != null) {
                        mListener.payError(s);
                    } else {
                        mListener.payError("交易取消");
                    }
                    break;
            }
            // Runs for every result carrying the PAY request code, after the listener has been
            // told.
            ShanDeUtils.getInstance().unbindDeviceService();
        }
        return isDeal;
    }

}
