/*
 * Shows a looping sequence of ad content items in a swipeable card, drives a PosterPlayer, and
 * reports display, flow, click and swipe-smoothness data. prepareInflate finds the starting
 * selection, builds the SwipeGestureLayout and opens the first item. Each start of display
 * (startDisplayTimer) posts main-thread message 2 to advance after the item's display time. Unless
 * it is the last showing with backup auto-play on, it also posts message 1 to prefetch the next
 * selection into pendingAds. advanceToNextAd reports the finished item and plays the head of
 * pendingAds, or reports failure when the queue is empty; swipes replace the queue with a
 * neighbouring selection and advance at once, and the lifecycle overrides stop, restart or tear
 * down playback around the shared curLoopAdInfo, pendingAds and handler state.
 */
package com.alipay.mapp.content.poster.mixedmedia;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mapp.content.client.model.AdEvent;
import com.alipay.mapp.content.client.model.ContentItem;
import com.alipay.mapp.content.display.AdApi;
import com.alipay.mapp.content.display.AdItem;
import com.alipay.mapp.content.display.AdManager;
import com.alipay.mapp.content.display.ContentMonitor;
import com.alipay.mapp.content.display.DisplayEvent;
import com.alipay.mapp.content.display.LoopAdManager;
import com.alipay.mapp.content.loop.exception.LoopAdException;
import com.alipay.mapp.content.loop.widget.SwipeGestureLayout;
import com.alipay.mapp.content.loop.widget.SwipeIndicatorView;
import com.alipay.mapp.content.display3.BitmapCache;
import com.alipay.mapp.content.display3.ClientConfigHolder;
import com.alipay.mapp.content.display3.ContentContainer;
import com.alipay.mapp.content.display3.ContentParams;
import com.alipay.mapp.content.display3.SmoothnessCalculator;
import com.alipay.mapp.content.sdk.display3.TemplateView;
import com.alipay.mapp.content.log.Logger2;
import com.alipay.mapp.content.model.AdEventListener;
import com.alipay.mapp.content.model.BroadcastKeys;
import com.alipay.mapp.content.report.AdFlowReport;
import com.alipay.mapp.content.report.PosterSmoothnessReport;
import com.alipay.mapp.content.util.ThreadPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the swipe listener, as both the callback and the listener of every AdItem it builds in
 * buildAdRequest, and as a lifecycle listener.
 */
