/*
 * Holds the views of the adapter_disc_group_xb row so an adapter reaches them by field instead of
 * by lookup. The constructor has mapBindings walk the row once and place each view at the slot
 * sViewsWithIds gives its id, with the root at slot 0. No variables or observed fields are bound,
 * so setVariable, onFieldChange and executeBindings change no view; the dirty flags only track
 * whether a rebind is pending.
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

public class AdapterDiscGroupXbBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_count, 3);
  }

  // views
  @NonNull
  public final android.widget.TextView tvCount;
  @NonNull
  public final android.widget.ImageView iconImage;
  @NonNull
  public final android.widget.TextView tvName;
  @NonNull
  public final android.support.constraint.ConstraintLayout groupItem;

  public AdapterDiscGroupXbBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Asks for 4 slots: the root at slot 0 plus the three ids in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.tvCount = (android.widget.TextView) bindings[3];
    // The image whose id is iv_icon is exposed as iconImage.
    this.iconImage = (android.widget.ImageView) bindings[1];
    this.groupItem = (android.support.constraint.ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag marks the root as belonging to this binding.
    this.groupItem.setTag(null);
    this.tvName = (android.widget.TextView) bindings[2];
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
    // The flags are read and cleared under the lock so hasPendingBindings then sees 0; there is no
    // view to update.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static AdapterDiscGroupXbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument form inflates adapter_disc_group_xb
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AdapterDiscGroupXbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AdapterDiscGroupXbBinding>inflate(inflater, R.layout.adapter_disc_group_xb, root, attachToRoot, bindingComponent);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
