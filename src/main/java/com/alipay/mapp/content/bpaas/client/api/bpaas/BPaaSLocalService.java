/*
 * Handles invocations of the ContentLocalService service code by driving one PosterController
 * through its stages and sending results back under the id of the latest invocation. onInvoke
 * parses the ad position types, creates the controller on demand and maps the stage value to
 * start, resume, pause or destory. The start stage reports later through the controller's events,
 * which the callback field turns into result bundles, while the other stages report at once
 * through reportResult. The fields adPosTypes, poster and posterId persist between invocations and
 * are shared with the callback.
 */
package com.alipay.mapp.content.bpaas.client.api.bpaas;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alipay.iot.bpaas.api.ad.AdManager;
import com.alipay.iot.bpaas.api.service.LocalService;
import com.alipay.iot.bpaas.api.utils.StringUtils2;
import com.alipay.mapp.content.log.Logger2;

import java.util.List;
import java.util.Map;

public class BPaaSLocalService extends LocalService {
    public List<String> adPosTypes;
    public final String adPosTypesKey = "adPosTypes";
    public final String stageKey = "stage";
    /**
     * Turns controller events into a result bundle. Event 1000 adds a failure code only when init
     * failed, and event 1001 adds either a failure or a success code. Any other event, such as the
     * destroy event 1004, leaves the bundle empty. The outer result in every branch is built as a
     * success with Z1000, and the detail sits in the bundle. The map must hold the Boolean flag
     * for its event, because that value is unboxed directly.
     */
    public PosterController.PosterCallback callback = new PosterController.PosterCallback() {
        @Override
        public void onEvent(int i, Map map) {
            Bundle bundle = new Bundle();
            String str;
            // 1000: init result, 1001: display result
            switch (i) {
                case 1000:
                    boolean booleanValue = ((Boolean) map.get("posterInitSuccess")).booleanValue();
                    str = (String) map.get("posterInitError");
                    if (!booleanValue) {
                        bundle.putInt("code", 6000);
                        bundle.putString("subCode", "E0000");
                        bundle.putString("subMessage", str);
                        break;
                    }
                    break;
                case 1001:
                    boolean booleanValue2 = ((Boolean) map.get("posterDisplaySuccess")).booleanValue();
                    str = (String) map.get("posterDisplayError");
                    if (!booleanValue2) {
                        bundle.putInt("code", 6001);
                        bundle.putString("subCode", "E0001");
                        bundle.putString("subMessage", str);
                        break;
                    }
                    bundle.putInt("code", 1000);
                    bundle.putString("subCode", "Z0000");
                    bundle.putString("subMessage", "海报展示成功");
                    break;
            }
            Logger2.logDebugTagged(BPaaSLocalService.TAG, "eventListener result: " + bundle.toString(), new Object[0]);
            BPaaSLocalService.this.dispatchResult("ContentLocalService", LocalService.buildResult(true, "Z1000", "调用成功", bundle), BPaaSLocalService.this.posterId);
        }
    };
    public PosterController poster;
    public String posterId;

    /**
     * Used for stages that finish synchronously; the stage name is prefixed to the fixed success
     * message, and the result goes to the latest posterId.
     */
    private void reportResult(String str) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", 1000);
        bundle.putString("subCode", "Z0000");
        bundle.putString("subMessage", str + "调用成功");
        Logger2.logDebugTagged(BPaaSLocalService.TAG, "onResult eventListener result: " + bundle.toString(), new Object[0]);
        dispatchResult("ContentLocalService", LocalService.buildResult(true, "Z1000", str + "调用成功", bundle), this.posterId);
    }

    @Override
    public void onDismiss(String str, Bundle bundle, String str2) {
        Logger2.logDebugTagged(TAG, "localService serviceCode=" + str + ",id=" + str2, new Object[0]);
    }

    @Override
    public void onInvoke(String str, Bundle bundle, String str2, Bundle bundle2) {
        Logger2.logDebugTagged(TAG, "localService serviceCode=" + str + ",id=" + str2, new Object[0]);
        // Looked up on every invocation but used only by the start stage.
        ViewGroup adView = AdManager.getInstance().getAdView("AdContent");
        // Stored before any dispatch, so both reportResult and later controller events answer this
        // invocation's id.
        this.posterId = str2;
        if (TextUtils.equals(str, "ContentLocalService")) {
            String string = bundle.getString("adPosTypes");
            // When the bundle has no adPosTypes, the list from an earlier invocation is kept and
            // used by start.
            if (!TextUtils.isEmpty(string)) {
                try {
                    // Malformed JSON clears adPosTypes and is rethrown, so LocalService answers
                    // this id with its failure result (E69005) and the stage is not run.
                    this.adPosTypes = JSON.parseArray(string, String.class);
                } catch (Exception e) {
                    this.adPosTypes = null;
                    Logger2.logDebugTagged(TAG, "invalid adPosTypes=" + string + ", error=" + e, new Object[0]);
                    throw e;
                }
            }
            String string2 = bundle.getString("stage");
            // The controller is created lazily and reused until the destory stage drops it, so the
            // next invocation after that builds a fresh one.
            if (this.poster == null) {
                this.poster = new PosterController(getApplicationContext());
            }
            Logger2.logDebugMessage("组件调用 adPosTypes=" + string, new Object[0]);
            if (!StringUtils2.isEmpty(string2)) {
                if (string2.equals("start")) {
                    // start does nothing and reports nothing when the AdContent view is missing or
                    // no position types are known.
                    if (adView != null && this.adPosTypes != null && this.adPosTypes.size() > 0) {
                        Logger2.logDebugMessage("onViewCreate: " + string, new Object[0]);
                        this.poster.start(adView, this.adPosTypes, this.callback);
                    }
                } else if (string2.equals("resume")) {
                    Logger2.logDebugMessage("onViewResume", new Object[0]);
                    this.poster.onResume();
                    reportResult(string2);
                } else if (string2.equals("pause")) {
                    Logger2.logDebugMessage("onViewPause", new Object[0]);
                    this.poster.onPause();
                    reportResult(string2);
                } else if (string2.equals("destory")) {
                    Logger2.logDebugMessage("onViewDestory", new Object[0]);
                    this.poster.onDestroy();
                    reportResult(string2);
                    // The reference is cleared right after onDestroy returns, while the
                    // controller's own cleanup still runs later on the main thread and reports
                    // through the callback it already holds.
                    this.poster = null;
                }
            }
        }
    }
}
