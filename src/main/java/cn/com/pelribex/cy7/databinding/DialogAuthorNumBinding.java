/*
 * Binds the author-num dialog and keeps tvInput in step with an observable AuthorNumViewModel.
 * setViewModel registers the binding as a listener on the model in observable slot 0, stores the
 * model, sets bit 0x1 and schedules a pass. Each change the model reports arrives in
 * onFieldChange, which sets 0x1 and returns true so another pass is queued. executeBindings then
 * copies the model's text into tvInput, while the other five views are resolved once for callers
 * to wire.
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

public class DialogAuthorNumBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvKeys;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tvTitle;
    /** The code typed on the keypad (viewModel.text). */
    @NonNull
    public final android.widget.TextView tvInput;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.changeitem.AuthorNumViewModel mViewModel;

    public DialogAuthorNumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, the one updateRegistration uses for the
        // model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.tvCancel = (android.widget.TextView) bindings[1];
        this.tvCancel.setTag(null);
        this.rvKeys = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rvKeys.setTag(null);
        this.tvConfirm = (android.widget.TextView) bindings[3];
        this.tvConfirm.setTag(null);
        this.tvMessage = (android.widget.TextView) bindings[4];
        this.tvMessage.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[5];
        this.tvTitle.setTag(null);
        this.tvInput = (android.widget.TextView) bindings[6];
        this.tvInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate bit and 0x1 is the model bit. executeBindings tests
            // neither and writes the text on any pass that finds a model.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong type for BR.model throws in the cast before any registration
        // changes.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.changeitem.AuthorNumViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.changeitem.AuthorNumViewModel viewModel) {
        // Registration comes first. It drops the listener on any previous model and attaches one
        // to the new model, or only drops it when viewModel is null, so an old model's changes no
        // longer queue passes.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.changeitem.AuthorNumViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0: the view model, whose text changes with each key
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true tells the base class the change matters, and the base class then requests
        // a rebind. Every slot and field id is handled alike.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no model, tvInput keeps whatever text it last showed. Trace: the model reports a
        // change, onFieldChange sets 0x1, a pass runs, and this line copies getText() into
        // tvInput.
        if (mViewModel != null) {
            tvInput.setText(mViewModel.getText());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DialogAuthorNumBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent that DataBindingUtil currently holds.
        return bind(inflater.inflate(R.layout.dialog_author_num, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAuthorNumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag names the dialog_author_num layout. Any other tag throws.
        if (!"layout/dialog_author_num_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAuthorNumBinding(bindingComponent, view);
    }
}
