/*
 * Reader for devices with no card hardware: an M1 read reports notSupport, while magnetic reads
 * and cancel do nothing.
 */
package cn.com.pelribex.devices.readcard;

import android.content.Context;

/**
 * 常规设备读卡类
 */
public class ReaderNormal extends TcslReader {

    public ReaderNormal(Context context) {
        super(context);
    }

    @Override
    public void readM1() {
        notSupport();
    }

    @Override
    public void readMSG() {
    }

    @Override
    public void cancel() {
        //nothing
    }
}
