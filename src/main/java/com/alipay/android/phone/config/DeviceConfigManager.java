/*
 * Singleton that copies a fixed set of remote config strings from ConfigService into
 * DeviceConfigUtils, then builds one RealConfig by resolving each key for this device and applying
 * it. getRenderConfig does a synchronous fetch on first use, then rebuilds renderConfig only when
 * RealConfig reports it expired. A local broadcast receiver, registered in the constructor, starts
 * a forced background refresh when the client config changes. When Ant3DConfig.shouldLog() is
 * true, fetching and receiver registration are skipped, and the plain RealConfig is returned. All
 * resolved values live in DeviceConfigUtils' static maps and are shared by every caller.
 */
package com.alipay.android.phone.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.phone.ant3d.view.Ant3DConfig;
import com.alipay.android.phone.facetrack.TaskExecutor;
import com.alipay.android.phone.util.Ant3DLog;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class DeviceConfigManager {

    public static DeviceConfigManager instance = null;

    /**
     * Each key is fetched by fetchRemoteConfig and then resolved in getRenderConfig; a new key
     * needs both an entry here and an apply step there.
     */
    public static final String configKeys[] =  {
            "AR_GPU_ABILTIY_LIST",
            "AR_OIT_WHITE_LIST",
            "AR_SYNC_RENDER_LIST",
            "AR_EGL_RELESE_SYNC_LIST",
            "AR_RENDER_GAME_SYNC_LIST",
            "AR_ANT3D_RELEASE_SYNC_LIST",
            "AR_ANT3D_V8_JSENGINE_LIST",
            "AR_ANT3D_RELEASE_EGL_LIST",
            "AR_ANT3D_GLFINISH_LIST",
            "AR_GAME_INDEPENDENT_FPS",
            "AR_ANT3D_CLICK_EVENT_DISTANCE",
            "AR_ANT3D_CLICK_EVENT_DURATION",
            "AR_ANT3D_UV_CROP"
    };
    /**
     * Becomes true only after a full pass with ConfigService present; volatile so a fetch on a
     * background task is seen by the render caller.
     */
    public volatile boolean configLoaded = false;
    /**
     * Stays 0 until the first successful fetch, which isConfigStale treats as stale.
     */
    public long lastUpdateTime = 0;

    public RealConfig renderConfig = null;

    /**
     * 配置变更监听
     */
    public static class ConfigChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared case-insensitively; the refresh is async and forced, so it
            // ignores the 10-minute gap.
            if (intent != null && "com.alipay.mobile.client.CONFIG_CHANGE".equalsIgnoreCase(intent.getAction())) {
                Ant3DLog.debug("DeviceConfigManager", "ConfigChangeReceiver has changed");
                // Uses the singleton, so the broadcast refreshes the same shared state that
                // getRenderConfig reads.
                DeviceConfigManager.refreshConfig(DeviceConfigManager.getInstance(), true, true);
            }
        }
    }

    public static DeviceConfigManager getInstance() {
        if (instance == null) {
            synchronized (DeviceConfigManager.class) {
                if (instance == null) {
                    instance = new DeviceConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static entry point used by the background Runnable in updateConfigIfNeeded.
     */
    public static void updateConfigNow(DeviceConfigManager manager) {
        manager.fetchRemoteConfig();
    }

    public static void refreshConfig(DeviceConfigManager manager, boolean isAsync, boolean force){
        manager.updateConfigIfNeeded(isAsync, force);
    }


    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this process; when shouldLog() is
     * true, no receiver is registered.
     */
    public DeviceConfigManager() {
        if (!Ant3DConfig.shouldLog()) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
            if (localBroadcastManager != null) {
                ConfigChangeReceiver configChangeReceiver = new ConfigChangeReceiver();
                IntentFilter configChangeFilter = new IntentFilter("com.alipay.mobile.client.CONFIG_CHANGE");
                localBroadcastManager.registerReceiver(configChangeReceiver, configChangeFilter);
            }
        }
    }

    private boolean isConfigStale() {
        // 10 * 60 * 1000 = 600,000 ms, so a fetch made 11 minutes ago is stale and one made 2
        // minutes ago is not, unless forced.
        return lastUpdateTime <= 0 || Math.abs(System.currentTimeMillis() - lastUpdateTime) > 10 * 60 * 1000;
    }

    private void fetchRemoteConfig() {
        try {
            // If the service is not found, nothing changes: configLoaded stays false, so the next
            // getRenderConfig tries again.
            ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            if (configService != null) {
                Ant3DLog.info("DeviceConfigManager", "updateConfigInner");
                for (String key : configKeys) {
                    String value = configService.getConfig(key);
                    Ant3DLog.info("DeviceConfigManager", "getConfig: key " + key + ", value " + value);
                    // Null values keep any earlier override; empty values are also dropped inside
                    // putConfigOverride.
                    if (value != null) {
                        DeviceConfigUtils.putConfigOverride(key, value);
                    }
                    // Invalidating the cached item makes the next getDeviceConfig re-select from
                    // the new override instead of returning a 12-hour-old result.
                    DeviceConfigUtils.resetConfig(key);
                }
                // Set only after the whole loop; a throw mid-loop leaves both flags unchanged.
                configLoaded = true;
                lastUpdateTime = System.currentTimeMillis();
            }
        } catch (Throwable th) {
            Ant3DLog.logThrowable("DeviceConfigManager", "updateConfigInner", th);
        }
    }

    /**
     * Writes static fields read by the "6" rule in DeviceConfigUtils.matchesOverrideKey, so every
     * later selection is affected; already cached items keep their old result until they expire or
     * are reset.
     */
    public void setDeviceInfo(String device, String key) {
        DeviceConfigUtils.overrideDevice = device;
        DeviceConfigUtils.overrideKey = key;
    }

    public RealConfig getRenderConfig() {
        if (renderConfig == null) {
            renderConfig = new RealConfig();
        }

        // In this mode no remote values are read or applied.
        if(Ant3DConfig.shouldLog()) {
            return renderConfig;
        }

        if (!configLoaded) {
            Ant3DLog.info("DeviceConfigManager", "Config is empty, update config now");
            // Forced and synchronous, so the first call blocks on ConfigService.
            updateConfigIfNeeded(false, true);
        }

        // While RealConfig is not expired, earlier applied values are returned even if overrides
        // have changed since.
        if (!renderConfig.isExpired()) {
            return renderConfig;
        }

        // getDeviceConfig can return null when a key has no override or no entry matched, and the
        // apply step receives that null. One exception skips all later steps, yet markUpdated
        // still runs, so a partial result is kept until it expires.
        try {
            ConfigItem oitConfig = DeviceConfigUtils.getDeviceConfig("AR_OIT_WHITE_LIST");
            RealConfig.applyMode(renderConfig, oitConfig);
            Ant3DLog.info("DeviceConfigManager", "getXrealConfig oitConfig = " + oitConfig);

            ConfigItem renderSyncConfig = DeviceConfigUtils.getDeviceConfig("AR_SYNC_RENDER_LIST");
            RealConfig.applyQuality(renderConfig, renderSyncConfig);
            Ant3DLog.info("DeviceConfigManager", "getXrealConfig renderSyncConfig = " + renderSyncConfig);

            ConfigItem renderAbilityConfig = DeviceConfigUtils.getDeviceConfig("AR_GPU_ABILTIY_LIST");
            RealConfig.applyLevel(renderConfig, renderAbilityConfig);
            Ant3DLog.info("DeviceConfigManager", "getXrealConfig renderAbilityConfig = " + renderAbilityConfig);

            ConfigItem syncRelaseEGLConfig = DeviceConfigUtils.getDeviceConfig("AR_EGL_RELESE_SYNC_LIST");
            RealConfig.applyFrameRate(renderConfig, syncRelaseEGLConfig);
            Ant3DLog.info("DeviceConfigManager", "getXrealConfig syncRelaseEGLConfig = " + syncRelaseEGLConfig);

            ConfigItem renderGameSyncConfig = DeviceConfigUtils.getDeviceConfig("AR_RENDER_GAME_SYNC_LIST");
            RealConfig.applyRenderAGameSync(renderConfig, renderGameSyncConfig);
            Ant3DLog.info("DeviceConfigManager", "getXrealConfig renderGameSyncConfig = " + renderGameSyncConfig);

            ConfigItem ant3dReleaseSyncConfig = DeviceConfigUtils.getDeviceConfig("AR_ANT3D_RELEASE_SYNC_LIST");
            RealConfig.applyAnt3DReleaseSync(renderConfig, ant3dReleaseSyncConfig);
            Ant3DLog.info("DeviceConfigManager", "getXrealConfig ant3dReleaseSyncConfig = " + ant3dReleaseSyncConfig);

            ConfigItem ant3dV8JSEngineConfig = DeviceConfigUtils.getDeviceConfig("AR_ANT3D_V8_JSENGINE_LIST");
            RealConfig.applyCacheSize(renderConfig, ant3dV8JSEngineConfig);
            Ant3DLog.info("DeviceConfigManager", "getXrealConfig ant3dV8JSEngineConfig = " + ant3dV8JSEngineConfig);

            ConfigItem ant3dReleaseConfig = DeviceConfigUtils.getDeviceConfig("AR_ANT3D_RELEASE_EGL_LIST");
            RealConfig.applyMaxCache(renderConfig, ant3dReleaseConfig);
            Ant3DLog.info("DeviceConfigManager", "getXrealConfig ant3dReleaseConfig = " + ant3dReleaseConfig);

            ConfigItem ant3dGlFinishConfig = DeviceConfigUtils.getDeviceConfig("AR_ANT3D_GLFINISH_LIST");
            RealConfig.applyThreads(renderConfig, ant3dGlFinishConfig);
            Ant3DLog.info("DeviceConfigManager", "getXrealConfig ant3dGlFinishConfig = " + ant3dGlFinishConfig);

            ConfigItem antGameIndependentConfig = DeviceConfigUtils.getDeviceConfig("AR_GAME_INDEPENDENT_FPS");
            RealConfig.applyPriority(renderConfig, antGameIndependentConfig);
            Ant3DLog.info("DeviceConfigManager", "getXrealConfig antGameIndependentConfig = " + antGameIndependentConfig);

            ConfigItem ant3dClickDistanceConfig = DeviceConfigUtils.getDeviceConfig("AR_ANT3D_CLICK_EVENT_DISTANCE");
            RealConfig.applyMaxFps(renderConfig, ant3dClickDistanceConfig);
            Ant3DLog.info("DeviceConfigManager", "getXrealConfig ant3dClickDistanceConfig = " + ant3dClickDistanceConfig);
            
            ConfigItem ant3dClickDurationConfig = DeviceConfigUtils.getDeviceConfig("AR_ANT3D_CLICK_EVENT_DURATION");
            RealConfig.applyTimeout(renderConfig, ant3dClickDurationConfig);
            Ant3DLog.info("DeviceConfigManager", "getXrealConfig ant3dClickDurationConfig = " + ant3dClickDurationConfig);

            ConfigItem parseUVCropConfig = DeviceConfigUtils.getDeviceConfig("AR_ANT3D_UV_CROP");
            RealConfig.applyFallback(renderConfig, parseUVCropConfig);
            Ant3DLog.info("DeviceConfigManager", "getXrealConfig parseUVCropConfig = " + parseUVCropConfig);
        } catch (Exception e) {
            Ant3DLog.logThrowable("DeviceConfigManager", "getXrealConfig exception", e);
        }
        // Runs even after an exception, which stops every call from retrying all the steps.
        renderConfig.markUpdated();
        return renderConfig;
    }

    /**
     * force skips the staleness check; isAsync moves the fetch to TaskExecutor instead of the
     * caller's thread.
     */
    private void updateConfigIfNeeded(boolean isAsync, boolean force) {
        if (Ant3DConfig.shouldLog()) {
            return;
        }
        if (isConfigStale() || force) {
            if (isAsync) {
                TaskExecutor.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        DeviceConfigManager.updateConfigNow(DeviceConfigManager.this);
                    }
                });
            } else {
                fetchRemoteConfig();
            }
        } else {
            // The logged gap is in ms, e.g. 120000 when the last fetch was 2 minutes ago.
            Ant3DLog.warn("DeviceConfigManager", "need not update : gap = " + Math.abs(System.currentTimeMillis() - lastUpdateTime));
        }
    }

}
