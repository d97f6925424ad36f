/*
 * Drives a barcode scan loop by passing camera preview frames to a DecodeThread and handling its
 * results on this handler's looper. Each cycle starts in request_PreviewFrame, which records the
 * start time and asks the camera to deliver one frame to the decode thread with code 105. The
 * decode thread answers with 103 on success or 104 on failure. A failure immediately requests
 * another frame, while a success stops the preview unless continuous scanning is enabled. Results
 * go either to a CaptureActivity or to a ScanModule_internal, chosen by
 * PreferencesManager.getScanModuleMode(), and quitSynchronously ends the loop by sending 106 to
 * the decode thread.
 */
package com.landicorp.android.scan.decode;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.landicorp.android.scan.camera.CameraManager;
import com.landicorp.android.scan.scanDecoder.CaptureActivity;
import com.landicorp.android.scan.scanDecoder.PreferencesManager;
import com.landicorp.android.scan.scanDecoder.ScanModule_internal;
import com.landicorp.android.scan.util.LogUtils;
import com.landicorp.android.scan.util.Util;

public final class CaptureActivityHandler extends Handler
{
    private static final String TAG = "ScanDecoder_CaptureActivityHandler";
    /**
     * Created and started in each constructor; its handler receives frame requests (105) and the
     * quit message (106).
     */
    private DecodeThread decodeThread = null;
    private CaptureActivity activity = null;
    /**
     * Only one of activity and mScanModule is set, depending on which constructor was used, so the
     * mode reported by PreferencesManager.getScanModuleMode() must match it or the callbacks in
     * handleMessage dereference null.
     */
    private ScanModule_internal mScanModule=null;
    /**
     * Reset by every request_PreviewFrame call, so costTime in handleMessage measures from the
     * latest frame request to the result; for example, a begin of 1000 and an end of 1350 give 350
     * ms.
     */
    private long scanAndDecodeTimeBegin=0;//记录开始扫描+解码的时间点
    private long scanAndDecodeTimeEnd=0 ;
    /**
     * Only DONE makes restartPreview skip the frame and focus requests; stopPreviewAndFocus drops
     * the state back to INITED when a camera manager is present.
     */
    private State state;

    private enum State
    {
        INITED, PREVIEW, SUCCESS, DONE
    }

    /**
     * Used from a CaptureActivity. The handler binds to the looper of the constructing thread, and
     * the preview and first frame request start before the constructor returns.
     */
    public CaptureActivityHandler(CaptureActivity activity)
    {
        this.activity = activity;
        decodeThread = new DecodeThread(activity);
        decodeThread.start();
        state = State.INITED;
        restartPreview();
    }

    /**
     * ScanModule variant bound to the given looper, so results 103 and 104 and their callbacks run
     * on that looper's thread.
     */
    public CaptureActivityHandler(ScanModule_internal mScanModule,
                                  Looper looper)
    {
        super(looper);
        this.mScanModule = mScanModule;
        decodeThread = new DecodeThread(this.mScanModule);
        decodeThread.start();
        state = State.INITED;
        restartPreview();
    }

