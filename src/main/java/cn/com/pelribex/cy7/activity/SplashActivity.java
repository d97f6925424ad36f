/*
 * Shows the launch screen and routes the user onward once SplashViewModel reports splashDone.
 * Normally it goes to LoginActivity; on a first run it goes to SettingActivity with the
 * init_network extra. If the view model publishes a download address through updateUrl, the
 * activity asks the user to confirm, shows a DownLoadDialog for that address, and hands the
 * finished file to the system package installer. Both observers are registered in onCreate before
 * the database sync is started.
 */
package cn.com.pelribex.cy7.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.down.DownLoadDialog;
import cn.com.pelribex.cy7.activity.down.DownloadListener;
import cn.com.pelribex.cy7.activity.login.LoginActivity;
import cn.com.pelribex.cy7.activity.setting.SettingActivity;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.databinding.LogoBinding;
import cn.com.pelribex.cy7.model.DatabaseSyncHelper;
import cn.com.pelribex.cy7.utils.AppPrefs;

import java.io.File;

public class SplashActivity extends BaseBindingActivity {

    /**
     * Obtained through ViewModelProviders, so the same SplashViewModel instance, and with it the
     * requests its constructor starts, is kept across configuration changes of this activity.
     */
    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    @Override
    protected boolean shouldLogoutOnTimeout() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Launched again onto an existing task: just close this instance
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            ((SplashViewModel) viewModel).splashDone.observe(this, done -> {
                if (done) {
                    if (!AppPrefs.isFirst()) {
                        navigateTo(LoginActivity.class);
                        finish();
                    } else {
                        // First run (AppPrefs.isFirst()): the view model skipped the update check,
                        // and the user is sent to SettingActivity with init_network set to true
                        // instead of to login.
                        Intent intent = new Intent(this, SettingActivity.class);
                        intent.putExtra("init_network", true);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            ((SplashViewModel) viewModel).updateUrl.observe(this, new Observer<String>() {
                @Override
                public void onChanged(@Nullable String url) {

                    handleUpdateUrl(url);
                }

                public void handleUpdateUrl(@Nullable String url) {
                    if ("normal".equals("normal")) {
                        // The listener passed to showConfirm is the only place that opens the
                        // download dialog for this url; nothing here navigates away from the
                        // splash screen.
                        showConfirm("\u6709\u65b0\u7684\u7248\u672c\uff0c\u662f\u5426\u5347\u7ea7\uff1f", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDownloadDialog(url);
                            }
                        });
                    } else {
                        navigateTo(LoginActivity.class);
                        finish();
                    }
                }
            });

            new DatabaseSyncHelper().sync();
            ((LogoBinding) binding).logoImage.setImageResource(R.drawable.ic_launcher);
        }
    }

    /**
     * A successful download goes straight to installApk. A failure only shows the message as a
     * short toast and leaves the user on this screen.
     */
    private void showDownloadDialog(String url) {
        DownLoadDialog dialog = DownLoadDialog.newInstance(url);
        dialog.setListener(new DownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                installApk(file);
            }

            @Override
            public void onDownloadFail(String msg) {
                SplashActivity.this.showShortToast(msg);
            }
        });
        dialog.show(getSupportFragmentManager(), "DownLoadDialog");
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, "cn.com.pelribex.cy7.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    protected SplashViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(SplashViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
