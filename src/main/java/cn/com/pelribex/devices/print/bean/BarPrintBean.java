/*
 * An immutable print item that holds barcode content exactly as given; nothing here checks or
 * encodes it.
 */
package cn.com.pelribex.devices.print.bean;

/**
 * 条形码的打印内容
 */
public class BarPrintBean extends BasePrintItem {
    private final String content;

    public BarPrintBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
