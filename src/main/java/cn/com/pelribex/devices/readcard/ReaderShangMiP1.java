/*
 * Reads magnetic track 2 or an M1 card through a payment SDK kernel, one card type at a time
 * chosen by readType (1 for magnetic, 2 for M1). readM1 and readMSG first cancel the other mode's
 * pending check, set readType, then start a check or connect. onConnectPaySDK starts the check for
 * the current readType. mCheckCardCallback handles results: a magnetic hit reports TRACK2 and
 * re-arms the check, an RF hit authenticates sector 0 and reads block 2, and errors re-arm the
 * current mode. isReadM1 stops a second M1 check while one is pending; cancel destroys the SDK and
 * clears both flags.
 */
package cn.com.pelribex.devices.readcard;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

import sunmi.paylib.SunmiPayKernel;

/**
 * 刷卡工具类（盛米刷卡设备）
 */
public class ReaderShangMiP1 extends TcslReader {
    protected static final int BLOCK_DEFAULT = 2;
    protected static final byte[] KEY_DEFAULT = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
    protected static final int SECTION_DEFAULT = 0;
    protected static final int CARD_BITS_DEFAULT = 16;
    /**
     * mReadCardOptV2 is static, so all instances share it. It is set only in onConnectPaySDK.
     */
    public static ReadCardOptV2 mReadCardOptV2;
    /**
     * 刷卡设备：1-磁卡；2-M1卡
     */
    public int readType = 0;
    private final Context context;
    private SunmiPayKernel mSMPayKernel;
    private boolean isConnectService = false;
    /**
     * isReadM1 is true from checkM1Card until a result, an error or a mode switch clears it.
     */
    private boolean isReadM1 = false;

    public ReaderShangMiP1(Context mContext){
        super(mContext);
        this.context = mContext;
    }

