/*
 * Lazily created singleton in front of a BPaaSClient. init checks the caller's context and appId,
 * fills an extInfo bundle with appId, packageName and version, works out an IPC timeout, and
 * passes everything to the client's init. request forwards service calls to the same client and
 * only works once init has created it; before that it reports code 1001 and "E69009" through the
 * listener and returns an empty string.
 */
package com.alipay.iot.bpaas.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.iot.bpaas.api.app.AppInfo;
import com.alipay.iot.bpaas.api.logging.BpaaSLog;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.service.ResponseListener;

public class BPaaSManager {

    public static final String TAG = BPaaSManager.class.getSimpleName();

    private BPaaSClient dispatcher;


    private static BPaaSManager instance;

    private Context appContext;

    private BPaaSManager() {}

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static BPaaSManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (BPaaSManager.class) {
                if (instance == null) {
                    instance = new BPaaSManager();
                }
            }
        }
        return instance;
    }

    /**
     * 功能：初始化
     *
     * @param context    应用上下文
     * @param appId      调用方ID
     * @param appVersion 调用方版本号
     * @param extInfo    扩展参数
     * @param callback   初始化回调
     */
    public void init(Context context, final String appId, String appVersion, Bundle extInfo, InitCallback callback) {
        BpaaSLog.info(TAG, "init appId=" + appId + ",appVersion=" + appVersion + ",extInfo=" + extInfo);
        // A null context or empty appId stops init before any state changes and reports "E69003"
        // if a callback was given; appVersion is not checked.
        if (context == null || TextUtils.isEmpty(appId)) {
            BpaaSLog.error(TAG, "context appId and appVersion can not be null!!");
            if(callback!=null){
                callback.onInitFailure("E69003");
            }
            return;
        }

        appContext = context.getApplicationContext();
        if(extInfo==null){
            extInfo = new Bundle();
        }
        //appId入参扩展
        extInfo.putString("appId", appId);
        // A caller-supplied packageName is kept, while appId and version are always overwritten
        // with the arguments.
        if(!extInfo.containsKey("packageName")){
            extInfo.putString("packageName", context.getPackageName());
        }
        extInfo.putString("version", appVersion);


        // The client is built only once, from the first context passed in; later init calls reuse
        // it.
        if (dispatcher == null) {
            dispatcher = new BPaaSClient(context);
        }

        long timeOut = 120000L;
        /**
         * 修改超时时长
         */
        if (extInfo.containsKey("__bpaas_ipc_timeout__")){
            try{
                Object objectObj = extInfo.get("__bpaas_ipc_timeout__");
                if (objectObj instanceof String){
                    timeOut = Long.parseLong((String) objectObj);
                }else if (objectObj instanceof Integer){
                    timeOut = (Integer) objectObj;
                }else if (objectObj instanceof Long){
                    timeOut = (Long) objectObj;
                }
            }catch (Exception e){
                BpaaSLog.error(TAG, e);
            }
            BpaaSLog.info(TAG, "custom timeout "+timeOut);
        }else {
            // Without the override key, "timeout" is read as a long, falling back to 120000 when
            // it is absent.
            timeOut = extInfo.getLong("timeout", 120000L);
        }
        // AppInfo always takes the context's own package name, even when extInfo carries a
        // different packageName.
        AppInfo appInfo = new AppInfo(appId,context.getPackageName(),appVersion);

        dispatcher.init(appId, appInfo,extInfo, timeOut,callback);
    }

    public  String request(String apiKey, String version, Bundle extInfo, ResponseListener listener) {
        if(dispatcher==null){
            BpaaSLog.error(TAG,"should init first!!");
            if(listener!=null){
                BPaaSResponse output = new BPaaSResponse(1001,"E69009", null,null);
                listener.onResponse(output);
            }
            return "";
        }
        // Returns whatever string startService produces for this call.
        return dispatcher.startService(apiKey,version,extInfo,listener);
    }
}
