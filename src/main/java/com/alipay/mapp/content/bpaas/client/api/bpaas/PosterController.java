/*
 * Shows poster content inside a host view group by combining a PosterView with a content client,
 * and reports progress as numbered events to a PosterCallback. start posts work to the main thread
 * that adds the PosterView and calls initSdk. The session callback reports event 1000, and for
 * each idle_pos entry showIdlePoster prepares a request bound to the view's container. That
 * request's result becomes event 1001, and its play state toggles the default image. onResume,
 * onPause and onDestroy forward to the client with the current request, and onDestroy later clears
 * all state and reports event 1004.
 */
package com.alipay.mapp.content.bpaas.client.api.bpaas;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alipay.iot.sdk.IotSdk;
import com.alipay.mapp.content.display3.ContentApiProvider;
import com.alipay.mapp.content.display3.ErrorCode;
import com.alipay.mapp.content.log.Logger2;
import com.alipay.mapp.content.model.AdCallback;
import com.alipay.mapp.content.model.AdRequest;
import com.alipay.mapp.content.model.AdResource;
import com.alipay.mapp.content.model.AdSession;
import com.alipay.mapp.content.model.PlaybackCallback;
import com.alipay.mapp.content.model.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosterController {
    public AdCallback contentClient;
    public Context context;
    public AdSession initParams;
    public AdRequest idleController;
    public PosterView posterView;
    public List<String> posTypes;
    /**
     * Bound to the main looper so that posted runnables can create, change and remove views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public PosterCallback callback;

    public interface PosterCallback {
        void onEvent(int i, Map map);
    }

    /**
     * A null context leaves context and contentClient unset, so the forwarding methods skip their
     * client calls; initSdk needs a non-null context to run.
     */
    public PosterController(Context context) {
        if (context != null) {
            this.context = context;
            this.contentClient = ContentApiProvider.getInstance(context);
        }
    }

    /**
     * Any earlier request is finished before a new one replaces it, so only one idle request is
     * held at a time. For example, an idle_pos listed twice finishes the first request before the
     * second is prepared. Does nothing before start has created posterView.
     */
    private void showIdlePoster(String str) {
        if (this.posterView != null) {
            if (this.contentClient != null && this.idleController != null) {
                this.contentClient.onFinish(this.idleController);
            }
            this.idleController = new AdRequest(this.context);
            this.idleController.container = this.posterView.getPosterContainer();
            this.idleController.adId = str;
            this.idleController.resultCallback = new ResultCallback() {
                @Override
                public void onResult(boolean z, String str) {
                    Logger2.logDebugMessage("display idle: success = " + z + ", error= " + str, new Object[0]);
                    PosterController.this.reportDisplay(z, str);
                }
            };
            this.idleController.playbackCallback = new PlaybackCallback() {
                @Override
                public void onPlayStateChanged(final boolean parameter) {
                    Logger2.logDebugMessage("idle onContentChange " + parameter, new Object[0]);
                    PosterController.this.handler.postAtFrontOfQueue(new Runnable() {
                        @Override
                        public void run() {
                            if (PosterController.this.posterView != null) {
                                // A false play state shows the default image over the container,
                                // and true hides it so the played content is visible.
                                if (!parameter) {
                                    PosterController.this.posterView.setDefaultPosterVisible(true);
                                } else {
                                    PosterController.this.posterView.setDefaultPosterVisible(false);
                                }
                            }
                        }
                    });
                }
            };
            if (this.contentClient != null) {
                this.contentClient.onPrepare(this.idleController);
            }
        }
    }

    /**
     * CONTENT_NOT_AVAILABLE is reported as a success that still carries the error string. For
     * example, a result of false with that code becomes posterDisplaySuccess true, which
     * BPaaSLocalService maps to code 1000. Any other result, including an empty error, is passed
     * through unchanged.
     */
    private void reportDisplay(boolean z, String str) {
        Map hashMap = new HashMap();
        if (TextUtils.isEmpty(str) || !ErrorCode.CONTENT_NOT_AVAILABLE.toString().equals(str)) {
            hashMap.put("posterDisplaySuccess", Boolean.valueOf(z));
            hashMap.put("posterDisplayError", str);
        } else {
            hashMap.put("posterDisplaySuccess", Boolean.valueOf(true));
            hashMap.put("posterDisplayError", str);
        }
        dispatchEvent(1001, hashMap);
    }

    private void reportInit(boolean z, String str) {
        Map hashMap = new HashMap();
        hashMap.put("posterInitSuccess", Boolean.valueOf(z));
        hashMap.put("posterInitError", str);
        dispatchEvent(1000, hashMap);
    }

    private void reportDestroy(boolean z, String str) {
        Map hashMap = new HashMap();
        hashMap.put("posterDestorySuccess", Boolean.valueOf(z));
        hashMap.put("posterDestoryError", str);
        dispatchEvent(1004, hashMap);
    }

    private void initSdk() {
        this.initParams = new AdSession();
        // The package name serves as the session id, so context must be non-null here.
        this.initParams.sessionId = this.context.getPackageName();
        this.initParams.context = this.context;
        this.initParams.callback = new ResultCallback() {
            @Override
            public void onResult(boolean z, String str) {
                int i = 0;
                Logger2.logDebugMessage("init: success = " + z + ", error= " + str, new Object[0]);
                PosterController.this.reportInit(z, str);
                // Only a successful init with position types leads to display; each idle_pos entry
                // in the list triggers one showIdlePoster call, and other types are ignored here.
                if (z && PosterController.this.posTypes != null && PosterController.this.posTypes.size() > 0) {
                    while (i < PosterController.this.posTypes.size()) {
                        if ("idle_pos".equals(PosterController.this.posTypes.get(i))) {
                            PosterController.this.showIdlePoster("idle_pos");
                        }
                        i++;
                    }
                }
            }
        };
        String adId = IotSdk.getInstance().getDeviceInfo().getAdId();
        String url = IotSdk.getInstance().getDeviceInfo().getUrl();
        String localPath = IotSdk.getInstance().getDeviceInfo().getLocalPath();
        AdResource adResource = new AdResource();
        adResource.adId = adId;
        adResource.url = url;
        adResource.localPath = localPath;
        // The position types are handed to the resource as its tracking urls.
        adResource.setTrackingUrls(this.posTypes);
        this.initParams.resource = adResource;
        if (this.contentClient != null) {
            this.contentClient.onSessionReady(this.initParams);
        }
    }

    /**
     * Events are dropped until start has set a callback.
     */
    private void dispatchEvent(int i, Map map) {
        if (this.callback != null) {
            this.callback.onEvent(i, map);
        }
    }

    public void onResume() {
        if (this.contentClient != null) {
            this.contentClient.onPause(this.idleController);
        }
    }

    public void onPause() {
        if (this.contentClient != null) {
            this.contentClient.onPlay(this.idleController);
        }
    }

    /**
     * Runs only with a live client. The client is told at once to finish the current request,
     * while view removal and field clearing are posted to the main thread and followed by event
     * 1004. Later calls then find contentClient null and do nothing.
     */
    public void onDestroy() {
        if (this.contentClient != null) {
            this.contentClient.onFinish(this.idleController);
            this.handler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    if (PosterController.this.posterView != null) {
                        PosterController.this.posterView.removeAllViews();
                    }
                    PosterController.this.posterView = null;
                    PosterController.this.idleController = null;
                    PosterController.this.initParams = null;
                    PosterController.this.contentClient = null;
                    PosterController.this.reportDestroy(true, "destory");
                }
            });
        }
    }

    /**
     * The list and callback are replaced on every call, but the view and session are set up only
     * once per controller.
     */
    public void start(final ViewGroup parameter, List<String> list, final PosterCallback posterCallback) {
        this.posTypes = list;
        this.callback = posterCallback;
        if (this.posterView == null) {
            this.handler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    // Rechecked inside the runnable because two start calls can both post before
                    // either runs; only the first creates the view and calls initSdk.
                    if (PosterController.this.posterView != null) {
                        return;
                    }
                    PosterController.this.posterView = new PosterView(PosterController.this.context);
                    // A width and height of -1 mean MATCH_PARENT, so the poster fills the host
                    // view.
                    parameter.addView(PosterController.this.posterView, new ViewGroup.LayoutParams(-1, -1));
                    PosterController.this.initSdk();
                }
            });
        }
    }
}
