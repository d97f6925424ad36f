/*
 * Implements the AdCallback entry points. A session is passed to ClientInitializer with its
 * callback wrapped, so that the outcome is recorded in initialized; onPrepare refuses every
 * request until that flag is true. Each prepared request gets its own DisplayScheduler stored in
 * displayedContents, and play, pause and finish look it up by the same request.
 */
package com.alipay.mapp.content.display3;

import com.alipay.mapp.content.model.AdCallback;
import com.alipay.mapp.content.model.AdRequest;
import com.alipay.mapp.content.model.AdSession;
import com.alipay.mapp.content.model.ResultCallback;
import com.alipay.mapp.content.display.DisplayScheduler;
import com.alipay.mapp.content.log.Logger2;
import com.alipay.mapp.content.util.CallbackUtil;
import com.alipay.mapp.content.util.ThreadPool;

import java.util.WeakHashMap;


public class ContentApiImpl implements AdCallback {

    public static final String TAG = "ContentAPIImpl";
    /**
     * A WeakHashMap, so an entry disappears once its AdRequest key is no longer strongly reachable
     * elsewhere; lookups use AdRequest's equals and hashCode.
     */
    public WeakHashMap<AdRequest, DisplayController> displayedContents;
    public ContentPolicy policy;
    public ClientInitializer initializer;
    public ContentHelper helper;
    public boolean initialized;

    public ContentApiImpl() {
        this.initialized = false;
        this.displayedContents = new WeakHashMap<AdRequest, DisplayController>();
        this.policy = new DefaultContentPolicy();

        this.initializer = new ClientInitializer();
        this.helper = new ContentHelper();
    }

    @Override
    public void onSessionReady(AdSession param) {
        // A null session is ignored and no callback fires.
        if (param != null) {
            final ResultCallback originalCallback = param.callback;
            param.callback = new ResultCallback() {
                @Override
                public void onResult(boolean success, String message) {
                    // The flag is recorded before the caller hears the result, so a later failed
                    // init clears it again.
                    initialized = success;
                    if (originalCallback != null) {
                        CallbackUtil.notifyResult(originalCallback, success, message);
                    } else {
                        Logger2.logDebugTagged(TAG, "callback null");
                    }
                }
            };

            initializer.initialize(param);
        }
    }

    @Override
    public void onPrepare(final AdRequest requirement) {
        if (!initialized) {
            CallbackUtil.notifyResult(requirement.resultCallback, false, ErrorCode.SDK_NOT_INIT.toString());
            return;
        }
        // A request that is already mapped keeps its first scheduler, and the repeated call gets
        // no callback.
        if (displayedContents.containsKey(requirement)) {
            Logger2.logDebugTagged(TAG, new StringBuilder("already startDisplayContent of ").append(requirement.toString()).append(", ignore to duplicate invoke").toString());
            return;
        }

        DisplayScheduler displayer = new DisplayScheduler();
        displayedContents.put(requirement, displayer);
        displayer.startDisplay(requirement);
    }

    @Override
    public void onPlay(final AdRequest requirement) {
        final DisplayController displayer = findDisplayer(requirement);
        // Play and pause do nothing for a request that was never prepared or has already finished.
        if (displayer != null) {
            displayer.resume(requirement);
        }
    }

    @Override
    public void onPause(final AdRequest requirement) {
        final DisplayController displayer = findDisplayer(requirement);
        if (displayer != null) {
            displayer.pause(requirement);
        }
    }

    @Override
    public void onFinish(final AdRequest requirement) {
        final DisplayController displayer = findDisplayer(requirement);
        if (displayer != null) {
            // stop runs through ThreadPool.INS.post2 on the captured controller, so removing the
            // map entry right after does not affect it.
            ThreadPool.INS.post2(new Runnable() {
                @Override
                public void run() {
                    displayer.stop(requirement);
                }
            });
        }
        // The entry is removed whether or not a controller was found, so the same request can be
        // prepared again.
        displayedContents.remove(requirement);
    }

    private DisplayController findDisplayer(AdRequest requirement) {
        return this.displayedContents.get(requirement);
    }
}
