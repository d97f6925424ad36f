/*
 * Hands text lines to another app's print activity instead of driving a printer directly. print()
 * turns text items into line objects, serialises them to JSON with Gson and starts the activity
 * for a result. The outcome arrives later through onActivityResult(), which reports success or
 * failure. Items other than text are left out.
 */
package cn.com.pelribex.devices.print;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.com.pelribex.devices.print.base.FontSize;
import cn.com.pelribex.devices.print.bean.BasePrintItem;
import cn.com.pelribex.devices.print.bean.MeiTuanPrintItem;
import cn.com.pelribex.devices.print.bean.TextPrintBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PrinterMeituan extends TcslPrinter {
    /**
     * Request code that lets onActivityResult() tell this print result apart from other activity
     * results.
     */
    private static final int REQUEST_PRINT_CODE = 32767;

    public PrinterMeituan(Context context) {
        super(context);
    }

    @Override
    protected void print(Collection<BasePrintItem> printItems) {
        try {
            List<MeiTuanPrintItem> list = new ArrayList<MeiTuanPrintItem>();
            for (BasePrintItem item : printItems) {
                if (item instanceof TextPrintBean) {
                    TextPrintBean printBean = (TextPrintBean) item;
                    if (printBean.isCenter()) {
                        // Centered lines are passed through formatCenter() with width argument 24
                        // and sent with the fixed values 0, 1 and 5; other lines use the text-only
                        // constructor.
                        list.add(new MeiTuanPrintItem(0
                                , 1
                                , 5,
                                formatCenter(24, printBean.getLeft())));
                    } else {
                        list.add(new MeiTuanPrintItem(printBean.getLeft()));
                    }
                }
            }
            // The whole list becomes one JSON string carried in the "lines" extra.
            String arr = new Gson().toJson(list);
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.sankuai.poscashier", "com.sankuai.poscashier.activity.PrintActivity"));
            intent.putExtra("lines", arr);
            mActivity.startActivityForResult(intent, REQUEST_PRINT_CODE);
        } catch (Exception e) {
            // Any failure while building the lines or starting the activity, such as no activity
            // matching the component, is reported as not supported.
            notSupport();
        }
    }

    /**
     * Centered text is padded for width 16 when extraBig and 32 otherwise; uncentered text comes
     * back unchanged.
     */
    private String getText(TextPrintBean printBean) {
        String left = printBean.getLeft();
        if (printBean.isCenter()) {
            switch (printBean.getSize()) {

                case extraBig:
                    left = formatCenter(16, printBean.getLeft());
                    break;
                default:
                    left = formatCenter(32, printBean.getLeft());
                    break;
            }
        }
        return left;
    }

    /**
     * big maps to 2, extraBig to 5, and anything else to 1.
     */
    private int getTextSize(FontSize size) {
        switch (size) {
            case big:
                return 2;
            case extraBig:
                return 5;
            default:
                return 1;
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQUEST_PRINT_CODE == requestCode) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    printOk();
                    break;
                // The codes -3 and -2 are handled separately: -3 uses a fixed message, and -2
                // reads the error text from the "reason" extra.
                case -3:
                    printError("打印被取消");
                    break;
                case -2:
                    String print_result = data.getStringExtra("reason");
                    Log.i("reason", print_result);
                    printError(print_result);
                    break;
                default:
                    printError("打印机未知错误");
                    break;
            }
            return true;
        }
        return false;
    }
}
