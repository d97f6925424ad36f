/*
 * Binds the normal-serve dialog to a ServeViewMode in both directions. The view model's fee-type
 * text, money and scale fill remarkField, codeEditText and nameEditText, and scaleEnabled turns
 * nameEditText on or off. Text typed into codeEditText and nameEditText is written back to money
 * and scale. executeBindings registers the four observables in slots 0 to 3, so a set from either
 * side reaches onFieldChange, which marks the binding dirty and schedules another pass. Text
 * watchers carrying the two inverse listeners are attached only on a pass with bit 0x2 set, which
 * invalidateAll sets in the constructor.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;

public class DialogNormalServeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.Button restoreButton;
    @NonNull
    public final android.widget.Button waiveButton;
    @NonNull
    public final android.widget.Button modifyButton;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.EditText remarkField;
    @NonNull
    public final android.widget.EditText nameEditText;
    @NonNull
    public final android.widget.EditText codeEditText;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.settle.serve.ServeViewMode mViewModel;

    // the typed fee (codeEditText) and ratio (nameEditText) go back to the view model's money and scale
    private final InverseBindingListener moneyChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text; with no view model the typed text is not stored
            // anywhere. For example, typing 12 sets money to "12", and the observable change sets
            // bit 0x4. The next pass writes "12" back, which TextViewBindingAdapter.setText skips
            // because the text is unchanged, so the cursor is not moved and no new change is
            // fired.
            if (mViewModel != null) mViewModel.getMoney().set(TextViewBindingAdapter.getTextString(codeEditText));
        }
    };
    private final InverseBindingListener scaleChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same round trip for nameEditText, whose text goes into scale.
            if (mViewModel != null) mViewModel.getScale().set(TextViewBindingAdapter.getTextString(nameEditText));
        }
    };

    public DialogNormalServeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots, matching the four updateRegistration calls in executeBindings.
        super(bindingComponent, root, 4);
        // Eight entries: indexes 1 to 7 hold the seven views below, and index 0 is not read.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.restoreButton = (android.widget.Button) bindings[1];
        this.restoreButton.setTag(null);
        this.waiveButton = (android.widget.Button) bindings[2];
        this.waiveButton.setTag(null);
        this.modifyButton = (android.widget.Button) bindings[3];
        this.modifyButton.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[4];
        this.closeButton.setTag(null);
        this.remarkField = (android.widget.EditText) bindings[5];
        this.remarkField.setTag(null);
        this.nameEditText = (android.widget.EditText) bindings[6];
        this.nameEditText.setTag(null);
        this.codeEditText = (android.widget.EditText) bindings[7];
        this.codeEditText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings also attaches the two text watchers.
        invalidateAll();
    }

    /**
     * 0x2 replaces any other bits. It is the only bit that makes executeBindings attach the
     * watchers again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.model is accepted; other ids return false, and a non-null value of the wrong
        // type throws ClassCastException at the cast.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.settle.serve.ServeViewMode) variable);
            return true;
        }
        return false;
    }

    /**
     * Sets only bit 0x1, so switching view models refreshes the texts and the enabled state
     * without reattaching the watchers. The inverse listeners read mViewModel each time they fire,
     * so they write to the new model.
     */
    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.settle.serve.ServeViewMode viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.settle.serve.ServeViewMode getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // a field of the view model changed (the fee text, money, scale or whether the scale is editable)
        if (fieldId != cn.com.pelribex.cy7.BR._all) return false;
        // Every slot sets the same bit 0x4, since executeBindings rewrites all four values
        // whichever one changed.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied before the reset so the 0x2 test below still sees the bit that
            // caused this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.pelribex.cy7.activity.settle.serve.ServeViewMode viewModel = mViewModel;
        String feeType = null, money = null, scale = null;
        // Without a view model all three texts are set to null, and nameEditText is disabled
        // because scaleEnabled stays false.
        boolean scaleEnabled = false;
        if (viewModel != null) {
            updateRegistration(0, viewModel.getFeeTypeText());
            updateRegistration(1, viewModel.getMoney());
            updateRegistration(2, viewModel.getScale());
            updateRegistration(3, viewModel.getScaleEnabled());
            feeType = viewModel.getFeeTypeText().get();
            money = viewModel.getMoney().get();
            scale = viewModel.getScale().get();
            scaleEnabled = viewModel.getScaleEnabled().get();
        }
        TextViewBindingAdapter.setText(this.remarkField, feeType);
        TextViewBindingAdapter.setText(this.codeEditText, money);
        TextViewBindingAdapter.setText(this.nameEditText, scale);
        // The enabled state is written on every pass, so a change to scaleEnabled takes effect on
        // the next rebind.
        this.nameEditText.setEnabled(scaleEnabled);
        // Watchers are attached only when bit 0x2 was set, by the constructor or invalidateAll.
        // Passes caused by setViewModel (0x1) or by a field change (0x4), such as each keystroke,
        // skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            // The three nulls leave the before, on and after hooks empty. Only the inverse
            // listener is given, so each text change pushes the new text into the view model.
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, null, null, null, moneyChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, scaleChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DialogNormalServeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates dialog_normal_serve with no parent, not attached, and binds it with the default
        // component.
        return bind(inflater.inflate(R.layout.dialog_normal_serve, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNormalServeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the dialog_normal_serve layout tag throws RuntimeException quoting the
        // tag that was found.
        if (!"layout/dialog_normal_serve_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogNormalServeBinding(bindingComponent, view);
    }
}
