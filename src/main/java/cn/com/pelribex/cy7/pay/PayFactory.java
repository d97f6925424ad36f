package cn.com.pelribex.cy7.pay;

import android.content.Context;

import cn.com.pelribex.cy7.utils.AppPrefs;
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
     * to different classes here, e.g. 17 pays through Tonglian but reads through ShangMiP1.
     * Unlisted codes get PayNormal.
     */
    public static TcslPay create(Context context) {
        TcslPay pay;
        switch (AppPrefs.getDeviceType()) {
            default:
                pay = new PayNormal(context);
                break;
            case 1:
                pay = new PayLaKaLa(context);
                break;
            case 2:
                // The two string literals never match, so type 2 always gets PayJalraRix; types 10
                // and 18 get PayWangMi.
                pay = "wangmi".equals("release")
                        ? new PayWangMi(context, "YOUR_WANGMI_APP_ID")
                        : new PayJalraRix(context);
                break;
            case 4:
                pay = new PayHeZi(context, "YOUR_HEZI_APP_ID", "YOUR_HEZI_APP_KEY", AppPrefs.getHeziMerchantNum());
                break;
            case 7:
                pay = new PayUMS(context);
                break;
            case 6:
                pay = new PayMeiTuan(context, "YOUR_MEITUAN_APP_ID");
                break;
            case 8:
                pay = new PayCPos(context);
                break;
            case 11:
                pay = new PayShanDe(context);
                break;
            case 17:
            case 23:
                pay = new PayTonglian(context);
                break;
            case 10:
            case 18:
                pay = new PayWangMi(context, "YOUR_WANGMI_APP_ID");
                break;
            case 14:
                pay = new PayJianShe(context);
                break;
            case 26:
                pay = new PayFuYou(context);
                break;
        }
        return pay;
    }
}
