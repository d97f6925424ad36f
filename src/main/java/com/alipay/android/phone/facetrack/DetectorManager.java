/*
 * Process-wide holder that creates one pose, one gesture and one smile detector on the first call
 * to getInstance and forwards a few calls to them. Model paths, frame filling and the active check
 * go only to the smile detector, and view sizes go only to the gesture detector.
 */
package com.alipay.android.phone.facetrack;

import com.alipay.android.phone.util.Ant3DLog;

public class DetectorManager {

	public static volatile DetectorManager instance = null;

    public PoseDetector poseDetector;
    public GestureDetector2 gestureDetector;
    public SmileDetector smileDetector;

    /**
     * Double-checked lazy creation; instance is volatile, so another thread sees only a fully
     * built object.
     */
    public static DetectorManager getInstance() {
        if (null == instance)
            synchronized (DetectorManager.class) {
                if (null == instance)
                    instance = new DetectorManager();
            }
        return instance;
    }

    public DetectorManager() {
        poseDetector = new PoseDetector();
        gestureDetector = new GestureDetector2();
        smileDetector = new SmileDetector();
    }
    
    public final void updateGestureViewSize(int width, int height) {
        Ant3DLog.info("RecognitionInstance" , "updataGestureViewSize width = " + width + " height = " + height);
        gestureDetector.setViewSize(width, height);
    }
    
    public void setModelPath(String caffeModelPath, String poseDataPath) {
        smileDetector.setModelPath(caffeModelPath , poseDataPath);
    }
    
    /**
     * Only fills the smile detector's frame buffer; it does not submit a detection.
     */
    public final void detectSmile(int pixels[][], int width, int height) {
        smileDetector.fillFrames(pixels, width, height);
    }
    
    public final boolean isActive() {
        return smileDetector.isActive();
    }
    
    /**
     * Key under which GestureDetector2 reads the camera facing as an Integer from its params map.
     */
    public static final String PARAM_CAMERA_FACING = "cameraFacing";
}
