/*
 * Hand-gesture detector that runs poseManager's gesture detection on NV21 frames and can follow
 * the hand with a native tracker between detections. The normalized box of a detection is scaled
 * into pixels in handBox. initTracker converts that box into the tracker's rotated rectangle, and
 * trackHand converts it back into a synthetic response that carries the last detected label.
 * detectGesture decides for each frame whether to detect, track or both, and keeps lastResponse as
 * the source of the label for the next tracked result. The tracking path runs only when the static
 * useTracking flag is set.
 */
package com.alipay.android.phone.facetrack;

import com.alipay.streammedia.cvengine.CVNativeEngineApi;
import com.alipay.streammedia.cvengine.CVNativeException;
import com.alipay.streammedia.cvengine.poseData.RectInfo;
import com.ant.phone.xmedia.params.AFrame;
import com.ant.phone.xmedia.params.BoundingBox;
import com.ant.phone.xmedia.params.ErrorInfo;
import com.ant.phone.xmedia.params.NV21Frame;
import com.ant.phone.xmedia.params.XMediaDetectResult;
import com.ant.phone.xmedia.params.XMediaResponse;
import com.alipay.android.phone.util.Ant3DLog;

import java.util.ArrayList;
import java.util.HashMap;

public class GestureDetector2 extends BaseDetector <AFrame , byte[]  , XMediaResponse> {

    /**
     * One NV21Frame reused for every frame, so each toGestureFrame call overwrites its data and
     * size.
     */
    public NV21Frame nv21Cache;
    
    /**
     * Set when the native tracker is started and cleared when a start fails, tracking fails or the
     * target is lost.
     */
    public boolean tracking;
    public boolean boxValid;
    
    public String label;
    public XMediaResponse lastResponse;
    /**
     * Hand box in pixels, in a rotated space whose horizontal extent is the frame height and whose
     * vertical extent is the frame width.
     */
    public BoundingBox handBox;
    /**
     * Time of the last tracker start; detectGesture runs full detection again once this is more
     * than 600 ms old.
     */
    public long lastTrackTime;
    public int cameraFacing;
    
    /**
     * Static and false by default; while it stays false, initTracker is never called, so tracking
     * stays false and every frame runs full detection.
     */
    public static boolean useTracking = false;
    
    public GestureDetector2() {
        super(2);
        tracking = false;
        boxValid = false;
        label = null;
        lastResponse = null;
        handBox = null;
        lastTrackTime = 0L;
        cameraFacing = 0;
        logTag = "RecognitionGesture";
        Ant3DLog.info(logTag , "RecognitionGesture Created.");
    }

    private void scaleBox(float orignWidth , float orignHeight) {
        if (boxValid && null != lastResponse && null != handBox) {
            BoundingBox scale = new BoundingBox(handBox.mLeft , handBox.mTop , handBox.mWidth , handBox.mHeight);
            scale.mLeft = (handBox.mLeft / orignHeight) * viewWidth;
            scale.mTop = (handBox.mTop / orignWidth) * viewHeight;
            scale.mWidth = (handBox.mWidth / orignHeight) * viewWidth;
            scale.mHeight = (handBox.mHeight / orignWidth) * viewHeight;
        }
    }
    
