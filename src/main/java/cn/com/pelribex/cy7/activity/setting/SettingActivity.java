/*
 * Hosts the settings pages in the R.id.fl_ft container and turns SettingMainModel events into UI
 * actions. onCreate binds the activity-scoped model and registers observers for back, update, root
 * content and sub-page fragments, and only then asks the model for the first page, so that value
 * reaches an active observer. Sub-pages are added on top with a back stack entry while the current
 * root is hidden; each fragment is tagged with its class name, which also screens out duplicates.
 * The update path installs a ready Pro APK, or downloads it through DownLoadDialog first.
 */
package cn.com.pelribex.cy7.activity.setting;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.down.DownLoadDialog;
import cn.com.pelribex.cy7.activity.down.DownloadListener;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.databinding.SettingFrameBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;

import java.io.File;

public class SettingActivity extends BaseBindingActivity {
    /**
     * The root page now shown; showFragmentWithBackStack hides it, so the contentFragment observer
     * must set it before any sub-page opens.
     */
    private Fragment currentFragment;

    @Override
    protected BaseViewModel createViewModel() {
        return createMainModel();
    }

    @Override
    protected boolean shouldLogoutOnTimeout() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    protected SettingMainModel createMainModel() {
        return ViewModelProviders.of(this).get(SettingMainModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SettingFrameBinding) binding).setSettingModel((SettingMainModel)viewModel);
        ((SettingFrameBinding) binding).executePendingBindings();
        ((SettingMainModel) viewModel).backEvent.observe(this, v -> onBackPressed());
        ((SettingMainModel) viewModel).updateEvent.observe(this, v -> startUpdate());
        ((SettingMainModel) viewModel).contentFragment.observe(this, f->{
            // After recreation the fragment manager restores fragments by tag and
            // showInitialFragment runs again with a new instance; reusing the existing one avoids
            // stacking a second copy of the root.
            Fragment existing = getSupportFragmentManager().findFragmentByTag(f.getClass().getName());
            if (existing != null) {
                currentFragment = existing;
                return;
            }
            addFragment(f);
            currentFragment = f;
        });

        ((SettingMainModel) viewModel).subFragment.observe(this, f->{
            // The same class-name tag check ignores a second request for a sub-page already added,
            // e.g. a double tap on one menu row.
            if (getSupportFragmentManager().findFragmentByTag(f.getClass().getName()) != null) {
                return;
            }
            showFragmentWithBackStack(f);
        });

        // Defaults to false when the extra is absent, which opens MainFragment; true opens the
        // network page as the root.
        boolean initNetwork = getIntent().getBooleanExtra("init_network", false);
        ((SettingMainModel) viewModel).showInitialFragment(initNetwork);

    }

    private void addFragment(Fragment f) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_ft,f,f.getClass().getName())
                .commit();
    }

    /**
     * Unlike addFragment, the back stack entry lets Back pop the sub-page and undo the hide,
     * bringing currentFragment back into view.
     */
    private void showFragmentWithBackStack(Fragment f) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_ft,f,f.getClass().getName())
                .addToBackStack(f.getClass().getName())
                .hide(currentFragment)
                .commit();
    }

    private void startUpdate() {
        checkAndInstall();
    }

    private void checkAndInstall(){
        File apkFile = ((SettingMainModel) viewModel).getApkFile();
        //判断是否存在升级安装包的本地路径
        if(((SettingMainModel) viewModel).isApkReady(apkFile)){
            installApk(apkFile);
        } else {
            AppPrefs.setProDownloaded(false);
            //没有安装包 重新下载
            //异步下载
            DownLoadDialog dialog = DownLoadDialog.newInstance("https://downloads.example/pro_android/pro.apk", ((SettingMainModel) viewModel).apkName);
            dialog.setListener(new DownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // The flag is set before installedState changes, so MainFragment's observer,
                    // which rereads isApkReady, shows the installed label.
                    AppPrefs.setProDownloaded(true);
                    ((SettingMainModel) viewModel).installedState.setValue(true);
                    installApk(file);
                }

                @Override
                public void onDownloadFail(String msg) {
                    showShortToast(msg);
                }
            });
            dialog.show(getSupportFragmentManager(), "DownLoadDialog");
        }
    }

    private void installApk(File file){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, "cn.com.pelribex.cy7.fileprovider",file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri,"application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

}