    @Override
    public void handleMessage(Message message)
    {

        switch (message.what)
        {
            // Passes this handler and code 100 again, the same code this case handles, to the
            // camera manager's focus request.
            case 100: {
                LogUtils.i(TAG, Util.getMethodLine()
                        + "message.what=MSG_ID_AUTO_FOCUS");
                CameraManager.get().requestAutoFocus(this,
                        100);
            }
            break;
            case 101: {
                LogUtils.i(TAG, Util.getMethodLine()
                        + "message.what=MSG_ID_RESTART_PREVIEW");
                restartPreview();
            }
            break;
            case 102: {
                LogUtils.i(TAG, Util.getMethodLine()
                        + "message.what=MSG_ID_STOP_PREVIEW");
                stopPreviewAndFocus();
            }
            break;
            case 103: {
                LogUtils.i(TAG, Util.getMethodLine() + "Decode successful");
                //算出扫码到解码成功的时间
                scanAndDecodeTimeEnd = System.currentTimeMillis();
                // Time elapsed since the last frame request, narrowed from long to int
                // milliseconds.
                int costTime=(int)(scanAndDecodeTimeEnd-scanAndDecodeTimeBegin);
                state = State.SUCCESS;
                Result result = (Result) message.obj;
                Bundle bundle=message.getData();
                // The decode thread supplies the counters and the native decode time in the
                // message's Bundle; a missing key reads as 0.
                int mSuccessCounts=bundle.getInt("KEY_SUCCESS_COUNTS");
                int mFailCounts=bundle.getInt("KEY_FAIL_COUNTS");
                int mPreviewCounts=bundle.getInt("KEY_PREVIEW_COUNTS");
                int jni_cost_time=bundle.getInt("KEY_JNI_COST_TIME");


                LogUtils.i(TAG, Util.getMethodLine() + "decode result: barcodeText=" + result.getmBarcodeText()+",codeType="+result.getCodeType()+",jni_cost_time="+jni_cost_time+",preview_counts="+mPreviewCounts+",success_counts="+mSuccessCounts+",fail_counts="+mFailCounts);
                //非连续扫描时，解码成功后停止预览
                if (!PreferencesManager.getContinuousScan())
                {
                    // In single-scan mode the loop ends here, because no new frame is requested,
                    // and stopPreviewAndFocus sets the state to INITED, replacing SUCCESS.
                    stopPreviewAndFocus();
                }

                if(PreferencesManager.getScanModuleMode()){
                    //ScanModule模式，通过回调返回解码成功消息
                    mScanModule.decodeSuccessful_Callback(result, mPreviewCounts, mSuccessCounts, mFailCounts, jni_cost_time, costTime);
                }else{
                    activity.decodeSuccessful_Callback(result, mPreviewCounts, mSuccessCounts, mFailCounts, jni_cost_time, costTime);
                }



            }
            break;
            case 104: {
                LogUtils.i(TAG, Util.getMethodLine() + "Decode failed");
                //算出解码失败的时间
                scanAndDecodeTimeEnd = System.currentTimeMillis();
                // Computed before request_PreviewFrame on the next line, which resets
                // scanAndDecodeTimeBegin for the new attempt.
                int costTime=(int)(scanAndDecodeTimeEnd-scanAndDecodeTimeBegin);
                state = State.PREVIEW;
                // Queues the next frame request before the callbacks below run.
                request_PreviewFrame();
                byte[] imageBytes = (byte[]) message.obj;
                Bundle bundle=message.getData();
                int mSuccessCounts=bundle.getInt("KEY_SUCCESS_COUNTS");
                int mFailCounts=bundle.getInt("KEY_FAIL_COUNTS");
                int mPreviewCounts=bundle.getInt("KEY_PREVIEW_COUNTS");
                int jni_cost_time=bundle.getInt("KEY_JNI_COST_TIME");
                int img_width=bundle.getInt("KEY_IMG_WIDTH");
                int img_hight=bundle.getInt("KEY_IMG_HEIGHT");

                LogUtils.i(TAG, Util.getMethodLine() + ",jni_cost_time="+jni_cost_time+",preview_counts="+mPreviewCounts+",success_counts="+mSuccessCounts+",fail_counts="+mFailCounts);
                // When only-preview is enabled, the failed frame image is not forwarded and only
                // the preview count is shown.
                if (!PreferencesManager.getOnlyPreview())
                {
                    if(PreferencesManager.getScanModuleMode()) {
                        //ScanModule模式，通过回调返回预览图像
                        mScanModule.displayDecodeResult(false, imageBytes,img_width ,img_hight , mPreviewCounts, mSuccessCounts, mFailCounts, jni_cost_time, costTime);
                    }else{
                        // The activity callback takes one extra argument, passed here as -1.
                        activity.displayDecodeResult(false, -1, imageBytes, img_width, img_hight, mPreviewCounts, mSuccessCounts, mFailCounts, jni_cost_time, costTime);
                    }
                }
                else
                {
                    //更新显示frame数
                    if(PreferencesManager.getScanModuleMode()) {
                        mScanModule.displayPreveiwCounts(mPreviewCounts);
                    }else{
                        activity.displayPreveiwCounts(mPreviewCounts);
                    }

                }
            }
            break;
        }
    }

