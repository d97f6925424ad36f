/*
 * Hosts one displayer at a time inside a RelativeLayout and loads its content off the UI thread.
 * Each show method picks a displayer type and passes it to showContent, which releases the
 * previous displayer and clears the views. displayContent then creates the displayer's view and
 * queues load on a single-thread executor. When load reports a result, it posts back to the UI
 * thread to add the view, forward the result and start playback on success. The executor exists
 * only while the view is attached, and while it is null a show call loads nothing.
 */
package com.alipay.mapp.content.a.a.a.a.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.mapp.content.display2.ArDisplayer;
import com.alipay.mapp.content.display2.DisplayCallback;
import com.alipay.mapp.content.display2.Displayer;
import com.alipay.mapp.content.display2.ImageDisplayer;
import com.alipay.mapp.content.display2.InteractiveVideoDisplayer;
import com.alipay.mapp.content.display2.VideoDisplayer;
import com.alipay.mapp.content.model.AdMaterial;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdContainerView extends RelativeLayout {
    /**
     * Single thread, so loads run one at a time in submission order and a show call made during an
     * earlier load waits behind it.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set only by showContent; pause, resume, setAudibility and release act on whichever displayer
     * it holds.
     */
    public Displayer currentContent;

    public AdContainerView(Context context) {
        super(context);
    }

    private void displayContent(final String url, final DisplayCallback callback) {
        final Context context = getContext();
        final Displayer content = currentContent;
        if (content != null) {
            // The view is created on the calling thread before the load is queued, but attached
            // only later from the posted task.
            final View view = content.createView(context);
            if (executor != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the displayer captured when the task was queued, so a newer show
                        // call cannot replace it in between.
                        content.load(context, url, new DisplayCallback() {

                            @Override
                            public void onReady() {
                                if (callback != null) {
                                    callback.onReady();
                                }
                            }

                            @Override
                            public void onEvent(int i, Map map) {
                                if (callback != null) {
                                    callback.onEvent(i, map);
                                }
                            }

                            @Override
                            public void onResult(final boolean result, final String reason, final AdMaterial.MaterialType type, final int width, final int height, final int viewWidth, final int viewHeight) {
                                if (callback != null) {
                                    // Posting moves addView, the result callback and start onto
                                    // the UI thread, whatever thread load reports on.
                                    AdContainerView.this.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            AdContainerView.this.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                                            callback.onResult(result, reason, type, width, height, viewWidth, viewHeight);
                                            // start runs only after the callback has seen the
                                            // result and only when it is true; on failure the view
                                            // is still attached but never started.
                                            if (result) {
                                                content.start();
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public String getSessionKey() {
                                // Hands the caller's session key through unchanged, or null when
                                // no callback was given.
                                return callback != null ? callback.getSessionKey() : null;
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Old views are removed before the new displayer is set. The previous displayer is
     * released here.
     */
    private void showContent(Displayer content, final String url, final DisplayCallback callback) {
        if (currentContent != null) {
            currentContent.release();
        }
        removeAllViews();
        currentContent = content;
        displayContent(url, callback);
    }

    public void showImage(final String url, final DisplayCallback callback) {
        showContent(new ImageDisplayer(), url, callback);
    }

    public void showVideo(final String url, final DisplayCallback callback) {
        showContent(new VideoDisplayer(), url, callback);
    }

    public void showAudio(final String url, final DisplayCallback callback) {
        showContent(new InteractiveVideoDisplayer(), url, callback);
    }

    public void showText(final String url, final DisplayCallback callback) {
        showContent(new ArDisplayer(), url, callback);
    }

    public void pause() {
        if (currentContent != null) {
            currentContent.pause();
        }
    }

    public void resume() {
        if (currentContent != null) {
            currentContent.resume();
        }
    }

    public void setAudibility(boolean audible) {
        if (currentContent != null) {
            currentContent.setSoundEnabled(audible);
        }
    }

    /**
     * Removes the displayer's views as well; currentContent itself is not cleared.
     */
    public void release() {
        if (currentContent != null) {
            currentContent.release();
        }
        removeAllViews();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Replaces the executor dropped by onDetachedFromWindow; on the first attach the one made
        // at construction is kept.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (executor != null) {
            // shutdownNow discards queued loads and interrupts the running one; nulling the field
            // makes later show calls skip loading until the view is reattached.
            executor.shutdownNow();
            executor = null;
        }
    }
}
