/*
 * Prints through a device SDK Printer job that runs inside a Printer.Progress. print() binds the
 * device service and then starts the progress. doPrint() writes each text, QR or bitmap item in
 * order, and onFinish() or onCrash() unbinds the service and reports the result. The finish, crash
 * and failed-start paths each unbind, pairing with the bind made at the start of print().
 */
package cn.com.pelribex.devices.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import cn.com.pelribex.devices.print.base.FontSize;
import cn.com.pelribex.devices.print.bean.BasePrintItem;
import cn.com.pelribex.devices.print.bean.BitmapPrintBean;
import cn.com.pelribex.devices.print.bean.QRPrintBean;
import cn.com.pelribex.devices.print.bean.TextPrintBean;
import cn.com.pelribex.devices.print.utils.BitmapUtils;
import cn.com.pelribex.devices.print.utils.BmpTransformer;
import cn.com.pelribex.devices.print.utils.ShanDeUtils;

import com.landicorp.android.eptapi.device.Printer;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.utils.QrCode;

import java.util.Collection;

public class PrinterShanDe extends TcslPrinter {

    public PrinterShanDe(Context context) {
        super(context);
    }


    @Override
    protected void print(final Collection<BasePrintItem> datas) {
        // One Format is shared by all text items; printText() overwrites both scales before
        // applying it, so each line's size does not depend on the previous one.
        final Printer.Format format = new Printer.Format();
        ShanDeUtils.getInstance().bindDeviceService(mContext);
        try {
            Printer.Progress process = new Printer.Progress() {
                @Override
                public void onCrash() {
                    ShanDeUtils.getInstance().unbindDeviceService();
                    printError("打印机出现异常");
                }

                @Override
                public void doPrint(Printer printer) throws Exception {
                    // Items of other types are skipped; an exception from any item leaves the
                    // loop, and the rest are not printed.
                    for (BasePrintItem item : datas) {
                        if (item instanceof TextPrintBean) {
                            printText(printer, (TextPrintBean) item, format);
                        } else if (item instanceof QRPrintBean) {
                            printQR(printer, (QRPrintBean) item);
                        } else if (item instanceof BitmapPrintBean) {
                            printBitmap(printer, (BitmapPrintBean) item);
                        }
                    }
                }

                @Override
                public void onFinish(int errorCode) {
                    ShanDeUtils.getInstance().unbindDeviceService();
                    // 0 means success; any other code is turned into a message by
                    // getErrorDescription().
                    if (errorCode == 0) {
                        printOk();
                    } else {
                        String msg = getErrorDescription(errorCode);
                        printError(msg);
                    }
                }
            };
            process.start();
        } catch (RequestException e) {
            e.printStackTrace();
            // Reached when start() throws; the service bound above is released here.
            printError("打印机打开失败");
            ShanDeUtils.getInstance().unbindDeviceService();
        }
    }

    private void printBitmap(Printer printer, BitmapPrintBean printItem) {
        // The WEBP bytes are used only for left alignment; right and center send an InputStream
        // built from the bitmap instead.
        byte[] bytes = BitmapUtils.bitmap2Bytes(printItem.getBitmap(), Bitmap.CompressFormat.WEBP);
        Log.d("PrinterShanDe", "bytes:" + bytes);
        try {
            switch (printItem.getGravity()) {
                case left:
                    // Left alignment places the image at offset 0 with the item's own width and
                    // height.
                    printer.printImage(0, printItem.getWidth(), printItem.getHeight(), bytes);
                    break;
                case right:
                    printer.printImage(Printer.Alignment.RIGHT, BmpTransformer.convert2InputStream(printItem.getBitmap()));
                    break;
                default:
                    printer.printImage(Printer.Alignment.CENTER, BitmapUtils.bitmap2InputStream(printItem.getBitmap()));
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            // Rethrown unchecked so the failure leaves doPrint() just as exceptions from printQR()
            // and printText() do.
            throw new RuntimeException(e);
        }
    }

    private void printQR(Printer printer, QRPrintBean printItem) throws Exception {
        // Gravity picks the alignment, and anything but left or right is centered; every case uses
        // the same QrCode argument 3 and the item's height.
        switch (printItem.getGravity()) {
            case left:
                printer.printQrCode(Printer.Alignment.LEFT, new QrCode(printItem.getText(), 3), printItem.getHeight());
                break;
            case right:
                printer.printQrCode(Printer.Alignment.RIGHT, new QrCode(printItem.getText(), 3), printItem.getHeight());
                break;
            default:
                printer.printQrCode(Printer.Alignment.CENTER, new QrCode(printItem.getText(), 3), printItem.getHeight());
                break;
        }
    }

    private void printText(Printer printer, TextPrintBean printItem, Printer.Format format) throws Exception {
        format.setAscScale(getAscTextSize(printItem.getSize()));
        format.setHzScale(getHzTextSize(printItem.getSize()));
        printer.setFormat(format);
        // Auto truncation is off, and the newline appended below ends each item on its own line.
        printer.setAutoTrunc(false);
        printer.printText(printItem.isCenter() ? Printer.Alignment.CENTER : Printer.Alignment.LEFT, printItem.getLeft() + "\n");
    }

    /**
     * big doubles one dimension (2x1), extraBig doubles both (2x2), and others stay 1x1; this is
     * the same mapping as getAscTextSize(), so both scales set by printText() always agree.
     */
    private Printer.Format.HzScale getHzTextSize(FontSize size) {
        switch (size) {
            case big:
                return Printer.Format.HzScale.SC2x1;
            case extraBig:
                return Printer.Format.HzScale.SC2x2;
            default:
                return Printer.Format.HzScale.SC1x1;
        }
    }

    private Printer.Format.AscScale getAscTextSize(FontSize size) {
        switch (size) {
            case big:
                return Printer.Format.AscScale.SC2x1;
            case extraBig:
                return Printer.Format.AscScale.SC2x2;
            default:
                return Printer.Format.AscScale.SC1x1;
        }
    }

    /**
     * Known codes get fixed messages; any other code is embedded in a generic one, so 999 becomes
     * a message ending in "(999)".
     */
    private String getErrorDescription(int error) {
        switch (error) {
            case 225:
                return "电压过低";
            case 227:
                return "打印机温度过低";
            case 240:
                return "打印机缺纸";
            case 243:
                return "电压高温异常";
            case 247:
                return "打印机繁忙";
            default:
                return "打印机出现异常，错误码(" + error + ")";
        }
    }
}
