/*
 * Builds the shared main screen that concrete main activities extend. It wires each left-drawer
 * entry to a screen or action, and shows or hides those entries from stored preferences and the
 * server version. It also prints bills that the main view model posts. onCreate creates the
 * printer, subscribes to the archive and main view models' live data and binds every drawer click.
 * After that, each drawer state change reruns refreshDrawerItems against AppPrefs, ConfigStore and
 * the employee table. A successful print or logout finishes the activity, and onDestroy releases
 * the printer that onCreate created.
 */
package cn.com.pelribex.cy7.activity.main;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.audit.AuditActivity;
import cn.com.pelribex.cy7.activity.bill.CheckedBillActivityKt;
import cn.com.pelribex.cy7.activity.bill.chinese.SettledBillActivity;
import cn.com.pelribex.cy7.activity.bill.xjd.XSettledBillActivity;
import cn.com.pelribex.cy7.activity.crm6.Crm6HomeActivity;
import cn.com.pelribex.cy7.activity.crm7.Crm7ActivityKt;
import cn.com.pelribex.cy7.activity.hezi.HeziBillActivity;
import cn.com.pelribex.cy7.activity.limit.LimitActivity;
import cn.com.pelribex.cy7.activity.main.deposit.DepositManageActivity;
import cn.com.pelribex.cy7.activity.reserve.ReserveActivity;
import cn.com.pelribex.cy7.activity.sellout.SelloutActivity;
import cn.com.pelribex.cy7.activity.setting.ArchiveViewModelKt;
import cn.com.pelribex.cy7.activity.temporary.TempOrderActivity;
import cn.com.pelribex.cy7.activity.urgent.UrgentActivity;
import cn.com.pelribex.cy7.activity.verifyvip.VerifyVipActivity;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.print.PrinterFactory;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.bean.response.GetCrmInfoResponse;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.model.db.tables.DbEmployee;
import cn.com.pelribex.cy7.utils.ActivityUtils;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.views.InputDialog;
import cn.com.pelribex.cy7.views.LeftDrawer;
import cn.com.pelribex.devices.print.TcslPrinter;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import com.google.gson.Gson;

import java.util.List;

/**
 * 主页面
 */

public abstract class BaseMainActivity<T extends ViewDataBinding> extends BaseBindingActivity implements MainCallback {

    /**
     * Created in onCreate by PrinterFactory and released in onDestroy; every call to printBills
     * goes through this instance.
     */
    private TcslPrinter printer;
    /**
     * Not set in this class; subclasses assign the fragment they place in the content area, as
     * MainActivity does.
     */
    protected Fragment fragment;

    @Override
    protected BaseViewModel createViewModel() {
        return getMainViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The printer must exist before the printItemsLive observer below can deliver items,
        // because printBills dereferences it.
        printer = PrinterFactory.create(this);

        // This activity-scoped view model drives the loading overlay and toasts; the archive
        // drawer entry starts its syncSetting(true).
        ArchiveViewModelKt archiveViewModel = ViewModelProviders.of(this).get(ArchiveViewModelKt.class);
        archiveViewModel.loadingState.observe(this, s -> {
            if (s) {
                showLoading();
            } else {
                hideLoading();
            }
        });
        archiveViewModel.messageLiveData.observe(this, s -> showShortToast(s));

        // Kept in a local so each click lambda can close the drawer around its action.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer);

        ((MainViewModel) viewModel).syncCrmInfo();
        ((MainViewModel) viewModel).refreshMoreEatItems();
        ((MainViewModel) viewModel).logoutLive.observe(this, new Observer<Boolean>() {
            // Any emitted value finishes the activity; the Boolean itself is ignored, so logout
            // always ends this screen.
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                finish();
            }
        });

        findViewById(R.id.drawer_yudian).setOnClickListener(v -> {
            openReserve();
            drawerLayout.closeDrawer(Gravity.LEFT);
        });

        findViewById(R.id.drawer_bill).setOnClickListener(v -> {
            // The drawer closes before the permission check, so it also closes when access is
            // refused with a toast.
            drawerLayout.closeDrawer(Gravity.LEFT);

            // Access rule: quick mode, a server version below "1.1.9", or closed-account
            // permission. This matches the greyed-out styling set in refreshDrawerItems.
            if (AppPrefs.isQuickModel() || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.9") < 0 || AppPrefs.isClosedAccountAuth()) {
                openSettledBill();
            } else {
                showShortToast(getString(R.string.no_view_permission));
            }

        });

        // This entry first asks for a password through onClear; refreshDrawerItems shows it only
        // when the device type is 4.
        findViewById(R.id.drawer_hezi_bill).setOnClickListener(v -> {
            onClear();

            drawerLayout.closeDrawer(Gravity.LEFT);
        });

