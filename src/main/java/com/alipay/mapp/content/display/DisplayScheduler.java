/*
 * Shows ads from an AdQueue in a request's container and keeps looking for new ones while display
 * is running. startDisplay validates the request, builds the queue over an AdManager and calls
 * fetchAndDisplay. That method takes the first queued ad on a worker and shows it on the
 * post-back, retrying each second when none is there. Later checks go through message 1 on a
 * main-looper handler: scheduleCheck posts it after checkIntervalMs, and checkNewAd fetches again
 * and shows the result. The volatile displaying and destroyed flags, set by pause, resume and
 * stop, gate this loop.
 */
package com.alipay.mapp.content.display;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.mapp.content.client.model.ContentItem;
import com.alipay.mapp.content.loop.queue.AdQueue;
import com.alipay.mapp.content.display3.ClientConfigHolder;
import com.alipay.mapp.content.display3.ContentContainer;
import com.alipay.mapp.content.core.display3.ContentDisplayer;
import com.alipay.mapp.content.display3.ContentParams;
import com.alipay.mapp.content.display3.ContentViewFactory;
import com.alipay.mapp.content.display3.DisplayController;
import com.alipay.mapp.content.display3.ErrorCode;
import com.alipay.mapp.content.log.Logger2;
import com.alipay.mapp.content.model.AdRequest;
import com.alipay.mapp.content.util.ThreadPool;

/**
 * 内容调度类
 */
public class DisplayScheduler implements DisplayController {

    /**
     * The hash code suffix keeps log lines of separate instances apart until startDisplay replaces
     * the tag with one built from the ad id.
     */
    public String tag = DisplayScheduler.class.getSimpleName();
    public ContentViewFactory dispatcher = new ContentViewFactory();
    public ContentItem currentAd = null;
    /**
     * Becomes true once a fetch round has ended in either display or failure. resume reads it to
     * decide whether to schedule a check when no ad is shown.
     */
    public boolean pendingCheck = false;
    /**
     * Makes the result callback fire at most once per instance; it is never reset.
     */
    public boolean callbackDone = false;
    public AdQueue adLoader;
    public AdRequest scene;
    public volatile boolean displaying = false;
    public volatile boolean adDisplayed = false;
    public volatile boolean refreshEnabled = true;

    public ContentItem pendingAd = null;
    public int retryCount = 0;
    public ContentDisplayer displayer;
    public volatile boolean destroyed = false;
    /**
     * Bound to the main looper, so checkNewAd starts on the main thread. Only message 1 is
     * handled, and scheduleCheck keeps at most one of them queued.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                checkNewAd();
            }
        }
    };

    /**
     * The delay before each new-ad check. fetchAndDisplay replaces it with scene.timeout after
     * repeated empty fetches.
     */
    public long checkIntervalMs = ClientConfigHolder.INS.getConfig().getCheckInterval();

    /**
     * Constructor of display scheduler
     */
    public DisplayScheduler() {
        tag += "_" + hashCode();
    }

    private String getTag(AdRequest scene) {
        return scene != null ? scene.adId : "";
    }

    /**
     * Built once and kept across later startDisplay calls. The package name is null when the
     * request has no context.
     */
    private void ensureAdLoader() {
        if (adLoader == null) {
            String pkg = null;
            if (scene != null && scene.getContext() != null) {
                pkg = scene.getContext().getPackageName();
            }
            AdManager adLoaderImpl = new AdManager(pkg);
            adLoader = new AdQueue(adLoaderImpl);
        }
    }

