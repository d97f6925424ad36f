/*
 * Keeps typed references to the views of the fragment_checked_documents layout so callers can fill
 * them directly. A static id table gives each view a slot in the array that mapBindings fills from
 * the inflated tree, and the constructor casts those slots into public fields. The inflate methods
 * build the tree and pass its root to bind, which checks the root's tag before constructing. No
 * variables are bound, so the remaining methods only set, test and clear one dirty flag.
 */
package cn.com.pelribex.cy7.databinding;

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
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.views.AutoTextView;

public class CheckedDocumentsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The number stored for each id is the array slot the constructor reads back; slot 0 is the
    // root, so the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_pointname, 1);
    sViewsWithIds.put(R.id.tv_opentime, 2);
    sViewsWithIds.put(R.id.tv_peopleqty, 3);
    sViewsWithIds.put(R.id.tv_tableQty, 4);
    sViewsWithIds.put(R.id.rv_items, 5);
  }
  // views
  @NonNull
  public final RecyclerView itemList;
  @NonNull
  public final TextView openTimeText;
  @NonNull
  public final TextView peopleQtyText;
  @NonNull
  public final AutoTextView pointNameText;
  @NonNull
  public final TextView tableQtyText;
  @NonNull
  private final LinearLayout rootLayout;

  public CheckedDocumentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Size 6 covers slot 0 for the root plus slots 1 to 5 from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.itemList = (RecyclerView) bindings[5];
    this.openTimeText = (TextView) bindings[2];
    this.peopleQtyText = (TextView) bindings[3];
    this.pointNameText = (AutoTextView) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tableQtyText = (TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the bit 0x1 is used, replacing the all-bits starting value; every read and write of
        // the flag holds this object's lock.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the flag under the lock but writes no view, so hasPendingBindings is false
    // afterwards until invalidateAll runs again.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static CheckedDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CheckedDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return bind(inflater.inflate(R.layout.fragment_checked_documents, null, false), bindingComponent);
  }
  @NonNull
  public static CheckedDocumentsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The literal is the receiver of equals, so a root with a null tag also fails here and throws
    // rather than being bound.
    if (!"layout/fragment_checked_documents_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CheckedDocumentsBinding(bindingComponent, view);
  }
}