    /**
     * Reads the camera facing from params, starts the native hand tracker at handBox and stamps
     * lastTrackTime; a native failure leaves tracking false.
     */
    private void initTracker(NV21Frame yuv) {
        if (params.containsKey(DetectorManager.PARAM_CAMERA_FACING))
            cameraFacing = (Integer) params.get(DetectorManager.PARAM_CAMERA_FACING);
        RectInfo position = new RectInfo();
        // The box's width and height swap in the tracker rectangle. With facing 0, a 640x480 frame
        // and a box at left 100, top 50, width 80, height 120 give x 50, y 480 - 180 = 300, width
        // 120, height 80. The other facing also mirrors x against the frame width.
        if (cameraFacing == 0) {
            position.x = handBox.mTop;
            position.y = yuv.height - (handBox.mLeft + handBox.mWidth);
            position.width = handBox.mHeight;
            position.height = handBox.mWidth;
        } else {
            position.x = yuv.width - (handBox.mTop + handBox.mHeight);
            position.y = yuv.height - (handBox.mLeft + handBox.mWidth);
            position.width = handBox.mHeight;
            position.height = handBox.mWidth;
        }
        tracking = true;
        lastTrackTime = System.currentTimeMillis();
        try {
            CVNativeEngineApi.HandTrackerInit_CV(yuv.data, yuv.width, yuv.height, yuv.width, position);
        } catch (CVNativeException e){
            Ant3DLog.error(logTag , "RecognitionGesture HandTrackerInit_CV error:" + e.toString());
            tracking = false;
        }
    }
    
    /**
     * Scales the first result's normalized box into handBox. detectGesture passes the frame width
     * as height and the height as width, so on a 640x480 frame a normalized left of 0.25 becomes
     * 0.25 * 480 = 120 and a top of 0.25 becomes 0.25 * 640 = 160.
     */
    private void updateBoxFromResult(XMediaResponse response , int height , int width) {
        if (null == response) {
            return;
        } else {
            if (response.mResult.isEmpty()) {
                Ant3DLog.error(logTag , "handleXnnReuslt response's result is empty.");
                return;
            }
            XMediaDetectResult dr;
            if (null == handBox)
                handBox = new BoundingBox(0.0F, 0.0F, 0.0F, 0.0F);
            dr = (XMediaDetectResult) response.mResult.get(0);
            handBox.mLeft = dr.mBoundingBox.mLeft * (float) width;
            handBox.mTop = dr.mBoundingBox.mTop * (float) height;
            handBox.mWidth = dr.mBoundingBox.mWidth * (float) width;
            handBox.mHeight = dr.mBoundingBox.mHeight * (float) height;
            return;
        }
    }
    
    /**
     * Advances the native tracker by one frame and turns its rectangle back into handBox by
     * inverting initTracker's mapping. It returns null and clears tracking on a native error, on a
     * lost target, or when lastResponse has no result to take a label from.
     */
    private XMediaResponse trackHand(NV21Frame yuv) {
        RectInfo ri;
        XMediaResponse response = null;
        try {
            ri = CVNativeEngineApi.TrackHand_CV(yuv.data, yuv.width, yuv.height, yuv.width);
        } catch (CVNativeException e){
            tracking = false;
            Ant3DLog.error(logTag , "CVNativeEngineApi TrackHand_CV error:" + e.toString());
            e.printStackTrace();
            return response;
        }
            if (null == ri || ri.isLost) {
                tracking = false;
                Ant3DLog.info(logTag , "CVNativeEngineApi" + " TrackHand_CV failed.");
            } else {
                if (this.lastResponse == null) {
                    tracking = false;
                    Ant3DLog.info(logTag , "CVNativeEngineApi" + " TrackHand_CV failed.");
                    return response;
                } else {
                    if (this.lastResponse.mResult.isEmpty()) {
                        tracking = false;
                        Ant3DLog.error(logTag , "getTrackResult mLastResponse's result is empty.");
                        return response;
                    }
                    if (params.containsKey(DetectorManager.PARAM_CAMERA_FACING))
                        cameraFacing = (Integer) params.get(DetectorManager.PARAM_CAMERA_FACING);
                    if (handBox == null) {
                        handBox = new BoundingBox(0.0F, 0.0F, 0.0F, 0.0F);
                    }
                    // With facing 0 on a 640x480 frame, tracker x 50, y 300, width 120, height 80
                    // give left 480 - 300 - 80 = 100, top 50, width 80, height 120, which is the
                    // box initTracker started from.
                    if (cameraFacing == 0) {
                        handBox.mLeft = (yuv.height - ri.y - ri.height);
                        handBox.mTop = ri.x;
                        handBox.mWidth = ri.height;
                        handBox.mHeight = ri.width;
                    } else {
                        handBox.mLeft = (yuv.height - ri.y - ri.height);
                        handBox.mTop = (yuv.width - ri.x - ri.width);
                        handBox.mWidth = ri.height;
                        handBox.mHeight = ri.width;
                    }
                    // The synthetic response copies the last label and reports confidence 1.0. Its
                    // box is normalized by the frame height horizontally and the frame width
                    // vertically, the space updateBoxFromResult scales from; left 100 on 640x480
                    // gives 100 / 480, about 0.208.
                    response = new XMediaResponse();
                    response.mErrInfo = new ErrorInfo(0, "no error");
                    XMediaDetectResult dr0 = (XMediaDetectResult) this.lastResponse.mResult.get(0);
                    XMediaDetectResult dr = new XMediaDetectResult();
                    dr.mLabel = dr0.mLabel;
                    dr.mConfidence = 1.0F;
                    dr.mBoundingBox = new BoundingBox((handBox.mLeft / (float) yuv.height),
                            (handBox.mTop / (float) yuv.width), (handBox.mWidth / (float) yuv.height),
                            (handBox.mHeight / (float) yuv.width));
                    response.mResult = new ArrayList();
                    response.mResult.add(dr);
                    return response;
                }
            }
        
        return response;
    }
    
