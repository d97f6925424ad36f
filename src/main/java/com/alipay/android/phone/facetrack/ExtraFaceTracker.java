/*
 * Runs per-frame face tracking through the Falcon recognition manager and binds tracked faces to
 * named host nodes. start reads the TrackExtraFace config to choose smile or normal tracking and
 * the face count, and begins recognition only if tracking starts. processExtraFrame then feeds
 * each camera YUV frame to trackFrame and may hand face crops to DetectorManager for smile
 * detection. It passes the result to a FaceResultSink, created on the first frame. The sink keeps
 * a map from face track ids to node names across frames, sends each bound face's matrix to the
 * host, and emits an onFaceTrack event when the face count or bound-node count changes.
 */
package com.alipay.android.phone.facetrack;

import android.hardware.Camera;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.alice.AliceGameProcessor;
import com.alipay.android.phone.ant3d.view.Ant3DConfig;
import com.alipay.android.phone.render.RenderProcessor;
import com.alipay.android.phone.util.Ant3DLog;
import com.ant.phone.falcon.ar.brain.FrameInfo;
import com.ant.phone.falcon.arplatform.FalconARKitRecManager;
import com.ant.phone.falcon.arplatform.FalconTrackObjInfo;
import com.ant.phone.falcon.arplatform.FalconTrackTarget;
import com.ant.phone.falcon.arplatform.face.FalconFaceInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ExtraFaceTracker extends TrackerBase {
    public FalconARKitRecManager recManager;
    public FaceResultSink resultHolder;
    /**
     * Reused for every frame; only data, width and height are overwritten before each trackFrame
     * call.
     */
    public FrameInfo frameInfo = new FrameInfo();
    /**
     * Copied from config.smoothed in start; it selects FalconFaceSmile tracking and also enables
     * the smile-detection branch of processExtraFrame.
     */
    public boolean smileMode = false;
    /**
     * Returned by copyFaceCrops for face counts outside 1 to 3; it starts as null, so detectSmile
     * then receives null crops.
     */
    public int[][] defaultFaces = null;
    /**
     * Crop buffers, one per face count, whose rows are reallocated only when a crop's length
     * changes, so frames with same-sized crops copy without allocating.
     */
    public int[][] singleFaceBuffer = new int[1][];
    public int[][] pairFaceBuffer = new int[2][];
    public int[][] tripleFaceBuffer = new int[3][];
    /**
     * Counts tracked frames so that successful results are logged once every 30 frames.
     */
    public long frameCount = 0;
    /**
     * Set while no face is seen, so the zero-face log line is written once per no-face streak
     * rather than on every frame.
     */
    public boolean noFaceReported = false;
    public TrackExtraFace config;

    public ExtraFaceTracker(AliceGameProcessor processor, RenderProcessor renderProcessor, TrackExtraFace config) {
        super(processor, renderProcessor);
        Ant3DLog.info("XExtraFaceTracker", "new XExtraFaceTracker");
        this.config = config;
        recManager = FalconARKitRecManager.getInstance();
        Ant3DLog.info("XExtraFaceTracker", "new XExtraFaceTracker end");
    }

    /**
     * Linear search using TextUtils.equals, so a null entry matches a null value; returns -1 when
     * the value is absent.
     */
    private static int indexOf(String[] arr, String value) {
        for (int i = 0; i < arr.length; i++) {
            if (TextUtils.equals(arr[i], value)) {
                return i;
            }
        }
        return -1;
    }

    private static int indexOf(int[] arr, int value) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == value) {
                return i;
            }
        }
        return -1;
    }

    // Copies the crop data into a reusable buffer sized by face count (1 to 3)
    private int[][] copyFaceCrops(int[][] src) {
        int count = src.length;
        int[][] buf;
        switch (count) {
            case 1:
                buf = singleFaceBuffer;
                break;
            case 2:
                buf = pairFaceBuffer;
                break;
            case 3:
                buf = tripleFaceBuffer;
                break;
            // Zero faces or more than three skip the copy entirely.
            default:
                return defaultFaces;
        }
        for (int i = 0; i < count; i++) {
            int cropSize = src[i].length;
            // For example, two frames that each bring a 4096-element crop share one row array, and
            // only a different length allocates a new one.
            boolean needCreate = buf[i] == null || buf[i].length != cropSize;
            buf[i] = needCreate ? new int[cropSize] : buf[i];
            System.arraycopy(src[i], 0, buf[i], 0, cropSize);
        }
        return buf;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Ant3DLog.info("XExtraFaceTracker", "XExtraFaceTracker onCreate");
        Ant3DLog.info("XExtraFaceTracker", "XExtraFaceTracker onCreate end");
    }

    @Override
    public void start() {
        super.start();
        // Without a config, no tracking target is built and recognition is never started; the
        // method only logs.
        if (config == null) {
            Ant3DLog.info("XExtraFaceTracker", "XExtraFaceTracker start error");
            return;
        }
        FalconTrackTarget trackTarget = new FalconTrackTarget();
        smileMode = config.smoothed;
        if (smileMode) {
            trackTarget.trackMode = FalconTrackTarget.FalconTrackMode.FalconFaceSmile;
        } else {
            trackTarget.trackMode = FalconTrackTarget.FalconTrackMode.FalconFaceNormal;
        }
        trackTarget.faceNum = config.faceNum;
        // Recognition starts only after startTracking reports success, and the logged faceSupport
        // value is that same result.
        boolean startSuccess = recManager.startTracking(trackTarget);
        if(startSuccess) {
            recManager.startRecognize();
        }
        Ant3DLog.info("XExtraFaceTracker", "start faceSupport = " + startSuccess);
    }

    @Override
    public void processExtraFrame(byte[] yuv, int width, int height, boolean sideCamera) {
        // The sink is created on the first frame rather than in the constructor.
        if(resultHolder == null) {
            resultHolder = new FaceResultSink();
        }
        // initialized comes from TrackerBase and defaults to true; while it is false, every frame
        // reports zero faces, which clears the face-to-node map.
        if(!super.initialized) {
            resultHolder.updateFaces(0, null, null, null, 0);
        } else {
            frameInfo.data = yuv;
            frameInfo.width = width;
            frameInfo.height = height;
            FalconTrackObjInfo result = recManager.trackFrame(frameInfo, null);
            // Smile detection needs crop data as well as a successful result, while the face
            // update below needs only faceInfo.
            if (result != null && result.isSuccess && result.faceInfo != null && result.faceInfo.faceCropData != null) {
                if (smileMode && DetectorManager.getInstance().isActive()) {
                    FalconFaceInfo faceInfo = result.faceInfo;
                    int[][] faceCropData = faceInfo.faceCropData;
                    int[][] faceCrops;
                    // A malformed crop array, such as one with a null row, makes the copy throw;
                    // the exception is logged and detectSmile gets null instead.
                    try {
                        faceCrops = copyFaceCrops(faceCropData);
                    } catch (Exception e) {
                        Ant3DLog.errorWithThrowable("XExtraFaceTracker", "data error", e);
                        faceCrops = null;
                    }
                    DetectorManager.getInstance().detectSmile(faceCrops, faceInfo.nCropWidth, faceInfo.nCropHeight);
                }
            }

            frameCount++;
            // A null result, a failed result or a missing faceInfo are all reported to the sink as
            // zero faces.
            if (result != null && result.isSuccess && result.faceInfo != null) {
                noFaceReported = false;
                FalconFaceInfo faceInfo = result.faceInfo;
                resultHolder.updateFaces(faceInfo.faceNum, faceInfo.faceTrackid, faceInfo.faceMatrix, faceInfo.faceRect, result.markerWidth);
                if (frameCount % 30 == 0) {
                    Ant3DLog.info("XExtraFaceTracker", "TrackResult : num  = " + faceInfo.faceNum + " faceTrackid = " + Arrays.toString(faceInfo.faceTrackid) + " markerWidth = " + result.markerWidth);
                }
            } else {
                resultHolder.updateFaces(0, null, null, null, 0);
                if(!noFaceReported) {
                    Ant3DLog.info("XExtraFaceTracker", "TrackResult : num 0 ");
                }
                noFaceReported = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recManager.stopRecognize();
        // The Falcon engine is released only when Ant3DConfig.shouldLog() returns true, while
        // stopRecognize runs in every case.
        if(Ant3DConfig.shouldLog()) {
            recManager.releaseFalconEngine();
        }
        Ant3DLog.info("XExtraFaceTracker", "onDestroy");
    }

    /**
     * Fed once per frame by the tracker; keeps bindings between face track ids and host node names
     * so a face keeps the same node while it stays tracked.
     */
    public class FaceResultSink {
        public int lastFaceCount = 0;
        public int lastTrackedCount = 0;
        public Map<Integer, String> faceIdToName = new HashMap<>();
        /**
         * Last marker width sent through host.sendIndex; a new value is sent only when it differs.
         */
        public int lastMarkerWidth = 0;

        private FaceResultSink() {}

        /**
         * With needMirror set, the matrix first goes through host.queryMatrix and the returned
         * matrix is sent instead of the original.
         */
        private void applyFaceParams(String nodeName, float[] faceMatrix, boolean needMirror) {
            float[] finalMatrix = faceMatrix;
            if(needMirror) {
                finalMatrix = host.queryMatrix(faceMatrix);
            }
            host.sendNodeMatrix(nodeName, finalMatrix, 1);
        }

        public void updateFaces(int faceCount, int[] faceIds, float[][] faceMatrices, float[][] faceRects, int markerWidth) {
            String[] nodeNames;
            // Binding happens only with at least one face, non-null ids and at least one node
            // name; otherwise the map is cleared, so every face binds afresh later.
            if(faceCount > 0 && faceIds != null && (nodeNames = host.getNodeNames()) != null && nodeNames.length > 0) {
                if(markerWidth != lastMarkerWidth) {
                    lastMarkerWidth = markerWidth;
                    host.sendIndex(lastMarkerWidth);
                }
                boolean isMirror = false;
                Camera.CameraInfo camInfo = device.getCameraInfo();
                // Mirroring applies only when the camera info reports a front-facing camera; null
                // camera info means no mirroring.
                if(camInfo != null && camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    isMirror = true;
                }
                try {
                    // Keep existing face-to-node bindings that are still present, drop the rest
                    Iterator<Map.Entry<Integer, String>> iter = faceIdToName.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<Integer, String> entry = iter.next();
                        int faceKey = entry.getKey();
                        String curName = faceIdToName.get(faceKey);
                        // Both lookups scan linearly, so nodeNames and faceIds need not be sorted.
                        int nameIdx = indexOf(nodeNames, curName);
                        int faceIdx = indexOf(faceIds, faceKey);
                        boolean matched = false;
                        // A matched pair is consumed in place, with the node name set to empty and
                        // the face id to -1, and the binding pass below skips both marks; the
                        // faceIds array passed in is changed by this.
                        if (nameIdx >= 0 && faceIdx >= 0) {
                            matched = true;
                            applyFaceParams(curName, faceMatrices[faceIdx], isMirror);
                            nodeNames[nameIdx] = "";
                            faceIds[faceIdx] = -1;
                        }
                        if (!matched) {
                            iter.remove();
                        }
                    }

                    // Bind the remaining faces to the remaining free nodes
                    int iFace = 0;
                    int iNode = 0;
                    // Example: nodes [a, b], ids [7, 9] and map {7: b}. The first pass keeps 7 at
                    // b and leaves nodes [a, ""] and ids [-1, 9]. Here index 0 is skipped and 9
                    // binds to a, giving {7: b, 9: a}. Faces beyond the free nodes stay unbound.
                    while (iFace < faceCount && iNode < nodeNames.length) {
                        if (faceIds[iFace] == -1) {
                            iFace++;
                            continue;
                        }
                        if (TextUtils.isEmpty(nodeNames[iNode])) {
                            iNode++;
                            continue;
                        }
                        applyFaceParams(nodeNames[iNode], faceMatrices[iFace], isMirror);
                        faceIdToName.put(faceIds[iFace], nodeNames[iNode]);
                        iFace++;
                        iNode++;
                    }
                } catch(Throwable e){
                    Ant3DLog.errorWithThrowable("XExtraFaceTracker", "onFaceTrack exception:", e);
                }
            } else {
                faceIdToName.clear();
            }
            int trackedCount = faceIdToName.size();
            // lastTrackedCount is updated only here, but lastFaceCount on every call. The event
            // fires when either count changes, for example when two faces remain but only one is
            // still bound.
            if(lastFaceCount != faceCount || lastTrackedCount != trackedCount) {
                lastTrackedCount = trackedCount;
                String info = "";
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("faceCount", faceCount);
                    jsonObject.put("trackedNodes", faceIdToName.values().toArray());
                    info = jsonObject.toJSONString();
                    Ant3DLog.info("XExtraFaceTracker", "onFaceTrack:" + info);
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("XExtraFaceTracker", "onFaceTrack exception", e);
                }
                // If building the JSON fails, the event is still sent, with an empty info string.
                host.sendNameExtra("onFaceTrack", info);
            }
            lastFaceCount = faceCount;
        }
    }
}
