/*
 * Application object that sets up MMKV storage and the locale before the base context is attached.
 * In onCreate it then configures logging, publishes itself through getInstance, and starts log
 * feedback, crash reporting and push. Crash reports carry user, device and shop details read from
 * AppPrefs and the database, so the database is queried during startup. It also holds the
 * UHFManager that other code stores with setUhfManager.
 */
package cn.com.pelribex.cy7.base;

import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDexApplication;

import cn.com.pelribex.cy7.AppConfig;
import cn.com.pelribex.cy7.model.db.AppDataBase;
import cn.com.pelribex.cy7.model.db.tables.DbShop;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.LocaleManager;
import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.pelribex.logfeedback.LogManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.daltavel.base.UHFManager;

public class MyApplication extends MultiDexApplication {
    /**
     * Null until onCreate calls setInstance, so getInstance returns null when called earlier, for
     * example from attachBaseContext.
     */
    private static MyApplication instance;

    private UHFManager uhfManager;

    public static MyApplication getInstance() {
        return instance;
    }

    public static void setInstance(MyApplication instance) {
        MyApplication.instance = instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MMKV is initialised with the raw base context first; the framework then receives the
        // context that LocaleManager wraps, so resources load in the locale it applies.
        MMKV.initialize(base);
        super.attachBaseContext(LocaleManager.INSTANCE.wrapContext(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies LocaleManager's locale to the base context after each configuration change.
        LocaleManager.INSTANCE.updateLocale(getBaseContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initLogger();

        // Set after the logger is installed but before log feedback and crash setup, so
        // getInstance is non-null from this point on.
        setInstance(this);

        LogManager.init(this, AppConfig.logFeedbackConfig, 10);
        AppPrefs.setInitX5(false);

        //腾讯Bugly
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel("示例渠道7");  //设置渠道
        strategy.setAppReportDelay(10000);
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true, strategy);
        // The empty-string concatenation turns the stored values into strings, since putUserData
        // takes string values.
        CrashReport.putUserData(this, "UserId", "" + AppPrefs.getUserId());//userId
        CrashReport.putUserData(this, "DeviceType", "" + AppPrefs.getDeviceType()); //app type
        // Runs a shop query during startup; see getShopName for the fallback when no shop is
        // stored.
        CrashReport.putUserData(this, "ShopName", getShopName());
        CrashReport.putUserData(this, "Version", "7.6.1");

        CrashReport.putUserData(this, "devid", AppPrefs.getDevId());
        CrashReport.putUserData(this, "devCode", AppPrefs.getDevCode());
        CrashReport.setUserId(AppPrefs.getDevId());
        initJPush();
    }

    public String getShopName() {
        DbShop shop = getDatabase().shopDao().queryDbShop();
        // With no shop row a fixed fallback name is returned instead of throwing on the null
        // result.
        if (null == shop) {
            return "示例饭店";
        }
        return shop.getName();
    }

    public long getShopId() {
        DbShop shop = getDatabase().shopDao().queryDbShop();
        if (null == shop) {
            // 0L is returned when no shop row is stored, so callers get a number rather than a
            // NullPointerException.
            return 0L;
        }
        return shop.getId();
    }

    public AppDataBase getDatabase() {
        return AppDataBase.getInstance();
    }

    /**
     * 自定义日志回调
     */
    private void initLogger() {
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int logKey, String logContent) {
                // Returning true for every entry keeps all log output, whatever the priority or
                // build.
                return true;
            }
        });
    }

    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    //有关RFID的
    public void setUhfManager(UHFManager uhfManager) {
        // Null until some caller sets it; getUhfManager only returns what was last stored here.
        this.uhfManager = uhfManager;
    }

    public UHFManager getUhfManager() {
        return uhfManager;
    }
}
