/*
 * Maps the dialog_sub_item layout's four view slots into fields and holds a ChangeTableViewModel
 * for callers to read back. setVariable accepts only BR.model. setViewModel just stores the model,
 * with no dirty bit and no pass requested, and executeBindings writes nothing to views. The dirty
 * state is the single bit 0x2, set by invalidateAll and cleared by executeBindings. Instances come
 * from inflate or bind, and bind checks the root's layout tag first.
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

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.point.changetable.ChangeTableViewModel;

public class DialogSubItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids fill slots 1 to 3 of the 4-slot array. Slot 0 holds rlItems, which has no id
        // entry and has its tag cleared in the constructor.
        sViewsWithIds.put(R.id.rl_items, 1);
        sViewsWithIds.put(R.id.group_bottom, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }
    // views
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat groupBottom;
    @NonNull
    private final android.widget.LinearLayout rlItems;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView closeButton;
    // variables
    @Nullable
    private ChangeTableViewModel mViewModel;

    // StateField
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.TextView close;
    public DialogSubItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns 4 slots. Each cast must match the view type at its slot, or
        // construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds); this.groupBottom = (android.support.v7.widget.LinearLayoutCompat)bindings[2];
        this.rlItems = (android.widget.LinearLayout)bindings[0];
        this.rlItems.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView)bindings[1];
        this.closeButton = (android.widget.TextView)bindings[3];
        // close and closeButton are the same TextView object, so a listener set through either
        // name acts on one view.
        this.close = this.closeButton;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class uses. Any nonzero value keeps hasPendingBindings
                // true until the next pass clears it.
                mDirtyFlags = 0x2L;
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

    /**
     * Returns false for ids other than BR.model, so callers can tell the variable is not part of this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((ChangeTableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChangeTableViewModel ViewModel) {
        // There is no updateRegistration, dirty bit or requestRebind here, so changing the model
        // schedules no pass. getViewModel returns whatever was stored last, which may be null.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observables, so no local id reaches this method, and a
        // changed model is never reported.
        return false;
    }

    @Nullable
    public ChangeTableViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and clear happen under the lock. Because mViewModel is not read, the pass
            // leaves every view as it is.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogSubItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the caller must attach the root view itself.
        return bind(inflater.inflate(R.layout.dialog_sub_item, null, false), bindingComponent);
    }

    @NonNull
    public static DialogSubItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be this layout's marker; a view from any other layout throws here, before
        // the constructor casts its slots.
        if (!"layout/dialog_sub_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSubItemBinding(bindingComponent, view);
    }
}
