/*
 * Base fragment for the app's screens. On attach it stores the host as both a context and a
 * FragmentActivity, and the other helpers read those two fields, so they work only once the
 * fragment is attached. Each dialog kind has one instance, created on first use and kept in a
 * field. Every call reuses that instance, overwrites its message and listeners, and shows it
 * through the fragment manager under a fixed tag. Around these sit toast and page-start helpers,
 * RxJava timers that dismiss the loading dialog or finish the host later, and keyboard helpers
 * that share one lazily fetched InputMethodManager.
 */
package cn.com.pelribex.cy7.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.utils.CenterToast;
import cn.com.pelribex.cy7.utils.ToastUtils;
import cn.com.pelribex.cy7.views.ConfirmCancelDialog;
import cn.com.pelribex.cy7.views.ConfirmDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Fragment基层类
 */
public class BaseFragment extends Fragment {
    /**
     * Created on the first showLoading and reused afterward; hideLoading and hideLoadingDelayed
     * dismiss this same instance.
     */
    private LoadingDialog loadingDialog;
    /**
     * Shared by the plain, custom and spanned confirm-cancel helpers, so whatever one call sets
     * stays on the dialog until another call overwrites it.
     */
    private ConfirmCancelDialog confirmCancelDialog;
    private ConfirmDialog confirmDialog;
    /**
     * Kept apart from confirmDialog so the notice icon set by showWarningDialog never shows up on
     * dialogs opened through showConfirmDialog.
     */
    private ConfirmDialog noticeDialog;
    private InputMethodManager inputMethodManager;
    /**
     * Both stay null until onAttach runs; a helper that reads them before attachment throws
     * NullPointerException.
     */
    protected FragmentActivity activity;
    protected Context context;

    /**
     * Android 6.0 之前（API 23）会走该方法
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below M the binding is also done here; bindContext only assigns fields, so running it
        // from both overloads leaves the same values.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            bindContext(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        bindContext(context);
    }

    /**
     * 设置Context值，方便其他地方使用
     *
     * @param context
     */
    protected void bindContext(Context context) {
        this.context = context;
        // Throws ClassCastException if the host is not a FragmentActivity, so this base class
        // needs FragmentActivity hosts.
        this.activity = (FragmentActivity) context;
    }

    /**
     * 显示loading dialog
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getFragmentManager(), "LoadingDialog");
    }

    /**
     * 隐藏loading dialog
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss lets this run after the host has saved its state, where
            // plain dismiss would throw IllegalStateException; a call before any showLoading does
            // nothing.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 显示确认回调对话框
     *
     * @param message  提示
     * @param listener 点击确认按钮后的回调
     */
    public void showConfirmDialog(String message, View.OnClickListener listener) {
        if (confirmDialog == null) {
            confirmDialog = ConfirmDialog.newInstance();
        }
        // Message and listener replace those left by any earlier call, since the same dialog
        // instance is reused.
        confirmDialog.setMessage(message);
        confirmDialog.setConfirmListener(listener);
        confirmDialog.show(getFragmentManager(), "ConfirmDialog");
    }

    /**
     * 关闭确认取消对话框
     */
    public void dismissConfirmCancelDialog() {
        if (confirmCancelDialog != null) {
            confirmCancelDialog.dismiss();
        }
    }

    /**
     * 显示确认取消对话框
     *
     * @param message         提示信息
     * @param confirmListener 点击确认按钮后的回调
     * @param cancelListener  点击取消按钮后的回调
     */
    public void showConfirmCancelDialog(String message, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        if (confirmCancelDialog == null) {
            confirmCancelDialog = ConfirmCancelDialog.newInstance();
        }
        // Labels and the stacked-button layout are reset on every call because the custom variant
        // may have changed them on the shared instance. For example, after
        // showCustomConfirmCancelDialog(..., "Retry", ..., "Later", ..., true), this call still
        // shows OK and Cancel stacked.
        confirmCancelDialog.setConfirmText(getString(R.string.ok));
        confirmCancelDialog.setCancelText(getString(R.string.cancel));
        confirmCancelDialog.setButtonInLine(false);
        confirmCancelDialog.setMessage(message);
        confirmCancelDialog.setConfirmListener(confirmListener);
        confirmCancelDialog.setCancelListener(cancelListener);
        confirmCancelDialog.show(getFragmentManager(), "ConfirmCancelDialog");
    }

    /**
     * 显示确认取消对话框
     *
     * @param message         提示信息
     * @param confirmText     确认按钮文字
     * @param confirmListener 点击确认按钮后的回调
     * @param cancelText      取消按钮文字
     * @param cancelListener  点击取消按钮后的回调
     */
    public void showCustomConfirmCancelDialog(String message, String confirmText, View.OnClickListener confirmListener, String cancelText, View.OnClickListener cancelListener, boolean isButtonInLine) {
        if (confirmCancelDialog == null) {
            confirmCancelDialog = ConfirmCancelDialog.newInstance();
        }
        confirmCancelDialog.setConfirmText(confirmText);
        confirmCancelDialog.setCancelText(cancelText);
        // isButtonInLine is passed straight to the dialog, while the plain and spanned helpers
        // always pass false.
        confirmCancelDialog.setButtonInLine(isButtonInLine);
        confirmCancelDialog.setMessage(message);
        confirmCancelDialog.setConfirmListener(confirmListener);
        confirmCancelDialog.setCancelListener(cancelListener);
        confirmCancelDialog.show(getFragmentManager(), "ConfirmCancelDialog");
    }

