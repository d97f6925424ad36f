/*
 * Sends text, QR and image items to a PrinterClient one call at a time and judges the job by
 * reading a status value afterwards. The constructor creates the client and probes it once with
 * queryParam(0), reporting an error when the answer is non-zero. print issues the item calls in
 * order, then reads queryParam(100) and maps it onto printOk or printError. Any exception,
 * including a RemoteException from an item call, becomes notSupport.
 */
package cn.com.pelribex.devices.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;

import cn.com.pelribex.devices.print.bean.BasePrintItem;
import cn.com.pelribex.devices.print.bean.BitmapPrintBean;
import cn.com.pelribex.devices.print.bean.QRPrintBean;
import cn.com.pelribex.devices.print.bean.TextPrintBean;
import cn.com.pelribex.devices.print.utils.BitmapUtils;
import cn.zenvavan.pos.sdk.LatticePrinter;

import java.io.ByteArrayOutputStream;
import java.util.Collection;

import jalrarix.sdk4.base.ICommonCallback;
import jalrarix.sdk4.client.PrinterClient;

public class PrinterWangPlus extends TcslPrinter {

    /**
     * Holds the last status read in print; -1 until the first job.
     */
    int result = -1;
    private PrinterClient mPrinter;
    private LatticePrinter latticePrinter;
    private ICommonCallback icallback;

    public PrinterWangPlus(Context context) {
        super(context);
        initConnection(context);
    }


    /**
     * A non-zero answer to the queryParam(0) probe is reported as a connection error. A
     * RemoteException is only logged.
     */
    private void initConnection(Context context) {
        mPrinter = new PrinterClient(context);
        try {
            if (mPrinter.queryParam(0) != 0) {
                printError("打印机连接异常");
                Log.i(TAG, "initConnection: 打印机连接异常");
            } else {
                Log.i(TAG, "initConnection: 打印机连接正常");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unRegister() {
    }

    @Override
    protected void print(Collection<BasePrintItem> datas) {
        try {
            for (BasePrintItem item : datas) {
                // Items of any other type are skipped without a message.
                if (item instanceof TextPrintBean) {
                    printText((TextPrintBean) item);
                } else if (item instanceof QRPrintBean) {
                    printQR((QRPrintBean) item);
                } else if (item instanceof BitmapPrintBean) {
                    printBitmap((BitmapPrintBean) item);
                }
            }

            // The status is read once after every item was sent, so a failure partway shows only
            // through this value or an exception.
            result = mPrinter.queryParam(100);  //获取设备状态
            // 0 is success; 139, 138, 6 and 1 get messages for overheating, paper out, not
            // executable and bad parameter, and any other value is an unknown error.
            switch (result) {
                case 139:
                    printError("打印机过热");
                    break;
                case 138:
                    printError("打印机缺纸");
                    break;
                case 6:
                    printError("不可执行");
                    break;
                case 1:
                    printError("参数错误");
                    break;
                case 0:
                    printOk();
                    break;
                default:
                    printError("未知异常");
            }
        } catch (Exception e) {
            notSupport();
        }
    }

    private void printBitmap(BitmapPrintBean item) throws RemoteException {
        // Image items are always centred; the item's height is passed along with the bitmap.
        mPrinter.printBitmap(item.getBitmap(), item.getHeight(), PrinterClient.Alignment.CENTER);
    }

    public byte[] bitmap2Bytes(Bitmap bm) {
        // Encodes the bitmap as PNG bytes at quality 100.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private void printQR(QRPrintBean item) throws RemoteException {
        // The QR item is drawn as a square picture of its height and printed like a bitmap item.
        mPrinter.printBitmap(BitmapUtils.createQRBitmap(item.getText(), item.getHeight(), item.getHeight()), item.getHeight(), PrinterClient.Alignment.CENTER);
    }

    private void printText(TextPrintBean tpb) throws RemoteException {
        // Centred text is sent with 45, centre alignment and the first flag true; other text with
        // 23, left alignment and that flag taken from isBold. A centred item takes this branch
        // even when it is not bold.
        if (tpb.isCenter()) {
            mPrinter.printText(tpb.getLeft(), 45, 0F, 2F, PrinterClient.FontType.SONG, 0, PrinterClient.Alignment.CENTER, true, false, false);
        } else if (tpb.isBold()) {
            mPrinter.printText(tpb.getLeft(), 23, 0F, 2F, PrinterClient.FontType.SONG, 0, PrinterClient.Alignment.LEFT, true, false, false);
        } else {
            mPrinter.printText(tpb.getLeft(), 23, 0F, 2F, PrinterClient.FontType.SONG, 0, PrinterClient.Alignment.LEFT, false, false, false);
        }
    }

}
