/*
 * Polls a shared memory region for camera frames and forwards them to a ResponseListener. read()
 * takes the frame geometry and a file descriptor from a Bundle, announces them as event 10001,
 * maps a MemoryFile one byte larger than a frame and starts a worker HandlerThread running
 * ReadRunnable. Byte 0 of the region is a status handshake: 1 means a frame is ready, the poller
 * writes 3 while it copies and then 0. A copied frame goes out as event 10002, and an empty read
 * as event 10003. Polling repeats about every 20 ms until stop() clears running, quits the thread
 * and closes the memory file.
 */
package com.alipay.iot.bpaas.api.utils.largeChannel;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.alipay.iot.bpaas.api.logging.BpaaSLog;
import com.alipay.iot.bpaas.api.service.ResponseListener;
import com.alipay.zoloz.smile2pay.camera.SharedMemoryHelper;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 相机大通道服务
 */
public class LargeChannel {

    private static final String TAG = LargeChannel.class.getSimpleName();

    /** 服务会话Id。 */
    private final String sessionId;
    private HandlerThread mWorkerThread;
    private Handler mWorkerThreadHandler;
    String lockFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".plock-bpaas";
    /**
     * Set true by the constructor and cleared only by stop(); the poller reschedules itself only
     * while it is true.
     */
    private AtomicBoolean running;
    /**
     * Layout: byte 0 is the status, and bytes 1 up to the frame size hold the frame; each read()
     * that supplies a descriptor replaces it.
     */
    private MemoryFile mMemoryFile;
    ResponseListener mIoTResponseListener;
    /**
     * Sized to one frame by read() and reused for every frame, so each delivered bundle refers to
     * this same array.
     */
    byte[] mBuffArray = null;
    /**
     * A single instance, so removeCallbacks in read() can find and drop a poll that is already
     * scheduled.
     */
    private final ReadRunnable mRunnable = new ReadRunnable();

    public LargeChannel(String sessionId) {
        BpaaSLog.info(TAG, "LargeChannel init");
        this.running = new AtomicBoolean(true);
        this.sessionId = sessionId;
    }

    /**
     * One polling step on the worker thread: it reads the status byte, and when the status is 1 it
     * claims the frame, copies it, resets the slot, notifies the listener, and then reschedules
     * itself.
     */
    class ReadRunnable implements Runnable {

        @Override
        public void run() {
            // Once stop() has nulled the memory file, the step does nothing and does not
            // reschedule, which ends the chain.
            if (mMemoryFile!=null) {
                StringBuffer sb = new StringBuffer();
                int status = -1;
                InputStream is = null;
                try {
                    is = mMemoryFile.getInputStream();
                    // A new input stream starts at offset 0, so this single read returns the
                    // status byte.
                    status = is.read();
                    sb.append("status[").append(status).append("]");
                } catch (Throwable t) {
                    BpaaSLog.warn(TAG, t);
                    // A failure here stops the whole channel, not just this step.
                    stop();
                    sb.append("error[").append(t.getLocalizedMessage()).append("]");
                } finally {
                    if (is!=null) {
                        try {
                            is.close();
                        } catch (Throwable t) {
                            BpaaSLog.warn(TAG, t);
                        }
                    }
                }

                if (sb != null) {
                    BpaaSLog.info(TAG, "run()" + sb.toString());
                }


                if (status == 1) {
                    // read image bytes.
                    writeStatus(3);
                    int count = 0;
                    boolean callback = true;
                    try {
                        is = mMemoryFile.getInputStream();
                        status = is.read();
                        if (3 == status) {
                            // After the status byte the stream sits at offset 1, where the frame
                            // begins, and at most one frame's worth of bytes is copied.
                            count = is.read(mBuffArray, 0, mBuffArray.length);
                            String msg = "read: status == STATUS_READING, count==";
                            BpaaSLog.info(TAG, msg + count);
                            callback = true;
                        } else {
                            callback = false;
                            BpaaSLog.info(TAG, "read: status == " + status + ", callback=" + callback + ", count=" + count);
                        }
                    } catch (Throwable t) {
                        // On an exception, callback stays true and count stays 0, so the slot is
                        // reset to 0 and an error event is sent.
                        BpaaSLog.warn(TAG, t);
                    } finally {
                        if (is !=null) {
                            try {
                                is.close();
                            } catch (Throwable t) {
                                BpaaSLog.warn(TAG, t);
                            }
                        }
                    }

                    // When the re-read status was not 3, the slot is left as it is and no event
                    // goes out.
                    if (callback) {
                        // set status back to 0.
                        writeStatus(0);

                        if (mIoTResponseListener !=null){

                            // A count of 0, or -1 at end of stream, is reported as event 10003
                            // instead of a frame.
                            if (count>0) {
                                Bundle bundle = new Bundle();
                                bundle.putByteArray("data", mBuffArray);
                                BpaaSLog.info(TAG, "回调数据大小 = " + mBuffArray.length);
                                mIoTResponseListener.onEvent(sessionId, "10002", bundle);
                            } else {
                                BpaaSLog.info(TAG, "read camera data count = " + count);
                                sendError("read camera data count = " + count);
                            }
                        }
                    }
                }

                // Reschedules 20 ms later only while the handler exists and running is still true.
                if (mWorkerThreadHandler!=null && running!=null && running.get()) {
                    mWorkerThreadHandler.postDelayed(this, 20);
                }
            }
        }
    }