public class PosterTemplateView extends TemplateView implements SwipeGestureLayout.SwipeListener,
                                                           AdItem.RequestListener,
                                                           TemplateView.LifecycleListener {

    public static String logTag = "PosterTemplateView";
    /**
     * Queue of selections waiting to be shown. fetchNextAd appends to it, each swipe replaces its
     * contents with one entry, advanceToNextAd takes index 0, and show and destroy empty it.
     */
    public List<LoopAdManager.AdSelection> pendingAds = Collections
        .synchronizedList(new ArrayList<LoopAdManager.AdSelection>());
    /**
     * Set by show and cleared by pause. While it is true both swipe handlers return early, and it
     * turns a repeated show or a repeated pause into a no-op.
     */
    public volatile boolean paused = false;
    public LoopAdManager loopManager;
    public AdApi adCache;
    public boolean muted;
    public PosterPlayer adPlayer;
    /**
     * Ready flag passed to the next AdItem built by buildAdRequest, which then resets it to the
     * config's swipe-transition setting. Swipes set it to true so the request for the swiped-to
     * item carries it, and hide sets it to false.
     */
    public boolean pendingFlag;
    /**
     * Direction handed to the next AdItem. buildAdRequest resets it to Next after use, so a Last
     * set by onSwipeRight affects only one request.
     */
    public AdItem.SwipeDirection swipeDirection;
    /**
     * Runs on the main looper, so both timer messages execute on the UI thread. Message 1
     * prefetches the next selection and message 2 ends the current item and advances. Only
     * startDisplayTimer posts them, and it checks hasMessages first, so each kind is pending at
     * most once.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    fetchNextAd();
                    break;
                case 2:
                    advanceToNextAd();
                default:
                    break;
            }
        }
    };

    /**
     * 滑动指示器
     */
    public SwipeIndicatorView adContainer;
    /**
     * 滑动布局
     */
    public SwipeGestureLayout swipeView;

    /**
     * 当前广告
     */
    public LoopAdManager.AdSelection curLoopAdInfo;

    /**
     * 展示进度回调
     */
    public AdEventListener reporter;

    /**
     * Creates the ad cache for the host package name and a LoopAdManager over it; the view itself
     * is built later in prepareInflate. pendingFlag starts false, so the first request built
     * carries false.
     */
    public PosterTemplateView(@NonNull ContentContainer container,
                              @NonNull ResultListener resultListener, @NonNull ContentParams params){
        super(container, resultListener, params);
        logTag = "NativeAdTemplateView_" + hashCode();
        reporter = params.getSourceInfo();
        adCache = new AdManager(container.getContext().getPackageName());
        loopManager = new LoopAdManager(adCache);
        pendingFlag = false;
        swipeDirection = AdItem.SwipeDirection.Next;
    }

    /**
     * Smoothness measurement. A swipe to an ad with a different version starts it; the next such
     * swipe or onClick stops it and sends the result to gestureCallback.
     */
    public SmoothnessCalculator gestureDetector = new SmoothnessCalculator();

    /**
     * Turns smoothness results into a PosterSmoothnessReport tagged with the ad in curLoopAdInfo
     * when the callback runs. If there is no current ad, the report is still sent, carrying only
     * the counts and values.
     */
    public SmoothnessCalculator.SmoothnessResultListener gestureCallback =
        new SmoothnessCalculator.SmoothnessResultListener() {
            @Override
            public void onResult(int slowCount, int totalRound, float minValue, float maxValue,
                                 float avgValue) {
                PosterSmoothnessReport gestureReport = new PosterSmoothnessReport();
                gestureReport.slowCount = slowCount;
                gestureReport.totalCount = totalRound;
                gestureReport.minValue = minValue;
                gestureReport.maxValue = maxValue;
                gestureReport.avgValue = avgValue;

                if (curLoopAdInfo != null) {
                    if (curLoopAdInfo.ad != null) {
                        ContentItem current = curLoopAdInfo.ad;
                        // The ad id follows the same rule as getAdId: H5 items use meta.label, and
                        // the id is left unset if meta is null; other types use the version as a
                        // string, e.g. version 42 gives "42".
                        if (current.getType() == ContentItem.ContentType.H5) {
                            if (current.meta != null) {
                                gestureReport.adId = current.meta.label;
                            }
                        } else {
                            gestureReport.adId = current.version + "";
                        }
                        gestureReport.adPos = curLoopAdInfo.ad.contentId;
                        gestureReport.adMtype = current.getType().name();
                    }
                }

                gestureReport.report();
            }
        };

    /**
     * Sends a display event through adCache on the thread pool. Null items and items whose
     * typeCode is "h5" are dropped inside the task, so they never reach reportDisplayEvent.
     */
    private void reportAdAsync(final DisplayEvent event, final ContentItem item) {
        ThreadPool.INS.execute(new Runnable() {
            @Override
            public void run() {
                if (item == null) {
                    return;
                }
                if (TextUtils.equals(item.typeCode, "h5")) {
                    return;
                }
                adCache.reportDisplayEvent(event, item);
            }
        });
    }
    /**
     * 加载新广告, 失败时记录日志
     * @param adInfo
     */
    private void loadNewAd(ContentItem adInfo) {
        // Both guards return silently: with no player (before initDisplayAd) nothing is loaded,
        // and resultListener is not called.
        if (adInfo == null) {
            return;
        }
        if (adPlayer == null) {
            return;
        }
        // The player gets the negation of muted, the same mapping used in every open and resume
        // path. startDisplayTimer runs only if open succeeded, so a failed load schedules no
        // automatic advance or prefetch for this item.
        try {
            adPlayer.open(buildAdRequest(adInfo));
            adPlayer.setMuted(!muted);
            startDisplayTimer();
        } catch (Exception e) {
            Logger2.logErrorTagged(logTag,
                "loadNewAd %d failed: %s", adInfo.version, e.toString());
        }
    }

    //---------------------------------- 验收日志+单广告上报 -------------------------------------//
    /**
     * 组装滑动点击信息
     */
    private void reportClick(ContentItem before, ContentItem after) {
        // Needs both items. Their ids come from getAdId, so H5 items are logged by label and all
        // others by version.
        if (before == null || after == null) {
            return;
        }
        // 验收日志
        ContentMonitor.MonitorInfo click = new ContentMonitor.MonitorInfo();
        click.seedModule = "frontAds";
        click.seed = "frontAds.mainAds";
        click.behaviorId = "clk";
        click.extras.put("before", getAdId(before));
        click.extras.put("after", getAdId(after));
        ContentMonitor.INS.record(click);
    }

    /**
     * 构建广告请求
     */
    private AdItem buildAdRequest(ContentItem info) {
        if (info == null) {
            return null;
        }
        // Each call consumes the swipe state: the AdItem gets the current pendingFlag and
        // swipeDirection before they are reset. show and pause also build requests, so they
        // consume it too.
        AdItem adWrapper = new AdItem(info);
        adWrapper.setReady(pendingFlag);
        adWrapper.setSelection(swipeDirection);
        adWrapper.setCallback(this);
        adWrapper.setListener(this);
        // The reset happens after the values are applied, so a swipe's true and Last reach exactly
        // one request. For example, after onSwipeRight the request for the previous ad gets Last,
        // and the request after that gets Next.
        pendingFlag = ClientConfigHolder.INS.getConfig().isSwipeTransitionEnabled();
        swipeDirection = AdItem.SwipeDirection.Next;
        return adWrapper;
    }

    /**
     * 广告流程分析上报
     */
    private void reportAdInfo(ContentItem info) {
        // saveAdExtra runs first so the extras carry sbiz, adId, type and position before the flow
        // report is built. Unlike saveAdExtra, this method reads info.extras without a null check,
        // so it requires extras to be present.
        if (info == null) {
            return;
        }
        saveAdExtra(info);
        AdEvent extra = info.extras;
        AdFlowReport flowInfo = new AdFlowReport();
        flowInfo.sbiz = params.getUniqueId();
        flowInfo.adId = info.version;
        flowInfo.adDuration = info.size;
        flowInfo.adType = info.width;
        flowInfo.adMtype = info.getType().name();
        flowInfo.adPos = info.contentId;
        flowInfo.fetchTime = extra.fetchTime;
        flowInfo.startTime = extra.startTime;
        flowInfo.stopTime = extra.stopTime;
        flowInfo.endTime = extra.endTime;
        flowInfo.displayEndTime = extra.displayEndTime;
        // renderStatus becomes 1 when rendered is set, and advanceToNextAd and show both set it
        // before calling here.
        flowInfo.renderStatus = extra.rendered ? 1 : 0;
        flowInfo.curVolume = getMarginPx();
        flowInfo.maxVolume = getSpacingPx();
        flowInfo.audible = muted;
        flowInfo.extraParams = info.cacheKey;
        flowInfo.report();
    }

    /**
     * 填充广告流程信息并异步上报
     */
    private void saveAdExtra(ContentItem info) {
        if (info == null) {
            return;
        }
        AdEvent extra = info.extras;
        if (extra == null) {
            return;
        }
        // The identifying fields are written in place on the item's own extras, so later reports
        // of the same item see them as well.
        extra.sbiz = params.getUniqueId();
        extra.adId = getAdId(info);
        extra.adMtype = info.getType().name();
        extra.adPos = info.contentId;
        // 拷贝一份后在线程池中上报
        final AdEvent copy = AdEvent.copy(extra);
        // The task reports the object returned by AdEvent.copy rather than extra itself, while the
        // main thread goes on changing extra's time fields.
        ThreadPool.INS.execute(new Runnable() {
            @Override
            public void run() {
                adCache.reportAdCycle(copy);
            }
        });
    }

    /**
     * 广告后台行为上报
     */
    private void reportBackPageExpo(ContentItem info) {
        // info is used only by the null check; the monitor record carries no ad-specific data.
        if (info == null) {
            return;
        }

        // 验收日志
        ContentMonitor.MonitorInfo expo = new ContentMonitor.MonitorInfo();
        expo.seedModule = "frontAds";
        expo.seed = "frontAds.backPage";
        expo.behaviorId = "expo";
        ContentMonitor.INS.record(expo);
    }

    /**
     * 获取广告ID
     */
    private String getAdId(ContentItem item) {
        // Gives an empty string for null items and for H5 items without meta. Otherwise H5 items
        // use meta.label and all other types the version, e.g. version 7 gives "7".
        if (item == null) {
            return "";
        }
        if (item.getType() == ContentItem.ContentType.H5) {
            return item.meta != null ? item.meta.label : "";
        }
        return item.version + "";
    }

    /**
     * 首次加载广告
     */
    private void initDisplayAd() {
        // Requires prepareInflate to have set curLoopAdInfo. On this early return resultListener
        // is not called at all.
        if (curLoopAdInfo == null || curLoopAdInfo.ad == null) {
            Logger2.logDebugTagged(logTag, "initDisplayAD, null curLoopAdInfo or curLoopAdInfo.adInfo");
            return;
        }
        // The player is created on swipeView, so swipeView must already be built, as
        // prepareInflate does before calling here. This is the only place adPlayer is assigned.
        adPlayer = PosterPlayerFactory.create(swipeView);
        try {
            adPlayer.open(buildAdRequest(curLoopAdInfo.ad));
            adPlayer.setMuted(!muted);
            startDisplayTimer();
            Logger2.logDebugTagged(logTag,
                "load ad success %d", curLoopAdInfo.ad.version);
            // Success is reported only after open, mute and the timer have all completed; any
            // exception reports false instead.
            resultListener.onResult(true, this);
        } catch (Exception e) {
            Logger2.logErrorTagged(logTag,
                "load failed: %s", e.toString());
            resultListener.onResult(false, this);
        }
    }

    /**
     * 获取后续广告
     */
    private void fetchNextAd() {
        // Runs on message 1. It appends the ad after the current one so it is ready when message 2
        // fires. A null result leaves the queue unchanged, and advanceToNextAd will then report
        // failure unless a swipe fills the queue first.
        Logger2.logDebugTagged(logTag, "try to get next ad");
        if (curLoopAdInfo == null) {
            return;
        }
        LoopAdManager.AdSelection next = loopManager.nextAd(curLoopAdInfo.ad);
        if (next != null) {
            pendingAds.add(next);
            Logger2.logDebugTagged(logTag, "success to get new ad: %d", next.ad.version);
        } else {
            Logger2.logDebugTagged(logTag, "fail to get new ad");
        }
    }

    /**
     * 切换到下一个广告
     */
    private void advanceToNextAd() {
        // Runs on message 2 and is also called directly from both swipe handlers.
        if (curLoopAdInfo == null) {
            return;
        }
        if (curLoopAdInfo.ad != null) {
            ContentItem oldAd = curLoopAdInfo.ad;
            // 一轮结束通知
            if (oldAd.height + 1 == oldAd.duration) {
                Logger2.logDebugTagged(logTag, "display a round");
                Intent displayRound = new Intent(BroadcastKeys.displayRoundAction);
                displayRound.putExtra(BroadcastKeys.posTypeKey, oldAd.contentId);
                LocalBroadcastManager.getInstance(getContext5()).sendBroadcast(displayRound);
            }
            AdEvent ad = oldAd.extras;
            // On this normal end, endTime is set to 0 and displayEndTime to now; show instead sets
            // endTime. The two paths therefore leave different fields set in the flow report.
            ad.endTime = 0L;
            ad.displayEndTime = System.currentTimeMillis();
            ad.rendered = true;
            reportAdInfo(oldAd);
            reportAdAsync(DisplayEvent.DISPLAY_END, oldAd);
        }

        // The head of the queue becomes current and is loaded, which restarts the timer for it. An
        // empty queue clears curLoopAdInfo, so later timer and swipe calls return early, and the
        // container is told the display failed.
        if (pendingAds.size() > 0) {
            curLoopAdInfo = pendingAds.get(0);
            pendingAds.remove(0);
            Logger2.logDebugTagged(logTag,
                "start to display new ad %d", curLoopAdInfo.ad.version);
            loadNewAd(curLoopAdInfo.ad);
        } else {
            curLoopAdInfo = null;
            Logger2.logDebugTagged(logTag, "fail to display new ad");
            resultListener.onResult(false, this);
        }
    }


    /**
     * 播放计时器
     */
    private void startDisplayTimer() {
        // Runs on every start and every resume of an item, so DISPLAY_START and the reporter's
        // onProgress call (progress values 0, 0, -1, -1) repeat after each resume.
        if (curLoopAdInfo == null) {
            return;
        }
        final ContentItem info = curLoopAdInfo.ad;
        reportAdAsync(DisplayEvent.DISPLAY_START, info);
        if (reporter != null) {
            reporter.onProgress(info.toContentResult(), 0, 0, -1, -1);
        }
        AdEvent extra = info.extras;
        extra.stopTime = System.currentTimeMillis();
        // Display time is the item's size plus the configured extra time; e.g. size 5000 and extra
        // 500 post message 2 after 5500 ms. A message 2 that is already pending is kept, so the
        // earlier deadline wins.
        long displayDuration = info.size + ClientConfigHolder.INS.getConfig().getDisplayExtraTime();
        long displayCount = info.height;
        long displayTotal = info.duration;
        if (!handler.hasMessages(2)) {
            handler.sendEmptyMessageDelayed(2, displayDuration);
        }
        // On the last showing (displayCount + 1 == displayTotal, e.g. 2 + 1 == 3) with backup
        // auto-play on, no prefetch is posted for this item. Unless the queue already holds a
        // selection, the next advance then reports failure.
        if (ClientConfigHolder.INS.getConfig().isAutoPlayBackupEnabled() && (displayCount + 1) == displayTotal) {
            // 如果是最后一次展示, 如果开关允许自动回播, 则就不需要再次请求广告
            Logger2.logDebugTagged(logTag, "prepare to auto play backup, quit to get next ad");
            return;
        }
        // Message 1 is sent without delay, so the next selection is fetched right after this one
        // starts.
        if (!handler.hasMessages(1)) {
            handler.sendEmptyMessage(1);
        }
    }

    //--------------------- 卡片切换事件 -------------------//
    @Override
    public void onSwipeLeft() {
        // Ignored while paused or when there is no current ad.
        Logger2.logDebugTagged(logTag, "try onLeftSwipe");
        if (paused) {
            Logger2.logDebugTagged(logTag, "ad pause - displayPauseNow: " + paused);
            return;
        }
        if (curLoopAdInfo == null) {
            Logger2.logDebugTagged(logTag, "curLoopAdInfo is null");
            return;
        }
        // A null next selection leaves the current ad playing untouched.
        LoopAdManager.AdSelection next = loopManager.nextAd(curLoopAdInfo.ad);
        if (next == null) {
            Logger2.logDebugTagged(logTag, "nextLoopAdInfo is null");
            return;
        }
        // 相同的广告: 不计算流畅度
        if (next.ad.version == curLoopAdInfo.ad.version) {
            // The same-version branch still advances: it reloads that ad with the swipe state,
            // drops the pending auto-advance and replaces the queue. The only thing it skips is
            // the smoothness measurement.
            if (ClientConfigHolder.INS.getConfig().isSwipeTransitionEnabled()) {
                pendingFlag = true;
                swipeDirection = AdItem.SwipeDirection.Next;
            }
            if (handler.hasMessages(2)) {
                handler.removeMessages(2);
            }
            pendingAds.clear();
            pendingAds.add(next);
            reportClick(curLoopAdInfo.ad, next.ad);
            advanceToNextAd();
            Logger2.logDebugTagged(logTag, "curLoopAdInfo is the same with nextLoopAdInfo, ignore swipe");
            return;
        }
        Logger2.logDebugTagged(logTag, "do onLeftSwipe");
        // 开始计算流畅度
        if (gestureDetector.isRunning()) {
            gestureDetector.stop(gestureCallback);
        }
        gestureDetector.start();
        if (ClientConfigHolder.INS.getConfig().isSwipeTransitionEnabled()) {
            pendingFlag = true;
            swipeDirection = AdItem.SwipeDirection.Next;
        }
        // Removing message 2 first keeps the old auto-advance from firing after this manual one.
        // Clearing the queue makes the swiped-to selection the one advanceToNextAd picks, not a
        // prefetched ad.
        if (handler.hasMessages(2)) {
            handler.removeMessages(2);
        }
        pendingAds.clear();
        pendingAds.add(next);
        // The click is logged before advancing, while curLoopAdInfo still holds the old ad.
        reportClick(curLoopAdInfo.ad, next.ad);
        advanceToNextAd();
    }

    @Override
    public void onSwipeRight() {
        // Mirrors onSwipeLeft but uses prevAd and direction Last, with the same guards and the
        // same queue replacement.
        Logger2.logDebugTagged(logTag, "try onRightSwipe");
        if (paused) {
            Logger2.logDebugTagged(logTag, "ad pause - displayPauseNow: " + paused);
            return;
        }
        if (curLoopAdInfo == null) {
            Logger2.logDebugTagged(logTag, "curLoopAdInfo is null");
            return;
        }
        LoopAdManager.AdSelection last = loopManager.prevAd(curLoopAdInfo.ad);
        if (last == null) {
            Logger2.logDebugTagged(logTag, "lastLoopAdInfo is null");
            return;
        }
        // 相同的广告: 不计算流畅度
        if (last.ad.version == curLoopAdInfo.ad.version) {
            if (ClientConfigHolder.INS.getConfig().isSwipeTransitionEnabled()) {
                pendingFlag = true;
                swipeDirection = AdItem.SwipeDirection.Last;
            }
            if (handler.hasMessages(2)) {
                handler.removeMessages(2);
            }
            pendingAds.clear();
            pendingAds.add(last);
            reportClick(curLoopAdInfo.ad, last.ad);
            advanceToNextAd();
            Logger2.logDebugTagged(logTag, "curLoopAdInfo is the same with lastLoopAdInfo, ignore swipe");
            return;
        }
        Logger2.logDebugTagged(logTag, "do onRightSwipe");
        // 开始计算流畅度
        if (gestureDetector.isRunning()) {
            gestureDetector.stop(gestureCallback);
        }
        gestureDetector.start();
        // Last reaches only the request built by the advance below, since buildAdRequest resets it
        // to Next.
        if (ClientConfigHolder.INS.getConfig().isSwipeTransitionEnabled()) {
            pendingFlag = true;
            swipeDirection = AdItem.SwipeDirection.Last;
        }
        if (handler.hasMessages(2)) {
            handler.removeMessages(2);
        }
        pendingAds.clear();
        pendingAds.add(last);
        reportClick(curLoopAdInfo.ad, last.ad);
        advanceToNextAd();
    }

    @Override
    public void onClick() {
        // 结束流畅度计算
        if (gestureDetector.isRunning()) {
            gestureDetector.stop(gestureCallback);
        }
    }

    //--------------------- 生命周期事件 -------------------//
    /**
     * 恢复展示, 重新加载当前广告
     */
    @Override
    public void bind(ContentParams params) {
        // Recover path: takes the new params' renderer, finds its place in the loop and reopens
        // it. adPlayer is used without a null check, so it must already exist from initDisplayAd,
        // and paused is left unchanged.
        Logger2.logDebugTagged(logTag, "try onRecover");
        if (params == null) {
            return;
        }
        Logger2.logDebugTagged(logTag, "do onRecover");
        this.params = params;
        ContentItem info = this.params.getRenderer();
        this.curLoopAdInfo = loopManager.locateAd(info);
        this.muted = this.params.isTransparent();
        // The player opens the renderer item itself, while startDisplayTimer works from the
        // located selection. If locateAd returns null, the item opens but no timer or prefetch is
        // scheduled.
        this.adPlayer.open(buildAdRequest(info));
        this.adPlayer.setMuted(!muted);
        startDisplayTimer();
    }

    @Override
    public View createView() {
        // Returns null until prepareInflate has built swipeView.
        return swipeView;
    }

    /**
     * 暂停展示: 重复调用时忽略, 停止当前广告渲染并上报, 清理待播队列
     */
    @Override
    public void show() {
        // Stops the current display. The paused flag makes a second call a no-op until pause
        // clears it.
        Logger2.logDebugTagged(logTag, "try onPause");
        if (paused) {
            Logger2.logDebugTagged(logTag, "duplicate onPause");
            return;
        }
        paused = true;
        Logger2.logDebugTagged(logTag, "do onPause");
        if (adPlayer != null) {
            if (curLoopAdInfo != null) {
                final ContentItem info = curLoopAdInfo.ad;
                try {
                    // A LoopAdException from the player is logged, and the stop is still recorded
                    // and reported below.
                    adPlayer.pause(buildAdRequest(info));
                } catch (LoopAdException e) {
                    Logger2.logErrorTagged(logTag, e.toString());
                }
                AdEvent ad = info.extras;
                // endTime marks the stop moment, and the flow report and DISPLAY_STOP event
                // follow.
                ad.endTime = System.currentTimeMillis();
                ad.rendered = true;
                reportAdInfo(info);
                reportAdAsync(DisplayEvent.DISPLAY_STOP, info);
            }
        }
        // 清理翻页
        handler.removeCallbacksAndMessages(null);
        // Together with the handler clear above, this drops both the advance deadline and any
        // prefetched selection, so a restart begins again from the current ad.
        pendingAds.clear();
        // Runs on every effective call, even when there is no player or current ad.
        adCache.deactivateSystem();
    }

    /**
     * 恢复展示, 重新加载渲染
     */
    @Override
    public void pause() {
        // Restarts the display, returning early unless show has set paused.
        Logger2.logDebugTagged(logTag, "try onResume");
        if (!paused) {
            Logger2.logDebugTagged(logTag, "duplicate onResume");
            return;
        }
        paused = false;
        Logger2.logDebugTagged(logTag, "do onResume");
        if (adPlayer != null) {
            if (curLoopAdInfo != null) {
                ContentItem adInfo = curLoopAdInfo.ad;
                try {
                    Logger2.logDebugTagged(logTag, "resume ad %d", adInfo.version);
                    adPlayer.resume(buildAdRequest(adInfo));
                    // muted ? false : true is the same negation used when opening.
                    adPlayer.setMuted(muted ? false : true);
                } catch (LoopAdException e) {
                    Logger2.logErrorTagged(logTag, e.toString());
                }
                // Runs even when resume threw. Because show removed all messages, it posts a fresh
                // message 2 with the full display time, so the item's countdown starts over rather
                // than continuing.
                startDisplayTimer();
            }
        }
    }

    /**
     * 中断展示, 销毁播放器
     */
    @Override
    public void hide() {
        // Handler messages, the queue and the adPlayer reference are left as they are. pendingFlag
        // is cleared only when destroy does not throw.
        Logger2.logDebugTagged(logTag, "try onBreak");
        if (adPlayer == null) {
            return;
        }
        Logger2.logDebugTagged(logTag, "do onBreak");
        try {
            adPlayer.destroy();
            pendingFlag = false;
        } catch (Exception e) {
            Logger2.logErrorTagged(logTag, e.toString());
        }

    }

    /**
     * 容器销毁回调, 所有资源都销毁就好了
     */
    @Override
    public void destroy() {
        // Handler messages are cleared first so no timer callback runs against the destroyed
        // player; then the queue is emptied and the player destroyed.
        Logger2.logDebugTagged(logTag, "try onDestroy");
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (pendingAds != null) {
            pendingAds.clear();
        }
        if (adPlayer != null) {
            Logger2.logDebugTagged(logTag, "do onDestroy");
            try {
                adPlayer.destroy();
            } catch (LoopAdException e) {
                Logger2.logErrorTagged(logTag, e.toString());
            }
        }
        // Clears the static BitmapCache.INS instance, not a cache owned by this view.
        BitmapCache.INS.clear();
    }

    /**
     * 构建卡片并开始播放广告
     */
    public void prepareInflate() {
        // Order matters here: curLoopAdInfo must be located and swipeView built before
        // initDisplayAd, which needs both.
        ContentItem adInfo = params.getRenderer();
        muted = params.isTransparent();
        // A null renderer reports failure and builds no view, so createView then returns null.
        if (adInfo == null) {
            Logger2.logErrorTagged(logTag, "prepareInflate failed: null AdInfo");
            resultListener.onResult(false, this);
            return;
        }
        this.curLoopAdInfo = loopManager.locateAd(adInfo);
        // 构建卡片
        swipeView = new SwipeGestureLayout(container.getContext());
        // Registers this view to receive the layout's SwipeListener callbacks.
        swipeView.setSwipeListener(this);
        attachView();

        // 播放广告
        initDisplayAd();

        // 后台行为上报
        reportBackPageExpo(adInfo);
    }

    @Override
    public void onVisible() {
        // 记录可见时间
        if (curLoopAdInfo != null) {
            // Stamps visibleTime on the current item's extras; with no current ad nothing is
            // recorded.
            AdEvent extra = curLoopAdInfo.ad.extras;
            extra.visibleTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onInvisible() {
        // 记录不可见时间
        if (curLoopAdInfo != null) {
            AdEvent extra = curLoopAdInfo.ad.extras;
            // Stamps invisibleTime. If an indicator has been set, it is brought to the front and
            // shown the current selection's index out of total.
            extra.invisibleTime = System.currentTimeMillis();
            // 指示器置顶并更新位置
            if (adContainer != null) {
                adContainer.bringToFront();
                if (curLoopAdInfo != null) {
                    adContainer.setPosition(curLoopAdInfo.index, curLoopAdInfo.total);
                }

            }
        }
    }
}
