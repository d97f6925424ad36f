/*
 * Loading dialog whose view is the inflated DialogLoadingBinding and that needs no setup in
 * initView; BaseFragment creates one instance and reuses it.
 */
package cn.com.pelribex.cy7.base;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import cn.com.pelribex.cy7.databinding.DialogLoadingBinding;

/**
 * 加载中Dialog
 */
public class LoadingDialog extends BaseDialogFragment {
    @Override
    protected void initView() {
    }

    protected DialogLoadingBinding inflateBinding(LayoutInflater inflater) {
        return DialogLoadingBinding.inflate(inflater);
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }
}
