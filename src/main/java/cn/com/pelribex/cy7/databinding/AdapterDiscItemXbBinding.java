/*
 * Holds the views of the adapter_disc_item_xb row so an adapter reaches them by field instead of
 * by lookup. The constructor has mapBindings walk the row once and place each view at the slot
 * sViewsWithIds gives its id; the root LinearLayout takes slot 0. No variables or observed fields
 * are bound, so setVariable, onFieldChange and executeBindings leave every view as the adapter
 * sets it, and the dirty flags only track whether a rebind is pending.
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

public class AdapterDiscItemXbBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids map to slots 1 to 5 in this order; slot 0 is kept for the root.
    sViewsWithIds.put(R.id.tv_name, 1);
    sViewsWithIds.put(R.id.rl_rest_count, 2);
    sViewsWithIds.put(R.id.tv_rest, 3);
    sViewsWithIds.put(R.id.tv_rest_count, 4);
    sViewsWithIds.put(R.id.count, 5);
  }

  // views
  @NonNull
  public final android.widget.TextView count;
  @NonNull
  public final android.widget.LinearLayout groupItem;
  @NonNull
  public final android.widget.RelativeLayout rlRestCount;
  @NonNull
  public final android.widget.TextView tvName;
  @NonNull
  public final android.widget.TextView tvRest;
  @NonNull
  public final android.widget.TextView tvRestCount;

  public AdapterDiscItemXbBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Asks for 6 slots: the root plus the five ids mapped above.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.count = (android.widget.TextView) bindings[5];
    this.groupItem = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag marks the root as belonging to this binding.
    this.groupItem.setTag(null);
    // The view with id rl_rest_count is a RelativeLayout; tv_rest and tv_rest_count are separate
    // TextView fields.
    this.rlRestCount = (android.widget.RelativeLayout) bindings[2];
    this.tvName = (android.widget.TextView) bindings[1];
    this.tvRest = (android.widget.TextView) bindings[3];
    this.tvRestCount = (android.widget.TextView) bindings[4];
    setRootTag(root);
    // Replaces the all-bits-set starting value of mDirtyFlags with 0x1 and asks for a rebind.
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
      // Stays true after the constructor until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // The layout declares no variables, so every id is accepted and nothing is stored.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so no change is reported.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock so hasPendingBindings then sees 0; nothing
    // else is done.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static AdapterDiscItemXbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument form inflates adapter_disc_item_xb
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AdapterDiscItemXbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AdapterDiscItemXbBinding>inflate(inflater, R.layout.adapter_disc_item_xb, root, attachToRoot, bindingComponent);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
