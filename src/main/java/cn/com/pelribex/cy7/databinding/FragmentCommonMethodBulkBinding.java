/*
 * Binds the bulk-operation fragment layout, which contains an included search bar, two
 * RecyclerViews and a cover image, to a RequestBulkViewModel. The constructor maps the inflated
 * view tree into fields and schedules a full rebind. setViewModel, and changes reported by the
 * included search bar, set bits in mDirtyFlags. executeBindings later reads those bits to show or
 * hide contentLayout, then runs the search bar's own bindings. inflate and bind are the entry
 * points, and bind throws for a view whose tag does not name this layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkViewModel;

public class FragmentCommonMethodBulkBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include sits inside the view at slot 0, the root, and its SearchBarBinding is placed at
    // slot 2 of the array mapBindings returns.
    sIncludes.setIncludes(0, 
      new String[] {"layout_search"},
      new int[] {2},
      new int[] {R.layout.layout_search});
    // View ids are mapped to fixed slots 3 to 5, and the constructor reads those slots back by
    // number.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_title, 3);
    sViewsWithIds.put(R.id.rv_detail, 4);
    sViewsWithIds.put(R.id.iv_cover, 5);
  }
  // views
  @NonNull
  public final ImageView ivCover;
  @NonNull
  public final SearchBarBinding layoutSearch;
  @NonNull
  public final RecyclerView rvDetail;
  @NonNull
  public final RecyclerView rvTitle;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final LinearLayout contentLayout;
  // variables
  @Nullable
  private RequestBulkViewModel mViewModel;

  public FragmentCommonMethodBulkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 reserves one observed-field slot, and onFieldChange reads local field 0 as the search
    // bar binding.
    super(bindingComponent, root, 1);
    // There are six slots in all: 0 root, 1 content, 2 the included search bar, and 3 to 5 the
    // id-mapped views.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.ivCover = (ImageView) bindings[5];
    this.layoutSearch = (SearchBarBinding) bindings[2];
    // Makes the search bar binding a child of this one, so its rebinds are driven from here.
    setContainedBinding(this.layoutSearch);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.rvDetail = (RecyclerView) bindings[4];
    this.rvTitle = (RecyclerView) bindings[3];
    // Stores this binding on the root view, so a later lookup on the root finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit, and it falls inside the 0x6 mask in executeBindings, so
        // contentLayout visibility is recomputed.
        mDirtyFlags = 0x4L;
    }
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
    // Pending work in the included search bar also counts, even when this binding's own flags are
    // clear.
    if (layoutSearch.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.model (69) is the id this layout's viewModel variable is registered under
    if (cn.com.pelribex.cy7.BR.model == variableId) {
      setViewModel((RequestBulkViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable RequestBulkViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Marks the view model dirty; notifyPropertyChanged then lets observers of this binding
        // see id BR.model change.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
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
        case cn.com.pelribex.cy7.BR._all: {
            synchronized(this) {
                    // Bit 0x1 marks the search bar as changed; the search bar is bound by
                    // executeBindingsOn at the end of every executeBindings pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

    @Nullable
    public RequestBulkViewModel getViewModel() {
        return mViewModel;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int viewModelIsHasButton = 0;
    synchronized(this) {
        // Flags are copied and cleared under the lock, so a change made during this pass marks a
        // new pass and is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    RequestBulkViewModel viewModel = mViewModel;

    // 0x6 covers a new view model (0x2) or a full rebind (0x4), so a search bar change alone (0x1)
    // skips the visibility update.
    if ((dirtyFlags & 0x6L) != 0) {
        boolean hasButton = (viewModel != null) ? viewModel.canShowTip() : false;
        if ((dirtyFlags & 0x6L) != 0) {
            if (hasButton) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        // For example, canShowTip() returning true gives View.VISIBLE, while a false result or a
        // null view model gives View.GONE.
        viewModelIsHasButton = hasButton ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.contentLayout.setVisibility(viewModelIsHasButton);
    }
    // The included search bar is bound on every pass, whatever bits were set.
    executeBindingsOn(layoutSearch);
  }
  // dirty flag: 0x1L layoutSearch changed, 0x2L viewModel set, 0x4L full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static FragmentCommonMethodBulkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCommonMethodBulkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.fragment_common_method_bulk, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentCommonMethodBulkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry the tag for this layout, and any other view, or a view with no tag,
    // makes bind throw.
    if (!"layout/fragment_common_method_bulk_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentCommonMethodBulkBinding(bindingComponent, view);
  }
}
