/*
 * Forwards the "response" string extra of each broadcast it receives to the callback passed to the
 * constructor.
 */
package cn.com.pelribex.devices.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收商米支付应用的结果广播，把结果 JSON 交给回调
 */
public class ResultReceiver extends BroadcastReceiver {

    private final ResultCallback callback;

    public ResultReceiver(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getStringExtra returns null when the extra is absent, so the callback must accept null.
        // A null callback throws here.
        callback.callback(intent.getStringExtra("response"));
    }

    public interface ResultCallback {
        void callback(String result);
    }
}
