/*
 * Base class for card readers. It keeps the host Activity, a main-looper Handler and a single
 * listener. Subclasses report through notSupport, readError and readOk, and each posts to the main
 * thread. The listener is read when the post runs, so a listener changed or cleared in the
 * meantime decides who gets the result. supportRead is a static table of device subtypes for which
 * reading is offered.
 */
package cn.com.pelribex.devices.readcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/*
 * 读卡设备定义
 */
public abstract class TcslReader {

    public final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected final Activity mActivty;
    private final Handler mHandler;
    private OnReadCardInterface mListener;

    public TcslReader(Context context) {
        mContext = context;
        // The context must be an Activity; any other Context throws ClassCastException when the
        // reader is built.
        mActivty = ((Activity) context);
        // Uses the main looper so listener callbacks run on the UI thread even when the SDK
        // reports from other threads.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 判断是否支持
     *
     * @param subType 设备的子类型
     */
    public static boolean supportRead(int subType) {
        // Returns true only for the listed subtype codes; any other value, including 0 or a
        // negative number, gives false.
        switch (subType) {
            case 4:
            case 1:
            case 2:
            case 8:
            case 7:
            case 10:
            case 13:
            case 14:
            case 16:
            case 17:
            case 26:
            case 20:
            case 18:
            case 22:
            case 23:
                return true;
            default:
                return false;
        }
    }

    /**
     * 不支持的读卡器回调
     */
    protected void notSupport(){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null listener silently drops the notice.
                if (mListener != null) {
                    mListener.notSupport();
                }
            }
        });
    }

    /**
     * 读卡错误返回结果
     */
    protected void readError(final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.readError(msg);
                }
            }
        });
    }

    /**
     * 读卡成功回调
     */
    protected void readOk(final String number) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    // The listener method is named reaOk.
                    mListener.reaOk(number);
                }
            }
        });
    }

    /**
     * 读M1卡号
     */
    public abstract void readM1();

    /**
     * 读取磁条的卡号
     */
    public abstract void readMSG();

    /**
     * 停止读卡操作
     */
    public abstract void cancel();

    /**
     * 暂停
     */
    public void onPause() {
    }

    /**
     * Does nothing by default; readers that receive card data through activity intents override
     * it.
     */
    public void onNewIntent(Intent intent) {
    }

    public OnReadCardInterface getmListener() {
        return mListener;
    }

    /**
     * Setting null stops delivery, including for results already posted but not yet run.
     */
    public void setmListener(OnReadCardInterface listener) {
        this.mListener = listener;
    }

}
