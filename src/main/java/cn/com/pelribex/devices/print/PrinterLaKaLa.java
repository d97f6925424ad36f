/*
 * Prints receipts through a printer reached by binding a remote Android service. Runs of text go
 * to the device as one batch, and each QR code or bitmap goes as its own job. The constructor
 * starts the binding, and the connection callback then fills in the printer proxy and the shared
 * listener. A print call made before that connection arrives fails and is reported as not
 * supported. print() loads the queue and starts printlist(); each job's finish callback calls
 * printlist() again, so the queue drains one device job at a time.
 */
package cn.com.pelribex.devices.print;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import cn.com.pelribex.devices.print.base.FontSize;
import cn.com.pelribex.devices.print.bean.BasePrintItem;
import cn.com.pelribex.devices.print.bean.BitmapPrintBean;
import cn.com.pelribex.devices.print.bean.QRPrintBean;
import cn.com.pelribex.devices.print.bean.TextPrintBean;
import cn.com.pelribex.devices.print.utils.BitmapUtils;

import com.velrorio.cloudpos.aidl.AidlDeviceService;
import com.velrorio.cloudpos.aidl.printer.AidlPrinter;
import com.velrorio.cloudpos.aidl.printer.AidlPrinterListener;
import com.velrorio.cloudpos.aidl.printer.PrintItemObj;

import java.util.ArrayList;
import java.util.Collection;

public class PrinterLaKaLa extends TcslPrinter {

    /**
     * Null until the service connects and again after it disconnects; a call on it while null
     * throws, and print() turns that into notSupport().
     */
    private AidlPrinter mPriter;
    private LKLPrintListener lklPrintListener = null;
    /**
     * Pending items, consumed from the front by printlist(); an item is removed only once it has
     * been added to a batch or sent.
     */
    private Collection<BasePrintItem> datas = new ArrayList<BasePrintItem>();
    /**
     * Text lines gathered for the next printText batch, cleared each time a batch is sent.
     */
    ArrayList<PrintItemObj> list = new ArrayList<>();

    public PrinterLaKaLa(Context context) {
        super(context);
        bindLKLService();
    }

    @Override
    protected void print(Collection<BasePrintItem> printItems) {
        try {
            // Both buffers are cleared first so that anything left by an earlier job that stopped
            // part-way is not printed again.
            datas.clear();
            list.clear();
            datas.addAll(printItems);
            printlist();
        } catch (Exception e) {
            notSupport();
        }
    }

    /**
     * Synchronized because it runs both from print() and from the listener's finish callback,
     * which arrives on a binder thread.
     */
    private synchronized void printlist() throws RemoteException {
        if (datas.iterator().hasNext()) {
            // Reads the head of the queue without removing it, so a non-text item stays queued
            // while a pending text batch is sent first.
            BasePrintItem item = datas.iterator().next();
            if (item instanceof TextPrintBean) {
                TextPrintBean textPrintBean = (TextPrintBean) item;
                PrintItemObj itemObj = new PrintItemObj(textPrintBean.getLeft());
                itemObj.setAlign(textPrintBean.isCenter() ? PrintItemObj.ALIGN.CENTER : PrintItemObj.ALIGN.LEFT);
                itemObj.setFontSize(getTextSize(textPrintBean.getSize()));
                itemObj.setBold(textPrintBean.isBold());
                itemObj.setText(textPrintBean.getLeft());
                list.add(itemObj);
                // Removing the text item and recursing keeps adding lines until a non-text item or
                // the end of the queue is reached; for example, text, text, QR builds a two-line
                // batch, sends it, and leaves the QR for the next callback.
                datas.remove(item);
                printlist();
            } else {
                if (!list.isEmpty()) {
                    // Returns after sending; onPrintFinish() re-enters printlist() to handle the
                    // item still at the head.
                    mPriter.printText(list, lklPrintListener);
                    list.clear();
                } else {
                    if (item instanceof QRPrintBean) {
                        Bitmap bitmap = BitmapUtils.createQRBitmap(((QRPrintBean) item).getText(), 300, 300);
                        // The offset centers the image across 384 units: a 300-wide QR gets (384 -
                        // 300) / 2 = 42.
                        mPriter.printBmp((384 - bitmap.getWidth()) / 2, bitmap.getWidth(), bitmap.getHeight(), bitmap, lklPrintListener);
                    } else if (item instanceof BitmapPrintBean) {
                        mPriter.printBmp((384 - ((BitmapPrintBean) item).getWidth()) / 2, ((BitmapPrintBean) item).getWidth(), ((BitmapPrintBean) item).getHeight(), ((BitmapPrintBean) item).getBitmap(), lklPrintListener);
                    }
                    // Only item types handled above print; any other type is dropped and the queue
                    // moves on to the next item.
                    datas.remove(item);
                    // QR and bitmap items wait for the device's finish callback to continue; other
                    // items have sent nothing, so no callback would come and the method recurses
                    // directly.
                    if (!(item instanceof QRPrintBean) && !(item instanceof BitmapPrintBean)) {
                        printlist();
                    }
                }
            }
        } else {
            if (!list.isEmpty()) {
                mPriter.printText(list, lklPrintListener);
                list.clear();
            } else {
                // Reached when the queue and the batch are both empty, so success is reported once
                // after the last job finishes, or right away when print() gets no items.
                printOk();
            }
        }
    }

