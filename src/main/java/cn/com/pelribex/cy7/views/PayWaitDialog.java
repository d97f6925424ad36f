/*
 * A non-cancelable waiting dialog that plays a loading animation and shows a number in tvCount.
 */
package cn.com.pelribex.cy7.views;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.DialogOnlinePayWaitBinding;
import cn.com.pelribex.cy7.base.BaseDialogFragment;

public class PayWaitDialog extends BaseDialogFragment {
    private int count;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the PayWaitDialog style to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.PayWaitDialog);
    }

    @Override
    protected void initView() {
        ((DialogOnlinePayWaitBinding) binding).tvCount.setText(String.valueOf(count));
        // The layout's ivLoading background must be an AnimationDrawable; any other drawable makes
        // this cast throw.
        AnimationDrawable animationDrawable = (AnimationDrawable) ((DialogOnlinePayWaitBinding) binding).ivLoading.getBackground();
        animationDrawable.start();
        // Back presses and outside taps cannot close it, so callers must dismiss it themselves.
        setCancelable(false);
    }

    protected DialogOnlinePayWaitBinding inflateBinding(LayoutInflater inflater) {
        return DialogOnlinePayWaitBinding.inflate(inflater);
    }

    public void setCount(int count) {
        this.count = count;
        // Before the view exists, only the field changes and initView shows it later.
        if (binding != null && ((DialogOnlinePayWaitBinding) binding).tvCount != null) {
            ((DialogOnlinePayWaitBinding) binding).tvCount.setText(String.valueOf(count));
        }
    }
}
