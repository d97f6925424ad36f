package cn.com.pelribex.devices.print;

import android.content.Context;

public class TCSLPrintFactroy {

    /**
     * Maps a device type code to its printer, as PrinterFactory does; 11, 12, 15, 22 and 23 share
     * one class, as do 5, 13, 16, 17, 24, 25 and 26. Any unlisted code, including 3, falls back to
     * PrinterNormal rather than failing.
     */
    public static TcslPrinter create(Context context, int type) {
        switch (type) {
            case 1:
                return new PrinterLaKaLa(context);
            case 2:
                return new PrinterJalraRix(context);
            case 4:
                return new PrinterHeZi(context);
            case 5:
                return new PrinterShangMi(context);
            case 6:
                return new PrinterMeituan(context);
            case 7:
                return new PrinterUMS(context);
            case 8:
                return new PrinterCPos(context);
            case 9:
                return new PrinterFeiFan(context);
            case 11:
                return new PrinterShanDe(context);
            case 12:
                return new PrinterShanDe(context);
            case 13:
                return new PrinterShangMi(context);
            case 14:
                return new PrinterJianShe(context);
            case 15:
            case 22:
            case 23:
                return new PrinterShanDe(context);
            case 16:
            case 17:
            case 24:
            case 25:
            case 26:
                return new PrinterShangMi(context);
            case 18:
                return new PrinterWangPlus(context);
            case 27:
                return new PrinterSanHe(context);
            case 31:
                return new PrinterYiMin(context);
            default:
                return new PrinterNormal(context);
        }
    }

    // the screens (DepositRegisterActivity, ...) call it with the context only: the stored device type picks the printer
    public static TcslPrinter create(Context context) {
        return create(context, cn.com.pelribex.cy7.utils.AppPrefs.getDeviceType());
    }
}
