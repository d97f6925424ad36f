/*
 * Shows one ad at a time, as a poster image or a video, and when looping is enabled slides from
 * the previous ad to the next one using a screenshot of what was on screen before. play records
 * the previous and current ads and makes sure a screenshot of the previous ad exists, capturing
 * one first if needed. doPlay then either stops any video and loads the poster, or starts the
 * video. Decoding, video setup, stop, volume and screenshot capture go through runInBackground
 * onto one worker thread, and results come back to the UI thread through post. The screenshot
 * bitmap, its canvas and the screenshotReady flag are shared between those tasks and
 * runTransition, which overlays the screenshot and animates it out while the container animates
 * in.
 */
package com.alipay.mapp.content.poster.mixedmedia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.android.phone.video.MediaPlayerAdapter;
import com.alipay.android.phone.video.VideoTextureView;
import com.alipay.iot.sdk.res.R;
import com.alipay.logging.LogProxy;
import com.alipay.mapp.content.client.model.ContentItem;
import com.alipay.mapp.content.display.AdItem;
import com.alipay.mapp.content.log.LogBridge;
import com.alipay.mapp.content.log.Logger2;
import com.alipay.mapp.content.display3.ClientConfigHolder;
import com.alipay.mapp.content.model.AdConfig;
import com.alipay.mapp.content.util.UiUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 展现多媒体内容，包括图片和视频
 */
public class MixedMediaView extends FrameLayout {

    /**
     * Shows image ads; it sits inside container underneath the video view, once that exists.
     */
    public PosterImageView posterView;
    /**
     * Null until the first video ad, when ensureVideoView creates it and adds it to container
     * above posterView; stopVideo, setVideoMute and screenshot capture check it for null.
     */
    public VideoTextureView videoView;

    /**
     * runTransition uses these as pairs: one out-animation for screenshotView and one in-animation
     * for container, picked by the ad's swipe selection.
     */
    public Animation swipeLeftInAnim;
    public Animation swipeLeftOutAnim;
    public Animation swipeRightInAnim;
    public Animation swipeRightOutAnim;
    /**
     * Holds the last captured content for the slide transition. It is screen-sized at construction
     * and replaced with a view-sized one in onSizeChanged; screenshotCanvas always draws into the
     * current one.
     */
    public Bitmap screenshotBitmap;
    public Canvas screenshotCanvas;
    /**
     * True once screenshotBitmap holds the current content; cleared when an out-animation ends so
     * the next ad gets captured. It is read and written from both the UI thread and the worker,
     * hence atomic.
     */
    public AtomicBoolean screenshotReady;
    /**
     * Overlay on top of container that shows screenshotBitmap during a slide; invisible at first
     * and set to GONE after each out-animation.
     */
    public ImageView screenshotView;
    /**
     * Holds the poster and the video so the in-animation moves both together.
     */
    public FrameLayout container;

    /**
     * Set by play only when a different ad arrives; if no screenshot is ready, it is captured
     * before the new ad plays.
     */
    public AdItem previousAd;
    public AdItem currentAd;

    public ViewGroup parentView;
    /**
     * Background tasks run one at a time, in order. runInBackground falls back to the calling thread
     * once this has been shut down or set to null.
     */
    public ExecutorService videoExecutor;

    /**
     * Last value given to setMuted; reapplied after each video path is set and again on prepare,
     * so a new video does not start at full configured volume.
     */
    public boolean muted = false;
    /**
     * Cleared when a different ad starts; if true when the video reports prepared, a pause is
     * queued on the worker. Volatile so listener callbacks see the latest write from any thread.
     */
    public volatile boolean paused = false;

