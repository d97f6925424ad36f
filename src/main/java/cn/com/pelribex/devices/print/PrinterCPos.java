/*
 * Prints items on the CPOS printer in one job. It opens the printer, turns each TextPrintBean into
 * a styled section and each BitmapPrintBean into an image section, and ends every section with a
 * line break. It then prints the whole content in one call, closes the printer, and reports
 * through printOk or printError. Items of any other type are skipped.
 */
package cn.com.pelribex.devices.print;

import android.content.Context;

import cn.com.pelribex.devices.CPOSManager;
import cn.com.pelribex.devices.print.base.FontSize;
import cn.com.pelribex.devices.print.bean.BasePrintItem;
import cn.com.pelribex.devices.print.bean.BitmapPrintBean;
import cn.com.pelribex.devices.print.bean.TextPrintBean;

import com.ixvivik.tunguska.cpos.device.Printer;
import com.ixvivik.tunguska.cpos.device.protocol.PrintContent;
import com.ixvivik.tunguska.cpos.device.protocol.PrintStyle;

import java.util.Collection;

/**
 * 天易付POS：文字与图片按行组成一份打印内容，一次交给CPOS打印机
 */
public class PrinterCPos extends TcslPrinter {

    public PrinterCPos(Context context) {
        super(context);
    }

    @Override
    protected void print(Collection<BasePrintItem> datas) {
        Printer printer = CPOSManager.getPrinter(mContext);
        // When no printer is returned or open gives a negative code, notSupport is reported and
        // nothing is printed or closed.
        if (printer == null || printer.open() < 0) {
            notSupport();
            return;
        }
        PrintContent.Builder builder = new PrintContent.Builder();
        for (BasePrintItem item : datas) {
            if (item instanceof TextPrintBean) {
                TextPrintBean tpb = (TextPrintBean) item;
                PrintStyle style = new PrintStyle();
                // Centered text items get alignment 1 and all other text gets 0.
                style.mAlign = tpb.isCenter() ? 1 : 0;
                style.mFont = getFont(tpb.getSize());
                // Only the text from getLeft is printed for a text item.
                builder.addSectionContent(new PrintContent.SectionContent(style, tpb.getLeft())).addLine();
            } else if (item instanceof BitmapPrintBean) {
                PrintContent.SectionContent section = new PrintContent.SectionContent();
                section.printStyle = new PrintStyle();
                // Images always use alignment 1, the value centered text uses.
                section.printStyle.mAlign = 1;
                section.mBitmap = ((BitmapPrintBean) item).getBitmap();
                builder.addSectionContent(section).addLine();
            }
        }
        // close runs before the result is reported, and a negative print code counts as failure.
        int result = printer.print(builder.getPrintContent());
        printer.close();
        if (result < 0) {
            printError("打印失败");
        } else {
            printOk();
        }
    }

    /**
     * extraBig maps to 7 and big to 1; any other size maps to 0. A null size throws
     * NullPointerException at the switch.
     */
    private int getFont(FontSize size) {
        switch (size) {
            case extraBig:
                return 7;
            case big:
                return 1;
            default:
                return 0;
        }
    }
}
