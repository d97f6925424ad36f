/*
 * Body-pose detector on the BaseDetector pipeline: each byte frame is wrapped in one reused
 * NV21Frame and passed to poseManager's pose detection together with the orientation field.
 */
package com.alipay.android.phone.facetrack;

import com.ant.phone.xmedia.params.AFrame;
import com.ant.phone.xmedia.params.NV21Frame;
import com.ant.phone.xmedia.params.XMediaResponse;

import java.util.HashMap;

public class PoseDetector extends BaseDetector<AFrame, byte[], XMediaResponse> {

    /**
     * Reused for every frame, so each toPoseFrame call overwrites its data and size.
     */
    public NV21Frame poseFrame;

    public PoseDetector() {
        super(1);
        logTag = "RecognitionHPose";
    }
    
    @Override
    public XMediaResponse detect(AFrame input, HashMap<String, Object> params) {
        return detectPose(input, params);
    }

    @Override
    public void setViewSize(int width, int height) {
        super.setViewSize(width, height);
    }
    
    @Override
    public AFrame prepareInput(byte[] data, int rotation, int orientation) {
        return toPoseFrame(data, rotation, orientation);
    }

    /**
     * prepareInput calls this with rotation and orientation in the width and height positions.
     */
    public AFrame toPoseFrame(byte yuv[], int width, int height) {
        if (null == poseFrame) {
            poseFrame = new NV21Frame(yuv, width, height);
        } else {
            poseFrame.data = yuv;
            poseFrame.width = width;
            poseFrame.height = height;
        }
        return poseFrame;
    }

    /**
     * Returns null when no poseManager is set, which DetectTask treats as a failed detection and
     * answers by clearing results.
     */
    public XMediaResponse detectPose(AFrame frame, HashMap<String, Object> params) {
        return null != poseManager
                ? poseManager.poseDetect(frame, null, orientation, params) : null;
    }
}
