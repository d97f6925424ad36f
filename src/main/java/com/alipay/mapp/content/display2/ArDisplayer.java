/*
 * Shows an AR ad. load unpacks the bundle at path into a cache directory keyed by the path's hash.
 * When that succeeds, it builds start parameters from client config and an optional par.property
 * JSON file in the unpacked directory, then reports success with the view rectangle. start only
 * acts once createView has made the view and a successful load has set arData. It starts the
 * GameView with a listener that forwards each event to the callback and sends an event report.
 * stats collects timestamps across load and start and is reported in start.
 */
package com.alipay.mapp.content.display2;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.ant3d.view.GameView;
import com.alipay.android.phone.par.ParLoader;
import com.alipay.mapp.content.display.FeatureStarter;
import com.alipay.mapp.content.display3.ClientConfigHolder;
import com.alipay.mapp.content.log.Logger2;
import com.alipay.mapp.content.model.AdMaterial;
import com.alipay.mapp.content.report.ArEventReport;
import com.alipay.mapp.content.report.ArRenderReport;
import com.alipay.mapp.content.util.FileUtil;
import com.alipay.mapp.content.util.UiUtils;

import java.io.File;
import java.util.Map;

public class ArDisplayer implements Displayer {
    public GameView arView;
    public GameView.StartParams arData;
    public int viewX = 0;
    public int viewY = 0;
    /**
     * viewWidth and viewHeight start at -1, the same value failures pass to onResult. loadConfig
     * replaces them, and the view position, only when a config file parses.
     */
    public int viewWidth = -1;
    public int viewHeight = -1;
    public DisplayCallback callback;
    public boolean soundEnabled = true;
    /**
     * Copied into arData.coolTime after loadConfig. It stays 10000 unless the config gives a
     * positive faceDetectCoolTime.
     */
    public int coolTime = 10000;
    
    /**
     * Filled in two steps. The load callback sets tsStart, tsUnpackEnd, renderStatus and adId.
     * start sets tsDisplayEnd and then reports.
     */
    public ArRenderReport stats = new ArRenderReport();
    
    /**
     * Sends one report per game event. It reads arView's context, which is set because only the
     * listener registered in start calls this. adId is whatever the load callback stored in stats.
     */
    private void sendReport(int eventCode) {
        ArEventReport arEventReport = new ArEventReport();
        arEventReport.adId = stats.adId;
        arEventReport.arEvent = String.valueOf(eventCode);
        arEventReport.tsStart = System.currentTimeMillis();
        arEventReport.audible = soundEnabled;
        arEventReport.curVolume = UiUtils.getVolume(arView.getContext(), AudioManager.STREAM_MUSIC);
        arEventReport.maxVolume = UiUtils.getMaxVolume(arView.getContext(), AudioManager.STREAM_MUSIC);
        arEventReport.report();
    }
    
    @Override
    public View createView(Context context) {
        // The same GameView is kept and returned on later calls.
        if (arView == null) {
            arView = new GameView(context);
        }
        return arView;
    }
    
    @Override
    public void start() {
        // Does nothing until both createView and a successful load have run.
        if (arView != null && arData != null) {
            arView.start(arData, new GameView.GameEventListener() {
                @Override
                public void onEvent(int eventCode, Map params) {
                    Logger2.logDebugTagged("ARDisplayer", "ar event %d, %s", eventCode,
                            params != null ? params.toString() : "");
                    if (ArDisplayer.this.callback != null) {
                        ArDisplayer.this.callback.onEvent(eventCode, params);
                    }
                    sendReport(eventCode);
                }
            });
            // Stamped as soon as arView.start returns; game events arrive later through the
            // listener.
            stats.tsDisplayEnd = System.currentTimeMillis();
            stats.report();

            if (callback != null) callback.onReady();
        }
    }
    
