/*
 * Draws YUV camera frames and feeds the same frames to the TrackTask. Each render copies the
 * incoming frame into frameData and uploads the copy made on the previous call, so output lags
 * input by one frame. With a ready tracker, tracking is posted first and render waits on the
 * barrier after the upload. Otherwise the upload comes first and tracking is posted without
 * waiting.
 */
package com.alipay.android.phone.render;

import com.alipay.android.phone.facetrack.TrackController;
import com.alipay.android.phone.graphics.ViewPort;
import com.alipay.android.phone.gl.filter.RenderBatch;
import com.alipay.android.phone.gl.filter.YuvRenderer;
import com.alipay.android.phone.texture.SurfaceTextureSource;
import com.alipay.android.phone.texture.Texture;
import com.alipay.android.phone.util.Ant3DLog;
import com.alipay.android.phone.util.EventTimeStats;

public class YuvRenderTask extends RenderTask<YuvData> {
    public final RenderStage stage;

    /**
     * Sixteen floats passed to the YuvRenderer whenever coordMatrix is null.
     */
    public static final float[] defaultCoordMatrix = new float[]{
            0.0f, -1.0f, 0.0f, 0.0f,
            -1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            1.0f, 1.0f, 0.0f, 1.0f,
    };

    public float[] coordMatrix = null;

    public final String tag = "RenderCompSyncYUV";
    // Texture drawer

    public YuvRenderer yuvRenderer;

    // Track sync task
    public TrackTask trackTask;
    public EventTimeStats statReporter;
    public int width, height;

    public long startTime;
    public long trackEndTime;
    public long drawEndTime;
    public long uploadEndTime;
    public long totalTime, yuvTime, trackTime, drawTime;

    public YuvRenderTask(RenderBatch renderer, RenderHost host, ViewPort viewPort, TrackController trackController) {
        super(renderer, host);
        stage = RenderStage.DrawSyncCompYUV;
        statReporter = new EventTimeStats("SyncDraw_YUV");
        this.width = viewPort.width;
        this.height = viewPort.height;
        trackTask = new TrackTask(trackController);
        trackTask.setBarrierEnabled(true);
    }

    public void release() {
        if (yuvRenderer != null) {
            yuvRenderer.release();
            yuvRenderer = null;
        }
    }

    /**
     * Accepts only a 16-element array and keeps that reference; anything else is logged and the
     * previous matrix stays.
     */
    public void setCoordMatrix(float[] coordMatrix) {
        if (coordMatrix != null && coordMatrix.length == 16) {
            this.coordMatrix = coordMatrix;
        } else {
            Ant3DLog.error(tag, "updateCoordMatrix empty");
        }
    }

    private void submitTrack(YuvData frameData) {
        // While the previous pass is still running, this frame is not tracked and only a warning
        // is logged.
        if (!trackTask.isBusy()) {
            trackTask.setFrame(frameData);
            trackTask.markBusy();
            host.post(trackTask);
        } else {
            Ant3DLog.warn(tag, "syncDraw TrackNoOver");
        }
    }

    public YuvData frameData = new YuvData();

    private void copyFrame(YuvData src, YuvData dst) {
        // On the first call dst.data is null, so an array of the source's length is made; later
        // frames of the same length and size reuse it.
        if (dst.data == null || dst.data.length != src.data.length || dst.width != src.width || dst.height != src.height) {
            dst.data = new byte[src.data.length];
            dst.width = src.width;
            dst.height = src.height;
        }
        System.arraycopy(src.data, 0, dst.data, 0, dst.data.length);
    }

    // Uploads the previously copied frame, then keeps a copy of the new one for the next call
    private Texture convertFrame(YuvData frameData) {
        Texture frameTexture = null;
        // No upload happens while the stored copy is not valid; the null result then makes render
        // log and return.
        if (this.frameData.isValid()) {
            if (yuvRenderer == null) {
                yuvRenderer = new YuvRenderer();
                yuvRenderer.setViewPort(new ViewPort(width, height));
                yuvRenderer.setFlipY(false);
            }
            synchronized (RenderLock.renderLock) {
                yuvRenderer.setYuvData(this.frameData.data, this.frameData.width, this.frameData.height);
                yuvRenderer.setCoordMatrix(coordMatrix == null ? defaultCoordMatrix : coordMatrix);
                frameTexture = yuvRenderer.render();
            }
        }
        copyFrame(frameData, this.frameData);
        return frameTexture;
    }

    public void render(YuvData frameData, SurfaceTextureSource dst) {
        this.frameCount++;
        startTime = System.currentTimeMillis();

        Texture external = null;
        if (trackTask.isTrackerReady()) {
            // Resetting first clears a barrier broken by an earlier timeout, so the wait below
            // starts fresh.
            trackTask.resetBarrier();
            submitTrack(frameData);
            uploadEndTime = System.currentTimeMillis();
            external = convertFrame(frameData);
            // Waits up to 100 ms for the tracking pass. If submitTrack skipped posting because the
            // task was busy, the wait ends when that older pass finishes or the time runs out.
            trackTask.awaitBarrier();
        } else {
            external = convertFrame(frameData);
            uploadEndTime = System.currentTimeMillis();
            submitTrack(frameData);
        }

        trackEndTime = System.currentTimeMillis();

        if (this.frameData.isValid() && external != null) {
            host.finishStage(stage);
            host.runStage(stage);
            //sync texture
            dst.release();
            Texture srcTex = host.swapTexture(external);
            renderer.setInputs(new Texture[]{srcTex, dst}).render();
            host.runStageWithTexture(stage, srcTex);
        } else {
            Ant3DLog.warn(tag, "frameYuv invalid");
            // Returning here skips the timing and stats for this frame.
            return;
        }

        drawEndTime = System.currentTimeMillis();

        totalTime = drawEndTime - startTime;
        // In the tracker-ready branch, uploadEndTime is taken before convertFrame. So yuvTime
        // covers only submission, and trackTime includes the upload plus the barrier wait.
        yuvTime = uploadEndTime - startTime;
        trackTime = trackEndTime - uploadEndTime;
        drawTime = drawEndTime - trackEndTime;

        // The second value is 0, so TrackTask.run never calls updateCost for these frames.
        trackTask.setTrackSize(drawTime, 0);

        statReporter.record(totalTime, yuvTime, trackTime, drawTime, 0);
        if (RenderTiming.isSlowFrame(totalTime)) {
            Ant3DLog.info(RenderTiming.latencyTag(tag), "syncTotalTimeYUV = " + totalTime + " dyuv = " + yuvTime + " track = " + trackTime + " draw = " + drawTime + " index = " + frameCount);
        }
    }
}
