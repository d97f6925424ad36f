package com.dorsaza.upos.uapi.engine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.dorsaza.upos.uapi.card.cpu.CpuCardHandler;
import com.dorsaza.upos.uapi.card.industry.IndustryCardHandler;
import com.dorsaza.upos.uapi.card.mifare.M1CardHandler;
import com.dorsaza.upos.uapi.device.beeper.Beeper;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriver;
import com.dorsaza.upos.uapi.device.led.LedDriver;
import com.dorsaza.upos.uapi.device.modem.ModemDriver;
import com.dorsaza.upos.uapi.device.pinpad.PinPadDriver;
import com.dorsaza.upos.uapi.device.printer.OnPrintListener;
import com.dorsaza.upos.uapi.device.printer.Printer;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader2;
import com.dorsaza.upos.uapi.device.scanner.InnerScanner;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDriver;
import com.dorsaza.upos.uapi.emv.EmvHandler;
import com.dorsaza.upos.uapi.ipc.DeviceServiceStub;
import com.dorsaza.upos.uapi.network.NetWorkHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the UMS (UPOS) device service, the service side that MainAction binds (action
 * "com.dorsaza.upos.uservice" in package "com.dorsaza.upos.uapi"); a run binds an instance of it in
 * place of the terminal's service. Only the printer is there: it keeps the text lines and pictures
 * of each job, and startPrint answers with the result code the run set (0, printed, by default).
 * Other devices are absent (null), as on a terminal without them.
 */
public class DeviceServiceEngine extends DeviceServiceStub {
    private final PrinterEngine printer = new PrinterEngine();

    public PrinterEngine printer() {
        return printer;
    }

    @Override
    public int runService(Bundle bundle, String model) {
        return 0;
    }

    @Override
    public void reset() {
    }

    @Override
    public Bundle getDeviceInfo() {
        return new Bundle();
    }

    @Override
    public Printer getPrinter() {
        return printer;
    }

    @Override
    public Beeper getSystemDevice() {
        return null;
    }

    @Override
    public LedDriver getLedDriver() {
        return null;
    }

    @Override
    public InnerScanner getInnerScanner() {
        return null;
    }

    @Override
    public ModemDriver getModem() {
        return null;
    }

    @Override
    public SerialPortDriver getDeviceByType(int type) {
        return null;
    }

    @Override
    public MagCardReader2 getMagReader() {
        return null;
    }

    @Override
    public IccCardReader getIccReader(int position) {
        return null;
    }

    @Override
    public CpuCardHandler getCpuCard(IccCardReader iccCardReader) {
        return null;
    }

    @Override
    public M1CardHandler getCard(IccCardReader iccCardReader) {
        return null;
    }

    @Override
    public PinPadDriver getPinPadDriver() {
        return null;
    }

    @Override
    public EmvHandler getEmv() {
        return null;
    }

    @Override
    public NetWorkHandler getCommon() {
        return null;
    }

    @Override
    public void setConfig(String config) {
    }

    @Override
    public void setMode(int mode) {
    }

    @Override
    public void setInfo(String model, String key, String value) {
    }

    @Override
    public Bundle getParam(String model) {
        return null;
    }

    @Override
    public CashBoxDriver getCashBoxDriver() {
        return null;
    }

    @Override
    public IndustryCardHandler getIndustryCard(IccCardReader iccCardReader) {
        return null;
    }

    /** The terminal's printer: content is queued, startPrint prints it (when the result code is 0) and reports. */
    public static class PrinterEngine extends android.os.Binder implements Printer {
        private final List<String> queuedLines = new ArrayList<>();
        private final List<Bitmap> queuedImages = new ArrayList<>();
        private final List<String> lines = Collections.synchronizedList(new ArrayList<String>());
        private final List<Bitmap> images = Collections.synchronizedList(new ArrayList<Bitmap>());
        private volatile int result;
        private volatile Bundle config = new Bundle();

        /** The code the next startPrint answers: 0 printed, or a fault such as -1005 (out of paper). */
        public void setResult(int result) {
            this.result = result;
        }

        /** Text lines printed so far. */
        public List<String> lines() {
            return new ArrayList<>(lines);
        }

        /** Pictures printed so far. */
        public List<Bitmap> images() {
            return new ArrayList<>(images);
        }

        public Bundle config() {
            return config;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public synchronized void initPrinter() {
            queuedLines.clear();
            queuedImages.clear();
        }

        @Override
        public int getStatus() {
            return result;
        }

        @Override
        public void setConfig(Bundle config) {
            this.config = config;
        }

        @Override
        public synchronized int appendPrnStr(String text, int fontSize, boolean bold) {
            queuedLines.add(text);
            return 0;
        }

        @Override
        public synchronized int appendImage(Bitmap bitmap) {
            queuedImages.add(bitmap);
            return 0;
        }

        @Override
        public int appendScript(String name, String body) {
            return -1;
        }

        @Override
        public int setPrnTplText(String template) {
            return -1;
        }

        @Override
        public void feedPaper(int num, int unit) {
        }

        @Override
        public void cutPaper() {
        }

        @Override
        public void startPrint(OnPrintListener listener) throws RemoteException {
            int code = result;
            synchronized (this) {
                if (code == 0) {
                    lines.addAll(queuedLines);
                    images.addAll(queuedImages);
                }
                queuedLines.clear();
                queuedImages.clear();
            }
            listener.onPrintResult(code);
        }
    }
}
