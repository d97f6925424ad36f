/*
 * Binds the dialog_change_item_info layout to a ChangeItemInfoViewModel. Two text views show its
 * qty and aulQty, a linear layout's visibility follows auxVisibility, and four image views step
 * the quantities through the model's inc and dec methods. setViewModel, also reached through
 * setVariable with the model id, stores the model and sets bit 0x1. executeBindings then registers
 * the three observables in slots 0 to 2, so each later change returns through onFieldChange, which
 * sets that slot's bit and causes another pass.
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

public class DialogChangeItemInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvNumPre;
    @NonNull
    public final android.widget.TextView tvTotalNum;
    @NonNull
    public final android.widget.TextView tvTotalPreNum;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.ImageView btnSub;
    @NonNull
    public final android.widget.ImageView btnAdd;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.changeitem.dialog.ChangeItemInfoViewModel mViewModel;

    public DialogChangeItemInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: qty, aulQty and auxVisibility, in the order registered in
        // executeBindings.
        super(bindingComponent, root, 3);
        // Thirteen entries: root at 0 and views at 1 to 12; the three mboundView views are private
        // because only the bindings below use them.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[1];
        this.btnCancel.setTag(null);
        this.btnConfirm = (android.widget.Button) bindings[2];
        this.btnConfirm.setTag(null);
        this.tvNum = (android.widget.TextView) bindings[3];
        this.tvNum.setTag(null);
        this.tvNumPre = (android.widget.TextView) bindings[4];
        this.tvNumPre.setTag(null);
        this.tvTotalNum = (android.widget.TextView) bindings[5];
        this.tvTotalNum.setTag(null);
        this.tvTotalPreNum = (android.widget.TextView) bindings[6];
        this.tvTotalPreNum.setTag(null);
        this.tvName = (android.widget.TextView) bindings[7];
        this.tvName.setTag(null);
        this.btnSub = (android.widget.ImageView) bindings[8];
        this.btnSub.setTag(null);
        this.btnAdd = (android.widget.ImageView) bindings[9];
        this.btnAdd.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit; together with the model bit 0x1 it makes up the 0x3
            // mask that reattaches the click listeners.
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
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.changeitem.dialog.ChangeItemInfoViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.changeitem.dialog.ChangeItemInfoViewModel viewModel) {
        // Nothing is registered here; the new model's observables replace the old ones in the next
        // executeBindings.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.changeitem.dialog.ChangeItemInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Returns false for slots outside 0 to 2 and for any id other than BR._all, so only a
     * whole-value change schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slots 0 to 2: viewModel.qty, viewModel.aulQty, viewModel.auxVisibility
        if (localFieldId < 0 || localFieldId > 2 || fieldId != cn.com.pelribex.cy7.BR._all) return false;
        synchronized(this) {
            // Slot bits sit above the two model bits: slot 0 sets 0x4, slot 1 sets 0x8 and slot 2
            // sets 0x10.
            mDirtyFlags |= 0x4L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a change arriving during this pass sets a
            // fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Held in a final local so the lambdas below keep the model bound in this pass, even if
        // setViewModel later swaps it.
        final cn.com.pelribex.cy7.activity.changeitem.dialog.ChangeItemInfoViewModel viewModel = mViewModel;
        // the quantities show viewModel.qty and viewModel.aulQty, minus and plus step them; the auxiliary
        // rows show by viewModel.auxVisibility
        updateRegistration(0, viewModel == null ? null : viewModel.getQty());
        updateRegistration(1, viewModel == null ? null : viewModel.getAulQty());
        updateRegistration(2, viewModel == null ? null : viewModel.getAuxVisibility());
        // Without a model nothing is written, and the views keep their old contents and listeners.
        if (viewModel == null) return;
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, viewModel.getQty().get());
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumPre, viewModel.getAulQty().get());
        this.mboundView12.setVisibility(viewModel.getAuxVisibility().get());
        // Only a new model (0x1) or a full refresh (0x2) reattaches the listeners; a qty change
        // sets 0x4, and 0x4 & 0x3 is 0, so they stay as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSub.setOnClickListener(v -> viewModel.decQty());
            this.btnAdd.setOnClickListener(v -> viewModel.incQty());
            this.mboundView10.setOnClickListener(v -> viewModel.decAuxQty());
            this.mboundView11.setOnClickListener(v -> viewModel.incAuxQty());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DialogChangeItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached and binds with the default component.
        return bind(inflater.inflate(R.layout.dialog_change_item_info, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChangeItemInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any root not tagged for dialog_change_item_info, naming the tag found.
        if (!"layout/dialog_change_item_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChangeItemInfoBinding(bindingComponent, view);
    }
}
