/*
 * Renders a whole batch into one bitmap and prints it through a PrinterManager, wrapping each job
 * in a device-service session run by UmsDevicesUtils. print first starts the device service
 * asynchronously, and only its success callback creates, configures and starts a PrinterManager
 * with this object as result listener. Each path ends the session: failures log out at once, and
 * onPrintResult logs out before turning the result code into printOk or printError.
 */
package cn.com.pelribex.devices.print;

import android.content.Context;
import android.graphics.Paint;

import cn.com.pelribex.devices.UmsDevicesUtils;
import cn.com.pelribex.devices.print.bean.BasePrintItem;
import cn.com.pelribex.devices.print.utils.UmsBitmapUtils;

import com.dorsaza.upos.sdk.printer.GrayLevelEnum;
import com.dorsaza.upos.sdk.printer.OnPrintResultListener;
import com.dorsaza.upos.sdk.printer.PrinterManager;

import java.util.ArrayList;
import java.util.Collection;

public class PrinterUMS extends TcslPrinter implements OnPrintResultListener {

    private PrinterManager mPrinterManager;
    private Paint mPaint;
    /**
     * Converts the item list into the single bitmap sent to the printer.
     */
    private final UmsBitmapUtils utils;

    public PrinterUMS(Context context) {
        super(context);
        utils = new UmsBitmapUtils(context);
    }

    @Override
    protected void print(Collection<BasePrintItem> datas) {
        // initDevice reports back through onInit, so print can return before the job starts.
        UmsDevicesUtils.getInstance().initDevice(mContext, new UmsDevicesUtils.OnDevicesInitListener() {
            @Override
            public void onInit(boolean isSuccess) {
                if (isSuccess) {
                    mPrinterManager = new PrinterManager();
                    try {
                        // The gray level is set only when initPrinter returns 0; printing goes
                        // ahead whatever it returned.
                        if (mPrinterManager.initPrinter() == 0) {
                            mPrinterManager.setGray(GrayLevelEnum.LEVEL_10);
                        }
                        // datas must really be an ArrayList; any other Collection throws here and
                        // is reported as notSupport.
                        mPrinterManager.setBitmap(utils.item2Bitmap((ArrayList) datas));
                        mPrinterManager.startPrint(PrinterUMS.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        //初始化失败,登出
                        notSupport();
                        UmsDevicesUtils.getInstance().logoutDeviceService();
                    }
                } else {
                    //初始化失败,登出
                    notSupport();
                    UmsDevicesUtils.getInstance().logoutDeviceService();
                }
            }
        });
    }

    @Override
    public void unRegister() {
        // Ends the device-service session, the same logout that follows each print result or init
        // failure.
        UmsDevicesUtils.getInstance().logoutDeviceService();
    }

    @Override
    public void onPrintResult(int result) {
        //打印结束,登出
        UmsDevicesUtils.getInstance().logoutDeviceService();
        // 0 is success; -1004, -1005, -1007, -1008 and -1009 get messages for busy, paper out,
        // fault, overheating and unfinished, and any other value is a generic failure.
        switch (result) {
            case 0:
                printOk();
                break;
            case -1004:
                printError("打印机繁忙");
                break;
            case -1005:
                printError("打印机缺纸");
                break;
            case -1007:
                printError("打印机故障");
                break;
            case -1008:
                printError("打印机过热");
                break;
            case -1009:
                printError("打印未完成");
                break;
            default:
                printError("打印失败");
                break;
        }
    }
}
