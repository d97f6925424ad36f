/*
 * Gives subclass activities a shared set of helpers. It wraps the base context through
 * LocaleManager before anything else, and finishes the screen when a shared auto-logout LiveData
 * fires. It also reports resume and pause to the analytics agent. Dialog helpers keep one lazily
 * created instance per dialog kind and reuse it, resetting its message and listeners before each
 * show on the support fragment manager. Toast helpers either inflate a centered toast layout for
 * 1000 ms or delegate to ToastUtils. The success-and-finish helpers close the screen on the main
 * thread one second after their toast appears.
 */
package cn.com.pelribex.cy7.base;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.login.ClickTimeTracker;
import cn.com.pelribex.cy7.utils.CacheKeys;
import cn.com.pelribex.cy7.utils.CenterToast;
import cn.com.pelribex.cy7.utils.LocaleManager;
import cn.com.pelribex.cy7.utils.LoggerUtils;
import cn.com.pelribex.cy7.utils.ToastUtils;
import cn.com.pelribex.cy7.views.ConfirmCancelDialog;
import cn.com.pelribex.cy7.views.ConfirmDialog;
import cn.com.pelribex.cy7.views.ConfirmScrollDialog;
import cn.com.pelribex.cy7.views.TipDialog;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Each dialog field starts null, is built on first use and then reused, so repeated calls show
     * the same instance with new content.
     */
    private LoadingDialog loadingDialog;
    private ConfirmDialog confirmDialog;
    private ConfirmCancelDialog confirmCancelDialog;
    private ConfirmScrollDialog warningScrollDialog;
    private ConfirmDialog warningDialog;
    /**
     * Stays null until the first hideKeyboard call fetches it through ensureInputMethodManager.
     */
    private InputMethodManager inputMethodManager;

    /**
     * Runs whenever the shared auto-logout value changes. It finishes only when
     * ClickTimeTracker.isLastTime accepts the emitted time and the subclass has not turned the
     * timeout off through shouldLogoutOnTimeout.
     */
    private Observer<Long> autoLogoutObserver = time -> {
        LoggerUtils.logError("auto_logout " + time);
        if (ClickTimeTracker.INSTANCE.isLastTime(time)) {
            if (shouldLogoutOnTimeout()) {
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Detaches the observer registered in onCreateView before the base class tears the
        // activity down.
        CacheKeys.INSTANCE.getAutoLogout().removeObserver(autoLogoutObserver);
        super.onDestroy();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Registered here instead of in onCreate. onCreateView can run once per inflated view, but
        // LiveData ignores a repeated observe of the same observer with the same owner, so the
        // observers do not stack up.
        CacheKeys.INSTANCE.getAutoLogout().observe(this, autoLogoutObserver);
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Hook for subclasses: return false to keep this screen open when the auto-logout time fires.
     */
    protected boolean shouldLogoutOnTimeout() {
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context before the activity attaches it, so resources and strings resolve
        // through LocaleManager's wrapped context.
        super.attachBaseContext(LocaleManager.INSTANCE.wrapContext(newBase));
    }

    /**
     * Starts the given activity class with a bare intent, with no extras or flags.
     */
    protected void navigateTo(Class clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    /**
     * The result comes back to onActivityResult with this requestCode.
     */
    protected void navigateForResult(Class clazz, int requestCode) {
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Reuses one LoadingDialog per activity and shows it again under the tag LoadingDialog on each
     * call.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getSupportFragmentManager(), "LoadingDialog");
    }

    /**
     * dismissAllowingStateLoss keeps a hide after onSaveInstanceState from throwing. It does
     * nothing if showLoading was never called.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Dismisses the loading dialog 500 ms later on the main thread. BaseBindingActivity uses this
     * when refreshState turns false.
     */
    public void hideLoadingDelayed() {
        Single.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (loadingDialog != null) {
                            loadingDialog.dismissAllowingStateLoss();
                        }
                    }
                });
    }

    /**
     * The message and listener overwrite whatever the reused dialog held from a previous call. The
     * view-model observers pass a null listener.
     */
    public void showConfirm(String message, View.OnClickListener confirmListener) {
        if (confirmDialog == null) {
            confirmDialog = ConfirmDialog.newInstance();
        }
        confirmDialog.setMessage(message);
        confirmDialog.setConfirmListener(confirmListener);
        confirmDialog.show(getSupportFragmentManager(), "ConfirmDialog");
    }

    /**
     * 提示框
     */
    public void showWarning(String content, View.OnClickListener confirmListener) {
        // Uses the same ConfirmDialog class as showConfirm but a separate instance, with the
        // notice icon set and its own tag.
        if (warningDialog == null) {
            warningDialog = ConfirmDialog.newInstance();
        }
        warningDialog.setIconRes(R.drawable.ic_notice);
        warningDialog.setMessage(content);
        warningDialog.setConfirmListener(confirmListener);
        warningDialog.show(getSupportFragmentManager(), "mWarningDialog");

    }

    /**
     * 长的提示框
     */
    public void showWarningScroll(String content, View.OnClickListener confirmListener) {
        // Follows the same lazily reused pattern as showWarning, but with ConfirmScrollDialog,
        // whose text goes in through setContent.
        if (warningScrollDialog == null) {
            warningScrollDialog = ConfirmScrollDialog.newInstance();
        }
        warningScrollDialog.setIconRes(R.drawable.ic_notice);
        warningScrollDialog.setContent(content);
        warningScrollDialog.setConfirmListener(confirmListener);
        warningScrollDialog.show(getSupportFragmentManager(), "mWarningScrollDialog");

    }

    /**
     * Shares the confirmCancelDialog instance with showConfirmCancelFull. Only the message and
     * listeners are set here.
     */
    public void showConfirmCancel(String message, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        if (confirmCancelDialog == null) {
            confirmCancelDialog = ConfirmCancelDialog.newInstance();
        }
        confirmCancelDialog.setMessage(message);
        confirmCancelDialog.setConfirmListener(confirmListener);
        confirmCancelDialog.setCancelListener(cancelListener);
        confirmCancelDialog.show(getSupportFragmentManager(), "ConfirmCancelDialog");
    }

    /**
     * Sets both button labels and whether the message is centered, then the message and listeners,
     * and shows it under the same ConfirmCancelDialog tag.
     */
    public void showConfirmCancelFull(String message, String confirmLabel, View.OnClickListener confirmListener,
                                      String cancelLabel, View.OnClickListener cancelListener, boolean centerMessage) {
        if (confirmCancelDialog == null) {
            confirmCancelDialog = ConfirmCancelDialog.newInstance();
        }
        confirmCancelDialog.setConfirmText(confirmLabel);
        confirmCancelDialog.setCancelText(cancelLabel);
        confirmCancelDialog.setCenterMessage(centerMessage);
        confirmCancelDialog.setMessage(message);
        confirmCancelDialog.setConfirmListener(confirmListener);
        confirmCancelDialog.setCancelListener(cancelListener);
        confirmCancelDialog.show(getSupportFragmentManager(), "ConfirmCancelDialog");
    }

    /**
     * Unlike the other dialogs, builds a fresh TipDialog on each call from the image and content.
     */
    public void showTip(String content, String tipImg, View.OnClickListener confirmListener) {
        TipDialog dialog = TipDialog.Companion.newInstance(tipImg, content);
        dialog.setListener(confirmListener);
        dialog.show(getSupportFragmentManager(), "TipDialog");
    }

    /**
     * The toast shows for 1000 ms and the 1 s timer finishes the activity on the main thread, so
     * the screen closes as the toast ends.
     */
    public void showSuccessAndFinish(String message) {
        CenterToast centerToast = new CenterToast(this, R.layout.toast_center_success, message);
        centerToast.show(1000);
        Single.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        finish();
                    }
                });
    }

    /**
     * Same timing as showSuccessAndFinish, but sets RESULT_OK first, so a caller that used
     * navigateForResult receives success.
     */
    public void showSuccessAndFinishWithResult(String message) {
        CenterToast centerToast = new CenterToast(this, R.layout.toast_center_success, message);
        centerToast.show(1000);
        Single.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * v must be attached to a window. Its window token tells the input method which window to hide
     * the keyboard from.
     */
    protected void hideKeyboard(View v) {
        ensureInputMethodManager();
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void ensureInputMethodManager() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }

    /**
     * The three centered toasts differ only in layout (success, plain and failed), and each shows
     * for 1000 ms.
     */
    public void showSuccessToast(String message) {
        CenterToast centerToast = new CenterToast(this, R.layout.toast_center_success, message);
        centerToast.show(1000);
    }

    public void showToast(String message) {
        CenterToast centerToast = new CenterToast(this, R.layout.toast_center, message);
        centerToast.show(1000);
    }

    public void showFailedToast(String message) {
        CenterToast centerToast = new CenterToast(this, R.layout.toast_center_failed, message);
        centerToast.show(1000);
    }


    /**
     * Goes through ToastUtils instead of CenterToast, so none of this activity's toast layouts are
     * used.
     */
    protected void showShortToast(String toastMessage) {
        ToastUtils.showShortToast(toastMessage);
    }

    /**
     * Resolves the resource against this activity's locale-wrapped context before toasting it.
     */
    protected void showToastResource(Integer messageId) {
        showShortToast(getString(messageId));
    }

    protected void showLongToast(String toastMessage) {
        ToastUtils.showLongToast(toastMessage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics agent expects onResume and onPause calls in pairs for each activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    // Screens written against the Kotlin base show a message under this name.
    public void showMessage(String message) {
        showShortToast(message);
    }
}
