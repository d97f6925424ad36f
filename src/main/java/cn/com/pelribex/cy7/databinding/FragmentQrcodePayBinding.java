package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;

public class FragmentQrcodePayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView tvForceSettle;
    @NonNull
    public final android.widget.TextView tvManualConfirm;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvNeedPay;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.settle.pay.ScanPayViewModelKt mVm;

    public FragmentQrcodePayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tvForceSettle = (android.widget.TextView) bindings[1];
        this.tvForceSettle.setTag(null);
        this.tvManualConfirm = (android.widget.TextView) bindings[2];
        this.tvManualConfirm.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.ivBack.setTag(null);
        this.tvNeedPay = (android.widget.TextView) bindings[4];
        this.tvNeedPay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (69 == variableId) {
            setVm((cn.com.pelribex.cy7.activity.settle.pay.ScanPayViewModelKt) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable cn.com.pelribex.cy7.activity.settle.pay.ScanPayViewModelKt vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.settle.pay.ScanPayViewModelKt getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentQrcodePayBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_qrcode_pay, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQrcodePayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_qrcode_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQrcodePayBinding(bindingComponent, view);
    }
}
