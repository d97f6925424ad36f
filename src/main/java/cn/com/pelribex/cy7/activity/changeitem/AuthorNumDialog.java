/*
 * Runs a dialog with an on-screen numeric keypad for typing an authorization code. Key taps edit
 * the text held in an AuthorNumViewModel scoped to this fragment. Confirm hands non-empty text to
 * the StringCallback, and cancel calls an optional listener; both then dismiss. The title and an
 * optional message come from the fragment arguments set by the two factories, while the callback
 * and cancel listener are plain fields set after construction.
 */
package cn.com.pelribex.cy7.activity.changeitem;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.quick.SettleInputAdapter;
import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.databinding.DialogAuthorNumBinding;

import java.util.Arrays;

public class AuthorNumDialog extends BaseDialogFragment {

    private StringCallback callback;
    private View.OnClickListener cancelListener;
    /**
     * The click handler matches special keys by index: index 9 deletes the last character and
     * index 11 clears. Reordering this array changes which key does what.
     */
    private String[] keys = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "退格", "0", "C"};

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    /**
     * When the title is null, initView falls back to the hint_auth_code string.
     */
    public static AuthorNumDialog newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("Title", title);
        AuthorNumDialog fragment = new AuthorNumDialog();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * A null or empty message leaves the message view hidden.
     */
    public static AuthorNumDialog newInstanceWithMessage(String title,String message) {
        Bundle args = new Bundle();
        args.putString("Title", title);
        args.putString("Message", message);
        AuthorNumDialog fragment = new AuthorNumDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(StringCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void initView() {
        // The view model is scoped to this fragment, so the typed text lives in it rather than in
        // the views.
        final AuthorNumViewModel viewModel = ViewModelProviders.of(this).get(AuthorNumViewModel.class);
        ((DialogAuthorNumBinding) binding).setViewModel(viewModel);
        binding.executePendingBindings();
        ((DialogAuthorNumBinding) binding).tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }

                // The dialog closes whether or not a cancel listener was set.
                dismiss();
            }
        });
        SettleInputAdapter inputAdapter = new SettleInputAdapter(context, Arrays.asList(keys));
        inputAdapter.setOnItemClickListener(new ItemClickListener<String>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, String item, int layoutPosition) {
                // Every key other than index 9 or 11 is appended as typed, so digits build the
                // code left to right.
                if (item.equals(keys[9])) { //退格
                    viewModel.deleteLastChar();
                } else if (item.equals(keys[11])) { //C
                    viewModel.clearInput();
                } else {
                    viewModel.appendInput(item);
                }
            }
        });
        ((DialogAuthorNumBinding) binding).rvKeys.setAdapter(inputAdapter);
        ((DialogAuthorNumBinding) binding).tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, confirm just dismisses without checking the text.
                if (callback != null) {
                    String text = viewModel.getText();
                    // Empty input shows a toast and returns before dismissing, so the dialog stays
                    // open for another try.
                    if (TextUtils.isEmpty(text)) {
                        showToast(getString(R.string.hint_auth_code));
                        return;
                    }
                    callback.onResult(text);
                }
                dismiss();
            }
        });
        // Bundle.getString with a default returns the default when the key is missing or maps to
        // null.
        String title = getArguments().getString("Title", getString(R.string.hint_auth_code));
        String message = getArguments().getString("Message", "");
        // An empty message hides the message view entirely instead of showing a blank line.
        if (message.isEmpty()) {
            ((DialogAuthorNumBinding) binding).tvMessage.setVisibility(View.GONE);
        } else {
            ((DialogAuthorNumBinding) binding).tvMessage.setVisibility(View.VISIBLE);
            ((DialogAuthorNumBinding) binding).tvMessage.setText(message);
        }
        ((DialogAuthorNumBinding) binding).tvTitle.setText(title);
    }

    //inflate DataBinding

    protected DialogAuthorNumBinding inflateBinding(LayoutInflater inflater) {
        return DialogAuthorNumBinding.inflate(inflater);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
