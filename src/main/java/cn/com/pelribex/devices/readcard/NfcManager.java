/*
 * Reads a card number from a MIFARE Classic tag over the NFC adapter, through one shared instance.
 * init looks up the adapter and builds the intent filters and tech list. onResume then enables
 * foreground dispatch for the resumed activity and onPause disables it, so without init both do
 * nothing. The activity hands each tag intent to procNFCIntent, which reports through the listener
 * set with setNFCListener.
 */
package cn.com.pelribex.devices.readcard;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;

import com.velrorio.cloudpos.util.HexUtil;

import java.io.IOException;
import java.util.Arrays;

public class NfcManager {
    private static NfcManager instance;
    private IsoDep isoDep;
    private String TAG = NfcManager.class.getSimpleName();
    private NfcAdapter nfcAdapter;
    /*
     * NFC调度
     */
    private PendingIntent mPendingIntent;

    /*
     * 过滤器
     */
    private IntentFilter[] mFilters;

    /*
     * Tech列表
     */
    private String[][] mTechLists;

    /**
     * Activity that currently has foreground dispatch; onPause sets it to null so the next
     * onResume always re-enables dispatch.
     */
    private Activity mActivity;
    private NFCListener mNFCListener;

    public final static byte[] KEY_DEFAULT = new byte[]{(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff,
            (byte) 0xff, (byte) 0xff};

    private NfcManager() {

    }

    public static NfcManager getInstance() {
        if (instance == null) {
            instance = new NfcManager();
        }
        return instance;
    }

    /**
     * 初始化
     */
    @SuppressLint("NewApi")
    public void init(Context context) {
        Log.i(TAG, "init()");
        // Below API level 10 the adapter stays null, so dispatch is never enabled and isEnabled
        // returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
            Log.i(TAG, "" + Build.VERSION.SDK_INT);
            try {
                nfcAdapter = NfcAdapter.getDefaultAdapter(context);
            } catch (Exception e) {
                // On a lookup failure the method returns before building filters, leaving mFilters
                // and mTechLists null.
                nfcAdapter = null;
                return;
            }
            if (nfcAdapter != null) {
                IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
                IntentFilter tech = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
                IntentFilter tag = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
                Log.i(TAG, "" + tag);
                try {
                    ndef.addDataType("*/*");
                } catch (IntentFilter.MalformedMimeTypeException e) {
                    throw new RuntimeException("fail", e);
                }
                mFilters = new IntentFilter[]{ndef, tech, tag};
                // A single tech entry holds three techs, and Android matches an entry only when
                // the tag supports all of the techs in it.
                mTechLists = new String[][]{new String[]{Ndef.class.getName(), MifareClassic.class.getName(), NfcA.class.getName()}};
                if (!nfcAdapter.isEnabled()) {
                    Log.d(getClass().getName(), "手机NFC功能没有打开！");
                    // The filters are already built at this point, so dispatch works once the user
                    // turns NFC on; the dialog needs a context that can show windows, such as an
                    // activity.
                    enableDialog(context);
                }
            }
        }
    }

    /**
     * 如果手机的nfc功能没有打开，引导用户去打开
     *
     * @param context
     */
    private void enableDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提醒");
        builder.setMessage("手机NFC开关未打开，是否现在去打开？");
        builder.setNeutralButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The confirming choice sits on the negative button and opens the system wireless
        // settings; the neutral button only closes the dialog.
        builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // 跳转到系统的无线设置
                android.content.Intent intent = new android.content.Intent("android.settings.WIRELESS_SETTINGS");
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Activity的OnPause
     */
    @SuppressLint("NewApi")
    public void onPause(Activity activity) {
        if (nfcAdapter != null)
            nfcAdapter.disableForegroundDispatch(activity);
        mActivity = null;
    }

    /**
     * Activity的OnResume
     */
    @SuppressLint("NewApi")
    public void onResume(Activity activity) {
        if (nfcAdapter != null) {
            Log.i(TAG, "nfcAdapter:" + nfcAdapter);
            if (mActivity == null) {
                mActivity = activity;
                // FLAG_ACTIVITY_SINGLE_TOP sends a tag seen while this activity is on top to the
                // running instance as a new intent, not to a new copy.
                mPendingIntent = PendingIntent.getActivity(mActivity, 0, new Intent(mActivity,
                        mActivity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
                nfcAdapter.enableForegroundDispatch(activity, mPendingIntent, mFilters, mTechLists);
            } else if (!mActivity.getClass().equals(activity.getClass())) {
                // Dispatch is re-enabled only for a different activity class; resuming the same
                // class while mActivity is still set changes nothing.
                mActivity = activity;
                mPendingIntent = PendingIntent.getActivity(mActivity, 0, new Intent(mActivity,
                        mActivity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
                nfcAdapter.enableForegroundDispatch(activity, mPendingIntent, mFilters, mTechLists);
            }
        }
    }

    /**
     * 当前NFC是否可用
     */
    @TargetApi(9)
    public boolean isEnabled() {
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    /**
     * 处理发现标签
     */
    @SuppressLint("NewApi")
    public void procNFCIntent(Intent intent) throws IOException {
        boolean enable = isEnabled();
        if (enable) {
            Parcelable p = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            Tag tag = (Tag) p;
            // The tech names are only printed and do not decide how the tag is read; it is always
            // opened as MifareClassic.
            String[] techList = tag.getTechList();
            for (String s : techList) {
                String cardType = s;
                System.out.println(cardType);
            }
            MifareClassic mifare = MifareClassic.get(tag);
            try {
                mifare.connect();
                boolean auth = mifare.authenticateSectorWithKeyB(0, KEY_DEFAULT);
                if (auth) {
                    // readBlock returns the 16-byte block, of which only the first 8 bytes are
                    // converted with HexUtil.bcd2str and passed on as the card number.
                    byte[] cardNo = mifare.readBlock(2);
                    byte[] cardNo1 = Arrays.copyOf(cardNo, 8);
                    Log.d("retCode", "读取成功" + HexUtil.bcd2str(cardNo1));
                    mNFCListener.onReceiveDataOffline(HexUtil.bcd2str(cardNo1));
                }else {
                    mNFCListener.onAuthError();
                }
            } catch (Exception e) {
                // Failures while connecting, authenticating or reading reach the listener as
                // onError with the exception text instead of being thrown.
                mNFCListener.onError(e.toString());
            } finally {
                if (mifare != null) {
                    try {
                        mifare.close();
                    } catch (IOException e) {
                        Log.w(TAG, "close: " + e);
                    }
                }
            }

        } else {
            if (mNFCListener != null)
                mNFCListener.onError("NFC不可用");
        }
    }

    public void setNFCListener(NFCListener pListener) {
        mNFCListener = pListener;
    }

    /**
     * Receives the outcome of procNFCIntent: a card number, a failed key B authentication, or an
     * error message, including the one sent when NFC is unavailable.
     */
    public interface NFCListener {
        void onError(String pErrorMsg);

        void onReceiveDataOffline(String cardNo);

        void onAuthError();
    }
}