    /**
     * Stops the worker when the view leaves the window. shutdown lets queued tasks finish but
     * refuses new ones, and until onAttachedToWindow creates a new executor, runInBackground runs
     * tasks on the calling thread.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger2.logDebugTagged(TAG, "onDetachedFromWindow");

        if (videoExecutor != null) {
            Logger2.logDebugTagged(TAG, "onDetachedFromWindow and shutdown videoExecutor");
            videoExecutor.shutdown();
            // Nulling the field is how onAttachedToWindow knows it has to create a replacement.
            videoExecutor = null;
        }
    }

    /**
     * Adds itself to parent during construction (in initViews), so callers must not add it again.
     * firstPlay starts true, so the first transition only captures a screenshot instead of
     * animating.
     */
    public MixedMediaView(Context context, ViewGroup parent) {
        super(context);

        videoExecutor = Executors.newSingleThreadExecutor();
        firstPlay = true;
        screenshotReady = new AtomicBoolean(false);
        parentView = parent;
        // ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 screen costs about 8.3 MB for this
        // buffer.
        screenshotBitmap = Bitmap.createBitmap(UiUtils.getScreenWidth(context), UiUtils.getScreenHeight(context), Bitmap.Config.ARGB_8888);
        screenshotCanvas = new Canvas(screenshotBitmap);

        initViews(context);
    }

    /**
     * Sets the stacking order: container (poster, and later the video) at the bottom and
     * screenshotView on top, so the old content can cover the new content while it slides away.
     */
    private void initViews(Context context) {
        loadAnimations();

        container = new FrameLayout(context);
        FrameLayout.LayoutParams containerLP =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        posterView = new PosterImageView(context);
        posterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(posterView, containerLP);
        addView(container, containerLP);

        screenshotView = new ImageView(context);
        screenshotView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        screenshotView.setVisibility(View.INVISIBLE);
        addView(screenshotView, containerLP);

        parentView.addView(this, containerLP);
    }

    private void loadAnimations() {
        Context context = getContext();
        swipeRightOutAnim = AnimationUtils.loadAnimation(context, R.anim.mapp_poster_swipe_right_out);
        swipeLeftInAnim = AnimationUtils.loadAnimation(context, R.anim.mapp_poster_swipe_left_in);
        swipeLeftOutAnim = AnimationUtils.loadAnimation(context, R.anim.mapp_poster_swipe_left_out);
        swipeRightInAnim = AnimationUtils.loadAnimation(context, R.anim.mapp_poster_swipe_right_in);
    }

    /**
     * The ad's label serves as the file path for both images and videos; null when no ad is
     * current.
     */
    private String getADMateriapPath() {
        String path = null;
        if (currentAd != null) {
            path = currentAd.getLabel();
        }
        return path;
    }

    /**
     * Returns UNKNOWN when no ad is current, which makes stop and setMuted do nothing.
     */
    private ContentItem.ContentType getADMediaType() {
        if (currentAd != null) {
            return currentAd.getAdType();
        } else {
            return ContentItem.ContentType.UNKNOWN;
        }
    }

    private static final String TAG = "MixedMediaView";

