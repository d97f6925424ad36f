/*
 * Shows a description text and a QR bitmap taken from observables on a ScanPayViewModelKt, and
 * exposes six tagged views as fields. setVm, also reached through setVariable under BR.model,
 * raises 0x4. Changes to vm.payDescribe or vm.qrCodeBitmap come through onFieldChange and raise
 * 0x1 or 0x2, and invalidateAll raises 0x8. executeBindings takes and clears the bits under the
 * lock, then re-reads and re-registers only the observables whose masks match before writing the
 * text and the image.
 */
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
    /** The QR picture (vm.qrCodeBitmap) and what to tell the guest (vm.payDescribe). */
    @NonNull
    public final android.widget.ImageView qrImage;
    @NonNull
    public final android.widget.TextView describeText;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.settle.pay.ScanPayViewModelKt mVm;

    public FragmentQrcodePayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observable slots: 0 is vm.payDescribe, 1 is vm.qrCodeBitmap.
        super(bindingComponent, root, 2);
        // Seven slots: the root at 0 and the six views at 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.tvForceSettle = (android.widget.TextView) bindings[1];
        this.tvForceSettle.setTag(null);
        this.tvManualConfirm = (android.widget.TextView) bindings[2];
        this.tvManualConfirm.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.ivBack.setTag(null);
        this.tvNeedPay = (android.widget.TextView) bindings[4];
        this.tvNeedPay.setTag(null);
        this.qrImage = (android.widget.ImageView) bindings[5];
        this.qrImage.setTag(null);
        this.describeText = (android.widget.TextView) bindings[6];
        this.describeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone forces both blocks in executeBindings, because it is in both 0xd and 0xe.
            mDirtyFlags = 0x8L;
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
        // BR.model is forwarded to setVm, and any other id returns false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setVm((cn.com.pelribex.cy7.activity.settle.pay.ScanPayViewModelKt) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable cn.com.pelribex.cy7.activity.settle.pay.ScanPayViewModelKt vm) {
        this.mVm = vm;
        synchronized(this) {
            // Example: after setVm the flags are 0x4. 0x4 & 0xd and 0x4 & 0xe are both nonzero, so
            // both observables are read again from the new vm.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.settle.pay.ScanPayViewModelKt getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // BR._all: the observable field itself changed (0x1 the description, 0x2 the picture)
        if (fieldId != cn.com.pelribex.cy7.BR._all || localFieldId > 1) return false;
        synchronized(this) {
            // Example: a payDescribe change comes in on slot 0 and sets 0x1. That matches only
            // 0xd, so the next pass refreshes the text and leaves the image alone.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under one lock means a change during the pass sets new
        // bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.pelribex.cy7.activity.settle.pay.ScanPayViewModelKt vm = this.mVm;
        // 0xd: the description (0x1), a new vm (0x4) or all (0x8); 0xe: the picture (0x2), a new vm or all
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.ObservableField<String> describe = vm == null ? null : vm.payDescribe;
            // Registration is refreshed even when describe is null, which drops the listener on
            // the previous vm's field.
            updateRegistration(0, describe);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.describeText, describe == null ? null : describe.get());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.ObservableField<android.graphics.Bitmap> picture = vm == null ? null : vm.qrCodeBitmap;
            // Slot 1 must match the localFieldId that onFieldChange maps to 0x2.
            updateRegistration(1, picture);
            // A null vm, field or bitmap clears the image.
            this.qrImage.setImageBitmap(picture == null ? null : picture.get());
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
        // A null or foreign tag fails the check and throws before the constructor reads any slot.
        if (!"layout/fragment_qrcode_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQrcodePayBinding(bindingComponent, view);
    }
}
