/*
 * Collects the fragment_method layout's views: RecyclerViews for classes and tabs, the
 * LinearLayout around the class list, a cancel Button and a ViewPager. There are no variables or
 * observed fields. The class only finds the views, exposes them as final fields and keeps the
 * standard pending-rebind bookkeeping. Build it with inflate, or with bind on a root that carries
 * the expected layout tag.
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

public class FragmentMethodBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView rvClass;
    @NonNull
    public final android.widget.LinearLayout llClassLayout;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTab;

    public FragmentMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns six slots, and the casts below assume slots 1 to 5 hold these types
        // in this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rvClass = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvClass.setTag(null);
        this.llClassLayout = (android.widget.LinearLayout) bindings[2];
        this.llClassLayout.setTag(null);
        this.btnCancel = (android.widget.Button) bindings[3];
        this.btnCancel.setTag(null);
        this.viewpager = (android.support.v4.view.ViewPager) bindings[4];
        this.viewpager.setTag(null);
        this.rvTab = (android.support.v7.widget.RecyclerView) bindings[5];
        this.rvTab.setTag(null);
        // Tags the root with this binding; invalidateAll then sets bit 0x1 and schedules the first
        // executeBindings.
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

    /**
     * Returns true from construction until executeBindings has cleared the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variables, so every id is rejected with false.
     */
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
    public static FragmentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // The new tree has no parent, so the caller attaches the returned binding's root to a
        // container.
        return bind(inflater.inflate(R.layout.fragment_method, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMethodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This is an exact string match; a null tag fails too, and the message shows the tag that
        // was found.
        if (!"layout/fragment_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMethodBinding(bindingComponent, view);
    }
}
