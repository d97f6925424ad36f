/*
 * Draws camera frames while feeding a face tracker. When the TrackTask is idle, each render reads
 * the frame back into a YuvData through a SurfaceRenderer and runs the tracker inline or posts it
 * to the host. It then draws through renderPath or renderYuvPath. Both paths output the texture
 * made on the previous call and then render the current frame for the next call, so output lags
 * input.
 */
package com.alipay.android.phone.render;

import com.alipay.android.phone.facetrack.TrackController;
import com.alipay.android.phone.graphics.ViewPort;
import com.alipay.android.phone.gl.filter.RenderBatch;
import com.alipay.render.SurfaceRenderer;
import com.alipay.android.phone.texture.SurfaceTextureSource;
import com.alipay.android.phone.texture.Texture;
import com.alipay.android.phone.util.Ant3DLog;
import com.alipay.android.phone.util.EventTimeStats;

public class SyncRenderTask extends RenderTask<SurfaceTextureSource> {
    public final RenderStage stage;

    public final String tag = "RenderCompSyncOes";
    // Texture drawer
    public Texture drawTexture;
    /**
     * Built on the first draw, at this task's width and height, with its inputs bound to the
     * source passed on that call; later calls reuse those inputs.
     */
    public RenderBatch drawRenderer;

    // YUV drawer
    public Texture yuvTexture;
    public RenderBatch yuvRenderer;
    public SurfaceRenderer syncRenderer;

    // Track sync task
    public TrackTask trackTask;
    /**
     * True while the TrackTask stays busy across frames, so the warning and the recovery message
     * are each logged once per busy run.
     */
    public boolean trackRunning;
    public EventTimeStats statReporter;
    /**
     * Last viewport applied to syncRenderer; starting at 0x0 means the first render applies any
     * non-zero host size, and release resets it for the same reason.
     */
    public ViewPort viewPort = new ViewPort(0, 0);
    public int width, height;

    /**
     * Readback buffer handed to the TrackTask, distinct from the frameData parameters, which are
     * SurfaceTextureSource objects.
     */
    public YuvData frameData = new YuvData();
    public long startTime;
    public long trackStartTime;
    public long trackEndTime;
    public long drawStartTime;
    public long drawEndTime;
    public long totalTime, yuvTime, trackTime, drawTime, fboTime;

    public SyncRenderTask(RenderBatch renderer, RenderHost host, ViewPort viewPort, TrackController trackController) {
        super(renderer, host);
        stage = RenderStage.DrawSyncCompOES;
        statReporter = new EventTimeStats("SyncDraw_OES");
        trackRunning = false;
        this.width = viewPort.width;
        this.height = viewPort.height;
        trackTask = new TrackTask(trackController);
    }

    /**
     * Outputs yuvTexture from the previous call, then renders drawTexture into a new yuvTexture
     * and the current frame into a new drawTexture. Trace: call 1 only fills drawTexture, call 2
     * creates yuvRenderer and fills yuvTexture, and call 3 is the first to output.
     */
    private void renderYuvPath(SurfaceTextureSource frameData, SurfaceTextureSource dst) {
        if (yuvTexture != null) {
            host.finishStage(stage);
            host.runStage(stage);
            //sync texture
            dst.release();
            Texture srcTex = host.swapTexture(yuvTexture);
            renderer.setInputs(new Texture[]{srcTex, dst}).render();

            host.runStageWithTexture(stage, srcTex);
        }

        drawStartTime = System.currentTimeMillis();
        if (yuvRenderer == null && drawTexture != null) {
            yuvRenderer = new RenderBatch();
            yuvRenderer.setViewPort(new ViewPort(width, height));
            yuvRenderer.setClearEnabled(false);
            yuvRenderer.setFlipY(false);
            yuvRenderer.setInputs(new Texture[]{drawTexture});
        }

        if (yuvRenderer != null) {
            yuvTexture = yuvRenderer.render();
        }

        if (drawRenderer == null) {
            drawRenderer = new RenderBatch();
            drawRenderer.setViewPort(new ViewPort(width, height));
            drawRenderer.setClearEnabled(false);
            drawRenderer.setFlipY(false);
            drawRenderer.setInputs(new Texture[]{frameData});
        }

        drawTexture = drawRenderer.render();
        drawEndTime = System.currentTimeMillis();
    }

