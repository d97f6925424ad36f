/*
 * Runs the login screen: it prepares device-specific hardware, binds the LoginViewModel to the
 * layout, and turns its LiveData results into navigation, dialogs and toasts. Tapping login checks
 * the fields, may show a domain-expiry reminder, and then asks the view model to sync the archive.
 * When the archive view model reports archiveUpdated, login() is called, and the resulting code
 * mode picks which ordering screen opens. onResume resets view-model and bus state and starts
 * payment, push and log work on each return, onPause clears the view model's disposables, and
 * onDestroy releases the device resources that onCreate and onResume set up.
 */
package cn.com.pelribex.cy7.activity.login;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.quick.QuickAddOrderActivity;
import cn.com.pelribex.cy7.activity.addorder.quickxjd.XAddOrderActivity;
import cn.com.pelribex.cy7.activity.main.MainActivity;
import cn.com.pelribex.cy7.activity.setting.ArchiveViewModelKt;
import cn.com.pelribex.cy7.activity.setting.SettingActivity;
import cn.com.pelribex.cy7.activity.setting.X5DownLoadIntentService;
import cn.com.pelribex.cy7.activity.settle.pay.alinfc.AliNfcManager;
import cn.com.pelribex.cy7.activity.settle.pay.bpaas.ActionCallback;
import cn.com.pelribex.cy7.activity.sushimodel.newmodel.SushiFastActivity;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.databinding.LoginBinding;
import cn.com.pelribex.cy7.http.api2.MobileDeviceApi2;
import cn.com.pelribex.cy7.http.bean.response.ArchResponse;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.DbExportUtils;
import cn.com.pelribex.cy7.utils.LoggerUtils;
import cn.com.pelribex.cy7.utils.NetworkUtils;
import cn.com.pelribex.cy7.views.ConfirmDialog;
import cn.com.pelribex.cy7.views.ConfirmDialogTwo;
import cn.com.pelribex.devices.print.sanhe.PrintUtilsNew;
import cn.com.pelribex.devices.Constants;
import cn.jpush.android.api.JPushInterface;
import cn.zenvavan.pos.sdk.Weipos;
import cn.zenvavan.pos.sdk.impl.WeiposImpl;

