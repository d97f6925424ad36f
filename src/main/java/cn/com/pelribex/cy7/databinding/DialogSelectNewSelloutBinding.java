/*
 * Binds the select-new-sellout dialog layout to five views: a back image, a name TextView, a
 * confirm button and two RecyclerViews. inflate hands the newly built root to bind, which only
 * accepts a root carrying this layout's tag. The constructor then pulls the views from
 * mapBindings, clears their tags and queues a first rebind. Since there are no variables,
 * rebinding just resets the dirty flag that hasPendingBindings reads.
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

public class DialogSelectNewSelloutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvType;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvReason;

    public DialogSelectNewSelloutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots come back, and the five children occupy slots 1 to 5 with rvType before
        // rvReason. Both are RecyclerViews, so swapping those two casts would not fail; it would
        // silently swap the two lists.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.btnConfirm = (android.widget.Button) bindings[3];
        this.btnConfirm.setTag(null);
        this.rvType = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rvType.setTag(null);
        this.rvReason = (android.support.v7.widget.RecyclerView) bindings[5];
        this.rvReason.setTag(null);
        // Registers this binding on the root view before the first rebind is requested.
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
                // Returns true for the starting -1 and for the 1 left by invalidateAll. It returns
                // false only after executeBindings has set the flag to 0.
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
    public static DialogSelectNewSelloutBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated detached from any parent and becomes the view this binding wraps.
        return bind(inflater.inflate(R.layout.dialog_select_new_sellout, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectNewSelloutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_select_new_sellout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSelectNewSelloutBinding(bindingComponent, view);
    }
}
