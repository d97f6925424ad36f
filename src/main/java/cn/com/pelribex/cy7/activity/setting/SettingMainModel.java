/*
 * Shared state for the settings pages: click handlers bound in the layouts post fragments or
 * events, and SettingActivity and MainFragment observe them. It also locates the Pro APK and
 * decides whether it is ready to install.
 */
package cn.com.pelribex.cy7.activity.setting;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.com.pelribex.cy7.AppConfig;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.SingleLiveEvent;

import java.io.File;

public class SettingMainModel extends BaseViewModel {
    /**
     * Root page of the settings container; SettingActivity adds it without a back stack entry.
     */
    public MutableLiveData<Fragment> contentFragment = new MutableLiveData<>();
    /**
     * Page opened over the root with a back stack entry; each click posts a new instance, which
     * the activity drops if one of that class is already present.
     */
    public MutableLiveData<Fragment> subFragment = new MutableLiveData<>();
    public MutableLiveData<Boolean> backEvent = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> updateEvent = new SingleLiveEvent<>();
    /**
     * Set to true after a Pro download succeeds; MainFragment refreshes its download label on each
     * change.
     */
    public MutableLiveData<Boolean> installedState = new MutableLiveData<>();
    /**
     * Base file name: getApkFile appends .apk, and DownLoadDialog receives it as the download
     * name.
     */
    final String apkName = "cy7Pro";

    public SettingMainModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Called from each SettingActivity.onCreate; each call builds a fresh fragment, which the
     * activity drops if one with the same class tag already exists.
     */
    public void showInitialFragment(boolean initNetwork){
        if (initNetwork){
            contentFragment.setValue(SetNetworkFragment.newInstance(true));
        } else {
            contentFragment.setValue(new MainFragment());
        }
    }

    public void onBackClick(View view) {
        backEvent.setValue(true);
    }

    public void onNetworkClick(View view) {
        subFragment.setValue(SetNetworkFragment.newInstance(false));
    }

    public void onArchiveClick(View view) {
        subFragment.setValue(new ArchiveFragment());
    }

    public void onFunctionClick(View view) {
        subFragment.setValue(new FunctionFragment());
    }

    public void onDeviceClick(View view) {
        subFragment.setValue(new DeviceFragment());
    }

    public void onFeedbackClick(View view) {
        subFragment.setValue(new FeedbackFragment());
    }

    public void onAboutClick(View view) {
        subFragment.setValue(new AboutFragment());
    }

    public void onUpdateClick(View view) {
        updateEvent.setValue(true);
    }

    /**
     * Both checks matter: the flag is cleared before a new download and set only on success, so an
     * existing file with the flag off counts as incomplete.
     */
    boolean isApkReady(File apkFile){
        return apkFile.exists()&&AppPrefs.isProDownloaded();
    }

    File getApkFile(){
        // Creates the download directory if absent, then returns DOWNLOAD_DIR/cy7Pro.apk; the file
        // itself may not exist yet.
        File path = new File(AppConfig.DOWNLOAD_DIR);
        if (!path.exists()) {
            path.mkdirs();
        }
        return new File(path, apkName + ".apk");
    }
}
