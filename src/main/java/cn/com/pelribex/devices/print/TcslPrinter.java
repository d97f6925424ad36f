/*
 * Base for device printers: subscribing to the Observable from print(beans, listener) stores the
 * emitter in mEmitter on an io thread and hands the items to the subclass's print(beans). The
 * subclass ends the job through printOk, printError or notSupport, which all use that shared
 * emitter, and the results arrive on the main thread. The constructor accepts only an Activity
 * context.
 */
package cn.com.pelribex.devices.print;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.com.pelribex.devices.NotSupportException;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

public abstract class TcslPrinter {

    protected OnPrinterListener mListener;

    protected OnNotSupportListener onNotSupportListener;

    /**
     * Set anew on each subscription, so a later subscription replaces the earlier emitter; until
     * print is subscribed it is null and the three result helpers do nothing.
     */
    ObservableEmitter<String> mEmitter;

    protected Activity mActivity;

    protected Context mContext;

    private Handler mHandler;

    /**
     * Holds the simple name of the runtime subclass, not of TcslPrinter.
     */
    protected String TAG = getClass().getSimpleName();

    final int smallSize = 48;                      //正文小号字体
    final int mediumSize = 32;                     //正文中号字体
    final int largeSize = 24;                      //正文大号字体
    final int extralargeSize = 16;                 //正文超大号字体

    /**
     * A Context that is not an Activity fails the cast, and the ClassCastException becomes
     * IllegalArgumentException.
     */
    public TcslPrinter(Context context) {
        mContext = context;
        try {
            mActivity = (Activity) context;
        } catch (Exception e) {
            throw new IllegalArgumentException("the context must be activity");
        }
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void setOnNotSupportListener(OnNotSupportListener onNotSupportListener) {
        this.onNotSupportListener = onNotSupportListener;
    }

    public void unRegister() {

    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    private Collection<BasePrintItem> beans;

    /**
     * Nothing prints until the Observable is subscribed; the stream only ends when the subclass
     * calls printOk, printError or notSupport.
     */
    public Observable<String> print(final Collection<BasePrintItem> beans, OnPrinterListener onPrinterListener) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                mEmitter = emitter;
                print(beans);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    protected abstract void print(final Collection<BasePrintItem> beans);

    /**
     * Fires both the error and the listener when both are set; neither is required. As in printError, a disposed
     * emitter (a print already ended) is skipped.
     */
    protected void notSupport() {
        if (mEmitter != null && !mEmitter.isDisposed()) {
            mEmitter.onError(new NotSupportException());
        }
        if (onNotSupportListener != null) {
            onNotSupportListener.onNotSupport();
        }
    }

    protected void printError(final String desc) {
        if (mEmitter != null && !mEmitter.isDisposed()) {
            mEmitter.onError(new RuntimeException(desc));
        }
    }

    /**
     * Emits one success text, then completes, so a subscriber gets a single onNext.
     */
    protected void printOk() {
        if (mEmitter != null) {
            mEmitter.onNext("打印成功");
            mEmitter.onComplete();
        }
    }

    /**
     * The device types whose factory printer is not PrinterNormal.
     */
    public static boolean isSupportPrint(int type) {
        // Must match TCSLPrintFactroy.create by hand: 3, 10, 19 to 21, 28 to 30 and any value
        // below 1 or above 31 return false.
        return type == 1
                || type == 2
                || type == 4
                || type == 5
                || type == 6
                || type == 7
                || type == 8
                || type == 9
                || type == 11
                || type == 12
                || type == 13
                || type == 14
                || type == 15
                || type == 16
                || type == 18
                || type == 17
                || type == 22
                || type == 23
                || type == 24
                || type == 25
                || type == 26
                || type == 27
                || type == 31;
    }

    /**
     * Pads only on the left with half the free width: characterCount 32 and "合计12" (width 6) give
     * 26 free, so 13 spaces; text wider than characterCount gets no padding.
     */
    protected String formatCenter(int characterCount, String str) {//文字尺寸
        int blankCount = (characterCount - TcslPrinter.getWordCountRegex(str));
        StringBuilder blankStr = new StringBuilder();
        for (int i = 0; i < blankCount / 2; i++) {
            blankStr.append(" ");
        }
        return blankStr + str;
    }

    /*统计字符串的显示宽度，非单字节字符按两个字符计*/
    public static int getWordCountRegex(String s) {
        s = s.replaceAll("[^\\x00-\\xff]", "**");
        int length = s.length();
        return length;
    }

    public interface OnNotSupportListener {

        void onNotSupport();

    }

}