    /**
     * Outputs drawTexture from the previous call, if any, then renders the current frame into a
     * new drawTexture; the first call outputs nothing.
     */
    private void renderPath(SurfaceTextureSource frameData, SurfaceTextureSource dst) {
        if (drawTexture != null) {
            host.finishStage(stage);
            host.runStage(stage);
            //sync texture
            dst.release();
            Texture srcTex = host.swapTexture(drawTexture);

            renderer.setInputs(new Texture[]{srcTex, dst}).render();
            host.runStageWithTexture(stage, srcTex);
        }

        drawStartTime = System.currentTimeMillis();

        // draw frame data
        if (drawRenderer == null) {
            drawRenderer = new RenderBatch();
            drawRenderer.setViewPort(new ViewPort(width, height));
            drawRenderer.setClearEnabled(false);
            drawRenderer.setFlipY(false);
            drawRenderer.setInputs(new Texture[]{frameData});
        }

        drawTexture = drawRenderer.render();
        drawEndTime = System.currentTimeMillis();
    }

    /**
     * Frees the three renderers and nulls them so the next render rebuilds each lazily;
     * drawTexture and yuvTexture are kept.
     */
    public void release() {
        if (drawRenderer != null) {
            drawRenderer.release();
            drawRenderer = null;
        }
        if (yuvRenderer != null) {
            yuvRenderer.release();
            yuvRenderer = null;
        }
        if (syncRenderer != null) {
            syncRenderer.release();
            syncRenderer = null;
            viewPort = new ViewPort(0, 0);
        }
    }

    public void render(SurfaceTextureSource frameData, SurfaceTextureSource dst) {
        this.frameCount++;
        startTime = System.currentTimeMillis();

        synchronized (RenderLock.renderLock) {
            frameData.release();
        }
        // A busy TrackTask means the previous pass is still running, so this frame skips readback
        // and tracking. markBusy is set before the run or post, and TrackTask.run clears it in its
        // finally block.
        if (!trackTask.isBusy()) {
            trackTask.markBusy();
            ViewPort currentViewPort = host.getViewPort();
            if (syncRenderer == null) {
                syncRenderer = new SurfaceRenderer();
                syncRenderer.setSource(frameData);
            }
            if ((viewPort.width != currentViewPort.width) || (viewPort.height != currentViewPort.height)) {
                viewPort.set(currentViewPort);
                syncRenderer.setViewPort(viewPort);
                Ant3DLog.info(tag, "setYUV ViewPortSize = " + viewPort);
            }
            syncRenderer.render();
            this.frameData.data = syncRenderer.readPixels();
            this.frameData.width = viewPort.width;
            this.frameData.height = viewPort.height;
            trackTask.setFrame(this.frameData);
            trackStartTime = System.currentTimeMillis();
            // With a ready tracker the pass runs on this thread and ends before drawing. Otherwise
            // the host runs it later, and because this task leaves the TrackTask barrier disabled,
            // nothing waits for it.
            if (trackTask.isTrackerReady()) {
                trackTask.run();
            } else {
                host.post(trackTask);
            }

            if (trackRunning) {
                Ant3DLog.info(tag, "syncDraw Track");
            }
            trackRunning = false;
        } else {
            if (!trackRunning) {
                Ant3DLog.warn(tag, "syncDraw TrackNoOver");
            }
            trackRunning = true;
        }
        trackEndTime = System.currentTimeMillis();

        // isTrackingPaused returns false, so renderPath is the path taken.
        if (trackTask.isTrackingPaused()) {
            renderYuvPath(frameData, dst);
        } else {
            renderPath(frameData, dst);
        }

        // Example: start 0, trackStart 8, trackEnd 20, drawStart 26 and drawEnd 40 give total 40,
        // yuv 8, track 12, draw 6 and fbo 14. trackStartTime is refreshed only on frames that
        // start tracking.
        totalTime = drawEndTime - startTime;
        yuvTime = trackStartTime - startTime;
        trackTime = trackEndTime - trackStartTime;
        drawTime = drawStartTime - trackEndTime;
        fboTime = drawEndTime - drawStartTime;

        // Stores drawTime and trackTime in the TrackTask, which forwards them to updateCost when
        // both are positive.
        trackTask.setTrackSize(drawTime, trackTime);

        statReporter.record(totalTime, yuvTime, trackTime, drawTime, fboTime);
        if (RenderTiming.isSlowFrame(totalTime)) {
            Ant3DLog.info(RenderTiming.latencyTag(tag), "syncTotalTimeOES = " + totalTime + " ryuv = " + yuvTime + " track = " + trackTime + " draw = " + drawTime + " fbo = " + fboTime + " index = " + frameCount);
        }
    }

}
