/*
 * Plays a rotating series of ad content items inside an AdContainerView. prepare takes the first
 * item from the params and plays it. playAd asks the fill strategy to turn the item's material
 * into a typed response and shows that in the container. A main-looper handler drives the
 * rotation: message 2 reports the outgoing item and switches to the pending one, and message 1
 * fetches the next item from AdManager into pendingAd. Each item's size field sets the delay
 * between switches, and the lifecycle overrides stop, restart or clear this cycle.
 */
package com.alipay.mapp.content.a.a.a.a.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;

import com.alipay.mapp.content.client.model.AdEvent;
import com.alipay.mapp.content.display.AdApi;
import com.alipay.mapp.content.display.AdManager;
import com.alipay.mapp.content.display2.DisplayCallback;
import com.alipay.mapp.content.display3.ContentContainer;
import com.alipay.mapp.content.display3.ContentItem;
import com.alipay.mapp.content.display3.ContentParams;
import com.alipay.mapp.content.log.Logger2;
import com.alipay.mapp.content.model.AdEventListener;
import com.alipay.mapp.content.model.AdMaterial;
import com.alipay.mapp.content.model.Interceptor2;
import com.alipay.mapp.content.report.LtmAdReport;
import com.alipay.mapp.content.report.LtmErrReport;
import com.alipay.mapp.content.util.ThreadPool;

import java.util.Map;

public class LongTermMixMediaTemplateView extends ContentItem {
    public AdEventListener listener;
    public Interceptor2 fillStrategy;
    /**
     * Next item found by fetchNextAd, waiting for a switch; cleared when it is taken, when a fetch
     * returns the version already playing, and in show.
     */
    public com.alipay.mapp.content.client.model.ContentItem pendingAd;
    /**
     * The item now playing; its extras collect the start and end times that renderAd reports when
     * it is switched out.
     */
    public com.alipay.mapp.content.client.model.ContentItem currentAd;
    public AdApi adProvider;
    public AdContainerView contentView;
    public boolean audible;


    /**
     * Bound to the main looper, so the fetchAd call in fetchNextAd and every playAd after a switch
     * run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    fetchNextAd();
                    break;

                case 2:
                    switchToPendingAd();
                    break;

                default:
                    break;
            }
        }
    };

    public LongTermMixMediaTemplateView(@NonNull ContentContainer container,
                                        @NonNull ResultListener resultListener,
                                        @NonNull ContentParams params) {
        super(container, resultListener, params);

        fillStrategy = params.getExtra();
        listener = params.getSourceInfo();
        adProvider = new AdManager(container.getContext().getPackageName());
    }

    /**
     * Stamps the item's extras with the unique id, the version as event id and the content id,
     * then hands the object from AdEvent.copyOf, not extras itself, to a pool thread for
     * reporting.
     */
    private void renderAd(com.alipay.mapp.content.client.model.ContentItem newAd){
        AdEvent reportItem = newAd.extras;
        reportItem.uniqueId = params.getUniqueId();
        // Concatenation turns the numeric version into its decimal string, e.g. 42 becomes "42".
        reportItem.eventId = "" + newAd.version;
        reportItem.contentId = newAd.contentId;
        reportItem.forceSend = true;
        final AdEvent event = AdEvent.copyOf(reportItem);
        ThreadPool.INS.execute(new Runnable() {
            @Override
            public void run() {
                adProvider.reportAdCycle(event);
            }
        });
    }

