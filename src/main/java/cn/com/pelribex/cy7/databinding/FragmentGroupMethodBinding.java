/*
 * Binds the fragment_group_method layout, whose root LinearLayout includes layout_search as a
 * nested SearchBarBinding next to two RecyclerViews found by id. This binding has no variables of
 * its own and mainly relays to the child. Invalidation, the pending check, the lifecycle owner and
 * each bind pass are all forwarded to layoutSearch, which keeps the search bar in step with this
 * binding.
 */
package cn.com.pelribex.cy7.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.pelribex.cy7.R;

public class FragmentGroupMethodBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 matches the slot count given to mapBindings. The include sits inside root slot 0 and
        // is placed in slot 1, inflated from layout_search.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_search"},
            new int[] {1},
            new int[] {R.layout.layout_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_title, 2);
        sViewsWithIds.put(R.id.rv_detail, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SearchBarBinding layoutSearch;
    @NonNull
    public final RecyclerView rvDetail;
    @NonNull
    public final RecyclerView rvTitle;
    private long mDirtyFlags = -1L;

    public FragmentGroupMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved. setContainedBinding below fills slot 0 with the child
        // binding, so the child's notifications arrive in onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutSearch = (SearchBarBinding) bindings[1];
        // Registers the child so its changes reach onSearchLayoutChanged through slot 0.
        setContainedBinding(this.layoutSearch);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvDetail = (RecyclerView) bindings[3];
        this.rvTitle = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh here also redraws the search bar.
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
        // Pending work in the child counts as pending here even when this binding's own flags are
        // clear.
        if (layoutSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child observes with the same owner as this binding.
        layoutSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchLayoutChanged((SearchBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSearchLayoutChanged(SearchBarBinding ViewModule, int fieldId) {
        // Only BR._all from the child sets bit 0x1 and reports a change; other ids are ignored.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child's pending bindings run inside this pass whatever the flags held, so its views
        // update together with this binding's.
        executeBindingsOn(layoutSearch);
    }
    @NonNull
    public static FragmentGroupMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGroupMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_group_method, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentGroupMethodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag is rejected before the casts and the include
        // lookup run.
        if (!"layout/fragment_group_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGroupMethodBinding(bindingComponent, view);
    }
}
