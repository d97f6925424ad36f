/*
 * Binds the fragment_search_method layout, exposing a ViewPager, a TabLayout, a btnCancel Button
 * and an etSearch EditText. No variables are declared, so setVariable declines every id and each
 * bind pass only clears the dirty flag, leaving the code holding the binding to connect the pager,
 * the tabs and the search box itself. inflate builds a detached root and bind checks its layout
 * tag before constructing.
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

public class FragmentSearchMethodBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.EditText etSearch;

    public FragmentSearchMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and viewpager, tabLayout, btnCancel and etSearch at 1 to 4, in
        // the order the casts assume.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.viewpager = (android.support.v4.view.ViewPager) bindings[1];
        // Tags are cleared once the views are mapped, so they can be reused.
        this.viewpager.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        this.tabLayout.setTag(null);
        this.btnCancel = (android.widget.Button) bindings[3];
        this.btnCancel.setTag(null);
        this.etSearch = (android.widget.EditText) bindings[4];
        this.etSearch.setTag(null);
        // The root is tagged with this binding so it can be found again from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x1 is used because no variable needs a flag of its own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the first pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentSearchMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent, so the caller attaches it.
        return bind(inflater.inflate(R.layout.fragment_search_method, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchMethodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout is rejected with a RuntimeException before any cast is tried.
        if (!"layout/fragment_search_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchMethodBinding(bindingComponent, view);
    }
}
