/*
 * Binds the souvenir pay screen to a SouvenirViewModel. It shows a header and a hint and gives the
 * ticket code field two-way text. setViewModel, or a change in any of three observed String
 * fields, sets bits in mDirtyFlags. executeBindings then takes the bits, registers listeners on
 * the model's current fields and writes only the views whose mask matches. textListener copies
 * each edit of inputEdit into the ticket code field. The change that follows sets bit 0x2, which
 * sends the same text back to inputEdit on the next pass.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class SouvenirBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 4 to 12. The header, input and hint views are found by binding tag in
        // slots 1 to 3, and slot 0 is the root, which gives 13 slots.
        viewsWithIds.put(R.id.iv_back, 4);
        viewsWithIds.put(R.id.tv_commit, 5);
        viewsWithIds.put(R.id.iv_scan, 6);
        viewsWithIds.put(R.id.iv_clear, 7);
        viewsWithIds.put(R.id.tv_search, 8);
        viewsWithIds.put(R.id.textView61, 9);
        viewsWithIds.put(R.id.tv_count, 10);
        viewsWithIds.put(R.id.rv_tickets, 11);
        viewsWithIds.put(R.id.btn_commit, 12);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    private final android.widget.TextView headerText;
    @NonNull
    private final android.widget.TextView hintText;
    @NonNull
    public final android.widget.EditText inputEdit;
    @NonNull
    public final android.widget.TextView sectionText;
    @NonNull
    public final android.widget.ImageView clearIcon;
    @NonNull
    public final android.widget.TextView commitText;
    @NonNull
    public final android.support.v7.widget.RecyclerView ticketList;
    @NonNull
    public final android.widget.ImageView scanIcon;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView searchText;
    /**
     * May be null. In that case a pass unregisters all three field slots and sets null text on the
     * header, hint and input views.
     */
    @Nullable
    private cn.com.pelribex.cy7.activity.settle.pay.souvenir.SouvenirViewModel viewModel;
    /**
     * Attached to inputEdit only on a pass with bit 0x10, which invalidateAll sets.
     */
    private android.databinding.InverseBindingListener textListener = new android.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getTicketCode()
            java.lang.String stringTextvalue = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            // localize variables for thread safety
            cn.com.pelribex.cy7.activity.settle.pay.souvenir.SouvenirViewModel viewModel = SouvenirBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            android.databinding.ObservableField<java.lang.String> viewModelInputText = null;
            boolean viewModelInputTextJavaLangObjectNull = false;
            // If the model or its ticket code field is null, the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelInputText = viewModel.getTicketCode();

                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {
                    // The text is stored exactly as typed, with no conversion.
                    viewModelInputText.set(stringTextvalue);
                }
            }
        }
    };
    public SouvenirBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable fields are tracked, under local ids 0 to 2, which match the slots used
        // in executeBindings.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.confirmButton = ((android.widget.Button) bindings[12]);
        this.backIcon = ((android.widget.ImageView) bindings[4]);
        this.headerText = ((android.widget.TextView) bindings[1]);
        // Views found by binding tag have the tag cleared once they are held in fields. Views
        // found by id keep their tags.
        this.headerText.setTag(null);
        this.hintText = ((android.widget.TextView) bindings[3]);
        this.hintText.setTag(null);
        this.inputEdit = ((android.widget.EditText) bindings[2]);
        this.inputEdit.setTag(null);
        this.sectionText = ((android.widget.TextView) bindings[9]);
        this.clearIcon = ((android.widget.ImageView) bindings[7]);
        this.commitText = ((android.widget.TextView) bindings[5]);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.ticketList = ((android.support.v7.widget.RecyclerView) bindings[11]);
        this.scanIcon = ((android.widget.ImageView) bindings[6]);
        this.countText = ((android.widget.TextView) bindings[10]);
        this.searchText = ((android.widget.TextView) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Each text group's mask (0x19, 0x1a, 0x1c) includes bit 0x10, so this one bit
                // re-reads every field. It is also the only bit that attaches textListener.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than BR.model so the caller knows the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // The cast throws ClassCastException if a value of another type arrives under this id.
            setViewModel((cn.com.pelribex.cy7.activity.settle.pay.souvenir.SouvenirViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.settle.pay.souvenir.SouvenirViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new model, or null, makes every field be read
            // and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the money text shown in hintText, 1 is the ticket code and 2 is the pay
        // way name shown in headerText. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHeader((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // BR._all means the whole field changed
    private boolean onChangeViewModelHint(android.databinding.ObservableField<java.lang.String> viewModelHint, int fieldId) {
        // Only a whole-field change (BR._all) marks the text dirty; any other property id is
        // ignored and reported as not handled.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputText(android.databinding.ObservableField<java.lang.String> viewModelInputText, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Bit 0x2 reaches only the inputEdit group, so the header and hint text are
                    // not rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeader(android.databinding.ObservableField<java.lang.String> viewModelHeader, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.settle.pay.souvenir.SouvenirViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during this pass sets fresh bits
            // for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHintValue = null;
        cn.com.pelribex.cy7.activity.settle.pay.souvenir.SouvenirViewModel viewModel = this.viewModel;
        java.lang.String viewModelHeaderValue = null;
        java.lang.String viewModelInputTextValue = null;
        // Mask 0x1f covers all five bits. For example, a header change alone gives flags 0x4, so
        // only the 0x1c group runs and only headerText is refreshed.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelHint = null;
                if (viewModel != null) {
                    viewModelHint = viewModel.getMoneyText();
                }
                // This runs even when the field is null, so a slot watched under an old model
                // stops being observed.
                updateRegistration(0, viewModelHint);

                if (viewModelHint != null) {
                    viewModelHintValue = viewModelHint.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelInputText = null;
                if (viewModel != null) {
                    viewModelInputText = viewModel.getTicketCode();
                }
                updateRegistration(1, viewModelInputText);

                if (viewModelInputText != null) {
                    viewModelInputTextValue = viewModelInputText.get();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelHeader = null;
                if (viewModel != null) {
                    viewModelHeader = viewModel.getPaywayName();
                }
                updateRegistration(2, viewModelHeader);

                if (viewModelHeader != null) {
                    viewModelHeaderValue = viewModelHeader.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Nothing compares the text here. The adapter's setText leaves the view unchanged when
            // its contents already match, so an edit echoed back from textListener does not reset
            // the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, viewModelInputTextValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelHeaderValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The hint text comes from getMoneyText, which is mapped to flag 0.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelHintValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getMoneyText()
        flag 1 (0x2L): viewModel.getTicketCode()
        flag 2 (0x4L): viewModel.getPaywayName()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding (text watcher)
    flag mapping end*/
}
