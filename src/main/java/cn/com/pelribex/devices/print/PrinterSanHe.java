/*
 * Prints on a printer driven through static PrintUtilsNew calls. print() first installs a state
 * callback that reports success or failure, then sends each item in order as text, bitmap or bar
 * code. The callback clears itself after either outcome. An unsupported item, or a bar code that
 * fails the byte check, stops the loop with an error.
 */
package cn.com.pelribex.devices.print;

import android.content.Context;
import android.util.Log;

import cn.com.pelribex.devices.print.base.FontAlign;
import cn.com.pelribex.devices.print.base.FontSize;
import cn.com.pelribex.devices.print.bean.BarPrintBean;
import cn.com.pelribex.devices.print.bean.BasePrintItem;
import cn.com.pelribex.devices.print.bean.BitmapPrintBean;
import cn.com.pelribex.devices.print.bean.QRPrintBean;
import cn.com.pelribex.devices.print.bean.TextPrintBean;
import cn.com.pelribex.devices.print.sanhe.PrintSanHeInterface;
import cn.com.pelribex.devices.print.sanhe.PrintUtilsNew;

import java.util.Collection;

/**
 * 三禾打印机
 */

public class PrinterSanHe extends TcslPrinter {

    public PrinterSanHe(Context context) {
        super(context);

    }

    /**
     * big and extraBig both map to 2; other sizes map to 1.
     */
    private int getTextSize(FontSize size) {
        switch (size) {
            case big:
            case extraBig:
                return 2;
            default:
                return 1;
        }
    }

    private int getTextCenter(Boolean isCenter) {
        return isCenter ? 1 : 0;
    }

    /**
     * right maps to 2, center to 1, and left or anything else to 0.
     */
    private int getGravity(FontAlign align) {
        switch (align) {
            case right:
                return 2;
            case center:
                return 1;
            default:
                return 0;
        }
    }
    @Override
    public void unRegister() {
        super.unRegister();
    }

    @Override
    public void print(Collection<BasePrintItem> printItems) {
        // The callback is set before any item is sent, so completion of the queued output reaches
        // printOk() or printError().
        PrintUtilsNew.setOnPrintState(new PrintSanHeInterface() {
            @Override
            public void finish() {
                Log.i(TAG, "finish: ");
                printOk();
                PrintUtilsNew.setOnPrintState(null);
            }

            @Override
            public void error() {
                Log.i(TAG, "error: ");
                printError("打印机缺纸");
                PrintUtilsNew.setOnPrintState(null);
            }
        });
        try {
            // Items are sent in order; QR items are skipped without any report.
            for (BasePrintItem item : printItems) {
                if (item instanceof TextPrintBean) {
                    TextPrintBean printBean = (TextPrintBean) item;
                    PrintUtilsNew.printText(getTextSize(printBean.getSize()), getTextCenter(printBean.isCenter())
                            , printBean.getLeft(), false);
                } else if (item instanceof QRPrintBean) {
                    // 二维码不打印，直接跳过
                } else if (item instanceof BitmapPrintBean) {
                    BitmapPrintBean bean = (BitmapPrintBean) item;
                    PrintUtilsNew.printBitmap(getGravity(bean.getGravity()), bean.getBitmap(), false);
                } else if (item instanceof BarPrintBean) {
                    BarPrintBean barPrintBean = (BarPrintBean) item;
                    if (barPrintBean.getContent() != null && barPrintBean.getContent().length() > 0) {
                    } else {
                        Log.i(TAG, "print: getBytes" + barPrintBean.getContent().getBytes().length);
                    }
                    Log.i(TAG, "print: "+barPrintBean.getContent().length());
                    // Rejects content whose default-charset byte count exceeds its character
                    // count, that is, anything beyond single-byte characters: "A12" is 3 bytes and
                    // passes, while one Chinese character is 3 bytes in UTF-8 and is refused.
                    if (barPrintBean.getContent().getBytes().length > barPrintBean.getContent().length()) {
                        printError("当前数据不能生成一维码");
                        return;
                    }
                    PrintUtilsNew.printBarCode(1, 384, 100, barPrintBean.getContent(), false,25,false);
                } else {
                    // Any other item type ends the loop with an error; items already sent before
                    // it have still been printed.
                    printError("不支持非文本形式的格式打印");
                    return;
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "print: " + e.getMessage());
            e.printStackTrace();
            // Exceptions from the loop are logged and then reported as not supported.
            notSupport();
        }
    }

}
