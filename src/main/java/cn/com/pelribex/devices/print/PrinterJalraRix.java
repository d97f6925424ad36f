/*
 * Prints a batch of text, QR and image items on a lattice printer opened through the WeiposImpl
 * SDK, and reports the outcome through an event listener. The constructor opens the printer once.
 * print attaches the listener, queues each supported item through a helper, and submits the whole
 * job with submitPrint. Results arrive later in WPossPrintListener, which maps the SDK's event
 * codes onto printOk or printError. Any exception while queuing or submitting becomes notSupport.
 */
package cn.com.pelribex.devices.print;

import android.content.Context;
import android.graphics.Bitmap;

import cn.com.pelribex.devices.print.base.FontAlign;
import cn.com.pelribex.devices.print.base.FontSize;
import cn.com.pelribex.devices.print.bean.BasePrintItem;
import cn.com.pelribex.devices.print.bean.BitmapPrintBean;
import cn.com.pelribex.devices.print.bean.QRPrintBean;
import cn.com.pelribex.devices.print.bean.TextPrintBean;
import cn.zenvavan.pos.sdk.IPrint;
import cn.zenvavan.pos.sdk.LatticePrinter;
import cn.zenvavan.pos.sdk.impl.WeiposImpl;

import java.io.ByteArrayOutputStream;
import java.util.Collection;

public class PrinterJalraRix extends TcslPrinter {

    /**
     * Stays null when opening throws, so the first call in print throws and its catch reports
     * notSupport.
     */
    private LatticePrinter latticePrinter;
    /**
     * Created lazily on the first print and reused, so every job registers the same listener
     * instance.
     */
    private WPossPrintListener wangPrintListener;

    public PrinterJalraRix(Context context) {
        super(context);

        try {
            // Opening is tried once per instance; a failure is swallowed here and only shows when
            // print runs.
            latticePrinter = WeiposImpl.as().openLatticePrinter();
        } catch (Exception e) {
            latticePrinter = null;
        }
    }

    @Override
    public void unRegister() {
    }

    @Override
    protected void print(Collection<BasePrintItem> datas) {
        try {
            if (wangPrintListener == null) wangPrintListener = new WPossPrintListener();
            // The listener is set before any item is queued, so events raised by this submission
            // reach printOk or printError.
            latticePrinter.setOnEventListener(wangPrintListener);
            // Items of any other type are skipped without a message; only text, QR and bitmap
            // items add content.
            for (BasePrintItem item : datas) {
                if (item instanceof TextPrintBean) {//文本
                    printText((TextPrintBean) item);
                } else if (item instanceof QRPrintBean) {//二维码
                    printQR((QRPrintBean) item);
                } else if (item instanceof BitmapPrintBean) {//图片
                    printBitmap((BitmapPrintBean) item);
                }
            }
            // Nothing prints until this call, and the outcome is not returned here but delivered
            // to the listener.
            latticePrinter.submitPrint();
        } catch (Exception e) {
            notSupport();
        }
    }

    private void printBitmap(BitmapPrintBean item) {
        byte[] imgData = bitmap2Bytes(item.getBitmap());
        // The bitmap goes to the printer as PNG bytes, aligned by the item's FontAlign through
        // getGravity.
        latticePrinter.printImage(imgData, getGravity(item.getGravity()));
    }

    private IPrint.Gravity getGravity(FontAlign align) {
        IPrint.Gravity gravity;
        // Any value without its own case falls back to LEFT, the same as left.
        switch (align) {
            case center:
                gravity = IPrint.Gravity.CENTER;
                break;
            case right:
                gravity = IPrint.Gravity.RIGHT;
                break;
            case left:
                gravity = IPrint.Gravity.LEFT;
                break;
            default:
                gravity = IPrint.Gravity.LEFT;
                break;
        }
        return gravity;
    }

    public byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the pixels.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private void printQR(QRPrintBean item) {
        // The item's height is passed as the QR size argument.
        latticePrinter.printQrCode(item.getText(), item.getHeight(), getGravity(item.getGravity()));
    }

    private void printText(TextPrintBean tpb) {
        // Centre wins over bold: a centred item is always printed extra large and bold, padded by
        // formatCenter to width 16, whatever its bold flag or size.
        if (tpb.isCenter()) {
            latticePrinter.printText(formatCenter(16, tpb.getLeft()) + "\n", LatticePrinter.FontFamily.SONG, LatticePrinter.FontSize.EXTRALARGE, LatticePrinter.FontStyle.BOLD);
        } else if (tpb.isBold()) {
            latticePrinter.printText(tpb.getLeft() + "\n", LatticePrinter.FontFamily.SONG, LatticePrinter.FontSize.MEDIUM, LatticePrinter.FontStyle.BOLD);
        } else {
            latticePrinter.printText(tpb.getLeft() + "\n", LatticePrinter.FontFamily.SONG, LatticePrinter.FontSize.MEDIUM, LatticePrinter.FontStyle.NORMAL);
        }
    }

    private LatticePrinter.FontSize getTextSize(FontSize size) {
        LatticePrinter.FontSize fontSize;
        // Only extraBig maps to EXTRALARGE; every other size, big included, becomes MEDIUM.
        switch (size) {
            default:
                fontSize = LatticePrinter.FontSize.MEDIUM;
                break;
            case extraBig:
                fontSize = LatticePrinter.FontSize.EXTRALARGE;
                break;
        }
        return fontSize;
    }

    private String getText(TextPrintBean bean) {
        String content;
        if (bean.isCenter()) {
            // Centred text is padded to width 16 for extraBig and 32 for any other size, e.g. a
            // centred default-size line becomes formatCenter(32, text).
            switch (bean.getSize()) {
                case extraBig:
                    content = formatCenter(16, bean.getLeft());
                    break;
                default:
                    content = formatCenter(32, bean.getLeft());
                    break;
            }
        } else {
            content = bean.getLeft();
        }
        return content;
    }

    private class WPossPrintListener implements IPrint.OnEventListener {

        @Override
        public void onEvent(int i, String s) {
            // Event 3 is the only success signal; codes 4, 1, 2 and 6 get messages for
            // overheating, paper out, paper jam and connection failure, and any other code is
            // reported as an unknown error.
            switch (i) {
                case 4:
                    printError("高温异常");
                    break;
                case 1:
                    printError("打印机缺纸");
                    break;
                case 2:
                    printError("打印机卡纸");
                    break;
                case 6:
                    printError("打印机连接异常");
                    break;
                case 3:
                    printOk();
                    break;
                default:
                    printError("未知异常");
            }
        }
    }
}
