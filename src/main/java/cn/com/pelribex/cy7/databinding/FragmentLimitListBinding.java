/*
 * Holds direct references to the limit-list screen's RecyclerView, back image, clear button and
 * two text views. It pulls them out of an inflated fragment_limit_list view tree in one pass.
 * Either inflate creates the tree and delegates to bind, or a caller passes an existing root to
 * bind, which checks the root's tag before constructing. The layout has no variables or observed
 * fields, so the dirty-flag methods only track whether the single scheduled rebind has run.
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

public class FragmentLimitListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView rlItems;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.Button btnClear;
    @NonNull
    public final android.widget.TextView tvAutoReset;
    @NonNull
    public final android.widget.TextView tvTimeLimit;

    public FragmentLimitListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree once and returns six slots: slot 0 is the root and slots 1 to
        // 5 are the tagged child views cast below. Because sIncludes and sViewsWithIds are null,
        // only tagged views are found.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rlItems = (android.support.v7.widget.RecyclerView) bindings[1];
        // Clearing the tag frees the view's plain tag slot once the view has been captured.
        this.rlItems.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivBack.setTag(null);
        this.btnClear = (android.widget.Button) bindings[3];
        this.btnClear.setTag(null);
        this.tvAutoReset = (android.widget.TextView) bindings[4];
        this.tvAutoReset.setTag(null);
        this.tvTimeLimit = (android.widget.TextView) bindings[5];
        this.tvTimeLimit.setTag(null);
        // The root keeps a reference back to this binding so it can be looked up from the view
        // later. invalidateAll then replaces the all-ones initial flags with 0x1 and schedules one
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
    public static FragmentLimitListBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_limit_list, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLimitListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_limit_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLimitListBinding(bindingComponent, view);
    }
}