    /**
     * Creates the video view once, with volume at the configured scale. Its listener reports the
     * first frame and swaps the poster for the video when rendering starts. On prepare, it pauses
     * if paused is set and reapplies the mute flag.
     */
    private void ensureVideoView() {
        if (videoView == null) {
            videoView = new VideoTextureView(getContext());
            LogProxy.setDelegate(new LogBridge());

            videoView.setCenterCroped(true);
            videoView.setVolume(ClientConfigHolder.INS.getConfig().getScale());

            videoView.setMediaPlayerListener(new MediaPlayerAdapter() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    Logger2.logDebugTagged(TAG, "video onInfo");

                    // Until the first video frame renders, the previous poster stays on screen, so
                    // the switch to video happens only when there is a frame to show.
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        if (currentAd.getCallback() != null) {
                            currentAd.getCallback().onFirstFrame();
                        }

                        resetPosterAndShowVideo();
                    }

                    return super.onInfo(mp, what, extra);
                }

                @Override
                public void onPrepared(MediaPlayer mp) {
                    super.onPrepared(mp);
                    Logger2.logDebugTagged(TAG, "video onPrepared");

                    // The pause goes through the worker so it runs after the queued setPath and
                    // mute tasks, not before them.
                    if (paused) {
                        Logger2.logDebugTagged(TAG, "video onPrepared and paused");
                        runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                videoView.pause();
                            }
                        });
                    }

                    setVideoMute(muted);
                }
            });

            FrameLayout.LayoutParams videoLP =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(videoView, videoLP);
        }
    }

    /**
     * The decode runs on the worker. PosterImageView then posts the bitmap to the UI thread and
     * runs the callback, which logs the cost and reports the first frame. showPoster runs right
     * away without waiting for the decode, so the transition starts over whatever the poster holds
     * at that moment.
     */
    private void loadPoster() {
        final String path = getADMateriapPath();

        // Taken on the calling thread, so the logged cost includes time spent waiting in the
        // worker's queue.
        final long startTime = System.currentTimeMillis();
        runInBackground(new Runnable() {
            @Override
            public void run() {
                posterView.loadImage(path, new Runnable() {
                    @Override
                    public void run() {
                        Logger2.logDebugTagged(TAG, "load image cost %d ms", System.currentTimeMillis() - startTime);
                        if (currentAd.getCallback() != null) {
                            currentAd.getCallback().onFirstFrame();
                        }
                    }
                });
            }
        });

        showPoster();
    }

    /**
     * One thread in submission order means, for a video ad, that stop, setPath and the volume
     * change never overlap or run out of order. Once the executor is shut down or null, the task
     * runs inline on the caller instead.
     */
    private void runInBackground(Runnable runnable) {
        if (videoExecutor != null && !videoExecutor.isShutdown()) {
            videoExecutor.execute(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * ensureVideoView adds a view, so it runs on the calling thread before anything is queued;
     * only setPath and the mute update run on the worker.
     */
    private synchronized void startVideo() {
        ensureVideoView();
        runInBackground(new Runnable() {
            @Override
            public void run() {
                // The path is read when the task runs, so if currentAd changes before then, the
                // newer ad's label is used.
                videoView.setPath(getADMateriapPath());
                setVideoMute(muted);
            }
        });
    }

    /**
     * Stops on the worker, then posts postWork back to the UI thread. For an image ad this means
     * loadPoster starts only after the video has stopped.
     */
    private synchronized void stopVideo(final Runnable postWork) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                if (videoView != null) {
                    videoView.stop();
                }

                if (postWork != null) {
                    post(postWork);
                }
            }
        });
    }

    /**
     * GONE keeps the video from taking layout space or drawing over the poster.
     */
    private void showPoster() {
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
        }

        posterView.setVisibility(View.VISIBLE);
        runTransition();
    }

    /**
     * Clearing the image drops the poster's reference before hiding it. The video is then shown
     * and the transition runs, the same way showPoster does.
     */
    private void resetPosterAndShowVideo() {
        posterView.setImageBitmap(null);
        posterView.setVisibility(View.GONE);

        if (videoView != null) {
            videoView.setVisibility(View.VISIBLE);
        }

        runTransition();
    }

    /**
     * True at construction and whenever the same ad is played again; the next runTransition then
     * only captures a screenshot and clears this flag, with no slide.
     */
    public boolean firstPlay;

    /**
     * Does nothing unless looping is configured and an ad is current. Otherwise it either handles
     * the first play or runs a slide: the overlay shows screenshotBitmap, then the overlay
     * animates out while container animates in, both lasting config.getLimit() milliseconds.
     */
    private void runTransition() {
        AdConfig config = ClientConfigHolder.INS.getConfig();
        if (!config.isLooping() || currentAd == null) {
            return;
        }

        if (firstPlay) {
            Logger2.logDebugTagged(TAG, "quit to animation");
            firstPlay = false;
            generateScreenshotIfNeeded();
        } else {
            int duration = config.getLimit();

            Animation outAnim;
            Animation inAnim;
            // A selection that is set and is not Next picks the right-out/left-in pair; a null
            // selection or Next picks the left-out/right-in pair.
            if (currentAd.getSelection() != null && currentAd.getSelection() != AdItem.SwipeDirection.Next) {
                outAnim = swipeRightOutAnim;
                inAnim = swipeLeftInAnim;
            } else {
                outAnim = swipeLeftOutAnim;
                inAnim = swipeRightInAnim;
            }

            // Both get the same duration so the outgoing and incoming content move in step.
            inAnim.setDuration(duration);
            outAnim.setDuration(duration);
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Logger2.logDebugTagged(TAG, "outAnimation onAnimationStart");
                }

                // Hides the overlay, clears the ready flag and captures the new ad so a screenshot
                // is ready for the next play. For a video ad nothing is captured here, so the flag
                // stays false and play captures a frame when the next ad arrives.
                @Override
                public void onAnimationEnd(Animation animation) {
                    Logger2.logDebugTagged(TAG, "outAnimation onAnimationEnd");
                    screenshotView.setVisibility(View.GONE);
                    screenshotReady.set(false);
                    generateScreenshotIfNeeded();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            inAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Logger2.logDebugTagged(TAG, "inAnimation onAnimationStart");
                }

                // Reports the end of the slide through onSwipeComplete, once the new content is
                // fully in place.
                @Override
                public void onAnimationEnd(Animation animation) {
                    Logger2.logDebugTagged(TAG, "inAnimation onAnimationEnd");
                    if (currentAd.getCallback() != null) {
                        currentAd.getCallback().onSwipeComplete();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // The overlay has to show the old content before both animations start; otherwise the
            // new content would slide in with nothing leaving.
            screenshotView.setVisibility(View.VISIBLE);
            screenshotView.setImageBitmap(screenshotBitmap);

            screenshotView.startAnimation(outAnim);
            container.startAnimation(inAnim);
        }
    }

    /**
     * Skips the capture when a screenshot is already ready. Video ads are not captured here; their
     * frame is taken from play, via generateScreenshot(previousAd), when the next ad starts.
     */
    private void generateScreenshotIfNeeded() {
        if (screenshotReady.get()) {
            Logger2.logDebugTagged(TAG, "ignore to generate screenshot");
        } else if (currentAd != null && currentAd.getAdType() != ContentItem.ContentType.VIDEO) {
            generateScreenshot(currentAd, null);
        }
    }

    /**
     * With no target ad, the follow-up runs at once on the calling thread. Otherwise, on the
     * worker, an image is copied or redrawn and a video frame is scaled into the buffer, then the
     * ready flag is set and the follow-up is posted to the UI thread. If an exception is thrown,
     * the flag is left as it was, but the follow-up is still posted so play goes on.
     */
    private void generateScreenshot(final AdItem targetAd, final Runnable doAfterScreensot) {
        if (targetAd == null) {
            if (doAfterScreensot != null) {
                doAfterScreensot.run();
            }
            return;
        }

        final ContentItem.ContentType type = targetAd.getAdType();
        final long startTime = System.currentTimeMillis();
        Logger2.logDebugTagged(TAG, "generateADScreenShot of " + type.name());
        runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    switch (type) {
                        case IMAGE:
                            Bitmap showingBitmap = posterView.getShowingBitmap();
                            if (showingBitmap != null) {
                                // If the decoded bitmap matches the buffer's width, height and
                                // byte count, its pixels are copied straight across. Otherwise the
                                // poster view draws itself into the canvas on the UI thread, which
                                // also applies its center-crop scaling.
                                if (showingBitmap.getWidth() != screenshotBitmap.getWidth()
                                        || showingBitmap.getHeight() != screenshotBitmap.getHeight()
                                        || showingBitmap.getByteCount() != screenshotBitmap.getByteCount()) {
                                    Logger2.logDebugTagged(TAG, "update image screenshot by canvas draw");
                                    posterView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            posterView.draw(screenshotCanvas);

                                            Logger2.logDebugTagged(TAG, "generateADScreenShot of %s cost %d ms", type.name(), System.currentTimeMillis() - startTime);

                                            screenshotReady.set(true);
                                            if (doAfterScreensot != null) {
                                                doAfterScreensot.run();
                                            }
                                        }
                                    });
                                    // Returning skips the shared ready/post tail below, because
                                    // the posted task sets the flag and runs the follow-up itself,
                                    // directly on the UI thread.
                                    return;
                                } else {
                                    Logger2.logDebugTagged(TAG, "update image screenshot by swap");
                                    swapBitmap(showingBitmap, screenshotBitmap);
                                }
                            } else {
                                // Nothing is drawn, but the code still falls through to mark the
                                // screenshot ready, leaving whatever the buffer held before.
                                Logger2.logDebugTagged(TAG, "empty image screenshot bitmap");
                            }
                            break;
                        // The current frame is scaled to cover the whole buffer and centred, like
                        // center-crop.
                        case VIDEO:
                            if (videoView != null) {
                                int width = videoView.getVideoWidth();
                                int height = videoView.getVideoHeight();
                                Bitmap bitmap = videoView.getBitmap(width, height);
                                if (bitmap != null) {
                                    width = bitmap.getWidth();
                                    height = bitmap.getHeight();
                                    int xScale = screenshotBitmap.getWidth();
                                    int yScale = screenshotBitmap.getHeight();
                                    float dx = 0;
                                    float dy = 0;

                                    float scale;
                                    Matrix matrix = new Matrix();
                                    // Compares aspect ratios by cross-multiplying instead of
                                    // dividing. Example: frame 1280x720 and buffer 1080x1920 give
                                    // 1280*1920=2457600 > 1080*720=777600, so the frame is wider.
                                    // Then scale=1920/720≈2.667, scaled width ≈3413, and
                                    // dx=(1080-3413)*0.5≈-1167, which crops both sides equally.
                                    if (width * yScale > xScale * height) {
                                        scale = (float) yScale / height;
                                        dx = (xScale - scale * width) * 0.5F;
                                    } else {
                                        // For a frame that is as tall as the buffer or taller, the
                                        // code fits the width instead and shifts by dy to crop the
                                        // top and bottom equally.
                                        scale = (float) xScale / width;
                                        dy = (yScale - scale * height) * 0.5F;
                                    }

                                    matrix.setScale(scale, scale);
                                    // The translation is rounded to whole pixels and applied after
                                    // the scale, so it works in buffer coordinates.
                                    matrix.postTranslate(Math.round(dx), Math.round(dy));

                                    // The buffer is not cleared first; with cover scaling, the
                                    // drawn frame spans the whole buffer.
                                    screenshotCanvas.drawBitmap(bitmap, matrix, null);
                                }
                            }
                            break;
                    }

                    Logger2.logDebugTagged(TAG, "generateADScreenShot of %s cost %d ms", type.name(), System.currentTimeMillis() - startTime);
                    screenshotReady.set(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Logger2.logErrorTagged(TAG, "generateADScreenShot exception: %s", ex.toString());
                }

                if (doAfterScreensot != null) {
                    post(doAfterScreensot);
                }
            }
        });
    }

    /**
     * Copies the pixels of from into to through a heap buffer sized to from's byte count, leaving
     * from unchanged. The caller has already checked that the sizes match, since
     * copyPixelsFromBuffer throws when the buffer is smaller than the target. Any exception is
     * only logged.
     */
    private void swapBitmap(Bitmap from, Bitmap to) {
        if (from != null && to != null) {
            try {
                ByteBuffer buffer = ByteBuffer.allocate(from.getByteCount());
                from.copyPixelsToBuffer(buffer);
                to.copyPixelsFromBuffer(ByteBuffer.wrap(buffer.array()));
            } catch (Exception e) {
                Logger2.logDebugTagged(TAG, "swapBitmap exception: " + e.toString());
            }
        }
    }

    /**
     * Runs on the worker so it comes after any queued setPath. Unmuting restores the configured
     * scale rather than a previous value, and without a video view the task does nothing.
     */
    private void setVideoMute(final boolean mute) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                if (videoView != null) {
                    if (mute) {
                        videoView.setVolume(0);
                    } else {
                        videoView.setVolume(ClientConfigHolder.INS.getConfig().getScale());
                    }
                }
            }
        });
    }

    /**
     * Replaces the executor shut down on detach. On the first attach after construction, the field
     * is still set, so the constructor's executor is kept.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger2.logDebugTagged(TAG, "onAttachedToWindow");

        if (videoExecutor == null) {
            Logger2.logDebugTagged(TAG, "onAttachedToWindow and recreate videoExecutor");
            videoExecutor = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * Replaces the screenshot buffer with one the size of the view, so later image captures are
     * compared against the view's size. Anything already captured is discarded along with the old
     * buffer.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Logger2.logDebugTagged(TAG, "onSizeChanged %d, %d", w, h);

        int targetWidth = w;
        int targetHeight = h;
        Context context = getContext();
        int screenWidth = UiUtils.getScreenWidth(context);
        int screenHeight = UiUtils.getScreenHeight(context);
        // fall back to the screen size when either dimension is not yet known
        if (targetWidth <= 0 || targetHeight <= 0) {
            targetHeight = screenHeight;
            targetWidth = screenWidth;
        }

        screenshotBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        screenshotCanvas = new Canvas(screenshotBitmap);
    }

    /**
     * Only logs; the worker is shut down when the view is detached from the window.
     */
    public void destroy() {
        Logger2.logDebugTagged(TAG, "destroy");
    }

    /**
     * Stops the video for image ads too, so a video left from an earlier ad is halted. With no
     * current ad the type is UNKNOWN and nothing happens.
     */
    public void stop() {
        switch (getADMediaType()) {
            case IMAGE:
            case VIDEO:
                stopVideo(null);
                break;
        }
    }

    /**
     * The same ad again replays with firstPlay reset, so the transition only re-captures. A
     * different ad moves the current one to previousAd and clears paused. It plays at once when
     * isReady is false or a screenshot is ready; otherwise the previous ad is captured first and
     * the ad plays afterwards on the UI thread.
     */
    public void play(AdItem ad) {
        if (AdItem.isSameAd(currentAd, ad)) {
            Logger2.logDebugTagged(TAG, "start play same ad");
            firstPlay = true;
            doPlay(ad);
        } else {
            previousAd = currentAd;
            currentAd = ad;
            paused = false;

            if (!ad.isReady()) {
                Logger2.logDebugTagged(TAG, "no need to swipe animation");
                doPlay(ad);
            } else if (screenshotReady.get()) {
                Logger2.logDebugTagged(TAG, "screenshot is ready");
                doPlay(ad);
            } else {
                Logger2.logDebugTagged(TAG, "screenshot not ready");
                // Playing waits until the previous ad's pixels are in the buffer, so the slide has
                // the old content to move out.
                generateScreenshot(previousAd, new Runnable() {
                    @Override
                    public void run() {
                        doPlay(ad);
                    }
                });
            }
        }
    }

    /**
     * Reports onPlayStart first. An image ad then stops any video and loads the poster on the UI
     * thread afterwards, and a video ad starts the video; for any other type, only the callback
     * fires.
     */
    private void doPlay(AdItem ad) {
        ContentItem.ContentType type = ad.getAdType();
        Logger2.logDebugTagged(TAG, "doPlay " + type.name());

        if (currentAd.getCallback() != null) {
            currentAd.getCallback().onPlayStart();
        }

        switch (type) {
            case IMAGE:
                stopVideo(new Runnable() {
                    @Override
                    public void run() {
                        loadPoster();
                    }
                });
                break;
            case VIDEO:
                startVideo();
                break;
        }
    }

    /**
     * The flag is always stored, so the next video picks it up. It is applied to a playing video
     * only when the current ad is an image or a video.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
        switch (getADMediaType()) {
            case IMAGE:
            case VIDEO:
                setVideoMute(muted);
                break;
        }
    }
}
