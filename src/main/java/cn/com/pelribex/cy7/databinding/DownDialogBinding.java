/*
 * Binds the dialog_down layout to a DownViewModel so that the layout's TextView shows the string
 * held in the model's progress ObservableField. setViewModel, or a change notice from that field,
 * sets a bit in dirtyFlags and asks for a rebind. executeBindings later takes and clears the flags
 * under the lock, re-registers the listener on the current progress field and pushes its value
 * into the text view. Instances come from inflate or bind, which check the root view's tag before
 * building the binding.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.down.DownViewModel;
import cn.com.pelribex.cy7.views.CircularProgress;

public class DownDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    // views with ids but no bindings, mapped to their binding index
    static {
        // The progress view has an id but no expression, so it is only looked up and stored in
        // slot 2 of the bindings array.
        viewsWithIds.put(R.id.circularProgress, 2);
    }

    @NonNull
    public final CircularProgress progress;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView textView;
    // variables
    @Nullable
    private DownViewModel viewModel;

    /**
     * Bit set of pending updates, guarded by this object's lock; starting at -1 (all bits set)
     * keeps the binding pending until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public DownDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class that this binding watches one observable field, the one
        // registered as local id 0 in executeBindings.
        super(bindingComponent, root, 1);
        // Slot 0 is the root, slot 1 the tagged text view and slot 2 the progress view listed in
        // viewsWithIds; the count 3 must cover the highest index.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.progress = (CircularProgress) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags served only to find these views during mapBindings, so they are cleared once
        // each view is held in a field.
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the catch-all flag; because executeBindings tests the mask 0x7, this bit
            // alone forces the text to be re-read even when no model is set.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false, so the caller learns this binding
        // has no such variable.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((DownViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DownViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Flag 0x2 marks that the model reference changed, so the next pass must look up a
            // possibly different progress field.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the progress field registered by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeTextField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTextField(ObservableField<String> TextField, int fieldId) {
        // Only BR._all (the whole value) marks the text dirty; any other id is reported as
        // unhandled.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public DownViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        String textFieldGet = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change flagged while the views are being
            // updated stays set for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DownViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> textField = null;
            // A null model leaves both the field and its value null, so the text view is given
            // null text.
            if (viewModel != null) {
                // read viewModel.progress
                textField = viewModel.progress;
            }
            // Re-registering on every pass moves the listener from an old progress field to the
            // current one, or drops it when the field is null.
            updateRegistration(0, textField);
            if (textField != null) {
                textFieldGet = textField.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after setViewModel the flags are 0x2, 0x2 & 0x7 is nonzero, so the text is
            // rewritten; flags of 0 skip both blocks.
            TextViewBindingAdapter.setText(this.textView, textFieldGet);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static DownDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static DownDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller must place the returned root
        // view itself.
        return bind(inflater.inflate(R.layout.dialog_down, null, false), bindingComponent);
    }


    @NonNull
    public static DownDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag sits on the layout's root; any other view, or an untagged one, is rejected
        // before the constructor casts its children.
        if (!"layout/dialog_down_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DownDialogBinding(bindingComponent, view);
    }
}