    @Override
    public void load(final Context context, final String path, final DisplayCallback callback) {
        this.callback = callback;
        final long startTime = System.currentTimeMillis();
        // path.hashCode() throws on a null path. Equal paths always reuse one cache key.
        final String cachePath = FeatureStarter.toCacheKey(path.hashCode());
        
        stats.tsStart = startTime;

        ParLoader parLoader = new ParLoader();
        parLoader.unpackParBundle(path, cachePath, new ParLoader.LoadCallback() {
            @Override
            public void onLoadResult(int loadResult, Bundle bundle) {
                long curTime = System.currentTimeMillis();
                Logger2.logDebugTagged("ARDisplayer", "unpack ad %s cost %d ms, result = %d", path,
                        (curTime - startTime), loadResult);
                stats.tsUnpackEnd = curTime;
                stats.renderStatus = loadResult;

                // With a null callback nothing further happens: arData stays null, so start never
                // runs the view.
                if (callback != null) {
                    stats.adId = callback.getSessionKey();

                    // A result of 0 means the bundle unpacked.
                    if (loadResult == 0) {
                        arData = new GameView.StartParams();
                        arData.bundle = bundle;
                        arData.width = ClientConfigHolder.INS.getConfig().getArWidth();
                        arData.height = ClientConfigHolder.INS.getConfig().getArHeight();
                        arData.depth = ClientConfigHolder.INS.getConfig().getArDepth();
                        // Must run before the coolTime copy and before onResult, because it sets
                        // coolTime and the viewX, viewY, viewWidth and viewHeight passed there.
                        loadConfig(context, cachePath + File.separator + "par.property");
                        arData.coolTime = coolTime;

                        callback.onResult(true, null, AdMaterial.MaterialType.AR, viewX, viewY,
                                viewWidth, viewHeight);
                    } else {
                        // Failure reports position 0,0 and size -1.
                        callback.onResult(false, null, AdMaterial.MaterialType.AR, 0, 0, -1, -1);
                    }
                }
            }
        }, false, false);
        
    }
    
    @Override
    public void setSoundEnabled(boolean soundEnable) {
        this.soundEnabled = soundEnable;
        // Applies at once only if the view exists; otherwise only the flag changes, which
        // sendReport still reads.
        updateVolume();
    }
    
    @Override
    public void pause() {
        if (arView != null) {
            arView.pause();
        }
    }
    
    @Override
    public void resume() {
        if (arView != null) {
            arView.resume();
        }
    }
    
    @Override
    public void release() {

    }
    
    private void updateVolume() {
        if (arView == null) return;
        
        if (!soundEnabled) {
            arView.setVolume(0);
        } else {
            arView.setVolume(ClientConfigHolder.INS.getConfig().getVolume());
        }
    }
    
    /**
     * A missing file leaves all defaults silently. An empty file or invalid JSON only logs. Keys
     * absent from valid JSON read as 0 through fastjson's getFloatValue and getIntValue.
     */
    private void loadConfig(Context context, String configPath) {
        File configFile = new File(configPath);
        if (configFile.exists()) {
            String configStr = FileUtil.readFileAsString(configFile);
            if (!TextUtils.isEmpty(configStr)) {
                Logger2.logDebugTagged("ARDisplayer", "get config %s", configStr);
                JSONObject configMap = null;
                try {
                    configMap = JSON.parseObject(configStr);
                } catch (Exception e) {
                    Logger2.logErrorTagged("ARDisplayer", "invalid config %s", configPath);
                }
                if (configMap != null) {
                    int screenWidth = UiUtils.getScreenWidth(context);
                    int screenHeight = UiUtils.getScreenHeight(context);
                    // view position and size are given as fractions of the screen size
                    this.viewX = (int) (configMap.getFloatValue("view.x") * screenWidth);
                    this.viewY = (int) (configMap.getFloatValue("view.y") * screenHeight);
                    this.viewWidth = (int) (configMap.getFloatValue("view.width") * screenWidth);
                    this.viewHeight = (int) (configMap.getFloatValue("view.height") * screenHeight);
                    this.coolTime = configMap.getIntValue("faceDetectCoolTime");
                    // Zero or negative, including an absent key, falls back to 10000 ms.
                    if (this.coolTime <= 0) {
                        this.coolTime = 10000;
                    }
                }
            } else {
                Logger2.logErrorTagged("ARDisplayer", "empty config %s", configPath);
            }
        }
    }
}
