/*
 * Reads an RF (M1) card or a magnetic stripe card through a device service, and reports the result
 * through the base-class callbacks. readMSG starts the device service asynchronously. On success
 * it sets up swipe and RF slots and waits up to 10 seconds for either card type, so readM1 has
 * nothing to do. onCardInfo gets the result. For an M1 card it authorizes with key B at block 0,
 * reads block 2 and reports its first 16 characters; for a magnetic card it reports track 2. The
 * device service is logged out after every card result, after an init failure and on cancel.
 */
package cn.com.pelribex.devices.readcard;

import android.content.Context;
import android.os.Bundle;

import cn.com.pelribex.devices.UmsDevicesUtils;

import com.velrorio.cloudpos.util.HexUtil;
import com.dorsaza.upos.sdk.card.m1.AuthEntity;
import com.dorsaza.upos.sdk.card.m1.BlockEntity;
import com.dorsaza.upos.sdk.card.m1.KeyTypeEnum;
import com.dorsaza.upos.sdk.card.m1.M1CardManager;
import com.dorsaza.upos.sdk.cardslot.CardInfoEntity;
import com.dorsaza.upos.sdk.cardslot.CardSlotManager;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.cardslot.OnCardInfoListener;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 银联读卡器
 */
public class ReaderUms extends TcslReader implements OnCardInfoListener {

    /**
     * Set only after the device service starts in readMSG. If cancel runs before that, stopRead
     * fails, and the exception is caught and printed.
     */
    private CardSlotManager mCardSlotManager;
    private M1CardManager mM1CardManager;
    //  读卡时间
    private static final int TIME_WAITING_CARD = 10000;

    public ReaderUms(Context context) {
        super(context);
    }

    /**
     * Intentionally empty: M1 cards are picked up by the RF slot that readMSG configures.
     */
    @Override
    public void readM1() {

    }

    @Override
    public void readMSG() {
        // Initialization finishes asynchronously; all further setup happens in the callback.
        UmsDevicesUtils.getInstance().initDevice(mContext, new UmsDevicesUtils.OnDevicesInitListener() {

            @Override
            public void onInit(boolean isSuccess) {
                if (isSuccess) {
                    try {
                        mCardSlotManager = new CardSlotManager();
                        // Both slots are configured with empty bundles; 3 is only the map's
                        // initial capacity.
                        Map<CardSlotTypeEnum, Bundle> mConfig = new HashMap<>(3);
                        mConfig.put(CardSlotTypeEnum.SWIPE, new Bundle());
                        mConfig.put(CardSlotTypeEnum.RF, new Bundle());
                        mCardSlotManager.setConfig(mConfig);
                        mM1CardManager = new M1CardManager();
                        //    读卡
                        read();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any setup failure is reported as notSupport rather than readError, and
                        // the service connection is released.
                        notSupport();
                        UmsDevicesUtils.getInstance().logoutDeviceService();
                    }
                } else {
                    notSupport();
                    UmsDevicesUtils.getInstance().logoutDeviceService();
                }
            }
        });
    }


    private void read() throws Exception {
        Set<CardSlotTypeEnum> cardSlotTypeEnumSet = new HashSet<>();
        cardSlotTypeEnumSet.add(CardSlotTypeEnum.RF);
        cardSlotTypeEnumSet.add(CardSlotTypeEnum.SWIPE);
        Set<CardTypeEnum> cardTypeEnumSet = new HashSet<>();
        cardTypeEnumSet.add(CardTypeEnum.M1CARD);
        cardTypeEnumSet.add(CardTypeEnum.MAG_CARD);
        // Passes this object as the listener, so the outcome arrives in onCardInfo after a card is
        // presented or the TIME_WAITING_CARD limit passes.
        mCardSlotManager.readCard(cardSlotTypeEnumSet, cardTypeEnumSet, TIME_WAITING_CARD, this, null);
    }


    @Override
    public void cancel() {
        //    取消读取操作
        try {
            mCardSlotManager.stopRead();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //  关闭连接
        UmsDevicesUtils.getInstance().logoutDeviceService();
    }


    @Override
    public void onCardInfo(int errCode, CardInfoEntity cardInfoEntity) {
        if (errCode == 0) {
            // Branches on the card type actually presented, not on the requested set.
            switch (cardInfoEntity.getActuralEnterType()) {
                case M1CARD:
                    try {
                        AuthEntity authEntity = new AuthEntity();
                        // 授权的目的是为了读取制定的扇区
                        // 授权的扇区
                        authEntity.setBlkNo(0);
                        // 授权的KEYB
                        authEntity.setKeyType(KeyTypeEnum.KEY_B);
                        // 默认密码为6个字节的0xFF
                        byte[] pwd = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
                        authEntity.setPwd(pwd);
                        // 必填参数，寻卡时获取的卡ID
                        authEntity.setSerialNo(cardInfoEntity.getCardNo());
                        // The code treats 0 as successful authorization; any other value is
                        // reported as an authorization failure.
                        int authResult = mM1CardManager.authority(authEntity);
                        // 授权成功
                        if (authResult == 0) {
                            // 授权成功后，读取块数据
                            BlockEntity blockEntity = new BlockEntity();
                            // A 16-byte buffer is supplied to receive the block; block 2 lies in
                            // the same sector as the authorized block 0.
                            blockEntity.setBlkData(new byte[16]);
                            blockEntity.setBlkNo(2);
                            int readResult = mM1CardManager.readBlock(blockEntity);
                            // 读取成功
                            if (readResult == 0) {
                                // Only the first 16 characters of the block's string form become
                                // the card number.
                                String m1 = HexUtil.bcd2str(blockEntity.getBlkData());
                                readOk(m1.substring(0,16));
                            } else {
                                readError("扇区读取失败");
                            }
                        } else {
                            readError("设备授权失败");
                        }
                    } catch (SdkException e) {
                        e.printStackTrace();
                        readError("设备读卡失败");
                    } catch (CallServiceException e) {
                        e.printStackTrace();
                        readError("设备授权异常");
                    }
                    break;
                case MAG_CARD:
                    // Track 2 data is reported as received, with no empty check.
                    readOk(cardInfoEntity.getTk2());
                    break;
                default:
                    readError("不支持的读卡方式");
                    break;
            }
        } else {
            // Every non-zero code gives the same message, whatever the cause.
            readError("设备读卡失败");
        }
        //  释放设备
        UmsDevicesUtils.getInstance().logoutDeviceService();
    }


}
