/*
 * Binds the fragment_pri_method layout, which holds a RecyclerView and an included layout_search
 * bound as a SearchBarBinding child. The constructor maps both into fields and registers the
 * child. After that, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also act on the child, so the two bindings stay in step. The layout declares no variables of its
 * own.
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

public class FragmentPriMethodBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // 3 matches the slot count given to mapBindings. The include sits under the view in slot
        // 0, the root, and its binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_search"}, new int[] {2}, new int[] {R.layout.layout_search});
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMethod;
    @NonNull
    public final cn.com.pelribex.cy7.databinding.SearchBarBinding layoutSearch;

    public FragmentPriMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rvMethod = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvMethod.setTag(null);
        // Slot 2 holds the SearchBarBinding made for the included layout, not a view.
        this.layoutSearch = (cn.com.pelribex.cy7.databinding.SearchBarBinding) bindings[2];
        setContainedBinding(this.layoutSearch);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full rebind here also rebinds the search bar.
        layoutSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a caller waiting on this binding
        // also waits for the search bar.
        if (layoutSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so every id is refused.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the search bar uses the same lifecycle owner as this binding.
        layoutSearch.setLifecycleOwner(lifecycleOwner);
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
        // Runs after the flags are cleared and gives the child its own pass inside this one.
        executeBindingsOn(layoutSearch);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentPriMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_pri_method, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPriMethodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_pri_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPriMethodBinding(bindingComponent, view);
    }
}