        // A stored CRM error blocks entry and is shown as a toast; otherwise openCrm uses the
        // stored CRM type to choose the CRM screen.
        findViewById(R.id.drawer_sk).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(AppPrefs.getCrmError())) {
                showShortToast(AppPrefs.getCrmError());
            } else {
                openCrm(AppPrefs.getCrmType());
            }
            drawerLayout.closeDrawer(Gravity.LEFT);
        });

        findViewById(R.id.drawer_jb).setOnClickListener(v -> {
            //审核
            openAudit();
            drawerLayout.closeDrawer(Gravity.LEFT);
        });

        // Unlike the other entries, this one leaves the drawer open; progress and messages return
        // through the archive observers above.
        findViewById(R.id.drawer_arch).setOnClickListener(v -> {
            //存档
            archiveViewModel.syncSetting(true);
        });

        // The result of logout comes back through logoutLive, whose observer finishes the
        // activity.
        findViewById(R.id.drawer_quit).setOnClickListener(v -> ((MainViewModel) viewModel).logout());

        ((TextView) findViewById(R.id.tv_user_id)).setText(AppPrefs.getUserName());

        // This entry only shows a notice; refreshDrawerItems hides it once the logged-in employee
        // has a cellphone on record.
        findViewById(R.id.drawer_recommend).setOnClickListener(v -> {
            showWarning("亲爱的用户您好，由于微信整改强制关注公众号的信息行为，所以员工二维码将不再提供服务，" +
                    "敬请谅解。此通知信息将保留2个月，新版本发版后将屏蔽功能入口。", null);
        });

        // 侧边栏 测询会员
        findViewById(R.id.drawer_query_vip).setOnClickListener(v -> {
            openVerifyVip();

            drawerLayout.closeDrawer(Gravity.LEFT);
        });

        // 侧边栏 暂存
        findViewById(R.id.drawer_zancun).setOnClickListener(v -> {
            openTempOrder();

            drawerLayout.closeDrawer(Gravity.LEFT);
        });

        // 侧边栏 限量
        findViewById(R.id.drawer_limit).setOnClickListener(v -> {
            openLimit();

            drawerLayout.closeDrawer(Gravity.LEFT);
        });

        // 侧边栏 沽清
        findViewById(R.id.drawer_sellout).setOnClickListener(v -> {
            openSellout();

            drawerLayout.closeDrawer(Gravity.LEFT);
        });

        // 侧边栏 押金管理
        findViewById(R.id.drawer_deposit_manage).setOnClickListener(v -> {
            openDepositManage();

            drawerLayout.closeDrawer(Gravity.LEFT);
        });

        ((MainViewModel) viewModel).printItemsLive.observe(this, new Observer<List<BasePrintItem>>() {
            // Each list of items that the main view model posts is printed; a successful print
            // then closes this screen.
            @Override
            public void onChanged(@Nullable List<BasePrintItem> basePrintItems) {
                printBills(basePrintItems);
            }
        });

        ((DrawerLayout) findViewById(R.id.drawer)).addDrawerListener(new MyDrawerListener() {
            // Visibility is recomputed on every drawer state change (dragging, settling, idle), so
            // preference changes made elsewhere appear the next time the drawer moves.
            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                refreshDrawerItems();
            }
        });

        // 加急
        findViewById(R.id.drawer_urgent).setOnClickListener(v -> {
            openUrgent();

            drawerLayout.closeDrawer(Gravity.LEFT);
        });
    }

    /**
     * Applies the drawer rules in sequence, and later blocks override earlier ones. For example,
     * with server version "1.2.3", not in quick mode and not in chain store mode, the query-VIP
     * entry (1.2.0 or later) and the zancun entry (1.2.3 or later) both become visible. Xjd mode
     * then hides both again.
     */
    private void refreshDrawerItems() {
        // Looks up the logged-in employee by login code; a stored cellphone hides the recommend
        // entry and is copied into AppPrefs.
        DbEmployee e = getMainViewModel().getDatabase().employeeDao().queryByCode(AppPrefs.getLoginUser());
        if (e != null && !TextUtils.isEmpty(e.getCellphone())) {
            findViewById(R.id.drawer_recommend).setVisibility(View.GONE);
            AppPrefs.setPhone(e.getCellphone());
        }

        // The hezi bill entry appears only when the device type equals 4.
        findViewById(R.id.drawer_hezi_bill).setVisibility(AppPrefs.getDeviceType() == 4 ? View.VISIBLE : View.GONE);

        if (AppPrefs.isClosePS()) {
            // Server versions are ordered part by part as numbers; 1.1.8 is matched exactly.
            if ((AppPrefs.getServerVersion().compareTo("1.1.8") == 0 && AppPrefs.isNotShowEndBill())
                    || (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.9") >= 0 && !AppPrefs.isPosSerialAuth())) {
                findViewById(R.id.drawer_jb).setVisibility(View.GONE);
            }
            // With the close-PS flag on, servers at 1.1.9 or later label this entry as POS serial,
            // and older servers label it as audit.
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.9") >= 0) {
                ((LeftDrawer) findViewById(R.id.drawer_jb)).setText(getString(R.string.posserial));
            } else {
                ((LeftDrawer) findViewById(R.id.drawer_jb)).setText(getString(R.string.audit));
            }
        } else {
            // Without close-PS, any server at 1.1.8 or later hides the entry when end bills are
            // not shown or POS serial permission is missing.
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0
                    && (AppPrefs.isNotShowEndBill() || !AppPrefs.isPosSerialAuth())) {
                findViewById(R.id.drawer_jb).setVisibility(View.GONE);
            }

            ((LeftDrawer) findViewById(R.id.drawer_jb)).setText(getString(R.string.audit));
        }
        // Bill entry: hidden on non-quick servers below 1.1.9; on 1.1.9 and later it stays visible
        // but gets a grey background when closed-account permission is missing.
        if (!AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.9") < 0) {
            findViewById(R.id.drawer_bill).setVisibility(View.GONE);
        } else if (!AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.9") >= 0 &&
                !AppPrefs.isClosedAccountAuth()) {
            findViewById(R.id.drawer_bill).setBackground(ResourcesCompat.getDrawable(getResources(), R.color.black_ddd, null));
        }
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0 && !AppPrefs.isQuickModel()
                && !ConfigStore.Companion.isChainStoreMode()) {
            findViewById(R.id.drawer_query_vip).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.drawer_query_vip).setVisibility(View.GONE);
        }
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0 && !AppPrefs.isQuickModel()) {
            findViewById(R.id.drawer_zancun).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.drawer_zancun).setVisibility(View.GONE);
        }
        // Limit and sellout each need either the limit-sellout item flag or a server at 1.2.4 or
        // later, plus their own permission. Limit is also hidden when dock-order middle is enabled
        // and either limits are restricted or the server is at 1.3.5 or later.
        if (AppPrefs.hasItemLimitSellout() || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0) {
            if (AppPrefs.hasItemSelloutAuth()) {
                findViewById(R.id.drawer_sellout).setVisibility(View.VISIBLE);
            }
            if (AppPrefs.hasItemLimitAuth()) {
                if (ConfigStore.Companion.dockOrderMiddleEnabled()
                        && (AppPrefs.isLimitRestricted() || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.5") >= 0)) {
                    findViewById(R.id.drawer_limit).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.drawer_limit).setVisibility(View.VISIBLE);
                }
            } else {
                findViewById(R.id.drawer_limit).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.drawer_limit).setVisibility(View.GONE);
            findViewById(R.id.drawer_sellout).setVisibility(View.GONE);
        }
        // Runs after the checks above and hides these nine views whatever those checks decided;
        // the deposit entry below is still evaluated afterwards.
        if (AppPrefs.isXjdModel()) {
            findViewById(R.id.drawer_yudian).setVisibility(View.GONE);
            findViewById(R.id.view_divider).setVisibility(View.GONE);
            findViewById(R.id.drawer_jb).setVisibility(View.GONE);
            findViewById(R.id.drawer_sk).setVisibility(View.GONE);
            findViewById(R.id.drawer_query_vip).setVisibility(View.GONE);
            findViewById(R.id.drawer_recommend).setVisibility(View.GONE);
            findViewById(R.id.drawer_zancun).setVisibility(View.GONE);
            findViewById(R.id.drawer_limit).setVisibility(View.GONE);
            findViewById(R.id.drawer_sellout).setVisibility(View.GONE);
        }
        // Deposit management needs both deposit permission and permission to register deposits,
        // and stays hidden while the legacy buffet plan is enabled.
        if (AppPrefs.hasDepositAuth()
                && AppPrefs.allowsRegDeposit()
                && !ConfigStore.Companion.isLegacyBuffetPlanEnabled()) {
            findViewById(R.id.drawer_deposit_manage).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.drawer_deposit_manage).setVisibility(View.GONE);
        }
    }

    /**
     * Shows a password dialog; only an exact match with the stored hezi permission opens
     * HeziBillActivity, and any other input shows an error toast.
     */
    private void onClear() {
        InputDialog dialog = new InputDialog();
        dialog.setTitle(getString(R.string.pwd_hint));
        dialog.setCallback(password -> {
            if (password.equals(AppPrefs.getHeziPermission())) {
                navigateTo(HeziBillActivity.class);
            } else {
                showShortToast(getString(R.string.password_input_error));
            }
        });
        dialog.show(getSupportFragmentManager(), "InputDialog");
    }

    /**
     * 预定
     */
    protected void openReserve() {
        navigateTo(ReserveActivity.class);
    }

    /**
     * 审核关班
     */
    protected void openAudit() {
        // When the feature flag is on, the view model closes the shift; otherwise AuditActivity
        // starts with request code 0, and its OK result finishes this activity in
        // onActivityResult.
        boolean isFeatureEnabled = ((MainViewModel) viewModel).isFeatureEnabled();
        if (isFeatureEnabled) {
            ((MainViewModel) viewModel).closeShift();
        } else {
            navigateForResult(AuditActivity.class, 0);
        }
    }

    /**
     * 进入CRM
     */
    protected void openCrm(Integer type) {
        // Type 0 opens the CRM6 home; any other value reads the CRM7 setting JSON stored in
        // AppPrefs.
        if (type == 0) {
            navigateTo(Crm6HomeActivity.class);
        } else {
            GetCrmInfoResponse response = new Gson().fromJson(AppPrefs.getCrm7Setting(), GetCrmInfoResponse.class);
            // CRM7 opens only if a setting is stored and at least one of charge, e-card sale or
            // physical card sale is nonzero.
            if (response == null || (response.getCharge() == 0 && response.getSellECard() == 0 && response.getSellEntityCard() == 0)) {
                showShortToast("当前用户无售卡充值权限");
            } else {
                navigateTo(Crm7ActivityKt.class);
            }
        }
    }

    /**
     * 测询会员
     */
    protected void openVerifyVip() {
        Intent intent = new Intent(this, VerifyVipActivity.class);
        intent.putExtra("jumpFlag", 1);
        startActivity(intent);
    }

    /**
     * 暂存
     */
    protected void openTempOrder() {
        startActivity(new Intent(this, TempOrderActivity.class));
    }

    /**
     * 限量
     */
    protected void openLimit() {
        startActivity(new Intent(this, LimitActivity.class));
    }

    /**
     * 沽清
     */
    protected void openSellout() {
        startActivity(new Intent(this, SelloutActivity.class));
    }

    /**
     * 押金管理
     */
    protected void openDepositManage() {
        startActivity(new Intent(this, DepositManageActivity.class));
    }

    /**
     * 结账清单
     */
    protected void openSettledBill() {
        // Quick mode without xjd opens the checked bill list, xjd mode (quick or not) opens the
        // xjd settled bill, and anything else opens the standard settled bill.
        if (AppPrefs.isQuickModel() && !AppPrefs.isXjdModel()) {
            navigateTo(CheckedBillActivityKt.class);
        } else if (AppPrefs.isXjdModel()) {
            navigateTo(XSettledBillActivity.class);
        } else {
            navigateTo(SettledBillActivity.class);
        }
    }

    /**
     * 加急
     */
    protected void openUrgent() {
        startActivity(new Intent(this, UrgentActivity.class));
    }

    /**
     * Returns the activity-scoped instance; createViewModel also returns it, so both always refer
     * to the same view model.
     */
    protected MainViewModel getMainViewModel() {
        return ViewModelProviders.of(this).get(MainViewModel.class);
    }

    /**
     * Reopens the left drawer whenever the callback reports a dismissal.
     */
    @Override
    public void onDismiss() {
        ((DrawerLayout) findViewById(R.id.drawer)).openDrawer(Gravity.LEFT);
    }

    /**
     * Does nothing here; MainActivity overrides it to show the count badge.
     */
    @Override
    public void onCountChanged(Integer integer) {

    }

    @Override
    public void onBackPressed() {
        // Back is handled only by ActivityUtils.handleBackPressed; the default back behaviour is never
        // called.
        if (!ActivityUtils.handleBackPressed(this)) {
        }
    }

    private void printBills(List<BasePrintItem> parameter) {
        // Printing runs on the schedulers from RxTransformers. The first emitted result finishes
        // the activity. An error offers a retry, which calls printBills again with the same items,
        // or a cancel, which also finishes.
        printer.print(parameter, null).compose(new RxTransformers().getSchedulerTransformer()).subscribe(new ToastLoadingObserver(null, null) {
            public void finishAfterPrint(String msg) {
                finish();
            }

            @Override
            public void onNext(Object res) {
                finishAfterPrint((String) res);
            }

            @Override
            public void onError(Throwable e) {
                showConfirmCancel(e.getMessage() + getString(R.string.is_try_again),
                        v -> printBills(parameter),
                        v -> finish());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the AuditActivity launch in openAudit; an OK result closes the
        // main screen.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with PrinterFactory.create in onCreate and runs after the base class teardown.
        printer.unRegister();
    }
}
