/*
 * Runs QbSdk setup for the X5 web core on the IntentService worker thread. initX5 allows
 * downloading without Wi-Fi, applies TBS settings and a listener, then starts initX5Environment;
 * progress and install results are logged and posted as text on the x5_tip_text LiveDataBus
 * channel. x5Installed links the listener to the init callback: the success toast and version text
 * appear only when the install callback reported success earlier in the same service instance.
 */
package cn.com.pelribex.cy7.activity.setting;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.LoggerUtils;

import com.garlemex.LiveDataBus;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;

public class X5DownLoadIntentService extends IntentService {
    private boolean x5Installed=false;

    public X5DownLoadIntentService() {
        super("X5DownLoadIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        initX5();
    }

    //X5内核下载初始化
    public void initX5(){
        Log.e("X5-initTencentX5","initTencentX5");
        // 在调用TBS初始化、创建WebView之前进行如下设置
        //首先设置首次加载不需要wifi
        QbSdk.setDownloadWithoutWifi(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // The listener is registered before initX5Environment so download and install callbacks
        // raised during init are caught.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadProgress(int i) {
                LoggerUtils.logAndReport("X5-onDownloadProgress:"+i);
                // postValue works from any thread and delivers on the main thread; for progress 45
                // the text ends in 45%.
                LiveDataBus.Companion.getInstance().getChannel("x5_tip_text",String.class).postValue("下载进度："+i+"%");

            }
            @Override
            public void onInstallFinish(int i) {
                LoggerUtils.logAndReport("X5-onInstallFinish:"+i);
                // Only install codes 200 and 232 mark the core as installed; any other code is
                // just logged.
                if(i==200||i==232){
                    x5Installed=true;
                    LiveDataBus.Companion.getInstance().getChannel("x5_tip_text",String.class).postValue("下载完成");
                }
            }
            @Override
            public void onDownloadFinish(int i) {
                LoggerUtils.logAndReport("X5-onDownloadFinished:"+i);

            }
        });

        //初始化TBS Sdk环境
        QbSdk.initX5Environment(this.getApplication(), new QbSdk.PreInitCallback() {
            //初始化回调结果
            @Override
            public void onViewInitFinished(boolean isX5Success) {
                // The result is saved to AppPrefs whether init succeeded or failed.
                AppPrefs.setInitX5(isX5Success);
                LoggerUtils.logAndReport("X5-初始化"+(isX5Success?"成功":"失败"));
                // x5Installed stays false unless onInstallFinish ran first with a success code, so
                // a core that initialises fine without a new install shows no toast or version
                // text.
                if(isX5Success&&x5Installed){
                    Toast.makeText(X5DownLoadIntentService.this,"X5内核启用成功",Toast.LENGTH_SHORT).show();
                    LiveDataBus.Companion.getInstance().getChannel("x5_tip_text",String.class).postValue("内核版本号："+QbSdk.getTbsVersion(getApplication()));
                }
            }
            @Override
            public void onCoreInitFinished() {
            }
        });
    }
}
