/*
 * Reads an M1 card number through NfcManager using the platform's NFC intent delivery. readM1
 * registers mNFCListener and passes mActivty to NfcManager.onResume, onPause passes it to onPause,
 * and onNewIntent hands each incoming intent to procNFCIntent. Results arrive in mNFCListener.
 * Magnetic reading and cancel do nothing.
 */
package cn.com.pelribex.devices.readcard;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;

/**
 * 刷卡工具类（盛米刷卡设备V1S）
 */
public class ReaderShangMiV1S extends TcslReader {

    private NfcManager mNFCManager;

    public ReaderShangMiV1S(Context context) {
        super(context);
        mNFCManager = NfcManager.getInstance();
        mNFCManager.init(mContext);
    }

    @Override
    public void readM1() {
        mNFCManager.setNFCListener(mNFCListener);
        mNFCManager.onResume(mActivty);
    }

    @Override
    public void readMSG() {

    }

    @Override
    public void onPause() {
        mNFCManager.onPause(mActivty);
    }

    @Override
    public void cancel() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        try {
            Log.i(TAG, "onNewIntent");
            // An IOException from processing the intent is reported as a failed card read.
            mNFCManager.procNFCIntent(intent);
        } catch (IOException e2) {
            e2.printStackTrace();
            Log.i("Tag", "NFC读卡号失败," + e2.getLocalizedMessage());
            readError("NFC读卡号失败");
        }
    }

    private NfcManager.NFCListener mNFCListener = new NfcManager.NFCListener() {
        @Override
        public void onReceiveDataOffline(String msg) {
            // Null or empty data counts as a failed read; any other text is passed on as the card
            // number.
            if (msg == null || msg.length() == 0) {
                readError("读卡失败");
            } else {
                readOk(msg);
            }
        }

        @Override
        public void onAuthError() {
            readError("会员卡认证失败");
        }

        @Override
        public void onError(String msg) {
            readError(msg);
        }
    };
}
