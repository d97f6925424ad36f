/*
 * Holds the views of a form: a title, a back icon, a commit text and an EditText inside a
 * ConstraintLayout, plus an optional SettleViewMode. One observable slot is reserved for the view
 * model, and a whole-object change reported in that slot sets bit 0x1 through onChangeViewModel.
 * executeBindings only takes and clears the flags, so no view is written through binding.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SettleBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // clContent is the view with id R.id.constraintLayout6. Slots run from 1 to 5 after the
        // root at 0, making the array 6 long.
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.constraintLayout6, 1);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_title, 2);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_back, 3);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_commit, 4);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.et_info, 5);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout clContent;
    @NonNull
    public final android.widget.EditText etInfo;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.TextView tvCommit;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.settle.SettleViewMode mViewModel;
    /**
     * All bits start set, so hasPendingBindings is true until the first executeBindings clears
     * them.
     */
    private long mDirtyFlags = -1L;

    public SettleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local field 0, which onFieldChange routes to onChangeViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.clContent = (android.support.constraint.ConstraintLayout) bindings[1];
        this.etInfo = (android.widget.EditText) bindings[5];
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvCommit = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; 0x1 is the bit onChangeViewModel sets for the view
                // model.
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
        // The id checked is BR.model, although the value is stored through setViewModel.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.settle.SettleViewMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.settle.SettleViewMode ViewModel) {
        // Only the reference is stored: nothing is registered in slot 0, no dirty bit is set and
        // no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only tracked slot; any other id returns false without marking anything
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.com.pelribex.cy7.activity.settle.SettleViewMode) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(cn.com.pelribex.cy7.activity.settle.SettleViewMode ViewModel, int fieldId) {
        // BR._all means the whole object changed and marks bit 0x1; changes to single properties
        // are ignored.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.settle.SettleViewMode getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