    @Override
    public void readM1() {
        // Switching from magnetic to M1 first stops the pending magnetic check.
        if (readType == 1 && mReadCardOptV2 != null) {
            try {
                mReadCardOptV2.cancelCheckCard();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        readType = 2;

        // A repeated readM1 call while an M1 check is pending does nothing.
        if (!isReadM1) {
            if (isConnectService) {
                checkM1Card();
            } else {
                connectPayService();
            }
        }
    }

    @Override
    public void readMSG() {
        if (readType == 2 && mReadCardOptV2 != null) {
            try {
                // cardOff runs before cancelCheckCard so the Mifare card is released as well as
                // the search.
                mReadCardOptV2.cardOff(AidlConstants.CardType.MIFARE.getValue());
                mReadCardOptV2.cancelCheckCard();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        readType = 1;
        // Clearing isReadM1 lets a later readM1 start a fresh check.
        isReadM1 = false;

        if (isConnectService) {
            checkMsgCard();
        } else {
            connectPayService();
        }
    }

    @Override
    public void cancel() {
        cancelCheckCard();
    }

    /**
     * 连接sunmi读卡服务
     */
    private void connectPayService() {
        mSMPayKernel = SunmiPayKernel.getInstance();
        mSMPayKernel.initPaySDK(context, new SunmiPayKernel.ConnectCallback() {
            @Override
            public void onConnectPaySDK() {
                Log.i(TAG, "onConnectPaySDK:服务连接成功 ");
                try {
                    //连接成功后才能获取刷卡等操作对象
                    mReadCardOptV2 = mSMPayKernel.mReadCardOptV2;
                    isConnectService = true;
                    if(readType == 1){
                        checkMsgCard();
                    }else if(readType == 2){
                        checkM1Card();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDisconnectPaySDK() {
                Log.i(TAG, "onConnectPaySDK:服务连接失败 ");
                isConnectService = false;
            }
        });
    }

    /**
     * 检测是否有磁卡，有才读取磁卡信息
     */
    private void checkMsgCard() {
        try {
            int cardType = AidlConstants.CardType.MAGNETIC.getValue();
            mReadCardOptV2.checkCard(cardType, mCheckCardCallback, 60);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消查卡
     */
    private void cancelCheckCard() {
        try {
            if (mReadCardOptV2 != null) {
                // cardOff is sent only in M1 mode; the check is cancelled in either mode.
                if (readType == 2)
                    mReadCardOptV2.cardOff(AidlConstants.CardType.MIFARE.getValue());
                mReadCardOptV2.cancelCheckCard();
            }
            if (mSMPayKernel != null)
                mSMPayKernel.destroyPaySDK();

            // With isConnectService false, the next read call reconnects through
            // connectPayService.
            isConnectService = false;
            isReadM1 = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测是否有M1卡，有才读取
     */
    private void checkM1Card() {
        isReadM1 = true;
        try {
            int cardType = AidlConstants.CardType.MIFARE.getValue();
            mReadCardOptV2.checkCard(cardType, mCheckCardCallback, 60);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取到卡-回调
     */
    private CheckCardCallbackV2 mCheckCardCallback = new CheckCardCallbackV2.Stub() {
        @Override
        public void findMagCard(Bundle info) throws RemoteException {
            // 磁条卡
            readOk(info.getString("TRACK2"));
            // Re-arming right after reporting keeps magnetic swipes working without another
            // readMSG call.
            checkMsgCard();
        }

        @Override
        public void findICCard(String atr) throws RemoteException {
            // ic卡
        }

        @Override
        public void findRFCard(String uuid) throws RemoteException {
            // m1卡
            authCheckM1Card();
        }

        @Override
        public void onError(int code, String message) throws RemoteException {
            // 寻卡错误
            readError("读卡失败"+message+" -- "+code);
            // After reporting the error, the check restarts in whichever mode is current.
            isReadM1 = false;
            if(readType == 1){
                checkMsgCard();
            }else if(readType == 2) {
                checkM1Card();
            }
        }
    };
    //========M1卡操作======================================================

    /**
     * 验证M1卡
     */
    private void authCheckM1Card() {
        //M1卡0扇区的2块,密码keyA为6个0xff
        int sector = 0, block = 2, keyType = 0;
        byte[] key = KEY_DEFAULT;
        // m1Auth already reports a failure and restarts the M1 check, so nothing else is needed
        // here.
        if (m1Auth(sector, keyType, key)) {
            byte[] request = new byte[16];
            //读相应块的16字节数据
            int iret = m1ReadBlock(block, request);
            // Only a return of 0 to 16 counts as a read; the first 8 bytes are then shown as 16
            // hex characters. Other values report an error and start a new M1 check.
            if (iret >= 0 && iret <= 16) {
                // The 8 bytes give 16 hex characters. A successful read does not re-arm the check,
                // so reading another card needs another readM1.
                String s = bytes2String(request, CARD_BITS_DEFAULT / 2);
                readOk(s);
                isReadM1 = false;
            } else {
                readError("读卡失败 -- " + iret);
                isReadM1 = false;
                //重新查卡
                checkM1Card();
            }
        }
    }

    /**
     * M1认证
     *
     * @param AuthBlock 扇区号码（取值范围0~15）
     * @param keyType   密码类型
     * @param pwd       密码
     * @return true：密码正确；
     */
    private boolean m1Auth(int AuthBlock, int keyType, byte[] pwd) {
        boolean isOk = false;
        try {
            // A result of 0 means success. A RemoteException leaves isOk false, so it is handled
            // the same way as a wrong key.
            isOk = mReadCardOptV2.mifareAuth(AuthBlock, keyType, pwd) == 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (!isOk) {
            readError("卡片认证失败");
            isReadM1 = false;
            //重新查卡
            checkM1Card();
        }
        return isOk;
    }

    /**
     * M1读块操作
     *
     * @param block 块号
     * @param data  返回的数据
     * @return >=0: 读取数据成功<0: 读取数据失败
     */
    private int m1ReadBlock(int block, byte[] data) {
        // -123 is returned when the remote call throws, and the caller's 0 to 16 check treats it
        // as a failure.
        int iret = -123;
        try {
            iret = mReadCardOptV2.mifareReadBlock(block, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return iret;
    }

    /**
     * Formats the first cardBits bytes as two uppercase hex digits each; request must hold at
     * least that many bytes.
     */
    protected String bytes2String(byte[] bytes, int cardBits) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < cardBits; i++) {
            sb.append(String.format("%02X", bytes[i]));
        }
        return sb.toString();
    }
}
