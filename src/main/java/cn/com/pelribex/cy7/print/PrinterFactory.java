/*
 * Chooses the printer implementation for the current device. create reads the device type saved in
 * AppPrefs and maps it to one TcslPrinter subclass built with the given context. Types that match
 * no case fall back to PrinterNormal.
 */
package cn.com.pelribex.cy7.print;

import android.content.Context;

import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.devices.Constants;
import cn.com.pelribex.devices.print.PrinterCPos;
import cn.com.pelribex.devices.print.PrinterFeiFan;
import cn.com.pelribex.devices.print.PrinterHeZi;
import cn.com.pelribex.devices.print.PrinterJianShe;
import cn.com.pelribex.devices.print.PrinterLaKaLa;
import cn.com.pelribex.devices.print.PrinterMeituan;
import cn.com.pelribex.devices.print.PrinterNormal;
import cn.com.pelribex.devices.print.PrinterSanHe;
import cn.com.pelribex.devices.print.PrinterShanDe;
import cn.com.pelribex.devices.print.PrinterShangMi;
import cn.com.pelribex.devices.print.PrinterUMS;
import cn.com.pelribex.devices.print.PrinterWangPlus;
import cn.com.pelribex.devices.print.PrinterJalraRix;
import cn.com.pelribex.devices.print.PrinterYiMin;
import cn.com.pelribex.devices.print.TcslPrinter;

public class PrinterFactory {
    /**
     * Every branch assigns printer, so the result is never null. Several device types share one
     * implementation: five constants map to PrinterShanDe and seven to PrinterShangMi.
     */
    public static TcslPrinter create(final Context context) {
        // Read on every call, so a changed device type takes effect on the next create.
        final int deviceType = AppPrefs.getDeviceType();
        TcslPrinter printer;
        switch (deviceType) {
            // default is listed first, but Java still tries every case label, so it catches only
            // values that no case matches.
            default:
                printer = new PrinterNormal(context);
                break;
            case Constants.HEZIZHIFU:
                printer = new PrinterHeZi(context);
                break;
            case Constants.UMS:
                printer = new PrinterUMS(context);
                break;
            case Constants.A8:
            case Constants.A7:
            case Constants.TongLian:
            case Constants.ZhongXin:
            case Constants.ShanDe:
                printer = new PrinterShanDe(context);
                break;
            case Constants.CPOS:
                printer = new PrinterCPos(context);
                break;
            case Constants.LKL:
                printer = new PrinterLaKaLa(context);
                break;
            case Constants.JALRARIX:
                printer = new PrinterJalraRix(context);
                break;
            case Constants.WangPlus:
                printer = new PrinterWangPlus(context);
                break;
            case Constants.JianShe:
                printer = new PrinterJianShe(context);
                break;
            case Constants.SANHE:
                printer = new PrinterSanHe(context);
                break;
            case Constants.YIMIN:
                printer = new PrinterYiMin(context);
                break;
            case Constants.MEITUAN:
                printer = new PrinterMeituan(context);
                break;
            case Constants.SHANGMI:
            case Constants.SHANGMIV1S:
            case Constants.SHANGMIP1:
            case Constants.P2_TL:
            case Constants.SHANGMIV2SE:
            case Constants.SHANGMIV2SPLUS:
            case Constants.P2_FY:
                printer = new PrinterShangMi(context);
                break;
            case Constants.FEIPOS:
                printer = new PrinterFeiFan(context);
                break;
        }
        return printer;
    }
}