    private void pintText(ArrayList<PrintItemObj> list, TextPrintBean printItem) {
        PrintItemObj itemObj = new PrintItemObj(printItem.getLeft());
        itemObj.setAlign(printItem.isCenter() ? PrintItemObj.ALIGN.CENTER : PrintItemObj.ALIGN.LEFT);
        itemObj.setFontSize(getTextSize(printItem.getSize()));
        itemObj.setBold(printItem.isBold());
        itemObj.setText(printItem.getLeft());
        list.add(itemObj);
    }

    /**
     * Only extraBig maps to 24; every other size, big included, prints at 8.
     */
    private int getTextSize(FontSize size) {
        switch (size) {
            case extraBig:
                return 24;
            default:
                return 8;
        }
    }

    /**
     * Converts the binder to the device service, asks it for the printer binder, and creates the
     * listener that every print job reuses.
     */
    private ServiceConnection connectionLKL = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e(TAG, "aidlService服务连接成功");
            if (null != service) {
                AidlDeviceService netposService = AidlDeviceService.Stub.asInterface(service);
                try {
                    mPriter = AidlPrinter.Stub.asInterface(netposService.getPrinter());
                    lklPrintListener = new LKLPrintListener();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e(TAG, "AidlService服务断开了");
            // Later print calls then fail through print()'s catch until the service connects
            // again.
            mPriter = null;
        }
    };

    @Override
    public void unRegister() {
        // Unbinds without calling super.unRegister(), so only the service connection is released
        // here.
        mContext.unbindService(connectionLKL);
    }

    private void bindLKLService() {
        Intent intent = new Intent();
        intent.setAction("lkl_cloudpos_mid_service");
        intent.setPackage("com.lklcloudpos.midservice");
        // BIND_AUTO_CREATE starts the service if it is not running; the returned flag is only
        // logged, so a failed bind shows up later as a null printer.
        boolean flag = mContext.bindService(intent, connectionLKL, mContext.BIND_AUTO_CREATE);
        if (flag) {
            Log.e("服务绑定成功", "服务绑定成功");
        } else {
            Log.e("服务绑定失败", "服务绑定失败");
        }
    }

    /**
     * Drives the queue from device callbacks: finish sends the next batch or item, while error
     * reports failure and does not call printlist(), so the remaining items wait until the next
     * print() clears them.
     */
    private class LKLPrintListener extends AidlPrinterListener.Stub {
        @Override
        public void onPrintFinish() throws RemoteException {
            printlist();
        }

        @Override
        public void onError(int errorCode) throws RemoteException {
            String msg;
            // Codes 1 and 2 get their own messages; any other code gets a generic one.
            switch (errorCode) {
                case 1:
                    msg = "打印纸用完";
                    break;
                case 2:
                    msg = "打印失败，设备高温异常。";
                    break;
                default:
                    msg = "打印失败，未知异常。";
                    break;
            }
            printError(msg);
        }
    }
}
