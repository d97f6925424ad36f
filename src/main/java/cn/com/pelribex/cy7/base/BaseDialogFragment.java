/*
 * Base for data-bound dialog fragments. It records its host activity on attach, removes the dialog
 * title, applies the subclass's cancelable choice, inflates the binding and calls initView. show()
 * adds the fragment only when it is not added, no fragment holds the tag, and no add for that
 * manager is still pending in a map that a handler clears when its posted message runs. Otherwise
 * it runs a show transaction. It also keeps its own loading, confirm and confirm-cancel dialogs on
 * the child fragment manager, offers soft-keyboard helpers, and forwards dismiss to an optional
 * listener.
 */
package cn.com.pelribex.cy7.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.com.pelribex.cy7.utils.ToastUtils;
import cn.com.pelribex.cy7.views.ConfirmCancelDialog;
import cn.com.pelribex.cy7.views.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {
    private static final String TAG = "BaseDialogFragment";
    /**
     * Message code that tells the handler to clear a pending entry in requestManagerFragments.
     */
    private static final int ID_REMOVE_FRAGMENT_MANAGER = 1;

    protected T binding;
    protected Context context;
    protected FragmentActivity hostActivity;
    private InputMethodManager inputMethodManager;
    private LoadingDialog loadingDialog;
    private ConfirmDialog confirmDialog;
    private ConfirmCancelDialog confirmCancelDialog;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Both onAttach overloads funnel into attachContext; the Activity overload does so only below
     * API 23.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContext(context);
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            attachContext(activity);
        }
    }

    protected void attachContext(Context context) {
        this.context = context;
        // The cast requires the host to be a FragmentActivity; any other context throws
        // ClassCastException here.
        this.hostActivity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog gets its content view, which
        // DialogFragment sets after onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable defaults to false, so Back and taps outside do not close the dialog unless a
        // subclass overrides isCancelableEnabled.
        setCancelable(isCancelableEnabled());
        context = getContext();
        binding = createBinding(inflater);
        initView();
        return binding.getRoot();
    }

    protected boolean isCancelableEnabled() {
        return false;
    }

    /**
     * Per instance, not static. While an add transaction for a manager is pending, the map holds
     * that manager with this dialog, and the message posted in show() removes the entry.
     */
    final Map<FragmentManager, Fragment> requestManagerFragments = new HashMap<>();

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        android.support.v4.app.Fragment old = manager.findFragmentByTag(tag);
        // A second show() before the handler runs finds the map entry and falls through to
        // fragmentTransaction.show instead of adding again.
        if (!this.isAdded() && old == null) {
            Fragment removed = requestManagerFragments.get(manager);
            synchronized (requestManagerFragments) {
                if (removed == null) {
                    requestManagerFragments.put(manager, this);
                    Log.w(TAG, "add request manager fragment, manager: " + manager + ",tag:"+tag);
                    fragmentTransaction.add(this, tag);
                    // Queues removal of the map entry, so once the message runs, a later call can
                    // add again if the fragment is absent by then.
                    handler.obtainMessage(ID_REMOVE_FRAGMENT_MANAGER, manager).sendToTarget();
                } else {
                    fragmentTransaction.show(this);
                }
            }
        } else {
            fragmentTransaction.show(this);
        }
        // commitAllowingStateLoss lets show() run after the host has saved its state without
        // throwing, though the transaction may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    protected void showToast(String message) {
        ToastUtils.showShortToast(message);
    }

    protected abstract void initView();

    protected abstract T createBinding(LayoutInflater inflater);

    /**
     * Shown on the child fragment manager, so the loading dialog belongs to this dialog fragment
     * rather than to the activity.
     */
    public void showLoading() {
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), "LoadingDialog");

    }

    public void hideLoading() {
        if (loadingDialog != null) {
            // Uses dismiss(), which throws if called after state is saved, whereas BaseActivity's
            // version allows state loss.
            loadingDialog.dismiss();
        }
    }

    protected void showKeyboard(EditText edittext) {
        ensureInputMethodManager();
        // Waits 200 ms before toggling the input method and focusing the field. new Handler()
        // binds to the calling thread's looper, so call this from a looper thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // toggleSoftInput flips the keyboard state, so a keyboard already showing is
                // hidden.
                inputMethodManager.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
                edittext.requestFocus();
            }
        }, 200);
    }
    protected void hideKeyboard(View v) {
        ensureInputMethodManager();
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    private void ensureInputMethodManager() {
        if (inputMethodManager == null) {
            // Reads hostActivity, so attach must have happened before any keyboard helper is
            // called.
            inputMethodManager = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            FragmentManager key = null;
            Fragment value = null;
            boolean handled = false;
            switch (msg.what){
                case ID_REMOVE_FRAGMENT_MANAGER:
                    key = (FragmentManager) msg.obj;
                    // Removes the pending entry for the manager carried in msg.obj.
                    value = requestManagerFragments.remove(key);
                    handled = true;
                    break;
                default:
            }
            if(handled && (value == null )&& Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Failed to remove expected request manager fragment, manager: " + key);
            } else {
                Log.w(TAG, "Success to remove expected request manager fragment, manager: " + key);
            }
        }
    };

    public void showConfirm(String message, View.OnClickListener confirmListener) {
        if (confirmDialog == null) {
            confirmDialog = ConfirmDialog.newInstance();
        }
        confirmDialog.setMessage(message);
        confirmDialog.setConfirmListener(confirmListener);
        // Same reuse pattern as the activity helpers, but on the child fragment manager.
        confirmDialog.show(getChildFragmentManager(), "ConfirmDialog");
    }
    public void showConfirmCancel(String message, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        if (confirmCancelDialog == null) {
            confirmCancelDialog = ConfirmCancelDialog.newInstance();
        }
        confirmCancelDialog.setMessage(message);
        confirmCancelDialog.setConfirmListener(confirmListener);
        confirmCancelDialog.setCancelListener(cancelListener);
        confirmCancelDialog.show(getChildFragmentManager(), "ConfirmCancelDialog");
    }
    /**
     * Shares confirmCancelDialog with showConfirmCancel but takes a SpannableString, so the
     * message can carry styling.
     */
    public void showConfirmCancelSpannable(SpannableString message, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        if (confirmCancelDialog == null) {
            confirmCancelDialog = ConfirmCancelDialog.newInstance();
        }
        confirmCancelDialog.setMessage(message);
        confirmCancelDialog.setConfirmListener(confirmListener);
        confirmCancelDialog.setCancelListener(cancelListener);
        confirmCancelDialog.show(getChildFragmentManager(), "ConfirmCancelDialog");
    }

    /**
     * Only one listener is kept, and setting another replaces it.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        // Drops every pending message and callback on the handler, including an unprocessed
        // ID_REMOVE_FRAGMENT_MANAGER.
        handler.removeCallbacksAndMessages(null);
    }
}
