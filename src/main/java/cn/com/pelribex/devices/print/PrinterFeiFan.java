/*
 * Hands text lines to the POS app through startActivityForResult. The outcome is reported only
 * when the host activity passes the matching result to onActivityResult. Only TextPrintBean items
 * are sent, and centered ones are padded by formatCenter at mediumSize.
 */
package cn.com.pelribex.devices.print;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;

import cn.com.pelribex.devices.print.bean.BasePrintItem;
import cn.com.pelribex.devices.print.bean.TextPrintBean;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 飞凡POS：文字交给机具上的POS应用打印（与支付同一个应用），结果在onActivityResult返回
 */
public class PrinterFeiFan extends TcslPrinter {
    private static final String POS_ACTION_PRINT = "com.wanda.pos.business.ACTION_PRINT";
    /**
     * This code lets onActivityResult tell its own reply apart; it differs from PrinterHeZi's
     * 28417, so both can share one host activity.
     */
    private static final int REQUEST_PRINT_CODE = 28416;

    public PrinterFeiFan(Context context) {
        super(context);
    }

    @Override
    protected void print(Collection<BasePrintItem> printItems) {
        ArrayList<String> lines = new ArrayList<>();
        for (BasePrintItem item : printItems) {
            if (item instanceof TextPrintBean) {
                TextPrintBean printBean = (TextPrintBean) item;
                lines.add(printBean.isCenter() ? formatCenter(mediumSize, printBean.getLeft()) : printBean.getLeft());
            }
        }
        try {
            Intent intent = new Intent(POS_ACTION_PRINT);
            intent.putStringArrayListExtra("lines", lines);
            // Any failure to start, such as no app handling the action, is reported as notSupport;
            // on success nothing is reported until the result comes back.
            mActivity.startActivityForResult(intent, REQUEST_PRINT_CODE);
        } catch (Exception e) {
            notSupport();
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false lets the host pass the result on to other handlers; true means this
        // printer consumed it.
        if (requestCode != REQUEST_PRINT_CODE) {
            return false;
        }
        // Any code other than RESULT_OK, including a cancel, is reported as a print failure.
        if (resultCode == Activity.RESULT_OK) {
            printOk();
        } else {
            printError("打印失败");
        }
        return true;
    }
}