    /**
     * 显示确认取消对话框
     *
     * @param message         提示信息
     * @param confirmListener 点击确认按钮后的回调
     * @param cancelListener  点击取消按钮后的回调
     */
    public void showSpannedConfirmCancelDialog(SpannableString message, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        if (confirmCancelDialog == null) {
            confirmCancelDialog = ConfirmCancelDialog.newInstance();
        }
        // Only the message, layout and listeners are set, so the button labels are whatever the
        // last confirm-cancel call on this instance left.
        confirmCancelDialog.setMessage(message);
        confirmCancelDialog.setButtonInLine(false);
        confirmCancelDialog.setConfirmListener(confirmListener);
        confirmCancelDialog.setCancelListener(cancelListener);
        confirmCancelDialog.show(getFragmentManager(), "ConfirmCancelDialog");
    }

    /**
     * 显示简单确认回调对话框
     *
     * @param message  提示
     * @param listener 点击确认按钮后的回调
     */
    public void showWarningDialog(String message, View.OnClickListener listener) {
        if (noticeDialog == null) {
            noticeDialog = ConfirmDialog.newInstance();
        }
        // The icon is set on every call; because noticeDialog is used only here, it never has to
        // be cleared.
        noticeDialog.setIconRes(R.drawable.ic_notice);
        noticeDialog.setMessage(message);
        noticeDialog.setConfirmListener(listener);
        noticeDialog.show(getFragmentManager(), "mWarningDialog");
    }

    /**
     * 打开页面
     *
     * @param targetClass 目标Activity
     */
    protected void startPage(Class targetClass) {
        // Builds an explicit intent from the context bound on attach; targetClass is expected to
        // be an Activity.
        startActivity(new Intent(context, targetClass));
    }

    /**
     * 打开页面，带返回跳转结果
     *
     * @param targetClass 目标Activity
     * @param requestCode 请求代码
     */
    protected void startPageForResult(Class targetClass, int requestCode) {
        startActivityForResult(new Intent(context, targetClass), requestCode);
    }

    /**
     * 使用ToastUtils提示消息
     *
     * @param msg 文字提示
     */
    protected void showToast(String msg) {
        ToastUtils.showShortToast(msg);
    }

    /**
     * 使用ToastUtils提示消息
     *
     * @param msgRes 文字提示的Resource ID
     */
    protected void showToastRes(Integer msgRes) {
        // msgRes is unboxed here, so a null argument throws NullPointerException before any toast
        // appears.
        showToast(getString(msgRes));
    }

    /**
     * 显示成功提示消息，1秒后关闭当前页面
     *
     * @param msg 消息内容
     */
    public void showSuccessAndFinish(String msg) {
        CenterToast centerToast = new CenterToast(activity, R.layout.toast_center_success, msg);
        centerToast.show(1000);
        // The one-second timer matches the toast's show(1000). When it fires, the host activity
        // itself, not just this fragment, is finished on the main thread.
        Single.timer(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        activity.finish();
                    }
                });
    }

    /**
     * 延时0.5秒隐藏Loading
     */
    public void hideLoadingDelayed() {
        Single.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The null check happens when the timer fires, so a call made before any
                        // showLoading does nothing.
                        if (loadingDialog != null) {
                            loadingDialog.dismissAllowingStateLoss();
                        }
                    }
                });
    }

    /**
     * 显示成功提示
     *
     * @param msg 消息内容
     */
    public void showSuccessToast(String msg) {
        CenterToast centerToast = new CenterToast(context, R.layout.toast_center_success, msg);
        centerToast.show(1000);
    }

    /**
     * 显示普通提示
     *
     * @param msg 消息内容
     */
    public void showNormalToast(String msg) {
        CenterToast centerToast = new CenterToast(context, R.layout.toast_center, msg);
        centerToast.show(1000);
    }

    /**
     * 显示失败提示
     *
     * @param msg 消息内容
     */
    public void showFailedToast(String msg) {
        CenterToast centerToast = new CenterToast(context, R.layout.toast_center_failed, msg);
        centerToast.show(1000);
    }

    /**
     * 隐藏键盘
     *
     * @param view 键盘弹起时的焦点View，一般为EditText
     */
    protected void hideKeyboard(View view) {
        initInputMethodManager();
        // Flags 0 puts no restriction on the hide request, so the keyboard closes even if it was
        // opened explicitly.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     *
     * @param editText 键盘弹起时的焦点View
     */
    protected void showKeyboard(final EditText editText) {
        initInputMethodManager();
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread. The toggle and the focus request then run 200 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This toggles rather than shows, so if the keyboard is already visible at that
                // moment it is hidden instead.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                editText.requestFocus();
            }
        }, 200);
    }

    /**
     * 初始化InputMethodManager
     */
    private void initInputMethodManager() {
        if (inputMethodManager == null) {
            // Fetched once from the bound context; calling either keyboard helper before attach
            // fails on the null context.
            inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }

    // The settle screens' names: one-button alert and tip dialogs, a toast message, and a confirm
    // dialog with a cancel listener.
    public void showAlert(String message, View.OnClickListener listener) {
        showConfirmDialog(message, listener);
    }

    public void showTip(String message, View.OnClickListener listener) {
        showWarningDialog(message, listener);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Same name as the two-argument showConfirmDialog, but the extra cancel listener routes to the
     * confirm-cancel dialog, which resets its labels to OK and Cancel.
     */
    public void showConfirmDialog(String message, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        showConfirmCancelDialog(message, confirmListener, cancelListener);
    }
}
