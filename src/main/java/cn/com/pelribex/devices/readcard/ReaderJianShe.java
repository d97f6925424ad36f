/*
 * Reads a member card number from a contactless M1 card or from a magnetic stripe, and reports
 * each outcome through the inherited readOk and readError. The M1 path is a chain of asynchronous
 * listeners. readM1 starts a search on a background thread, and OnNfcSearchListener picks a driver
 * name and activates the card. OnNfcActiveListener then authenticates block mBlock with mKey and
 * reads it, and OnNfcResultListener turns the block into hex. The magnetic path takes the raw
 * bytes of the track at index mTrackNo, turns each byte into a character and left-pads the text
 * with zeros to mCardBits. The constructor sets these defaults and binds the device service that
 * cancel unbinds.
 */
package cn.com.pelribex.devices.readcard;

import android.content.Context;

import cn.com.pelribex.devices.print.utils.ShanDeUtils;

import com.landicorp.android.eptapi.card.MifareDriver;
import com.landicorp.android.eptapi.card.RFDriver;
import com.landicorp.android.eptapi.device.MagCardReader;
import com.landicorp.android.eptapi.device.RFCardReader;
import com.landicorp.android.eptapi.exception.RequestException;

public class ReaderJianShe extends TcslReader {
    /**
     * These are zero-based indexes into the raw track array passed to onCardStriped, so
     * TRACK_NO_DEFAULT of 1 selects the same track as TRACK_NO_2.
     */
    public static final int TRACK_NO_1 = 0;
    public static final int TRACK_NO_2 = 1;
    public static final int TRACK_NO_3 = 2;

    protected static final int TIME_OUT_INFINITE = -1;
    /**
     * mKey is assigned this same array object, so every instance authenticates with the same six
     * 0xFF bytes.
     */
    protected static final byte[] KEY_DEFAULT = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
    protected static final int BLOCK_DEFAULT = 2;
    protected static final int SECTION_DEFAULT = 0;
    /**
     * This is the card number length in characters: magnetic numbers are padded to 16, and M1
     * reads format 16 / 2 = 8 bytes as 16 hex digits.
     */
    protected static final int CARD_BITS_DEFAULT = 16;
    protected static final int TRACK_NO_DEFAULT = 1;
    private static final String DRIVER_NAME_S50 = "S50";//M1卡
    private static final String DRIVER_NAME_S70 = "S70";


    private RFCardReader mReader;
    private MagCardReader mMagCardReader;

    protected int mCardBits;
    protected int mBlock;
    protected int mSection;
    protected byte[] mKey;
    protected int mTimeOut;
    /**
     * mTrackNo indexes the byte arrays received in onCardStriped.
     */
    protected int mTrackNo;

    /**
     * The defaults are assigned before the device service is bound; cancel is the matching unbind.
     */
    public ReaderJianShe(Context context) {
        super(context);
        initValue();
        ShanDeUtils.getInstance().bindDeviceService(context);
    }

    private void initValue() {
        mKey = KEY_DEFAULT;
        mBlock = BLOCK_DEFAULT;
        mSection = SECTION_DEFAULT;
        mCardBits = CARD_BITS_DEFAULT;
        mTimeOut = TIME_OUT_INFINITE;
        mCardBits = CARD_BITS_DEFAULT;
        mTrackNo = TRACK_NO_DEFAULT;
        mReader = RFCardReader.getInstance();
        mMagCardReader = MagCardReader.getInstance();
    }

    /**
     * 读M1卡
     */
    @Override
    public void readM1() {
        // The search starts on a new thread, and results arrive through OnNfcSearchListener. Only
        // a RequestException thrown while starting the search is reported here, as the -6 error
        // result.
        new Thread() {
            @Override
            public void run() {
                try {
                    mReader.searchCard(new OnNfcSearchListener());
                } catch (RequestException e) {
                    e.printStackTrace();
                    readError(NfcResult.getErrorResult(-6).msg);
                }
            }
        }.start();
    }

    /**
     * 读磁条
     */
    @Override
    public void readMSG() {
        //检测是否有磁卡，有才读取磁卡信息
        try {
            // onCardStriped receives one byte array per track and uses only the one at mTrackNo.
            // For example, track bytes for "12345" with mCardBits 16 become "0000000000012345".
            // The padded text goes through MagResult.getSuccessResult, and its cardNo field is
            // what readOk receives.
            mMagCardReader.searchCard(new MagCardReader.OnSearchRawTrackListener() {
                @Override
                public void onCardStriped(int[] ints, byte[][] bytes) {
                    if (bytes[mTrackNo] != null) {
                        String cardNoS = convertCardNo(bytes[mTrackNo]);
                        String cardNo = MagResult.getSuccessResult(cardNoS).cardNo;
                        readOk(cardNo);
                    } else {
                        //不符合要求的磁条 当作失败处理
                        readError(MagResult.getErrorResult(-1).msg);
                    }
                }

                @Override
                public void onFail(int i) {
                    // A failed swipe and a reader crash are both reported with the same -1 error
                    // result as a missing track.
                    readError(MagResult.getErrorResult(-1).msg);
                }

                @Override
                public void onCrash() {
                    readError(MagResult.getErrorResult(-1).msg);
                }
            });
        } catch (RequestException e) {
            e.printStackTrace();
            readError(MagResult.getErrorResult(-1).msg);
        }
    }

    @Override
    public void cancel() {
        //解绑服务
        ShanDeUtils.getInstance().unbindDeviceService();
    }

