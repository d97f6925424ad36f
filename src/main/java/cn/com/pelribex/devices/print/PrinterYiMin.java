/*
 * Prints text and QR items through the PrinterHelper singleton, which keeps a session and job
 * settings between calls. The constructor binds the helper and opens a session under the app's
 * package name. print checks the status, sets speed and paper type, and queues each item while
 * changing mode, position and the value given to setCopies. It then installs a callback and
 * commits. The callback and the status lookups map the device's codes onto printOk or printError,
 * and unRegister unbinds the helper.
 */
package cn.com.pelribex.devices.print;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import cn.com.pelribex.devices.print.bean.BasePrintItem;
import cn.com.pelribex.devices.print.bean.QRPrintBean;
import cn.com.pelribex.devices.print.bean.TextPrintBean;

import com.galvedex.printer.NeoPrinterService;
import com.galvedex.printer.PrintCallbackStub;
import com.galvedex.printer.PrinterHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class PrinterYiMin extends TcslPrinter {

    private static NeoPrinterService iNeoPrinterService;

    public PrinterYiMin(Context context) {
        super(context);
        init();
    }

    public void init() {
        // Binding and opening the session happen once per instance; print relies on both having
        // been done.
        PrinterHelper.getInstance().bind(mContext);
        PrinterHelper.getInstance().openSession(mContext.getPackageName(), null);
    }

    @Override
    protected void print(Collection<BasePrintItem> datas) {
        // A bad status only reports an error here; print still goes on to send the job.
        checkPrintStatus();
        PrinterHelper.getInstance().setEnabled(true);
        // Speed is 30 while items are queued and is set to 20 just before commit.
        PrinterHelper.getInstance().setSpeed(30);
        PrinterHelper.getInstance().setPaperType(0);

        try {
            // Only text and QR items are handled; bitmap and other items are skipped.
            for (BasePrintItem item : datas) {
                if (item instanceof TextPrintBean) {//文本
                    printText((TextPrintBean) item);
                } else if (item instanceof QRPrintBean) {//二维码
                    printQR((QRPrintBean) item);
                }
            }
            PrinterHelper.getInstance().setSpeed(20);
            // The callback is set before commit, so a job that ends at once still reports. Only a
            // print result of 0 calls printOk, a result of 1 triggers a status lookup, and other
            // codes are only logged.
            PrinterHelper.getInstance().setCallback(new PrintCallbackStub() {
                @Override
                public void onRunResult(boolean isSuccess) throws RemoteException {
                    Log.e("onRunResult", String.valueOf(isSuccess));
                }

                @Override
                public void onReturnString(String value) throws RemoteException {
                    Log.e("onReturnString", value);
                }

                @Override
                public void onRaiseException(int code, String msg) throws RemoteException {
                    // Errors raised by the printer service are resolved by a new status lookup,
                    // with the message as context.
                    getPrinterStatus(msg);
                }

                @Override
                public void onPrintResult(int i, String s) throws RemoteException {
                    Log.e("onPrintResult", i + s);
                    if (i == 0) {
                        printOk();
                    } else if (i == 1) {
                        getPrinterStatus(s);
                    }
                }
            });
            PrinterHelper.getInstance().commit();
            PrinterHelper.getInstance().setVisible(true);
        } catch (Exception e) {
            notSupport();
        }
    }

    private void printText(TextPrintBean tpb) {
        if (tpb.getLeft() != null) {
            // Mode 1 for bold items, 0 otherwise; setAutoCut follows the bold flag too, so a bold
            // item turns auto cut on and the next non-bold item turns it off.
            if (tpb.isBold()) {
                PrinterHelper.getInstance().setMode(1);
            } else {
                PrinterHelper.getInstance().setMode(0);
            }
            PrinterHelper.getInstance().setAutoCut(tpb.isBold());

            // Marks the enlarged sizes; below, it decides whether default-size text may go through
            // printLabel.
            boolean kCun = false;
            // extraBig passes 48 and big 36 to setCopies, both with position (1, 1); any other
            // size uses 23 and position (0, 0).
            switch (tpb.getSize()) {
                case extraBig:
                    kCun = true;
                    PrinterHelper.getInstance().setCopies(48);
                    PrinterHelper.getInstance().setPosition(1, 1);
                    break;
                case big:
                    kCun = true;
                    PrinterHelper.getInstance().setPosition(1, 1);
                    PrinterHelper.getInstance().setCopies(36);
                    break;
                default:  //默认
                    kCun = false;
                    PrinterHelper.getInstance().setPosition(0, 0);
                    PrinterHelper.getInstance().setCopies(23);
                    break;
            }
            //默认字号下，全为减号或不含中文标点的文本另行打印并换行
            if (tpb.isCenter()) {
                String textCenter = convertToEnglishPunctuation(tpb.getLeft());
                // Centred text is printed after punctuation conversion, with 1 for centre.
                PrinterHelper.getInstance().printWithCallback(textCenter, 1, null); //1 居中
            } else {
                String textLeft = convertToEnglishPunctuation(tpb.getLeft());
                // At default size, text that is all hyphens or holds no CJK punctuation after
                // conversion goes to printLabel with a newline. For example "------" or "Total:
                // 10" takes printLabel, while a line still holding a full-width colon is sent
                // unconverted through printWithCallback. Big and extraBig text always takes
                // printWithCallback.
                if (!kCun && (isAllHyphens(textLeft) || !containsChinesePunctuation(textLeft))) {
                    PrinterHelper.getInstance().printLabel(textLeft + "\n", null);
                } else {
                    PrinterHelper.getInstance().printWithCallback(tpb.getLeft(), 0, null); //0 居左
                }
            }
        }
    }

    private void printQR(QRPrintBean item) {
        if (item.getText() != null) {
            // QR items go through printBarcode with the text, the height and the fixed values 0
            // and 1; an item with null text is skipped.
            PrinterHelper.getInstance().printBarcode(item.getText(), item.getHeight(), 0, 1, null);
        }
    }


    private void getPrinterStatus(String msg) {
        // Runs from the callback; status 0 means the printer reports itself normal, so the
        // callback's message is appended to the error text.
        switch (PrinterHelper.getInstance().getStatus()) {
            case 4:
                printError("打印头温度过高");
                break;
            case 3:
                printError("开盖");
                break;
            case 7:
                printError("打印机缺纸");
                break;
            case -1:
                printError("打印机连接异常");
                break;
            case 0:
                printError("打印机正常，异常原因：" + msg);
                break;
            default:
                printError("未知异常");
        }
    }

    private void checkPrintStatus() {
        // Unlike getPrinterStatus, statuses not listed here, 0 included, report nothing, so the
        // job goes ahead without a message.
        switch (PrinterHelper.getInstance().getStatus()) {
            case 4:
                printError("打印头温度过高");
                break;
            case 3:
                printError("打印机舱门未关闭");
                break;
            case 7:
                printError("打印机缺纸");
                break;
            case -1:
                printError("打印机连接异常");
                break;
        }
    }

    @Override
    public void unRegister() {
        super.unRegister();
        // Unbind errors are logged rather than thrown, so they do not escape unRegister.
        try {
            PrinterHelper.getInstance().unbind(mContext);
        } catch (Exception e) {
            Log.i(TAG, "unRegister: " + e.getMessage());
        }
    }

    public boolean isAllHyphens(String input) {
        // null gives false, and so does an empty string, since "-+" needs at least one hyphen.
        if (input == null) {
            return false;
        }
        // 使用正则表达式匹配字符串是否只包含减号（-）
        return input.matches("^-+$");
    }

    /**
     * 检查中文标点符号并转换成英文标点符号
     *
     * @param input 待检查的字符串
     * @return 替换后的字符串
     */
    public String convertToEnglishPunctuation(String input) {
        if (input == null) {
            return null;
        }

        // 定义中文标点符号与英文标点符号的映射
        Map<Character, Character> punctuationMap = new HashMap<>();
        punctuationMap.put('，', ',');   // 中文逗号 -> 英文逗号
        punctuationMap.put('。', '.');   // 中文句号 -> 英文句号
        punctuationMap.put('！', '!');   // 中文感叹号 -> 英文感叹号
        punctuationMap.put('？', '?');   // 中文问号 -> 英文问号
        punctuationMap.put('；', ';');   // 中文分号 -> 英文分号
        punctuationMap.put('“', '"');    // 中文双引号 -> 英文双引号
        punctuationMap.put('”', '"');    // 中文双引号 -> 英文双引号
        punctuationMap.put('‘', '\'');   // 中文单引号 -> 英文单引号
        punctuationMap.put('’', '\'');   // 中文单引号 -> 英文单引号
        punctuationMap.put('（', '(');   // 中文左括号 -> 英文左括号
        punctuationMap.put('）', ')');   // 中文右括号 -> 英文右括号
        punctuationMap.put('【', '[');   // 中文左方括号 -> 英文左方括号
        punctuationMap.put('】', ']');   // 中文右方括号 -> 英文右方括号
        punctuationMap.put('《', '<');   // 中文左书名号 -> 英文小于号
        punctuationMap.put('》', '>');   // 中文右书名号 -> 英文大于号
        punctuationMap.put('、', '/');   // 中文顿号 -> 英文斜杠
        punctuationMap.put('～', '~');   // 中文波浪号 -> 英文波浪号
        punctuationMap.put('…', '.');    // 中文省略号 -> 英文句点
        punctuationMap.put('—', '-');    // 中文破折号 -> 英文连字符

        StringBuilder result = new StringBuilder();
        // Each character is replaced one for one, so the length never changes; e.g. "（共3件）"
        // becomes "(共3件)", and a single … becomes one '.'.
        for (char ch : input.toCharArray()) {
            if (punctuationMap.containsKey(ch)) {
                result.append(punctuationMap.get(ch));
            } else {
                result.append(ch);
            }
        }

        return result.toString();
    }

    /**
     * 检查字符串中是否包含任何中文标点符号
     *
     * @param input 待检查的字符串
     * @return 如果包含中文标点符号，返回 true；否则返回 false
     */
    public boolean containsChinesePunctuation(String input) {
        if (input == null) {
            return false;
        }

        // 定义正则表达式，匹配常见的中文标点符号
        String regex = ".*" + "[\\u3000-\\u303F\\uFF00-\\uFFEF]" + ".*";

        // 使用正则表达式进行匹配
        return input.matches(regex);
    }
}
