/*
 * Checked exception whose fixed message reports that the device cannot print.
 */
package cn.com.pelribex.devices;

public class NotSupportException extends Exception {

    public NotSupportException() {
        super("设备不支持打印。");
    }
}
