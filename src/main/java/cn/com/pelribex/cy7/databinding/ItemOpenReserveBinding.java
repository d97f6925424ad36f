/*
 * Binds a row view with a LinearLayout root, a check image, and name and mobile text views, and
 * adds two static inflate helpers for the item_open_reserve layout. The three-argument inflate
 * passes the default binding component to the four-argument one, which asks DataBindingUtil to
 * inflate the layout and return this binding type. The binding holds no variables: the constructor
 * sets a dirty bit and requests a rebind, and executeBindings only clears the flags.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemOpenReserveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_check, 1);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_name, 2);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_mobile, 3);
    }

    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final LinearLayout llRoot;
    // runtime
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvName;

    public ItemOpenReserveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Four slots: 0 is the root, then iv_check, tv_name and tv_mobile at 1, 2 and 3. tv_name
        // sits in slot 2 and tv_mobile in slot 3, so the casts below must keep that pairing.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        // The root's tag is cleared once the binding has found it, and setRootTag below then ties
        // this binding to the root.
        this.llRoot.setTag(null);
        this.ivCheck = (ImageView) bindings[1];
        this.tvMobile = (TextView) bindings[3];
        this.tvName = (TextView) bindings[2];
        setRootTag(view);
        // binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids belong to this layout, so every call returns true and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock keeps a concurrent invalidateAll from being lost
            // between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static cn.com.pelribex.cy7.databinding.ItemOpenReserveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The four-argument overload accepts a null component, so whatever the default is passes
        // through unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    //region Methods
    @NonNull
    public static cn.com.pelribex.cy7.databinding.ItemOpenReserveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The type argument fixes the returned binding type; with a non-null root and attachToRoot
        // true, the inflated row is added to that parent as LayoutInflater would.
        return android.databinding.DataBindingUtil.<cn.com.pelribex.cy7.databinding.ItemOpenReserveBinding>inflate(inflater, cn.com.pelribex.cy7.R.layout.item_open_reserve, root, attachToRoot, bindingComponent);
    }

    //endregion
}