    /**
     * 停止服务
     */
    public synchronized void stop() {
        BpaaSLog.info(TAG, "LargeChannel stop");
        if (this.running!=null) {
            this.running.set(false);
        }
        if (mWorkerThread !=null) {
            // quit() drops the polls still queued on the worker looper, and since running is set
            // true only in the constructor, no further poll reschedules.
            mWorkerThread.quit();
        }
        if (mMemoryFile != null) {
            // The field is nulled before the close, so a poll step that checks it finds no file.
            MemoryFile memoryFile = mMemoryFile;
            mMemoryFile = null;
            memoryFile.close();
        }
    }

    /**
     * Closes a replaced file on the worker thread, so the close runs after any poll step already
     * queued there. If there is no handler, or post() returns false because the looper is
     * quitting, it closes on the calling thread instead.
     */
    private void closeMemoryFile(final MemoryFile memoryFile) {
        if (memoryFile == null) {
            return;
        }
        if (mWorkerThreadHandler == null || !mWorkerThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                memoryFile.close();
            }
        })) {
            memoryFile.close();
        }
    }

    /**
     * 开始读取图像
     * @param extras 视频信息集合。
     */
    public void read(Bundle extras, ResponseListener responseListener) {
        BpaaSLog.info(TAG, "read 开始读取");
        mIoTResponseListener = responseListener;
        // With null extras or an unsupported format, only the listener is stored and nothing
        // starts.
        if (extras!=null) {
            ParcelFileDescriptor pfd = extras.getParcelable("init");
            int w = extras.getInt("w");
            int h = extras.getInt("h");
            int f = extras.getInt("f");
            int r = extras.getInt("r");
            // Example: w=640, h=480, f=0 gives 640*480*3/2 = 460800 bytes.
            int bufflen = frameSize(w, h, f);
            if (bufflen>0) {
                CameraParams params = new CameraParams();
                params.setFrameFormat(f);
                params.setWidth(w);
                params.setHeight(h);
                params.setRotate(r);
                params.setDescriptor(pfd);
                Bundle data = new Bundle();
                data.putParcelable("init", params);
                if (responseListener!=null) {
                    // Event 10001 hands the parameters and the descriptor to the listener before
                    // any polling starts.
                    responseListener.onEvent(sessionId, "10001", data);
                }
                mBuffArray = new byte[bufflen];
                // 初始化MemoryFile
                if (pfd != null) {
                    BpaaSLog.info(TAG, "pfd != null");
                    MemoryFile oldMemoryFile = this.mMemoryFile;
                    // Maps one extra byte for the status at offset 0; the old file is closed only
                    // after the new one is in place.
                    this.mMemoryFile = SharedMemoryHelper.openMemoryFile(pfd, bufflen + 1, MemoryProtection.WRITE_PROT | MemoryProtection.READ_PROT);
                    closeMemoryFile(oldMemoryFile);
                } else {
                    BpaaSLog.info(TAG, "pfd == null");
                }

                // If no descriptor has ever been given, mMemoryFile is null here; the exception is
                // caught and logged, and the first poll step then finds no file and stops.
                try {
                    mMemoryFile.allowPurging(false);
                } catch (Throwable t) {
                    BpaaSLog.warn(TAG, t);
                }

                // The worker thread is created once and reused by later read() calls.
                if (mWorkerThread == null) {
                    mWorkerThread = new HandlerThread("bpass_large_channel");
                    mWorkerThread.setDaemon(true);
                    mWorkerThread.setPriority(Thread.MAX_PRIORITY);
                    mWorkerThread.start();
                    mWorkerThreadHandler = new Handler(mWorkerThread.getLooper());
                    BpaaSLog.info(TAG, "new Handler(mWorkerThread.getLooper())t");
                }
                BpaaSLog.info(TAG, "mWorkerThreadHandler.post");
                // A second read() call replaces the pending poll, so only one polling chain runs.
                mWorkerThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mWorkerThreadHandler.removeCallbacks(mRunnable);
                        mRunnable.run();
                    }
                });
            }
        }
    }

    /**
     * 根据宽高与帧格式计算一帧图像的字节数
     * @param width 摄像头采集的图像宽度
     * @param height 摄像头采集的图像高度
     * @param frameFormat 图像帧格式
     * @return 一帧图像的字节数，不支持的格式返回-1
     */
    private static int frameSize(int width, int height, int frameFormat) {
        // Formats 0, 3 and 4 use 1.5, 4 and 3 bytes per pixel. Any other format gives -1, which
        // read() treats as unsupported, and a product that overflows int and turns negative is
        // skipped too.
        int bufflen = -1;
        switch (frameFormat) {
            case 0:
                bufflen = width * height * 3 / 2;
                break;
            case 3:
                bufflen = width * height * 4;
                break;
            case 4:
                bufflen = width * height * 3;
                break;
        }
        return bufflen;
    }

    private void sendError(String msg) {
        Bundle error = new Bundle();
        // The code is empty, so only msg ever goes into the error bundle.
        String code = "";
        if(!TextUtils.isEmpty(code)) {
            error.putCharSequence("code", code);
        }

        if(!TextUtils.isEmpty(msg)) {
            error.putCharSequence("msg", msg);
        }
        // The only caller runs this after checking that mIoTResponseListener is non-null.
        mIoTResponseListener.onEvent(sessionId, "10003", error);
    }

    private void writeStatus(int value) {
        if (mMemoryFile!=null) {
            OutputStream os = null;
            try {
                // A new output stream writes at offset 0, so only the status byte is overwritten.
                os = mMemoryFile.getOutputStream();
                os.write(value);
                os.flush();
            } catch (Throwable t) {
                BpaaSLog.warn(TAG, t);
            } finally {
                if (os!=null) {
                    try {
                        os.close();
                    } catch (Throwable t) {
                        BpaaSLog.warn(TAG, t);
                    }
                }
            }
        }
    }

}