    @Override
    public XMediaResponse detect(AFrame input, HashMap<String, Object> params) {
        return detectGesture(input, params);
    }

    @Override
    public AFrame prepareInput(byte[] data, int rotation, int orientation) {
        // The rotation and orientation values become the frame's width and height in
        // toGestureFrame.
        return toGestureFrame(data, rotation, orientation);
    }
    
    public AFrame toGestureFrame(byte yuv[], int width, int height) {
        if (nv21Cache == null) 
            nv21Cache = new NV21Frame(yuv, width, height);
        else {
            nv21Cache.data = yuv;
            nv21Cache.width = width;
            nv21Cache.height = height;
        }
        return nv21Cache;
    }
    
    /**
     * Returns null for input that is not NV21, an invalid frame, a zero dimension or a missing
     * poseManager; otherwise it returns this frame's detected result, tracked result or null.
     */
    public XMediaResponse detectGesture(AFrame frame, HashMap<String, Object> params) {
        
        if(!(frame instanceof NV21Frame)) {
            Ant3DLog.error("RecognitionGesture" , "GestureDetect frame is not yuv frame.");
            return null;
        } 
        
        XMediaResponse response = null;
        NV21Frame yuv = (NV21Frame) frame;
        
        if (yuv.isValid() && poseManager != null 
                && yuv.width != 0 && yuv.height != 0) {
            // Full detection runs when not tracking, or when the last tracker init is older than 600 ms
            if(!tracking || (System.currentTimeMillis() - lastTrackTime) > 600) {
                response = poseManager.gestureDetect(frame, null, orientation, params);
                // An empty detection counts as no detection, so the tracking branch below can take
                // over.
                if (null != response && response.mResult.isEmpty())
                    response = null;
                updateBoxFromResult(response , yuv.width , yuv.height);
            }
            // With tracking enabled, a fresh detection restarts the tracker and resets the 600 ms
            // clock. A frame without a detection falls back to the tracker if it is running;
            // otherwise lastResponse becomes null.
            if (useTracking) {
                if (null == response) {
                    // The tracked response also becomes lastResponse, so the next trackHand takes
                    // its label from it; a null tracked result makes the following frame fail the
                    // lastResponse check.
                    if(tracking) 
                        response = lastResponse = trackHand(yuv);
                    else
                        lastResponse = response;
                } else {
                    lastResponse = response;
                    initTracker(yuv);
                }
            } else 
                lastResponse = response;
            scaleBox(yuv.width , yuv.height);
        }
        return response;
    }
}
