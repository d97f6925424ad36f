/*
 * Drives a printer exposed as a bound Android service (IWoyouService), sending each text, QR,
 * image or barcode item as separate remote calls. The constructor starts and binds the service.
 * woyouService is filled in asynchronously when the connection completes and cleared on
 * disconnect. print walks the items, then sends a final newline carrying the SMPrintListener
 * callback, whose onRunResult reports the job's result. An exception anywhere, including a call
 * made before the service is connected, ends in notSupport.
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

import cn.com.pelribex.devices.print.base.FontAlign;
import cn.com.pelribex.devices.print.base.FontSize;
import cn.com.pelribex.devices.print.bean.BarPrintBean;
import cn.com.pelribex.devices.print.bean.BasePrintItem;
import cn.com.pelribex.devices.print.bean.BitmapPrintBean;
import cn.com.pelribex.devices.print.bean.QRPrintBean;
import cn.com.pelribex.devices.print.bean.TextPrintBean;
import cn.com.pelribex.devices.print.utils.BitmapUtils;

import printer.aidl.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

import java.util.Collection;

public class PrinterShangMi extends TcslPrinter {

    /**
     * Null until onServiceConnected runs and again after a disconnect; print needs it set.
     */
    private IWoyouService woyouService;
    private SMPrintListener smCallback;

    public PrinterShangMi(Context context) {
        super(context);
        bind();
    }

    private ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e(TAG, "商米服务断开了");
            woyouService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e(TAG, "商米服务连接成功");
            // Turns the raw binder into the AIDL proxy that every print call goes through.
            woyouService = IWoyouService.Stub.asInterface(service);
        }
    };

    private void bind() {
        //先启动商米的服务,然后再进行绑定
        Intent intent = new Intent();
        intent.setPackage("woyou.aidlservice.jiuiv5");
        intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
        mContext.startService(intent);
        // The service is started as well as bound, so it keeps running after unRegister unbinds
        // it.
        mContext.bindService(intent, connService, Context.BIND_AUTO_CREATE);

        // The callback is created once here and reused for every job's final command.
        smCallback = new SMPrintListener();
    }

    @Override
    protected void print(Collection<BasePrintItem> datas) {
        try {
            for (BasePrintItem item : datas) {
                if (item instanceof TextPrintBean) {//文本
                    TextPrintBean tpb = (TextPrintBean) item;
                    // Alignment is state held by the service, so it is set before each item; text
                    // uses 1 when centred and 0 otherwise.
                    woyouService.setAlignment(tpb.isCenter() ? 1 : 0, null);
                    // An empty font name is passed; the size comes from getTextSize.
                    woyouService.printTextWithFont(tpb.getLeft() + "\n", "", getTextSize(tpb.getSize()), null);
                } else if (item instanceof QRPrintBean) {//二维码
                    // The QR code is rendered locally as a square bitmap whose side equals the
                    // item's height.
                    Bitmap bitmap = BitmapUtils.createQRBitmap(((QRPrintBean) item).getText(), ((QRPrintBean) item).getHeight(), ((QRPrintBean) item).getHeight());
                    woyouService.setAlignment(getGravity(((QRPrintBean) item).getGravity()), null);
                    woyouService.printBitmap(bitmap, null);
                    // One line feed after each graphic separates it from the next item.
                    woyouService.lineWrap(1, null);
                } else if (item instanceof BitmapPrintBean) {//图片
                    woyouService.setAlignment(getGravity(((BitmapPrintBean) item).getGravity()), null);
                    woyouService.printBitmap(((BitmapPrintBean) item).getBitmap(), null);
                    woyouService.lineWrap(1, null);
                } else if (item instanceof BarPrintBean) {//条形码
                    // No alignment is set here, so a barcode uses whatever alignment the previous
                    // item left.
                    woyouService.printBarCode(((BarPrintBean) item).getContent(), 7, 162, 2, 2, null);
                    woyouService.lineWrap(1, null);
                } else {//其他不支持的打印参数
                    // An unknown item stops the batch: earlier items are already sent, but the
                    // closing line with the callback is not, so no printOk follows.
                    printError("不支持非文本形式的格式打印");
                    return;
                }
            }
            // Only this last command carries smCallback, so onRunResult reports on it rather than
            // on each item.
            woyouService.printTextWithFont("\n", "", 24, smCallback);
        } catch (Exception e) {
            e.printStackTrace();
            notSupport();
        }
    }

    private float getTextSize(FontSize size) {
        // 24 by default; big gives 36 and extraBig 48, e.g. FontSize.big returns 36f.
        float fontSize = 24;
        switch (size) {
            case big:
                fontSize = 36;
                break;
            case extraBig:
                fontSize = 48;
                break;
        }
        return fontSize;
    }

    private int getGravity(FontAlign align) {
        // Returns the service's alignment code: 1 for center, 2 for right, 0 for left and anything
        // else.
        int fontSize = 0;
        switch (align) {
            case center:
                fontSize = 1;
                break;
            case right:
                fontSize = 2;
                break;
        }
        return fontSize;
    }

    private class SMPrintListener extends ICallback.Stub {
        @Override
        public void onRunResult(boolean isSuccess) throws RemoteException {
            Log.e(TAG, "onRunResult:" + isSuccess);
            if (isSuccess) {
                printOk();
            } else {
                // Any unsuccessful run is reported as paper out, without checking the real cause.
                printError("打印机缺纸");
            }
        }

        @Override
        public void onReturnString(String result) throws RemoteException {
            Log.e(TAG, "printlength:" + result + "\n");
        }

        @Override
        public void onRaiseException(int code, String msg) throws RemoteException {
            Log.e(TAG, "onRaiseException: " + msg);
        }
    }

    @Override
    public void unRegister() {
        super.unRegister();
        // Ends only the binding made in bind; the started service is not stopped here.
        mContext.unbindService(connService);
    }
}