import com.orhanobut.logger.Logger;
import com.sunmi.payment.PaymentService;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import jalrarix.sdk4.client.PackageRegistrar;
import com.garlemex.LiveDataBus;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class LoginActivity extends BaseBindingActivity {
    /**
     * Kept so onDestroy can interrupt the background thread that builds the PackageRegistrar.
     */
    private Thread initThread;
    private PackageRegistrar jalrarixDevice;
    /**
     * Created on the first toastMessage and reused for later messages.
     */
    ConfirmDialogTwo confirmDialogTwo;
    /**
     * Created lazily and reused across login taps.
     */
    private ConfirmDialog domainDialog;

    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }
    @Override
    protected boolean shouldLogoutOnTimeout() {
        return false;
    }
    protected LoginViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a SANHE device, printer setup is deferred by 2500 ms on the main-thread Handler
        // rather than run inline in onCreate.
        if (AppPrefs.getDeviceType() == Constants.SANHE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PrintUtilsNew.initPrintUtils(LoginActivity.this);
                    PrintUtilsNew.labelEnable(true);
                    PrintUtilsNew.setStarNum(30);
                }
            }, 2500);
        }

        if("normal".equals("alinfc")){
            AliNfcManager mAliNfcManager = new AliNfcManager();
            mAliNfcManager.initBPaaSApi(this, new ActionCallback() {
                @Override
                public void onDone() {
                    LoggerUtils.logAndReport("NFC设备初始化成功");
                }

                @Override
                public void onFail(String error) {
                    showShortToast("NFC设备初始化失败"+error);
                    LoggerUtils.logAndReport("NFC设备初始化失败"+error);
                }
            });

        }
        // Scoped to this activity and shared by the archResult and archiveUpdated observers below,
        // so applying an archive and then logging in work against the same instance.
        ArchiveViewModelKt archiveViewModel = ViewModelProviders.of(this).get(ArchiveViewModelKt.class);

        ((LoginBinding) binding).setLoginViewModel((LoginViewModel) viewModel);
        binding.executePendingBindings();

        ((LoginViewModel) viewModel).codeModeResult.observe(this, codeMode -> {
            // Maps the code mode to a screen: 0 opens quick order, 1 sushi, 2 main and 3 the X
            // order screen. Any other value leaves the user on the login page. For 0 on a standard
            // or industry build the toast is shown, but navigation still happens.
            if (codeMode == 0) {
                if (AppPrefs.isStandard() || AppPrefs.isIndustry()) {
                    showLongToast("行业版不支持快餐");
                }
                navigateTo(QuickAddOrderActivity.class);
            } else if (codeMode == 1) {
                navigateTo(SushiFastActivity.class);
            } else if (codeMode == 2) {
                navigateTo(MainActivity.class);
            } else if (codeMode == 3) {
                navigateTo(XAddOrderActivity.class);
            }
        });
        ((LoginViewModel) viewModel).secondPointIdResult.observe(this, pointId -> {
            // A new dialog is created for each pointId result. Each of its four callbacks writes a
            // combination of the quick, xjd and sushi flags before navigating. For example,
            // confirm sets quick=true, xjd=false and sushi=false, then opens
            // QuickAddOrderActivity. Only cancel skips saving the point id; it also clears the yk
            // flag and opens the main screen.
            LoginDemoDialog dialog = new LoginDemoDialog();
            dialog.setListener(new LoginActionListener() {
                @Override
                public void forgetPassword() {
                    //sushi
                    AppPrefs.setXjdModel(false);
                    AppPrefs.setQuickModel(true);
                    AppPrefs.setSuShiModel(true);
                    AppPrefs.setPointId(pointId);
                    navigateTo(SushiFastActivity.class);
                }

                @Override
                public void register() {
                    //小吉待模式
                    AppPrefs.setQuickModel(true);
                    AppPrefs.setXjdModel(true);
                    AppPrefs.setSuShiModel(false);
                    AppPrefs.setPointId(pointId);
                    navigateTo(XAddOrderActivity.class);
                }

                @Override
                public void cancel() {
                    AppPrefs.setQuickModel(false);
                    AppPrefs.setXjdModel(false);
                    AppPrefs.setYkFlg(false);
                    AppPrefs.setSuShiModel(false);
                    navigateTo(MainActivity.class);
                }

                @Override
                public void confirm() {
                    //快餐
                    AppPrefs.setQuickModel(true);
                    AppPrefs.setXjdModel(false);
                    AppPrefs.setSuShiModel(false);
                    AppPrefs.setPointId(pointId);
                    navigateTo(QuickAddOrderActivity.class);
                }
            });
            dialog.show(getSupportFragmentManager(), "LoginDemoDialog");
        });

        ((LoginViewModel) viewModel).toastMessage.observe(this,msg -> {
            // The same dialog instance is reused, so a second message replaces the text of the
            // first.
            if (confirmDialogTwo == null) {
                confirmDialogTwo = ConfirmDialogTwo.newInstance();
            }
            confirmDialogTwo.setMessage(msg);
            confirmDialogTwo.show(getSupportFragmentManager(), "confirmDialogTwo");
            ((LoginBinding) binding).btnSet.postDelayed(new Runnable() {
                @Override
                public void run() {
                    confirmDialogTwo.dismiss();
                }
            }, 4000);
        });
        ((LoginViewModel) viewModel).archResult.observe(this, data -> {
            ArchResponse archResponse = data;
            // The archive is applied only after the user taps confirm. applyArchive(false, ...)
            // reports back through the loadingState, messageLiveData and archiveUpdated observers
            // below.
            showConfirm("有最新的档案，请点击下载档案", view -> {
                        archiveViewModel.applyArchive(false,archResponse);
            });
        });
        ((LoginViewModel) viewModel).errorMessage.observe(this, msg -> {
            showWarning(msg, null);
        });
        ((LoginViewModel) viewModel).uninstallAlert.observe(this, isUninstall -> {
            // The emitted value is not checked, so any emission opens the system uninstall screen.
            uninstallApp();
        });
        archiveViewModel.loadingState.observe(this, state -> {
            if (state) {
                showLoading();
            } else {
                hideLoading();
            }
        });
        archiveViewModel.messageLiveData.observe(this, msg -> {
            showShortToast(msg);
        });
        // Completes the login chain: once the archive is applied, the view model's login() runs
        // and its result comes back through codeModeResult.
        archiveViewModel.archiveUpdated.observe(this, state -> {
            ((LoginViewModel) viewModel).login();
        });
        ((LoginBinding) binding).btnSet.setOnClickListener(v -> navigateTo(SettingActivity.class));
        ((LoginBinding) binding).btnLogin.setOnClickListener(v -> {
            // If either field is empty or null, a toast is shown and nothing else runs.
            if (TextUtils.isEmpty(((LoginViewModel) viewModel).username.get()) || TextUtils.isEmpty(((LoginViewModel) viewModel).password.get())) {
                showShortToast("请输入账号和密码");
            } else {
                // The reminder appears only when it has not been acknowledged, the remaining-day
                // value is not -9999 and is 30 or less, and the device is online. For example, 12
                // gives the message with 12 days left, while -3 falls to the expired message. A
                // value of 45, or being offline, goes straight to syncArchive.
                if (!AppPrefs.hasTip() && AppPrefs.getRemainDay() != -9999 && AppPrefs.getRemainDay() <= 30 && NetworkUtils.isConnected()) {
                    if (domainDialog == null) {
                        domainDialog = ConfirmDialog.newInstance();
                    }
                    if (AppPrefs.getRemainDay() >= 0) {
                        domainDialog.setMessage("域名服务还剩" + AppPrefs.getRemainDay() + "天到期，请到【后台管理-系统对接-域名穿透设置】进行自助续费，避免到期后无法使用本产品");
                    } else {
                        domainDialog.setMessage("域名服务已到期，请到【后台管理-系统对接-域名穿透设置】进行自助续费后继续使用本产品");
                    }

                    // The dialog is shown before its confirm text and listener are set. In this
                    // branch syncArchive runs only from the confirm button, which also marks the
                    // reminder as shown so later logins skip it.
                    domainDialog.show(getSupportFragmentManager(), "dialog");

                    domainDialog.setConfirmText("我知道了");
                    domainDialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((LoginViewModel) viewModel).syncArchive();
                            AppPrefs.setHasTip(true);
                        }
                    });
                }else {
                    ((LoginViewModel) viewModel).syncArchive();
                }
            }
        });
        DbExportUtils.exportDatabases(this);
        requestPermissions();
        startX5Download();

        applyShangmiModel();
    }

    private void applyShangmiModel() {
        if("normal".equals("shangmi")){
            // Reads the device model from a system property and stores it upper-cased. A null
            // value leaves the stored model unchanged.
            String mSystemModel = SystemProperties.get("ro.product.model");
            LoggerUtils.logAndReport("shangmi-"+mSystemModel);
            if (mSystemModel != null) {
                AppPrefs.setDeviceModel(mSystemModel.toUpperCase());
            }
        }
    }

    private void startX5Download() {
        if (AppPrefs.isUseTencentX5() && !AppPrefs.isInitX5()) {
            startService(new Intent(getApplication(), X5DownLoadIntentService.class));
        }
    }

    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single Boolean for the whole request, which is true only when all
        // three permissions are granted. A false result finishes the activity, so the login screen
        // closes if any permission is refused.
        rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer() {

                    @Override
                    public void onNext(Object value) {
                        onPermissionResult((Boolean) value);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    public void onPermissionResult(Boolean aBoolean) {
                        if (!aBoolean) {
                            finish();
                        } else {
                            showShortToast("权限申请成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors", e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((LoginViewModel) viewModel).setApiService((MobileDeviceApi2) null);
        LiveDataBus.Companion.getInstance().getChannels().clear();
        ((LoginBinding) binding).etPassword.setText("");
        if ("normal".equals("jalrarix")) {
            WeiposImpl.as().init(this, new Weipos.OnInitListener() {
                @Override
                public void onInitOk() {
                    Logger.d("旺Pos服务连接成功");
                }

                @Override
                public void onError(String message) {
                    Logger.d("旺Pos服务连接失败");
                }

                @Override
                public void onDestroy() {

                }
            });
            if (AppPrefs.getDeviceType() == Constants.WangPlus) {
                initThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        jalrarixDevice = new PackageRegistrar(LoginActivity.this);
                    }
                });
                initThread.start();
            }
        }
        if (AppPrefs.getDeviceType() == Constants.P2_TL || AppPrefs.getDeviceType() == Constants.P2_FY) {
            // Payment service init failures on P2 devices are swallowed, so the login screen still
            // opens.
            try {
                PaymentService.getInstance().init(getApplication());
            } catch (Exception e) {
            }
        }
        // The push alias is the device id and is set only when one is stored. Logs are uploaded
        // only when the upload state is 0.
        if (!AppPrefs.getDevId().isEmpty()) {
            JPushInterface.setAlias(MyApplication.getInstance(), 1, AppPrefs.getDevId());
            if (AppPrefs.getUploadLogState() == 0) {
                LoggerUtils.uploadLogs();
            }
        }
        LoggerUtils.logAndReport("回到登录页");
        ((LoginViewModel) viewModel).checkStoreValidDate();

    }

    @Override
    protected void onPause() {
        // Pending view-model subscriptions are cleared each time the screen pauses, and onResume
        // starts work again on return.
        super.onPause();
        ((LoginViewModel) viewModel).clearDisposables();
    }

    @Override
    protected void onDestroy() {
        // Teardown follows setup by device type: the Weipos service, the registrar thread, and on
        // SANHE the printer opened by the delayed task in onCreate.
        super.onDestroy();
        if (AppPrefs.getDeviceType() == Constants.JALRARIX) {
            WeiposImpl.as().destroy();
        }
        // The thread is only started in onResume for the jalrarix build
        if (AppPrefs.getDeviceType() == Constants.WangPlus && initThread != null)
            initThread.interrupt();
        if (AppPrefs.getDeviceType() == Constants.SANHE) {
            PrintUtilsNew.closePrintUtils();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch-down that reaches the activity hides the keyboard opened for the password field.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard(((LoginBinding) binding).etPassword);
        }
        return super.onTouchEvent(event);

    }

    void uninstallApp() {
        Intent intent = new Intent(Intent.ACTION_DELETE);
        // Targets this app's own package, so the system prompts to uninstall it.
        Uri packageURI = Uri.parse("package:cn.com.pelribex.cy7");
        intent.setData(packageURI);
        startActivity(intent);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if("normal".equals("alinfc"))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
