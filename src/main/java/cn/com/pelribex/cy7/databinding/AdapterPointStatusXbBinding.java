/*
 * Wraps the inflated adapter_point_status_xb row so a caller can reach its three id-bearing views
 * without lookups. The constructor maps the root and those views into fixed slots and then marks
 * the binding dirty. executeBindings only clears the dirty bits, because no view depends on a
 * variable. Instances come from the static inflate methods, which pass the layout resource to
 * DataBindingUtil.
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

/**
 * Binding for adapter_point_status_xb. It has no variables or expressions. bgSelected,
 * tvStatus and tvNum are exposed for direct use by the caller.
 */
public class AdapterPointStatusXbBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers index the array that mapBindings fills. Slot 0 is reserved for the root
    // ConstraintLayout, which needs no id.
    sViewsWithIds.put(R.id.bg_selected, 1);
    sViewsWithIds.put(R.id.tv_status, 2);
    sViewsWithIds.put(R.id.tv_num, 3);
  }

  // views
  @NonNull
  public final android.view.View bgSelected;
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;
  @NonNull
  public final android.widget.TextView tvNum;
  @NonNull
  public final android.widget.TextView tvStatus;

  public AdapterPointStatusXbBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Four slots: the root at 0 plus the three ids above.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.bgSelected = (android.view.View) bindings[1];
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvNum = (android.widget.TextView) bindings[3];
    this.tvStatus = (android.widget.TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // mDirtyFlags starts at all ones from its initializer, which runs before the constructor
      // body, so the constructor's call here is what brings it down to the single bit 0x1.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Reports success for every variable id, yet nothing is stored.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Swapping the flags to zero under the lock is the whole bind pass, which is enough to make
    // hasPendingBindings return false afterwards.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static AdapterPointStatusXbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AdapterPointStatusXbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AdapterPointStatusXbBinding>inflate(inflater, R.layout.adapter_point_status_xb, root, attachToRoot, bindingComponent);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
