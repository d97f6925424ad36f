/*
 * Static entry point for the log feature, keeping the application, log directory and retention
 * days in shared static fields. init stores these fields and starts DelLogIntentService. writeLog
 * hands each message to WriteLogIntentService. sendFeedback zips the whole log directory and
 * passes the archive to LogUploader as one RxJava chain. The other methods read the fields, so
 * init must be called first. The cleanup service reads the directory and day count back through
 * the package-private getters.
 */
package com.pelribex.logfeedback;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class LogManager {

    private static Application application;
    private static String logDir;
    /**
     * The default of 2 days applies only until init replaces it.
     */
    private static int logDays = 2;

    public static void init(Application app, String logSaveDir, int saveDays) {
        application = app;
        logDir = logSaveDir;
        logDays = saveDays;
        // Cleanup starts after the fields are set because DelLogIntentService reads them through
        // the getters.
        startCleanup();
    }


    static String getLogDir() {
        return logDir;
    }

    static int getLogDays() {
        return logDays;
    }

    public static void writeLog(String logMsg) {
        // Guards against use before init, when the service could not be started and no directory
        // is known.
        if (application == null || TextUtils.isEmpty(logDir)) {
            throw new RuntimeException("please call init method");
        }

        if (!TextUtils.isEmpty(logMsg)) {
            // Messages longer than 204800 characters are cut to their first 204800 characters
            // before being put into the Intent.
            if (logMsg.length() > 204800) {
                logMsg = logMsg.substring(0, 204800);
            }
        }
        Intent intent = new Intent(application, WriteLogIntentService.class);
        // Appending "" turns a null message into the text "null" rather than a null extra.
        intent.putExtra("msg", logMsg + "");
        application.startService(intent);
    }

    public static void startCleanup() {
        Intent intent = new Intent(application, DelLogIntentService.class);
        application.startService(intent);
    }

    public static Observable<Object> sendFeedback(final FeedbackInfo feedbackInfo) {
        // Nothing runs until subscription; zipLogs emits one file, flatMap hands it to uploadZip,
        // and an error at either step ends the chain with that LogException.
        return zipLogs().flatMap(file -> uploadZip(file, feedbackInfo));
    }

    private static Observable<File> zipLogs() {
        return Observable.create(emitter -> {
            String state = Environment.getExternalStorageState();
            // An exception thrown inside Observable.create's lambda reaches the subscriber as
            // onError.
            if (!state.equals(Environment.MEDIA_MOUNTED)) {
                throw new LogException("没有SD卡");
            }
            File logDir = new File(LogManager.logDir);
            File zipFile = new File(logDir, "FEEDBACKLOGS.zip");
            // The previous archive is removed before listing, so it is not packed into the new
            // one.
            if (zipFile.exists()) {
                zipFile.delete();
            }
            File[] allLogs = logDir.listFiles();
            if (allLogs == null || allLogs.length == 0) {
                throw new LogException("没有日志文件");
            }
            List<File> files = Arrays.asList(allLogs);
            try {
                // Every entry in the directory is zipped, and subdirectories are walked
                // recursively by ZipUtil.
                ZipUtil.zipFiles(files, zipFile);
            } catch (IOException e) {
                throw new LogException("压缩文件失败");
            }
            emitter.onNext(zipFile);
            emitter.onComplete();
        });
    }

    public static Observable uploadZip(File zipFile, FeedbackInfo feedbackInfo) {
        return Observable.create(emitter -> {
            // The phone number must be exactly 11 characters long.
            if (TextUtils.isEmpty(feedbackInfo.getTel()) || feedbackInfo.getTel().length() != 11) {
                throw new LogException("请输入正确的联系方式");
            }
            if (TextUtils.isEmpty(feedbackInfo.getContent())) {
                throw new LogException("反馈信息不能为空。");
            }
            if (TextUtils.isEmpty(feedbackInfo.getDeviceInfo())) {
                throw new LogException("设备信息不能为空。");
            }
            if (TextUtils.isEmpty(feedbackInfo.getShopName())) {
                throw new LogException("组织信息不能为空。");
            }
            if (TextUtils.isEmpty(feedbackInfo.getProductName())) {
                throw new LogException("产品名称不能为空。");
            }
            if (TextUtils.isEmpty(feedbackInfo.getVersion())) {
                throw new LogException("产品版本信息不能为空。");
            }
            LogUploader uploader = LogUploader.getInstance();
            // LogUploader reads the path from feedbackInfo to check and read the zip.
            feedbackInfo.setFilePath(zipFile.getPath());
            // The listener turns LogUploader results into emitter events, and success emits a
            // single placeholder Object.
            uploader.upload(feedbackInfo, new LogUploader.UploadListener() {
                @Override
                public void onSuccess(LogUploader.UploadListener listener) {
                    emitter.onNext(new Object());
                    emitter.onComplete();
                }

                @Override
                public void onError(LogUploader.UploadListener listener, int eCode, String errDesc) {
                    emitter.onError(new LogException(errDesc));
                }
            });
        });
    }

    /**
     * Deletes every entry directly inside the log directory, including the feedback zip.
     */
    public static void clearLogs() {
        File logDir = new File(LogManager.logDir);
        if (logDir.exists()) {
            File[] allLogs = logDir.listFiles();
            for (File f : allLogs) {
                f.delete();
            }
        }
    }
}