    /**
     * 返回false：无法正常退出，true：可以退出了
     */
    public boolean quitSynchronously()
    {
        // DONE makes any later restartPreview skip the frame and focus requests.
        state = State.DONE;
        stopPreviewAndFocus();
        boolean result =true;

        // 发送消息给handler，停止解码
        if(!PreferencesManager.getScanModuleMode()) {//非ScanModule模式
            // In activity mode, quitting is refused when a decode has succeeded and
            // CaptureActivity.QuitWhenSucceed is false; the decode thread is then not told to
            // quit, and false is returned.
            if (!(CaptureActivity.decodeSucceed) || CaptureActivity.QuitWhenSucceed) {//没扫成功或是扫码成功了，但是QuitWhenSucceed=true 才可以退出
                Message quit = Message.obtain(decodeThread.getHandler(),
                        106);
                quit.sendToTarget();

                // 清空消息队列
                removeMessages(103);
                // Drops pending result, frame and focus messages still queued on this handler;
                // codes 101 and 102 are not removed.
                removeMessages(104);
                removeMessages(105);
                removeMessages(100);
            }
            else{
                Log.i(TAG, Util.getMethodLine() + "CaptureActivity.decodeSucceed && !CaptureActivity.QuitWhenSucceed");
                result =false;
            }
        }
        else {//ScanModule单开模式
            // ScanModule mode always tells the decode thread to quit and returns true.
            Message quit = Message.obtain(decodeThread.getHandler(),
                    106);
            quit.sendToTarget();
            result =true;
            // 清空消息队列
            removeMessages(103);
            removeMessages(104);
            removeMessages(105);
            removeMessages(100);
        }
        return result;
    }

    /**
     * A missing camera manager or a NullPointerException is treated as already released and is
     * only logged.
     */
    private void stopPreviewAndFocus()
    {
        try
        {
            if (CameraManager.get() == null)
            {
                Log.i(TAG, Util.getMethodLine()
                        + "CameraManager.get()==null, it has be released.");
            }
            else
            {
                // Focus is cancelled before the preview is stopped.
                CameraManager.get().cancelAutoFocus();// 取消自动聚焦
                CameraManager.get().stopPreview();
                // The state changes only when the camera manager exists, so with a released camera
                // it is left as it was.
                state = State.INITED;
            }
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
            Log.i(TAG, Util.getMethodLine()
                    + "NullPointerException, it has be released.");
        }
    }

    /**
     * Starts the camera preview and, unless the state is DONE, requests one frame and an autofocus
     * cycle.
     */
    private void restartPreview()
    {
        try
        {
            if (CameraManager.get() == null)
            {
                Log.i(TAG, Util.getMethodLine()
                        + "CameraManager.get()==null, it has be released.");
            }
            else
            {
                CameraManager.get().startPreview();

                LogUtils.i(TAG, Util.getMethodLine() + "state =" + state);
                if (state == State.INITED || state == State.PREVIEW
                        || state == State.SUCCESS)

                {
                    request_PreviewFrame();
                    CameraManager.get().requestAutoFocus(this,
                            100);
                }

                // Set even from DONE, in which case the preview was started without a frame
                // request.
                state = State.PREVIEW;
            }
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
            Log.i(TAG, Util.getMethodLine()
                    + "NullPointerException, it has be released.");
        }
    }

    /**
     * The start time is recorded before the camera check, so it is updated even when no frame is
     * requested.
     */
    private void request_PreviewFrame()
    {
        scanAndDecodeTimeBegin=System.currentTimeMillis();

        LogUtils.i(TAG, Util.getMethodLine() + "begin requestPreviewFrame");
        try
        {
            if (CameraManager.get() == null)
            {
                Log.i(TAG, Util.getMethodLine()
                        + "CameraManager.get()==null, it has be released.");
            }
            else
            {
                // The frame goes straight to the decode thread's handler as code 105, not to this
                // handler.
                CameraManager.get().requestPreviewFrame(
                        decodeThread.getHandler(), 105);
            }
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
            Log.i(TAG, Util.getMethodLine()
                    + "NullPointerException, it has be released.");
        }
    }

}
