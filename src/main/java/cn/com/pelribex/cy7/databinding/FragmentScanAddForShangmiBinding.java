/*
 * Binds the fragment_scan_add_for_shangmi layout, exposing the ivBack and ivFlash ImageViews, a
 * SurfaceView and a RecyclerView. No variables are declared, so setVariable always returns false
 * and each bind pass only clears the dirty flag. inflate produces a detached root and passes it to
 * bind, which checks the layout tag before the constructor maps the views and requests the first
 * pass.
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

public class FragmentScanAddForShangmiBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivFlash;
    @NonNull
    public final android.view.SurfaceView surfaceView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    public FragmentScanAddForShangmiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, then ivBack, ivFlash, surfaceView and recyclerView at 1 to 4;
        // the casts depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivFlash = (android.widget.ImageView) bindings[2];
        this.ivFlash.setTag(null);
        this.surfaceView = (android.view.SurfaceView) bindings[3];
        // The tag is cleared once the view has been mapped into its field.
        this.surfaceView.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view.
        setRootTag(root);
        // Called last, after every field is assigned, so a pass that runs right away finds the
        // views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used because there is no variable to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all the pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentScanAddForShangmiBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and must be attached by the caller.
        return bind(inflater.inflate(R.layout.fragment_scan_add_for_shangmi, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScanAddForShangmiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched tag means a different layout, and a RuntimeException is thrown instead of a
        // cast failure.
        if (!"layout/fragment_scan_add_for_shangmi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentScanAddForShangmiBinding(bindingComponent, view);
    }
}
