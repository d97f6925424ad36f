/*
 * Reads member cards through the CashboxProxy SDK. The constructor checks for a box serial and
 * either reports notSupport or signs in with the given partner and merchant numbers. readM1 and
 * readMSG request card data from the SDK, and a success goes to readOk. Error code "146" posts a
 * message to MyHandler, which starts the same read again, and other failures go to readError.
 * cancel, each read start and the SDK callbacks share the mCancelled flag.
 */
package cn.com.pelribex.devices.readcard;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.torderel.cashbox.minisdk.CashboxProxy;
import com.torderel.cashbox.minisdk.callback.IAuthCallback;
import com.torderel.cashbox.minisdk.callback.IFetchCardInfoCallback;
import com.torderel.cashbox.minisdk.model.Config;
import com.torderel.cashbox.minisdk.model.ErrorMsg;

import java.lang.ref.WeakReference;

public class ReaderHezi extends TcslReader {

    private MyHandler mHandler;

    /**
     * Volatile so a value written by cancel or a read start is seen by the callbacks even if they
     * run on another thread.
     */
    private volatile boolean mCancelled;

    /**
     * Message codes telling MyHandler which read to restart.
     */
    private static final int CARD_OVERTIME = 101;
    private static final int M1_OVERTIME = 203;

    public ReaderHezi(Context context, String partnerIboxNo, String kid) {
        super(context);
        final String productno = CashboxProxy.getBoxSn(mContext);
        // The handler is created before the support check, so cancel works on an unsupported box
        // too. It binds to the constructing thread's looper, which that thread must have.
        mHandler = new MyHandler(this);
        if (productno.equals("false")) {
            notSupport();
        } else {
            signIn(partnerIboxNo, kid);
        }
    }

    private void signIn(String partnerIboxNo, String kid) {
        // Config.config is static, so the last instance to sign in sets it for all instances.
        Config.config = new Config(partnerIboxNo);
        Config.config.setIboxMchtNo(kid);
        try {
            CashboxProxy.getInstance(mContext).initAppInfo(Config.config, new IAuthCallback() {
                        @Override
                        public void onAuthSuccess() {
                        }

                        @Override
                        public void onAuthFail(ErrorMsg errorMsg) {
                            readError("签到失败。");
                        }
                    }
            );

        } catch (Throwable e) {
            e.printStackTrace();
            readError("签到异常。\n错误信息:" + e.toString());
        }
    }

    @Override
    public void cancel() {
        // Drops pending retries and stops further retries; a fetch already handed to the SDK is
        // not cancelled.
        mCancelled = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void readM1() {
        // Clearing the flag here means a read started after cancel, or a retry from the handler,
        // allows further retries again.
        mCancelled = false;
        try {
            CashboxProxy.getInstance(mContext).fetchM1CardInfo(2, "", 0x61, "FFFFFFFFFFFF",
                    new IFetchCardInfoCallback() {

                        @Override
                        public void onFetchCardInfoSuccess(String cardInfo) {
                            // Only the first 16 characters are kept, so cardInfo must have at
                            // least 16.
                            readOk(cardInfo.substring(0, 16));
                        }

                        @Override
                        public void onFetchCardInfoFail(ErrorMsg errorMsg) {
                            // Error code "146" triggers a fresh read through the handler, with no
                            // retry limit, so it keeps waiting until cancel is called.
                            if (errorMsg.getErrorCode().equals("146")) {
                                if (!mCancelled) {
                                    mHandler.sendEmptyMessage(M1_OVERTIME);
                                }
                            } else {
                                readError("读取会员卡号失败");
                            }

                        }
                    });
        } catch (RemoteException e) {
            // Only RemoteException is caught here; other exceptions from the call reach the
            // caller.
            e.printStackTrace();
            readError("读取会员卡号失败");
        }
    }

    @Override
    public void readMSG() {
        mCancelled = false;
        try {
            CashboxProxy.getInstance(mContext).fetchCardInfo(
                    new IFetchCardInfoCallback() {

                        @Override
                        public void onFetchCardInfoSuccess(String cardInfo) {
                            // Unlike readM1, the whole cardInfo string is passed on.
                            readOk(cardInfo);
                        }

                        @Override
                        public void onFetchCardInfoFail(ErrorMsg errorMsg) {
                            if (errorMsg.getErrorCode().equals("146")) {
                                if (!mCancelled) {
                                    mHandler.sendEmptyMessage(CARD_OVERTIME);
                                }
                            } else {
                                readError("读取会员卡号失败");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            readError("读取会员卡号失败");
        }
    }


    /**
     * 处理消息
     */
    public static class MyHandler extends Handler {

        /**
         * Weak reference so queued messages do not keep the reader alive; once it is collected,
         * messages are ignored.
         */
        private final WeakReference<ReaderHezi> readerWeakReference;

        MyHandler(ReaderHezi mReader) {
            readerWeakReference = new WeakReference<>(mReader);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ReaderHezi mActivity = readerWeakReference.get();
            if (mActivity != null) {
                if (msg.what == CARD_OVERTIME) {
                    mActivity.readMSG();
                } else if (msg.what == M1_OVERTIME) {
                    mActivity.readM1();
                }
            }
        }
    }
}
