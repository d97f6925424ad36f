/*
 * Gives typed access to the views of the fragment_deposit_scan_pay layout and holds one
 * DepositScanPayViewModel reference. inflate hands the new root to bind, which checks its tag, and
 * the constructor then casts 9 mapBindings slots into fields. A model arrives through setViewModel
 * directly or through setVariable with id BR.model, and getViewModel reads it back. Storing it
 * sets no dirty flag and requests no rebind, and executeBindings only clears the flags.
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

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.main.deposit.scanpay.DepositScanPayViewModel;

public class FragmentDepositScanPayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids fill slots 1 to 7; slot 8 has no id entry here, yet the count of 9 used in the
        // constructor covers it.
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.imageView4, 4);
        sViewsWithIds.put(R.id.linearLayoutCompat3, 5);
        sViewsWithIds.put(R.id.btn_check, 6);
        sViewsWithIds.put(R.id.btn_force, 7);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Stays null until setViewModel or setVariable with id BR.model sets it.
     */
    @Nullable
    private DepositScanPayViewModel viewModel;

    /**
     * Starts at -1 and is narrowed to 0x2 by the constructor's invalidateAll; any nonzero value
     * means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.TextView btnQueryResult;
    @NonNull
    public final android.widget.TextView btnConfirm;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView ivImage4;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat linearLayoutCompat;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView btnCancel;

    public FragmentDepositScanPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // btnQueryResult is btn_check (slot 6) and btnConfirm is btn_force (slot 7), both
        // TextViews; ivImage4 is imageView4.
        this.btnQueryResult = (android.widget.TextView) bindings[6];
        this.btnConfirm = (android.widget.TextView) bindings[7];
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.ivImage4 = (android.widget.ImageView) bindings[4];
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.linearLayoutCompat = (android.support.v7.widget.LinearLayoutCompat) bindings[5];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        // btnCancel fills slot 8, which has no id in sViewsWithIds; its tag is cleared after
        // capture.
        this.btnCancel = (android.widget.TextView) bindings[8];
        this.btnCancel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier flags with 0x2; because the value is nonzero,
            // hasPendingBindings stays true until executeBindings zeroes it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.model is taken. Any other id returns false, so the caller can tell it was
        // not applied.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // A non-null value of another type under id BR.model throws ClassCastException; null passes
            // the cast and clears the field.
            setViewModel((DepositScanPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; mDirtyFlags is untouched, so this call schedules no rebind.
     */
    public void setViewModel(@Nullable DepositScanPayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, a model change never arrives here; false asks for
        // no rebind.
        return false;
    }

    @Nullable
    public DepositScanPayViewModel getViewModel() {
        // Null until a model is set, and null again after null is set.
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock ends the pending state; no view or model value is read.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentDepositScanPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDepositScanPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated unattached, with null as parent; the caller must attach getRoot() to a
        // container to show it.
        return bind(inflater.inflate(R.layout.fragment_deposit_scan_pay, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDepositScanPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_deposit_scan_pay passes; anything else throws before a
        // binding exists.
        if (!"layout/fragment_deposit_scan_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDepositScanPayBinding(bindingComponent, view);
    }
}
