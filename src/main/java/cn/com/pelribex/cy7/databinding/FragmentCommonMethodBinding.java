/*
 * Wraps the common-method layout, which includes layout_search as a nested SearchBarBinding and
 * holds two RecyclerViews, rvTitle and rvDetail, exposed for the caller. The binding has no
 * variables of its own. Invalidation, pending-binding checks, the lifecycle owner and bind passes
 * are all passed on to the nested search binding.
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

public class FragmentCommonMethodBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include sits in the root view at index 0, and its binding goes to slot 1. The 4 given to
    // IncludedLayouts matches the four slots given to mapBindings below.
    sIncludes.setIncludes(0, 
      new String[] {"layout_search"},
      new int[] {1},
      new int[] {R.layout.layout_search});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_title, 2);
    sViewsWithIds.put(R.id.rv_detail, 3);
  }
  // views
  @Nullable
  public final SearchBarBinding layoutSearch;
  @NonNull
  public final RecyclerView rvDetail;
  @NonNull
  public final RecyclerView rvTitle;
  @NonNull
  private final LinearLayout rootLayout;

  public FragmentCommonMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observable slot, local id 0, for the nested binding.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.layoutSearch = (SearchBarBinding) bindings[1];
    // Registering the nested binding as contained lets its changes come back here through
    // onFieldChange with local id 0.
    setContainedBinding(this.layoutSearch);
    this.rvDetail = (RecyclerView) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rvTitle = (RecyclerView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The nested binding is invalidated too, so a full rebind here also refreshes the search bar.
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
    // Pending work in the nested binding counts as pending here, even when this binding's own bits
    // are clear.
    if (layoutSearch.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for every id; nothing is stored.
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the nested binding observes with the same owner as this one.
    layoutSearch.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onLayoutSearchChange((SearchBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onLayoutSearchChange(SearchBarBinding object, int fieldId) {
    switch (fieldId) {
        // Only BR._all (the whole nested binding) marks this binding dirty; other field ids are
        // ignored.
        case cn.com.pelribex.cy7.BR._all: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
    // The local bits are only cleared; the actual work of the pass is running the nested binding's
    // pending bindings.
    executeBindingsOn(layoutSearch);
  }
  // dirty flag: 0x1L layoutSearch changed, 0x2L full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static FragmentCommonMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCommonMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.fragment_common_method, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentCommonMethodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this exact layout tag; any other tag, including null, throws a
    // RuntimeException.
    if (!"layout/fragment_common_method_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentCommonMethodBinding(bindingComponent, view);
  }
}
