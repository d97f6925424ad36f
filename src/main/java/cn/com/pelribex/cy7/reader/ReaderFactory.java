/*
 * Builds a fresh TcslReader on each call from the device type stored in AppPrefs, following the
 * same switch shape as PayFactory. Several device codes share one reader class. Hezi takes a fixed
 * app id and the merchant number from AppPrefs, read when create runs.
 */
package cn.com.pelribex.cy7.reader;

import android.content.Context;

import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.devices.Constants;
import cn.com.pelribex.devices.readcard.ReaderCPos;
import cn.com.pelribex.devices.readcard.ReaderHezi;
import cn.com.pelribex.devices.readcard.ReaderJianShe;
import cn.com.pelribex.devices.readcard.ReaderLkl;
import cn.com.pelribex.devices.readcard.ReaderNormal;
import cn.com.pelribex.devices.readcard.ReaderShangMiP1;
import cn.com.pelribex.devices.readcard.ReaderShangMiV1S;
import cn.com.pelribex.devices.readcard.ReaderUms;
import cn.com.pelribex.devices.readcard.ReaderJalraRix;
import cn.com.pelribex.devices.readcard.TcslReader;

/**
 * 根据设备类型创建读卡器
 */
public class ReaderFactory {
    public static TcslReader create(Context context) {
        TcslReader reader;
        // As in PayFactory, default sits first, but it applies only when no case label matches.
        switch (AppPrefs.getDeviceType()) {
            default:
                reader = new ReaderNormal(context);
                break;
            case Constants.LKL:
                reader = new ReaderLkl(context);
                break;
            // MiniWang and WangPlus read cards with ReaderJalraRix, although PayFactory gives them
            // PayWangMi.
            case Constants.JALRARIX:
            case Constants.MiniWang:
            case Constants.WangPlus:
                reader = new ReaderJalraRix(context);
                break;
            case Constants.SHANGMIV1S:
                reader = new ReaderShangMiV1S(context);
                break;
            case Constants.CPOS:
                reader = new ReaderCPos(context);
                break;
            // Unlike PayHeZi, the reader takes an app id and merchant number but no key.
            case Constants.HEZIZHIFU:
                reader = new ReaderHezi(context, "YOUR_HEZI_APP_ID", AppPrefs.getHeziMerchantNum());
                break;
            case Constants.UMS:
                reader = new ReaderUms(context);
                break;
            // JianShe, A7 and A8 all use the JianShe reader.
            case Constants.JianShe:
            case Constants.A7:
            case Constants.A8:
                reader = new ReaderJianShe(context);
                break;
            // These four codes share ReaderShangMiP1. P2_FY and P2_TL still pay through FuYou and
            // Tonglian.
            case Constants.SHANGMIP1:
            case Constants.P2Lite:
            case Constants.P2_FY:
            case Constants.P2_TL:
                reader = new ReaderShangMiP1(context);
                break;
        }
        return reader;
    }
}
