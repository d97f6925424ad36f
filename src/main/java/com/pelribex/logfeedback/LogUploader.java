/*
 * Uploads a zipped log as a feedback record over HTTP. upload checks on the caller's thread that
 * the path ends in .zip, names an existing regular file and is non-empty. It then starts a thread
 * that builds a LogFeedBack holding the zip bytes, serializes it with LogSerializer and posts it
 * as one form field through the shared OkHttpClient. The singleton is itself the OkHttp Callback,
 * and each request carries its UploadListener as its tag so onFailure and onResponse can find it.
 * Error codes are -1 not zip, -2 missing, -3 empty, -4 timeout and -5 other failures.
 */
package com.pelribex.logfeedback;

import android.text.TextUtils;

import cn.com.pelribex.dbi.model.LogFeedBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LogUploader implements Callback {

    private static LogUploader instance;
    private OkHttpClient client;
    /**
     * Holds the most recent listener; only the synchronous checks in upload report through it,
     * while network results go to the request tag.
     */
    private UploadListener listener;

    private LogUploader() {
        initClient();
    }

    private void initClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, write and read each time out after 10 seconds.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        this.client = builder.build();
    }

    public static LogUploader getInstance() {
        if (instance == null) {
            synchronized (LogUploader.class) {
                if (instance == null) {
                    instance = new LogUploader();
                }
            }
        }
        return instance;
    }

    public void upload(final FeedbackInfo feedbackInfo, final UploadListener listener) {
        this.listener = listener;
        // The checks run in order and the first failure reports its code and returns; for example
        // a path "logs.txt" gets -1 before existence is checked.
        if (!isZipFile(feedbackInfo)) {
            if (this.listener != null) {
                this.listener.onError(this.listener, -1, "日志必须为zip文件！");
            }
            return;
        }
        if (!isFileExisting(feedbackInfo)) {
            if (this.listener != null) {
                this.listener.onError(this.listener, -2, "日志文件不存在！");
            }
            return;
        }
        if (!isFileNonEmpty(feedbackInfo)) {
            if (this.listener != null) {
                this.listener.onError(this.listener, -3, "日志文件为空");
            }
            return;
        }
        // Reading the file and serializing run off the caller's thread.
        new Thread() {
            @Override
            public void run() {
                LogFeedBack logFeedBack = buildFeedBack(feedbackInfo, listener);
                // A null result means buildFeedBack failed to read the file; it has reported -5 if
                // a listener was given.
                if (logFeedBack == null) {
                    return;
                }
                FormBody.Builder requestBodyBuilder = new FormBody.Builder();
                String logFeedBackStr = LogSerializer.serialize(logFeedBack);
                requestBodyBuilder.add("logFeedBack", logFeedBackStr);
                FormBody requestBody = requestBodyBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url("http://feedback.example:9002/cy7server/dbi/feedback/uploadlogfeedback");
                requestBuilder.post(requestBody);
                // The tag lets the shared callback methods find this call's listener.
                requestBuilder.tag(listener);
                // enqueue returns at once, and the result arrives later in onFailure or
                // onResponse.
                client.newCall(requestBuilder.build())
                        .enqueue(LogUploader.this);
            }
        }.start();
    }

    private boolean isFileNonEmpty(FeedbackInfo feedbackInfo) {
        File logFile = new File(feedbackInfo.getFilePath());
        return logFile.length() != 0;
    }

    private boolean isFileExisting(FeedbackInfo feedbackInfo) {
        File logFile = new File(feedbackInfo.getFilePath());
        return logFile.exists() && logFile.isFile();
    }

    private boolean isZipFile(FeedbackInfo feedbackInfo) {
        String filePath = feedbackInfo.getFilePath();
        return !TextUtils.isEmpty(filePath) && filePath.endsWith(".zip");
    }

    /**
     * Copies the user fields from feedbackInfo, fills the rest with fixed values such as shop id
     * 120, and attaches the zip contents as the error log.
     */
    private LogFeedBack buildFeedBack(FeedbackInfo feedbackInfo, UploadListener listener) {
        LogFeedBack logFeedBack = new LogFeedBack();
        logFeedBack.setCode("1");
        logFeedBack.setContent(feedbackInfo.getContent());
        logFeedBack.setCreateTime(new Date());
        logFeedBack.setCreatorId(1l);
        logFeedBack.setCreatorName(feedbackInfo.getProductName());
        logFeedBack.setDataBackup(null);
        logFeedBack.setEmailStatus(true);
        logFeedBack.setFileName(null);
        logFeedBack.setFilePath(null);
        logFeedBack.setScreenShot(null);
        logFeedBack.setId(1);
        logFeedBack.setLevel(1);
        logFeedBack.setModifyName(null);
        logFeedBack.setScreenShot(null);
        logFeedBack.setServerIp(null);
        logFeedBack.setShopId(120);
        logFeedBack.setShopName(feedbackInfo.getShopName());
        logFeedBack.setStatus(1);
        logFeedBack.setSubCode("1");
        logFeedBack.setSubVersion(feedbackInfo.getVersion());
        logFeedBack.setTel(feedbackInfo.getTel());
        logFeedBack.setTitle(feedbackInfo.getDeviceInfo());
        logFeedBack.setType(1);
        logFeedBack.setVersion(feedbackInfo.getVersion());
        // Yields "120-" plus the six digits of today's yyMMdd plus "-001".
        logFeedBack.setWorkCode(generateCode(120));
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(feedbackInfo.getFilePath());
            byte[] bytes = new byte[fis.available()];
            fis.read(bytes);
            logFeedBack.setErrorLog(bytes);
            return logFeedBack;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // a missing file still yields a feedback without the log attached
            return logFeedBack;
        } catch (IOException e) {
            e.printStackTrace();
            // With a listener, the error is reported as -5; without one, control falls through to
            // the final return null, so the upload stops quietly.
            if (listener != null) {
                listener.onError(listener, -5, e.toString());
                return null;
            }
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private String generateCode(int shopId) {
        return shopId + "-" + new SimpleDateFormat("yyMMdd").format(System.currentTimeMillis()) + "-001";
    }


    private UploadListener listenerOf(Call call) {
        Object tag = call.request().tag();
        // Calls without an UploadListener tag yield null, and the callbacks then do nothing.
        return tag instanceof UploadListener ? (UploadListener) tag : null;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        UploadListener listener = listenerOf(call);
        if (listener != null) {
            // Timeouts map to -4, and every other I/O failure maps to -5 with the exception text.
            if (e instanceof SocketTimeoutException) {
                listener.onError(listener, -4, "网络链接超时");
            } else {
                listener.onError(listener, -5, e.toString());
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        UploadListener listener = listenerOf(call);
        try {
            if (listener != null) {
                // Only status 200 counts as success; any other status reports -5 with the code in
                // the message.
                if (response.code() == 200) {
                    listener.onSuccess(listener);
                } else {
                    listener.onError(listener, -5, "网络错误码：" + response.code());
                }
            }
        } finally {
            // The response is closed on every path to release the connection.
            response.close();
        }
    }

    /**
     * Each callback passes the listener itself as its first argument.
     */
    public interface UploadListener {
        void onSuccess(UploadListener listener);

        void onError(UploadListener listener, int eCode, String errDesc);
    }

}
