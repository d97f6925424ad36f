/*
 * Used where no printer is supported: every print request goes straight to notSupport() and
 * nothing reaches a device.
 */
package cn.com.pelribex.devices.print;

import android.content.Context;

import cn.com.pelribex.devices.print.bean.BasePrintItem;

import java.util.Collection;

/**
 * //不支持打印
 */
public class PrinterNormal extends TcslPrinter {
    public PrinterNormal(Context context) {
        super(context);
    }

    @Override
    protected void print(Collection<BasePrintItem> printItems) {
        notSupport();
    }
}
