package cn.com.pelribex.cy7.print;

import android.content.Context;

import cn.com.pelribex.cy7.utils.AppPrefs;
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

/**
 * Chooses the printer implementation from the stored device type; one call builds one new printer.
 */
public class PrinterFactory {
    public static TcslPrinter create(final Context context) {
        final int deviceType = AppPrefs.getDeviceType();
        TcslPrinter printer;
        switch (deviceType) {
            // Any device type not listed below, including unknown future values, falls back to the
            // plain printer.
            default:
                printer = new PrinterNormal(context);
                break;
            case 4:
                printer = new PrinterHeZi(context);
                break;
            case 7:
                printer = new PrinterUMS(context);
                break;
            // Several device types share one printer class; a new type mapped here needs no other
            // change.
            case 23:
            case 22:
            case 15:
            case 12:
            case 11:
                printer = new PrinterShanDe(context);
                break;
            case 8:
                printer = new PrinterCPos(context);
                break;
            case 1:
                printer = new PrinterLaKaLa(context);
                break;
            case 2:
                printer = new PrinterJalraRix(context);
                break;
            case 18:
                printer = new PrinterWangPlus(context);
                break;
            case 14:
                printer = new PrinterJianShe(context);
                break;
            case 27:
                printer = new PrinterSanHe(context);
                break;
            case 31:
                printer = new PrinterYiMin(context);
                break;
            case 6:
                printer = new PrinterMeituan(context);
                break;
            // These device types all share the same printer implementation.
            case 5:
            case 13:
            case 16:
            case 17:
            case 24:
            case 25:
            case 26:
                printer = new PrinterShangMi(context);
                break;
            case 9:
                printer = new PrinterFeiFan(context);
                break;
        }
        // Never null: every branch, including the default, assigns a printer.
        return printer;
    }
}
