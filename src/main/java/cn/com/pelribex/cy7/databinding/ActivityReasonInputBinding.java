/*
 * Holds typed references to the views of a reason-input screen whose layout has no binding
 * variables or expressions. The constructor finds seven views by resource id and tags only the
 * root, and executeBindings has nothing to push, so it only clears the single dirty flag.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityReasonInputBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_back, 1);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_title, 2);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_commit, 3);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_need, 4);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.textView21, 5);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.et_input, 6);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.textView22, 7);
    }

    // views
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.TextView tvHint1;
    @NonNull
    public final android.widget.TextView tvHint2;
    @NonNull
    public final android.widget.TextView tvCommit;
    @NonNull
    public final android.widget.TextView tvNeed;
    @NonNull
    public final android.widget.TextView tvTitle;

    public ActivityReasonInputBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observer slots, since no observable fields are watched.
        super(bindingComponent, root, 0);
        // The 8 slots cover the root at index 0 and the seven id-mapped views at 1–7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etInput = (android.widget.EditText) bindings[6];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvHint1 = (android.widget.TextView) bindings[5];
        this.tvHint2 = (android.widget.TextView) bindings[7];
        this.tvCommit = (android.widget.TextView) bindings[3];
        this.tvNeed = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it just lets hasPendingBindings report a pending pass
                // until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // Reports every variable id as set while storing nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because nothing is registered, so every call returns false and
        // causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