    private void playAd(final boolean initial) {
        // Without a fill strategy nothing is shown and no switch or result is scheduled.
        if (fillStrategy == null) {
            return ;
        }

        // This is the same extras object renderAd later stamps and reports, so the times set below
        // travel with that report.
        final AdEvent reportItem = currentAd.extras;

        final AdMaterial material = currentAd.toContentResult();

        // for fill
        Interceptor2.Request2 request = new Interceptor2.Request2();
        request.url = material.path;
        request.params = material.getExtras();

        // fill
        final Interceptor2.Response2 response = fillStrategy.handle(request);
        // A null response, or one without success set, counts as a failure to fill: nothing is shown.
        // Only a null response also sends an error report.
        if (response == null || !response.success) {
            if(initial){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        resultListener.onResult(false, LongTermMixMediaTemplateView.this);
                    }
                });
            } else {
                // Past the first play, the rotation goes on with the next ad.
                scheduleSwitch();
            }
            if (response == null) {
                LtmErrReport errReport = new LtmErrReport();
                errReport.errorId = "inv_tmp";
                errReport.errorMsg = String.format("tid=%s^extra=%s", request.url, request.params.toString());
                errReport.report();
            }
            return ;
        }

        reportItem.startTime = System.currentTimeMillis();
        reportItem.type = response.type.name();

        final LtmAdReport adReport = new LtmAdReport();
        adReport.adId = currentAd.version;
        adReport.adPos = currentAd.contentId;
        adReport.type = response.type.name();
        adReport.tsStart = System.currentTimeMillis();
        final DisplayCallback callback = new DisplayCallback() {
            @Override
            public void onResult(final boolean result, String reason,
                                 AdMaterial.MaterialType type,
                                 int width, int height, int viewWidth, int viewHeight) {

                // The material given to the listener carries the type the fill strategy chose.
                material.type = response.type; // update material
                if (result && listener != null) {
                    listener.onProgress(material, width, height, viewWidth, viewHeight); // notify source info
                }
                // 通知到显示层
                if (initial) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            resultListener.onResult(result, LongTermMixMediaTemplateView.this);
                        }
                    });
                }
                // The switch is scheduled whether result is true or false, so a failed display
                // still gives way after currentAd.size milliseconds; the hasMessages check keeps
                // only one switch pending.
                if(!handler.hasMessages(2)) {
                    handler.sendEmptyMessageDelayed(2, currentAd.size);
                }
            }

            @Override
            public void onReady() {
                // Marks the end of this display in both the extras and the LtmAdReport, which is
                // sent from here.
                reportItem.endTime = System.currentTimeMillis();
                adReport.tsEnd = System.currentTimeMillis();
                adReport.report();
            }

            // source info
            @Override
            public void onEvent(int type, Map map) {
                if (listener != null) {
                    listener.onEvent(type, map);
                }
            }

            @Override
            public String getSessionKey() {
                // Reads currentAd when called, so after a switch it returns the new item's
                // version.
                return "" + currentAd.version;
            }
        };
        // 启动显示--展示对应的文件内容
        switch (response.type) {
            case IMAGE:
                contentView.showImage(response.message, callback);
                break;

            case VIDEO:
                contentView.showVideo(response.message, callback);
                break;

            case AUDIO:
                contentView.showAudio(response.message, callback);
                break;

            case TEXT:
                contentView.showText(response.message, callback);
                break;
        }
        contentView.setAudibility(audible);
    }

    private void scheduleSwitch() {
        // Example: with size 15000 the switch fires 15 s later, while the fetch message runs on
        // the next loop pass, so pendingAd is filled before the switch if fetchAd returns a new
        // version.
        long delay = currentAd.size;
        // schedule switch
        if (!handler.hasMessages(2)) {
            handler.sendEmptyMessageDelayed(2, delay);
        }
        // prefetch
        if (!handler.hasMessages(1)) {
            handler.sendEmptyMessage(1);
        }
    }

    private void switchToPendingAd() {
        // The outgoing item is reported before currentAd moves on.
        renderAd(currentAd);
        if (pendingAd != null) {
            currentAd = pendingAd;
            pendingAd = null;
            Logger2.logDebugTagged("LongTermMixMediaTemplateView", "start to display new ad %d", currentAd.version);
            playAd(false);
        } else {
            // failsafe
            scheduleSwitch();
        }
    }

    private void fetchNextAd() {
        Logger2.logDebugTagged("LongTermMixMediaTemplateView", "try to get next ad");
        com.alipay.mapp.content.client.model.ContentItem newAd = adProvider.fetchAd(currentAd.contentId, params.getContentType());

        if (newAd == null) {
            Logger2.logDebugTagged("LongTermMixMediaTemplateView", "fail to get ad");
            // A null fetch is reported to resultListener as a failure, while the switch sent
            // before the fetch stays queued.
            resultListener.onResult(false, this);
        } else {
            // A fetch returning the version already playing clears pendingAd, so the next switch
            // again keeps the current item.
            if (newAd.version != currentAd.version) {
                pendingAd = newAd;
                Logger2.logDebugTagged("LongTermMixMediaTemplateView", "get new ad %d", pendingAd.version);
            } else {
                pendingAd = null;
                Logger2.logDebugTagged("LongTermMixMediaTemplateView", "fail to get new ad");
            }
        }
    }

    public void prepare() {
        com.alipay.mapp.content.client.model.ContentItem ad = params.getRenderer();
        audible = params.isTransparent();

        if (ad == null) {
            Logger2.logErrorTagged("LongTermMixMediaTemplateView", "prepareInflate failed: null AdInfo");
            resultListener.onResult(false, this);
            return ;
        }

        currentAd = ad;
        // This is the only place contentView is assigned, so createView, playAd and the lifecycle
        // overrides rely on prepare having run first.
        contentView = new AdContainerView(container.getContext());
        attachView();

        // initial=true routes the outcome, success or failure, to resultListener.
        playAd(true);
    }

    @Override
    public void bind(ContentParams param) {
        Logger2.logDebugTagged("LongTermMixMediaTemplateView", "onRecover");
        if (param != null) {
            // Replaces params and the playing item and plays it with initial=false, so
            // resultListener is not told the outcome.
            params = param;
            currentAd = params.getRenderer();
            playAd(false);
        }
    }

    @Override
    public View createView() {
        return contentView;
    }

    @Override
    public void show() {
        Logger2.logDebugTagged("LongTermMixMediaTemplateView", "onPause");
        // Pauses playback, cancels both fetch and switch messages and drops pendingAd, so the next
        // scheduleSwitch starts with a fresh fetch.
        contentView.pause();
        handler.removeCallbacksAndMessages(null);
        pendingAd = null;
    }

    @Override
    public void pause() {
        Logger2.logDebugTagged("LongTermMixMediaTemplateView", "onResume");
        // Resumes playback and restarts the rotation: a switch after currentAd.size ms and an
        // immediate fetch.
        contentView.resume();
        scheduleSwitch();
    }

    @Override
    public void hide() {
        Logger2.logDebugTagged("LongTermMixMediaTemplateView", "onBreak");
        // Releases the displayer and cancels all messages but keeps pendingAd, which a later
        // switch would still play.
        contentView.release();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void destroy() {
        Logger2.logDebugTagged("LongTermMixMediaTemplateView", "onDestroy");
        contentView.release();
    }
}
