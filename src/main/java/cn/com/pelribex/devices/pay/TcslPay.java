/*
 * Base class for the payment types: the public pay stores the listener and a timestamp, then calls
 * the subclass's pay, which reports back only through mListener. The constructor requires an
 * Activity and records the package name used as an app id by several subclasses. Hosts forward
 * activity results to onActivityResult, which returns whether the result was consumed, and call
 * unRegister when finished.
 */
package cn.com.pelribex.devices.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class TcslPay {

    protected static final int PAY = 28415;
    protected Context mContext;
    protected OnPayListener mListener;
    protected String pkName;
    protected String timeStamp;
    /**
     * Evaluated per instance, so it holds the concrete subclass's simple name.
     */
    protected String TAG = getClass().getSimpleName();
    protected Activity mActivity;

    public TcslPay(Context context) {
        mContext = context;
        try {
            // pkName stays null when the package lookup fails.
            pkName = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        try {
            // A non-Activity context throws IllegalArgumentException, so every instance has a
            // non-null mActivity.
            mActivity = (Activity) context;
        } catch (Exception e) {
            throw new IllegalArgumentException("the context must be activity");
        }
    }

    // 支持支付的设备类型编号
    public static boolean isSupportPay(int type) {
        // True only for the listed type codes; any other number, including 0, gives false.
        return type == 4
                || type == 1
                || type == 2
                || type == 6
                || type == 7
                || type == 8
                || type == 11
                || type == 10
                || type == 14
                || type == 20
                || type == 17
                || type == 18
                || type == 23
                || type == 26;
    }

    public void pay(double amt, String orderNo, OnPayListener listener) {
        // Set before the subclass runs because subclasses report through mListener; each call
        // replaces the previous listener.
        mListener = listener;
        timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        pay(amt, orderNo);
    }

    protected abstract void pay(double amt, String orderNo);

    /**
     * No-op by default; PayShangMi overrides it to remove its broadcast receiver.
     */
    public  void unRegister(){}

    /**
     * 是否消耗该activityResult
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // By default no result is consumed; subclasses that launch activities override this.
        return false;
    }

}
