/*
 * Builds a fresh TcslPay on each call from the device type stored in AppPrefs. Some
 * implementations take fixed app credentials, and Hezi also reads the merchant number from
 * AppPrefs when it is created.
 */
package cn.com.pelribex.cy7.pay;

import android.content.Context;

import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.devices.Constants;
import cn.com.pelribex.devices.pay.PayCPos;
import cn.com.pelribex.devices.pay.PayFuYou;
import cn.com.pelribex.devices.pay.PayHeZi;
import cn.com.pelribex.devices.pay.PayJianShe;
import cn.com.pelribex.devices.pay.PayLaKaLa;
import cn.com.pelribex.devices.pay.PayMeiTuan;
import cn.com.pelribex.devices.pay.PayNormal;
import cn.com.pelribex.devices.pay.PayShanDe;
import cn.com.pelribex.devices.pay.PayTonglian;
import cn.com.pelribex.devices.pay.PayUMS;
import cn.com.pelribex.devices.pay.PayWangMi;
import cn.com.pelribex.devices.pay.PayJalraRix;
import cn.com.pelribex.devices.pay.TcslPay;

/**
 * 根据设备类型创建支付实现
 */
public class PayFactory {
    /**
     * Device type codes choose the payment implementation; codes shared with ReaderFactory may map
     * to different classes here, e.g. P2_TL pays through Tonglian but reads through ShangMiP1.
     * Unlisted codes get PayNormal.
     */
    public static TcslPay create(Context context) {
        TcslPay pay;
        switch (AppPrefs.getDeviceType()) {
            // Putting default first does not change matching. Java still tries every case label
            // before falling back to it.
            default:
                pay = new PayNormal(context);
                break;
            case Constants.LKL:
                pay = new PayLaKaLa(context);
                break;
            case Constants.JALRARIX:
                // The two string literals never match, so JALRARIX always gets PayJalraRix;
                // MiniWang and WangPlus get PayWangMi.
                pay = "wangmi".equals("release")
                        ? new PayWangMi(context, "YOUR_WANGMI_APP_ID")
                        : new PayJalraRix(context);
                break;
            case Constants.HEZIZHIFU:
                // The merchant number is read when create runs, so a later change to that
                // preference needs another create call.
                pay = new PayHeZi(context, "YOUR_HEZI_APP_ID", "YOUR_HEZI_APP_KEY", AppPrefs.getHeziMerchantNum());
                break;
            case Constants.UMS:
                pay = new PayUMS(context);
                break;
            case Constants.MEITUAN:
                pay = new PayMeiTuan(context, "YOUR_MEITUAN_APP_ID");
                break;
            case Constants.CPOS:
                pay = new PayCPos(context);
                break;
            case Constants.ShanDe:
                pay = new PayShanDe(context);
                break;
            // A8 pays through Tonglian here, but ReaderFactory gives it ReaderJianShe.
            case Constants.P2_TL:
            case Constants.A8:
                pay = new PayTonglian(context);
                break;
            case Constants.MiniWang:
            case Constants.WangPlus:
                pay = new PayWangMi(context, "YOUR_WANGMI_APP_ID");
                break;
            case Constants.JianShe:
                pay = new PayJianShe(context);
                break;
            // SHANGMIV1S, SHANGMIP1, P2Lite and A7 have readers in ReaderFactory but no case here,
            // so they fall to the default.
            case Constants.P2_FY:
                pay = new PayFuYou(context);
                break;
        }
        return pay;
    }
}