    /**
     * Formats the first cardBits bytes as two uppercase hex digits each, so 8 bytes give 16
     * characters. A negative byte such as (byte) 0xAB still prints as "AB". The array must hold at
     * least cardBits bytes.
     */
    protected String bytes2String(byte[] bytes, int cardBits) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < cardBits; i++) {
            sb.append(String.format("%02X", bytes[i]));
        }
        return sb.toString();
    }

    /**
     * This is the last step of the M1 chain: onSuccess formats mCardBits / 2 = 8 bytes of the
     * block read, giving 16 hex characters.
     */
    private class OnNfcResultListener extends MifareDriver.OnReadListener {
        @Override
        public void onSuccess(byte[] bytes) {
            String s = bytes2String(bytes, mCardBits / 2);
            readOk(s);
        }

        @Override
        public void onFail(int errorCode) {
            // Driver codes 4 and 25 map to their own error results (-3 and -7), and every other
            // code maps to -1.
            switch (errorCode) {
                case 4:
                    readError(NfcResult.getErrorResult(-3).msg);
                    break;
                case 25:
                    readError(NfcResult.getErrorResult(-7).msg);
                    break;
                default:
                    readError(NfcResult.getErrorResult(-1).msg);
                    break;
            }
        }

        @Override
        public void onCrash() {
            readError(NfcResult.getErrorResult(-1).msg);
        }
    }

    /**
     * This is the second step. The card type code picks a driver name: 0 gives S50, 1 gives S70,
     * and 2 gives S50 after setParameter(13, 0). Any other code ends the read with error -7 before
     * activation.
     */
    private class OnNfcSearchListener extends RFCardReader.OnSearchListener {
        @Override
        public void onCardPass(int i) {
            String driverName;
            switch (i) {
                case 0:
                    driverName = DRIVER_NAME_S50;
                    break;
                case 1:
                    driverName = DRIVER_NAME_S70;
                    break;
                case 2:
                    //m0 按s50处理
                    mReader.setParameter(13, 0);
                    driverName = DRIVER_NAME_S50;
                    break;
                default:
                    readError(NfcResult.getErrorResult(-7).msg);
                    return;
            }
            try {
                mReader.activate(driverName, new OnNfcActiveListener());
            } catch (RequestException e) {
                e.printStackTrace();
                readError(NfcResult.getErrorResult(-3).msg);
            }
        }

        @Override
        public void onFail(int errorCode) {
            readError(NfcResult.getErrorResult(-1).msg);
        }

        @Override
        public void onCrash() {
            readError(NfcResult.getErrorResult(-1).msg);
        }
    }

    /**
     * This is the third step. Only a MifareDriver goes on; anything else reports -7. readBlock is
     * issued only from the authBlock success callback, so the block is never read without a
     * passing authentication.
     */
    private class OnNfcActiveListener extends RFCardReader.OnActiveListener {
        @Override
        public void onCardActivate(final RFDriver rfDriver) {
            if (rfDriver instanceof MifareDriver) {
                final MifareDriver driver = (MifareDriver) rfDriver;
                try {
                    driver.authBlock(mBlock, 2, mKey,
                            new MifareDriver.OnResultListener() {
                                @Override
                                public void onSuccess() {
                                    try {
                                        driver.readBlock(mBlock, new OnNfcResultListener());
                                    } catch (RequestException e) {
                                        e.printStackTrace();
                                        readError(NfcResult.getErrorResult(-1).msg);
                                    }
                                }

                                @Override
                                public void onFail(int errorCode) {
                                    // A failed authentication, for example a card whose key is not
                                    // mKey, reports -3 and does not read.
                                    readError(NfcResult.getErrorResult(-3).msg);
                                }

                                @Override
                                public void onCrash() {
                                    readError(NfcResult.getErrorResult(-1).msg);
                                }
                            });
                } catch (RequestException e) {
                    e.printStackTrace();
                    readError(NfcResult.getErrorResult(-1).msg);
                }
            } else {
                readError(NfcResult.getErrorResult(-7).msg);
            }
        }

        @Override
        public void onUnsupport(String activateObject) {
            readError(NfcResult.getErrorResult(-7).msg);
        }

        @Override
        public void onActivateError(int i) {
            // Activation errors and crashes both report -3, the same result as a failed
            // authentication.
            readError(NfcResult.getErrorResult(-3).msg);
        }

        @Override
        public void onCrash() {
            readError(NfcResult.getErrorResult(-3).msg);
        }
    }

    /**
     * The result is the raw bytes as characters, padded with zeros to mCardBits; no hex conversion
     * takes place.
     */
    protected String convertCardNo(byte[] bytes) {
        return fillBits(bytes2String(bytes));
    }

    /**
     * Pads on the left with zeros up to mCardBits. A string of that length or longer is returned
     * unchanged, not truncated. The loop bound stays fixed because cardNo is reassigned only after
     * the loop ends.
     */
    protected String fillBits(String cardNo) {
        if (cardNo.length() < mCardBits) {
            StringBuffer constStr = new StringBuffer();
            for (int k = 0; k < mCardBits - cardNo.length(); k++) {
                constStr.append("0");
            }
            cardNo = constStr.append(cardNo).toString();
        }
        return cardNo;
    }

    /**
     * Each byte becomes the char with that code, so bytes 0x31 0x32 give "12". This differs from
     * the two-argument overload, which writes hex digits.
     */
    protected String bytes2String(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (byte b : bytes) {
            sb.append((char) b);
        }
        return sb.toString();
    }
}
