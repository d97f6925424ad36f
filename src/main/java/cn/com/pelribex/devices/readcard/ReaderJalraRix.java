/*
 * Reads a card number either by NFC or by polling a magnetic stripe reader, and passes each result
 * to the base class's readOk or readError. readM1 registers the listener and starts NFC through
 * the manager with the host activity. Tag data then arrives through onNewIntent, and mNFCListener
 * reports the result. readMSG queues a MAG_SEARCH message after 100 ms. The handler then calls
 * getMagneticReaderInfo, which reports track data or queues another try 1000 ms later, until a
 * card is read or cancel clears the queue.
 */
package cn.com.pelribex.devices.readcard;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.zenvavan.pos.sdk.MagneticReader;
import cn.zenvavan.pos.sdk.impl.WeiposImpl;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 旺POS读卡器
 */
public class ReaderJalraRix extends TcslReader {

    /**
     * This message code is shared by readMSG, the retry in getMagneticReaderInfo and MyHandler,
     * and it is the only message code MyHandler acts on.
     */
    private static int MAG_SEARCH = 3;
    private NfcManager mNFCManager;
    private MagneticReader mMagneticReader;
    /**
     * Turns NFC outcomes into base-class callbacks: null or empty data counts as a failed read,
     * and any other string is passed on unchanged as the card number.
     */
    private NfcManager.NFCListener mNFCListener = new NfcManager.NFCListener() {
        @Override
        public void onReceiveDataOffline(final String string) {
            if (string == null || string.length() == 0) {
                readError("读卡失败");
            } else {
                readOk(string);
            }
        }

        @Override
        public void onAuthError() {
            readError("会员卡认证失败");
        }

        @Override
        public void onError(String errMessage) {
            readError(errMessage);
        }
    };


    /**
     * Created in the constructor without a looper argument, so the polling runs on the looper of
     * the thread that built the reader.
     */
    private final MyHandler mHandler;

    public ReaderJalraRix(Context context) {
        super(context);
        mHandler = new MyHandler(this);
        mNFCManager = NfcManager.getInstance();
        mNFCManager.init(mContext);
        // If opening fails, mMagneticReader stays null, and every later magnetic read reports an
        // init error instead of polling.
        try {
            mMagneticReader = WeiposImpl.as().openMagneticReader();
        } catch (Exception e) {
            //  磁条读卡器不可用时忽略
        }
    }

    @Override
    public void readM1() {
        //  通过NFC读取M1卡
        mNFCManager.setNFCListener(mNFCListener);
        mNFCManager.onResume(mActivty);
    }

    @Override
    public void readMSG() {
        //  延迟100ms 后执行读取磁条
        mHandler.sendEmptyMessageDelayed(MAG_SEARCH, 100);
    }
    @Override
    public void onPause() {
        mNFCManager.onPause(mActivty);
    }

    @Override
    public void cancel() {
        // Clearing every queued message ends the magnetic polling loop; NFC listening is only
        // stopped through onPause.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        try {
            Log.i(TAG, "onNewIntent");
            // A successful parse reports back through mNFCListener; an IOException is logged and
            // reported as a plain read failure.
            mNFCManager.procNFCIntent(intent);
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("Tag", "NFC读卡号失败," + e.getLocalizedMessage());
            readError("读卡失败");
        }
    }

    private void  getMagneticReaderInfo() {
        if (mMagneticReader != null) {
            // The element at index 1 is used as the card number. A null array or an empty element
            // means no swipe yet, so another poll is queued 1000 ms later.
            String[] strArr = mMagneticReader.getCardDecodeThreeTrackData();
            if (strArr != null&&strArr[1] != null && strArr[1].length() != 0) {
                readOk(strArr[1]);
            } else {
                mHandler.sendEmptyMessageDelayed(MAG_SEARCH, 1000);
            }
        } else {
            readError("初始化失败");
        }
    }

    public static class MyHandler extends Handler {
        private final WeakReference<ReaderJalraRix> mActivity;

        MyHandler(ReaderJalraRix activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MAG_SEARCH) {
                // Drops any other queued poll, so only one pending poll survives even if readMSG
                // was called twice.
                removeMessages(MAG_SEARCH);
                // The weak reference lets the reader be collected while a poll is still queued; in
                // that case the poll is skipped.
                if (mActivity.get() != null) {
                    mActivity.get().getMagneticReaderInfo();
                }
            }
        }
    }
}
