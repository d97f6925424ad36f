/*
 * Smile detector that takes a batch of ARGB pixel arrays, wraps each one as a frame and asks
 * poseManager whether any frame shows a smile. When a batch is positive and a listener is set, it
 * deactivates itself and sends "smileFound", so detectAsync submits nothing more until active is
 * set again.
 */
package com.alipay.android.phone.facetrack;

import com.ant.phone.xmedia.params.AFrame;
import com.ant.phone.xmedia.params.ARGBFrame;
import com.ant.phone.xmedia.params.XMediaResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SmileDetector extends BaseDetector<List<AFrame>, int[][], XMediaResponse> {

    public EventListener listener = null;
    /**
     * Guards listener so that the null check and the event happen together.
     */
    public final Object listenerLock = new Object();
    
    /**
     * Single list reused by fillFrames; each call clears it first.
     */
    public List<AFrame> frameBuffer = new ArrayList<AFrame>();
    
    public SmileDetector() {
        super(4);
        logTag = "RecognitionSmile";
    }

    @Override
    public XMediaResponse detect(List<AFrame> input, HashMap<String, Object> params) {
        return detectSmileFrames(input, params);
    }

    public List<AFrame> prepareInput(int [][] data, int rotation, int orientation) {
        return fillFrames(data, rotation, orientation);
    }

    public XMediaResponse detectSmileFrames(List<AFrame> list, HashMap<String, Object> params) {
        boolean res = false;
        // The |= operator calls smileDetect for every frame, even after one frame has returned
        // true.
        if (list != null && !list.isEmpty()) {
            for (AFrame f : list) {
                res |= poseManager != null
                        ? poseManager.smileDetect(f, null, orientation, params) : false;
            }
        }
        // Deactivating before the event makes detectAsync ignore later frames; with no listener
        // the positive result is dropped and the detector stays active.
        if (res)
            synchronized (listenerLock) {
                if (listener != null) {
                    deactivate();
                    listener.onEvent("smileFound", "");
                }
            }
        // Always null, so DetectTask clears results after every smile check.
        return null;
    }

    /**
     * A null array leaves the buffer empty, which detectSmileFrames treats as no smile.
     */
    public List<AFrame> fillFrames(int data[][], int width, int height) {
        frameBuffer.clear();
        if(data != null)
            for (int tempData[] : data)
                frameBuffer.add(new ARGBFrame(tempData, width, height));
        return frameBuffer;
    }
}
