/*
 * Binds the fragment_function layout to two models: a BillDetailViewModel, whose toggleExpanded
 * becomes a debounced click on the detail text, and a FunctionViewModelKt, which is only stored
 * and returned. setVariable routes each variable id to its setter. Setting the bill-detail model
 * marks bit 0x2 and requests a rebind; executeBindings then builds or clears the click handler
 * through one reused BillDetailClickListener. The RecyclerView and the edit text are exposed by id
 * for caller code and receive no bound values.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.point.BillDetailViewModel;
import cn.com.pelribex.cy7.activity.point.FunctionViewModelKt;

public class FragmentFunctionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 2 and 3 have id entries. Slot 0 is the root and slot 1 is the detail text,
        // which takes the bound click.
        sViewsWithIds.put(R.id.rv_func, 2);
        sViewsWithIds.put(R.id.tv_edit, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView funcList;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView tvEdit;
    // variables
    @Nullable
    private FunctionViewModelKt functionViewModel;
    @Nullable
    private BillDetailViewModel billDetailViewModel;
    // listeners
    private BillDetailClickListener detailClickListener;
    /**
     * Bits in use: 0x2 means the bill-detail model was replaced and 0x4 means full invalidation;
     * -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentFunctionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots: root, detail text, function list and edit text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.funcList = (RecyclerView) bindings[2];
        this.detailText = (TextView) bindings[1];
        // The detail text's lookup tag is cleared once it is held, as the root's is above.
        this.detailText.setTag(null);
        this.tvEdit = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id BR.model goes to functionViewModel and id BR.activityViewModel to billDetailViewModel.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setFunctionViewModel((FunctionViewModelKt) variable);
        }
        else if (cn.com.pelribex.cy7.BR.activityViewModel == variableId) {
            setBillDetailViewModel((BillDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFunctionViewModel(@Nullable FunctionViewModelKt functionViewModel) {
        // Sets no dirty bit and requests no rebind, and executeBindings reads nothing from this
        // model, so a new value changes no view.
        this.functionViewModel = functionViewModel;
    }
    public void setBillDetailViewModel(@Nullable BillDetailViewModel billDetailViewModel) {
        this.billDetailViewModel = billDetailViewModel;
        synchronized(this) {
            // Bit 0x2 alone is enough for the 0x6 mask in executeBindings to recompute the click
            // handler.
            mDirtyFlags |= 0x2L;
        }
        // BR.activityViewModel matches the variable id that setVariable routes to this setter.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.activityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public FunctionViewModelKt getFunctionViewModel() {
        return functionViewModel;
    }

    @Nullable
    public BillDetailViewModel getBillDetailViewModel() {
        return billDetailViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillDetailClickListener toggleExpandedClick = null;
        BillDetailViewModel billDetailViewModel = this.billDetailViewModel;

        // 0x6 covers a new bill-detail model or a full invalidation. For example,
        // setBillDetailViewModel(null) leaves the flags at 0x2; the null check then fails and the
        // detail text is handed a null handler.
        if ((dirtyFlags & 0x6L) != 0) {


                if (billDetailViewModel != null) {
                    // read billDetailViewModel::toggleExpanded
                    toggleExpandedClick = ((detailClickListener == null) ? (detailClickListener = new BillDetailClickListener()) : detailClickListener).setValue(billDetailViewModel);
                }
        }
        // The same mask is tested again to apply the handler, so a handler computed as null is
        // still passed to the view.
        if ((dirtyFlags & 0x6L) != 0) {

            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.detailText, toggleExpandedClick);
        }
    }
    @NonNull
    public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_function, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFunctionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_function_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFunctionBinding(bindingComponent, view);
    }
/**
 * Holds the model whose toggleExpanded a click on the detail text calls; one instance is reused
 * and retargeted on each pass.
 */
public static class BillDetailClickListener implements android.view.View.OnClickListener{
        @Nullable
        private BillDetailViewModel value;
        public BillDetailClickListener setValue(@Nullable BillDetailViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener instead of one without a
            // target.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.toggleExpanded(view); 
        }
    }
}
