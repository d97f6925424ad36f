/*
 * Adds nothing to PrinterShanDe: only the constructor is passed through, so printing behaves
 * exactly as there.
 */
package cn.com.pelribex.devices.print;

import android.content.Context;

/**
 * 建设银行POS（联迪机具），与杉德POS使用同一个打印服务
 */
public class PrinterJianShe extends PrinterShanDe {

    public PrinterJianShe(Context context) {
        super(context);
    }
}
