/*
 * Reads member cards on the CPOS terminal through the magnetic stripe and contactless readers
 * obtained from CPOSManager. readM1 and readMSG each open their reader and run the blocking card
 * wait inside an RxJava Observable on a new thread. The shared Observer turns card numbers into
 * readOk and errors into readError, and it collects each subscription's Disposable in
 * mSubscription. cancel disposes those subscriptions and closes both readers.
 */
package cn.com.pelribex.devices.readcard;

import android.content.Context;

import cn.com.pelribex.devices.CPOSManager;

import com.ixvivik.tunguska.cpos.device.ContactlessCardReader;
import com.ixvivik.tunguska.cpos.device.MagneticStripeCardReader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * CPOS设备读卡
 *
 */
public class ReaderCPos extends TcslReader {

    private MagneticStripeCardReader magneticCardReader;

    private ContactlessCardReader rfCardReader;

    CompositeDisposable mSubscription;

    public ReaderCPos(Context context) {
        super(context);
        magneticCardReader = CPOSManager.getMagneticCardReader(context);
        rfCardReader = CPOSManager.getRFCardReader(context);
        mSubscription = new CompositeDisposable();
    }

    @Override
    public void readM1() {
        // If only the magnetic reader exists, neither branch runs and readM1 returns without any
        // callback.
        if (rfCardReader == null && magneticCardReader == null) {
            notSupport();
        } else if (rfCardReader != null) {
            rfCardReader.open();
            // subscribeOn moves the blocking wait to a new thread, and with no observeOn the
            // results reach readOk and readError on that thread.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    // A non-zero return from waitForCard ends the subscription without emitting
                    // anything.
                    if (0 == rfCardReader.waitForCard(0, 1, -1)) {
                        int type[] = new int[1];
                        int subType[] = new int[1];
                        rfCardReader.getCardType(type, subType);
                        // Sub-types 1 to 3 and 6 to 9 go to the M1 block read; every other value
                        // emits an error.
                        switch (subType[0]) {
                            case 0x01:
                            case 0x02:
                            case 0x03:
                            case 0x06:
                            case 0x07:
                            case 0x08:
                            case 0x09:
                                testContactlessCardReaderIO_M1(emitter);
                                break;
                            case 0x04:
                            case 0x05:
                            case 0x0A:
                            case 0x0B:
                            default:
                                emitter.onError(new Exception("射频卡读写测试功能未完善"));
                                break;
                        }
                    }
                }
            }).subscribeOn(Schedulers.newThread())
                    .subscribe(subscriber);
        }
    }

    @Override
    public void readMSG() {
        if (rfCardReader == null && magneticCardReader == null) {
            notSupport();
        } else if (magneticCardReader != null) {
            magneticCardReader.open();
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    // Tracks 1 and 3 only decide whether anything was read; just track 2 is passed
                    // on, so a swipe without track 2 yields the text "no track info".
                    if (0 == magneticCardReader.waitForCard(100000)) {
                        byte[] track1CB = magneticCardReader.getTrackData(0); //check for track1 data
                        byte[] track2CB = magneticCardReader.getTrackData(1); //check for track2 data
                        byte[] track3CB = magneticCardReader.getTrackData(2); //check for track3 data
                        if (track1CB == null && track2CB == null && track3CB == null) {
                            subscriber.onError(new Exception("读磁条卡错误"));
                        } else {
                            String track2 = trackFormat(track2CB);
                            subscriber.onNext(track2);
                        }
                    } else if (!emitter.isDisposed()) {
                        // The timeout is reported only while the emitter is not disposed, so
                        // nothing is reported after cancel.
                        subscriber.onError(new Exception("读磁条卡超时"));
                    }
                }
            }).subscribeOn(Schedulers.newThread())
                    .subscribe(subscriber);
        }
    }

    /**
     * Shared by both reads; onComplete stays empty because neither source completes.
     */
    private final Observer<String> subscriber = new Observer<String>() {
        @Override
        public void onSubscribe(Disposable d) {
            mSubscription.add(d);
        }

        @Override
        public void onNext(String data) {
            readOk(data);
        }

        @Override
        public void onError(Throwable t) {
            readError(t.getMessage());
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Checks the six-byte key with verifyPinMifare(0, 0, ...) and stops with an error on a
     * negative return. It then calls readMifare(0, 2, ...) into a 16-byte buffer and emits its
     * first 8 bytes as 16 hex characters.
     */
    void testContactlessCardReaderIO_M1(ObservableEmitter<String> e) {
        int ret;
        /*M1 verify password first*/
        byte M1KEY[] = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
                (byte) 0xFF, (byte) 0xFF};
        ret = rfCardReader.verifyPinMifare(0, 0, M1KEY);
        if (ret < 0) {
            e.onError(new Exception("密码认证失败"));
            return;
        }
        byte m1[] = new byte[16];
        ret = rfCardReader.readMifare(0, 2, m1);
        if (ret >= 0) {
            e.onNext(byteArrayToString(m1, 8));
        } else {
            e.onError(new Exception("读操作失败"));
        }
    }

    @Override
    public void cancel() {
        // Both readers are closed whether or not a read was started on them.
        mSubscription.dispose();
        if (rfCardReader != null) {
            rfCardReader.close();
        }
        if (magneticCardReader != null) {
            magneticCardReader.close();

        }
    }

    private String trackFormat(byte[] track) {
        return track == null ? "no track info" : new String(trackTrim(track));
    }

    /**
     * Strips trailing zero bytes: {0x41, 0x42, 0, 0} becomes {0x41, 0x42}, an all-zero array keeps
     * one zero byte, and null or empty gives an empty array.
     */
    private byte[] trackTrim(byte[] trackData) {
        if (trackData == null || trackData.length == 0) {
            return "".getBytes();
        }
        int i = trackData.length - 1;
        for (; i >= 0; i--) {
            if (trackData[i] != 0) {
                break;
            }
        }
        // 全部为0时保留第一个字节
        if (i < 0) {
            i = 0;
        }
        byte[] temp = new byte[i + 1];
        System.arraycopy(trackData, 0, temp, 0, i + 1);
        return temp;
    }

    /**
     * @param byteNum   字节个数
     */
    private String byteArrayToString(byte[] byteArray, int byteNum) {
        // Each of the first byteNum bytes becomes two uppercase hex digits, and %02X prints a
        // negative byte as its unsigned value, so (byte) 0xFF gives "FF". byteArray must hold at
        // least byteNum bytes.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < byteNum; i++) {
            String hex = String.format("%02X", byteArray[i]);
            sb.append(hex);
        }
        return sb.toString();
    }

}