    private void fetchAndDisplay() {
        ThreadPool.INS.executeThenPost(new Runnable() {
            @Override
            public void run() {
                // Runs on a worker. When the queue has nothing, pendingAd is left unchanged rather
                // than cleared.
                AdQueue.AdEntry entry = adLoader.getFirstAd(scene.adId);
                if (entry != null) {
                    pendingAd = entry.ad;
                }
            }
        }, new Runnable() {

            @Override
            public void run() {
                // Checked on the post-back because stop may run while the fetch is still in
                // flight.
                if (destroyed) {
                    Logger2.logDebugTagged(tag, "destroyed, quit to display");
                } else {
                    if (pendingAd != null) {
                        displayAd(pendingAd);
                        pendingCheck = true;
                    } else {
                        // The counter rises only after each delayed retry starts, so up to ten
                        // retries, one second apart, follow the first attempt before failure is
                        // reported.
                        if (retryCount < 10) {
                            Logger2.logDebugTagged(tag, "continue to startDisplay");
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    fetchAndDisplay();
                                    retryCount++;
                                }
                            }, 1000);
                        } else {
                            // Reports CONTENT_NOT_AVAILABLE if no result was reported before, then
                            // resets the counter for a later round.
                            notifyDisplayResult(false, ErrorCode.CONTENT_NOT_AVAILABLE.toString());
                            Logger2.logDebugTagged(tag, "startDisplay fail");
                            retryCount = 0;
                            // With a positive timeout, polling continues every timeout
                            // milliseconds through scheduleCheck.
                            if (scene.timeout > 0) {
                                Logger2.logDebugTagged(tag, "retry to startDisplay");
                                checkIntervalMs = scene.timeout;
                                scheduleCheck();//多次未获取到广告，尝试重新启动拉取广告
                            }
                            pendingCheck = true;
                        }
                    }
                }
            }
        });

    }

    /**
     * Does nothing while not displaying, and skips posting when message 1 is already queued, so
     * repeated calls never stack checks.
     */
    private void scheduleCheck() {
        if (displaying) {
            Logger2.logDebugTagged(tag, "trigger to check new ad");
            //已有待处理的检查消息时直接忽略
            if (!handler.hasMessages(1)) {
                handler.sendEmptyMessageDelayed(1, checkIntervalMs);
            }
        } else {
            Logger2.logDebugTagged(tag, "displayRunning %s, ignore to trigger to check new ad", displaying + "");
        }
    }

    private void checkNewAd() {
        if (displaying) {
            ThreadPool.INS.executeThenPost(new Runnable() {
                @Override
                public void run() {
                    ContentItem newAd = null;
                    AdQueue.AdEntry entry = adLoader.getFirstAd(scene.adId);
                    if (entry != null) {
                        newAd = entry.ad;
                    }
                    if (newAd != null) {
                        Logger2.logDebugTagged(tag, "fetch new ad %d", newAd.version);
                        // currentAd carries the ad from the worker to the post2 task, which clears
                        // it once used.
                        currentAd = newAd;
                        ThreadPool.INS.post2(new Runnable() {
                            @Override
                            public void run() {
                                // With no displayer from an earlier success, the ad goes through
                                // displayAd. Otherwise the existing views are animated back with
                                // the new params.
                                if (displayer == null) {
                                    displayAd(currentAd);
                                } else {
                                    //用已有的展示器恢复展示
                                    Logger2.logDebugTagged(tag, "recover display: %d", currentAd.version);
                                    adDisplayed = true;
                                    ContentParams params = new ContentParams(scene, currentAd);
                                    ContentContainer.showAllAnimated(scene.container, params, new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyDisplayChanged(true);
                                            notifyAdShown();
                                        }
                                    });
                                }
                                currentAd = null;
                            }
                        });
                    } else {
                        //没有新内容，继续调度检查，直到获取到新内容或暂停
                        Logger2.logDebugTagged(tag, "not exist new ad, continue to check");
                        // An empty queue leads to another check after checkIntervalMs, for as long
                        // as displaying stays true.
                        scheduleCheck();
                    }
                }
            }, null);
        } else {
            Logger2.logDebugTagged(tag, "displayRunning %s, ignore to do check new ad", displaying + "");
        }
    }

    private void displayAd(final ContentItem entry) {
        Logger2.logDebugTagged(tag, "start to display ad: %d", entry.version);
        // Old views are removed before attaching, so only the new ad is in the container.
        ContentContainer.removeAll(scene.container);
        ContentParams params = new ContentParams(scene, entry);
        dispatcher.attachContent(scene.container, params, new ContentDisplayer.ResultListener() {
            @Override
            public void onResult(boolean success, ContentDisplayer ad) {
                adDisplayed = success;
                Logger2.logDebugTagged(tag, "start to display ad " + (success ? "success" : "fail"));
                notifyDisplayResult(success, success ? "" : ErrorCode.DISPLAY_FAIL.toString());
                // A failed display hides the container but sets displaying, so the check loop
                // keeps looking for a replacement.
                if (!success) {
                    Logger2.logDebugTagged(tag, "break display and trigger check new ad");
                    ContentContainer.hideAll(scene.container);
                    displaying = true;
                    scheduleCheck();
                } else {
                    // Kept so later checks can reuse it and notifyAdShown can attach the finish
                    // listener.
                    displayer = ad;
                }
                notifyDisplayChanged(success);
                notifyAdShown();
            }

        });
    }

    private void notifyDisplayChanged(boolean displaying) {
        if (scene != null && scene.playbackCallback != null) {
            scene.playbackCallback.onPlayStateChanged(displaying);
        }
    }

    private void notifyDisplayResult(boolean success, String errMsg) {
        if (!callbackDone) {
            if (scene != null && scene.resultCallback != null) {
                scene.resultCallback.onResult(success, errMsg);
                callbackDone = true;
            }
        }
    }

    private void notifyAdShown() {
        // The completion callback is registered only on an existing displayer; before any
        // successful display nothing is registered.
        if (scene != null && scene.completionCallback != null && displayer != null) {
            displayer.setFinishListener(new ContentDisplayer.FinishListener() {
                @Override
                public void onFinished() {
                    scene.completionCallback.onFinished();
                }
            });
        }
    }

    /**
     * Start display with {@link AdRequest}
     *
     * @param request scene to build ad view
     */
    public void startDisplay(AdRequest request) {
        if (request == null) {
            return;
        }
        // Stored before validation so that an invalid request still gets its INVALID_PARAM result
        // through its own callback.
        scene = request;
        if (!scene.isValid()) {
            notifyDisplayResult(false, ErrorCode.INVALID_PARAM.toString());
            return;
        }
        tag = "DisplayScheduler_" + request.adId;
        Logger2.logDebugTagged(tag, "start display of %s", getTag(request));
        refreshEnabled = request.showLoading;
        displaying = true;
        ensureAdLoader();
        fetchAndDisplay();
    }

    /**
     * Pause display.
     *
     * @param scene scene to build ad view
     */
    @Override
    public void pause(AdRequest scene) {
        Logger2.logDebugTagged(tag, "pause display of %s", getTag(scene));
        displaying = false;
        // Drops queued checks and pending retry runnables. Setting pendingCheck below lets resume
        // start checking again.
        handler.removeCallbacksAndMessages(null);
        if (scene != null) {
            ContentContainer.showAll(scene.container);
        }
        notifyDisplayChanged(false);
        notifyAdShown();
        if (!pendingCheck) {
            pendingCheck = true;
        }
    }

    /**
     * Resume display.
     *
     * @param scene scene to build ad view
     */
    @Override
    public void resume(AdRequest scene) {
        Logger2.logDebugTagged(tag, "resume display of %s, dispplaying ad = " + adDisplayed, getTag(scene));
        displaying = true;
        if (scene != null) {
            ContentContainer.pauseAll(scene.container);
        }
        // When an ad is already shown, only the callbacks are refreshed. Otherwise a check is
        // scheduled once the first round has ended.
        if (adDisplayed) {
            notifyDisplayChanged(true);
            notifyAdShown();
        } else {
            if (pendingCheck) {
                scheduleCheck();
            }
        }
    }

    /**
     * Stop display.
     *
     * @param scene scene to build ad view
     */
    @Override
    public void stop(AdRequest scene) {
        Logger2.logDebugTagged(tag, "destroy display of %s", getTag(scene));
        displaying = false;
        // destroyed makes an in-flight fetchAndDisplay quit before displaying, and clearing
        // displaying stops checkNewAd and scheduleCheck.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        if (scene != null) {
            ContentContainer.removeAll(scene.container);
        }
    }


}
