/*
 * Binds a list item layout holding a name TextView and an icon ImageView, with no variables.
 * Construction maps both views and queues a rebind whose executeBindings only clears the dirty
 * flag. inflate attaches the item to the parent by hand, so bind always receives the item's own
 * root.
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

public class ItemPayWayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.ImageView ivIcon;

    public ItemPayWayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers slots 0 to 2, with the name in slot 1 and the icon in slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[2];
        this.ivIcon.setTag(null);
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
    public static ItemPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with false returns the item view itself, taking layout params from root when
        // root is non-null. With true, the inflater would return root, and bind would check root's
        // tag instead.
        View view = inflater.inflate(R.layout.item_pay_way, root, false);
        // A null root skips the add even when attachToRoot is true, and the item is returned
        // unattached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPayWayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_pay_way_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPayWayBinding(bindingComponent, view);
    }
}
