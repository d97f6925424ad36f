/*
 * Generic detector that turns each incoming frame of type D into an input of type T, runs detect
 * on a one-thread TaskExecutor and publishes the outcome in results. detectAsync drops a frame
 * unless the detector is active and ready and has a poseManager. It also drops frames while the
 * busy flag shows an earlier task is still running, and DetectTask clears that flag when it
 * finishes. Subclasses supply prepareInput and detect. poseManager, params, active and ready are
 * public fields that callers set directly, since nothing in this class sets active or ready to
 * true.
 */
package com.alipay.android.phone.facetrack;

import com.ant.phone.xmedia.manager.XMediaPoseManager;
import com.ant.phone.xmedia.params.XMediaResponse;
import com.ant.phone.xmedia.params.XMediaResult;
import com.alipay.android.phone.util.Ant3DLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseDetector<T, D, W> {
	
	/**
	 * Latest successful result list; it starts as an immutable empty list, and DetectTask updates
	 * it under listLock.
	 */
	public List<XMediaResult> results;
    /**
     * True from submission until DetectTask finishes, so frames that arrive in between are
     * skipped.
     */
    public AtomicBoolean busy;
	public TaskExecutor executor;
	public boolean active;
	public boolean ready;
    public int type;
    public String logTag;
    
    public int viewWidth;
    public int viewHeight;
    
    public final Object resultLock;
    public final Object listLock;

    public XMediaPoseManager poseManager;
    public HashMap<String, Object> params;

    public String caffeModelPath;
    public String poseDataPath;

    public int orientation;
    
    public BaseDetector(int type) {
        results = Collections.emptyList();
        active = false;
        ready = false;
        busy = new AtomicBoolean(false);
        resultLock = new Object();
        listLock = new Object();
        caffeModelPath = null;
        poseDataPath = null;
        this.type = 0;
        this.type = type;
    }
    
    public final void deactivate() {
        active = false;
    }
    
    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    /**
     * The rotation and orientation arguments go straight to prepareInput; the orientation field
     * that subclasses read is not updated here.
     */
    public final void detectAsync(D data, int rotation, int orientation) {
        if (!active || !ready || poseManager == null)
            return;
        else if (busy.get())
            return;
        else {
            // The executor is created on the first accepted frame and reused afterwards.
            if (executor == null) {
                executor = new TaskExecutor();
                executor.open();
            }
            // Set before submitting so that later frames are skipped until DetectTask resets it.
            busy.set(true);
            T input = prepareInput(data, rotation, orientation);
            executor.submit(new DetectTask(input));
            return;
        }
    }

    public final void setModelPath(String caffeModelPath, String poseDataPath) {
        this.caffeModelPath = caffeModelPath;
        this.poseDataPath = poseDataPath;
        Ant3DLog.info(logTag , "setModelPath caffeModelPath = " + caffeModelPath + " poseDataPath = " + poseDataPath);
    }
    
    public final boolean isActive() {
        return active;
    }

    public abstract T prepareInput(D data, int rotation, int orientation);
    public abstract XMediaResponse detect(T input, HashMap<String, Object> params);

    public class DetectTask implements Runnable {
        public T input;
        public DetectTask(T input) {
            this.input = input;
        }

        @Override
        public void run() {
            XMediaResponse response = null;
            // detect runs under resultLock; any Exception is logged and treated as a null
            // response, so the list is cleared below.
            synchronized (resultLock) {
                try { response = null != input ? detect(input, params) : null; }catch (Exception e){
                    Ant3DLog.errorWithThrowable(logTag,"onDetect exception" , e);
                    response = null;
                }
            }
            // A zero error code with a non-empty result replaces results with the response's own
            // list. An empty result, missing error info or non-zero code empties the current list
            // instead, which also empties a response list that results was still pointing to.
            synchronized (listLock) {
                if (null != response 
                        && null != response.mErrInfo 
                        && response.mErrInfo.mCode == 0) {
                    if (!response.mResult.isEmpty())
                        results = response.mResult;
                    else if (null != results)
                        results.clear();
                } else if (null != results) 
                    results.clear();
            }
            // Reset even after a failed detection so the next frame can be submitted.
            busy.set(false);
        }
    }
}
