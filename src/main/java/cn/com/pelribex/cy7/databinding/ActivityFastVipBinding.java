/*
 * Binds the VIP card screen layout, exposes its input, radio and button views as fields, and holds
 * a VipCardViewModel reference. No view properties or listeners are set from the view model;
 * executeBindings only clears the dirty flags, so callers work with the views directly.
 * setVariable and setViewModel store the model, and getViewModel returns it.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.vip.VipCardViewModel;

public class ActivityFastVipBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 come from these layout ids. Slot 0 is the root and slot 11 is not listed;
        // these are the two views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.rg, 3);
        sViewsWithIds.put(R.id.tv_rf, 4);
        sViewsWithIds.put(R.id.tv_mag, 5);
        sViewsWithIds.put(R.id.constraintLayout2, 6);
        sViewsWithIds.put(R.id.et_input, 7);
        sViewsWithIds.put(R.id.tv_search, 8);
        sViewsWithIds.put(R.id.iv_del, 9);
        sViewsWithIds.put(R.id.fl_pic, 10);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout2;
    @NonNull
    public final android.widget.EditText cardNoInput;
    @NonNull
    public final android.widget.FrameLayout flPic;
    @NonNull
    public final android.widget.ImageView ivDel;
    @NonNull
    public final android.widget.RadioGroup readModeGroup;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.RadioButton secondaryReadOption;
    @NonNull
    public final android.widget.RadioButton primaryReadOption;
    @NonNull
    public final android.widget.TextView confirmButton;
    // variables
    @Nullable
    private VipCardViewModel viewModel;

    // runtime flags
    private long mDirtyFlags = -1L;
    /**
     * Filled from slot 11, the last of the twelve slots the constructor maps.
     */
    @NonNull
    public final android.widget.ImageView backButton;

    public ActivityFastVipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots, indexes 0 to 11; index 0 is the root ConstraintLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.constraintLayout2 = (ConstraintLayout) bindings[6];
        this.cardNoInput = (EditText) bindings[7];
        this.flPic = (FrameLayout) bindings[10];
        this.ivDel = (ImageView) bindings[9];
        this.readModeGroup = (RadioGroup) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView2 = (TextView) bindings[2];
        // Slot 5 is mapped from R.id.tv_mag and slot 4 from R.id.tv_rf. So secondaryReadOption is
        // the tv_mag button and primaryReadOption is the tv_rf button.
        this.secondaryReadOption = (RadioButton) bindings[5];
        this.primaryReadOption = (RadioButton) bindings[4];
        // confirmButton is the TextView with id tv_search, in slot 8.
        this.confirmButton = (TextView) bindings[8];
        this.backButton = (android.widget.ImageView) bindings[11];
        this.backButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the only flag this class sets; executeBindings tests no bit, so the
                // flag matters only to hasPendingBindings.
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
        // BR.model is the id the view model is registered under. Other ids return false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((VipCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VipCardViewModel viewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings reads no value from the view model either.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Nullable
    public VipCardViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock, and there are no expressions to evaluate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
