/*
 * Logging helpers that print to Logcat under one tag and, for some calls, also write to
 * LogManager's log store. uploadLogs marks an upload as pending in AppPrefs and stores the push
 * time. It loads and caches the shop name on first use, then subscribes to LogManager.sendFeedback
 * with the RxTransformers scheduler transformer and sets the upload state from the result.
 */
package cn.com.pelribex.cy7.utils;

import android.util.Log;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.model.db.tables.DbShop;
import com.pelribex.logfeedback.FeedbackInfo;
import com.pelribex.logfeedback.LogManager;

public class LoggerUtils {

  /**
   * Off by default, so logDebug prints nothing until this is set to true.
   */
  public static boolean debugEnabled = false;

  /**
   * 打印日志并交给日志模块记录
   *
   * @param msg
   */
  public static void logAndReport(String msg) {
    Log.e("TcslLoggerUtils", msg);
    LogManager.writeLog(msg);
  }

  /**
   * 仅打印日志
   *
   * @param msg
   */
  public static void logError(String msg) {
    Log.e("TcslLoggerUtils", msg);
  }

  /**
   * 调试开关打开时才打印的日志
   *
   * @param msg
   */
  public static void logDebug(String msg) {
    if (debugEnabled) {
      Log.e("TcslLoggerUtils", msg);
    }
  }

  public static void flushLogs() {
    LogManager.startCleanup();
  }

  /**
   * null means not loaded yet; "" means loaded and no shop was found, so the database is queried
   * only while this is null.
   */
  private static String shopName;

  /**
   * 立即上传日志
   */
  public static void uploadLogs() {
    // Upload state values: 1 while sending, -1 after success, 0 after failure.
    AppPrefs.setUploadLogState(1);
    AppPrefs.setLastPushTime(Long.valueOf(System.currentTimeMillis()));
    if (LoggerUtils.shopName == null) {
      // This database query runs on the calling thread.
      DbShop shop = MyApplication.getInstance().getDatabase().shopDao().queryDbShop();
      if (shop != null) {
        LoggerUtils.shopName = shop.getName();
      } else {
        LoggerUtils.shopName = "";
      }
    }
    LogManager.writeLog("推送拉取日志上传");
    LogManager
        .sendFeedback(
            new FeedbackInfo(
                "88888888888",
                "7.6.1",
                shopName,
                AppPrefs.getDevCode() + "",
                AppPrefs.getDevId() + "_" + AppPrefs.getHeziMerchantNum(),
                "推送拉取日志"))
        .compose(new RxTransformers().getSchedulerTransformer())
        .subscribe(new ToastLoadingObserver<Object>(null, null) {

          @Override
          public void onNext(Object o) {
            AppPrefs.setUploadLogState(-1);
            LogManager.writeLog("推送拉取日志上传成功");
          }

          @Override
          public void onError(Throwable e) {
            AppPrefs.setUploadLogState(0);
            LogManager.writeLog("推送拉取日志上传失败:" + e.getMessage());
            // Passes the error on so that ToastLoadingObserver runs its own error handling after
            // the state is recorded.
            super.onError(e);
          }
        });
  }

  /** Login done: a log line with the user (LoginViewModel calls it). */
  public static void onLogin() {
    // Goes through logAndReport so the line reaches both Logcat and LogManager.
    logAndReport("登录成功:" + AppPrefs.getUserName());
  }
}
