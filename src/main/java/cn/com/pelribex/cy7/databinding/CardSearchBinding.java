/*
 * Connects a card search screen to a CardViewModel. It holds the layout's views, observes two
 * fields of the model, and pushes their values and the model's listeners into the views. Setting
 * the model, or a change in an observed field, sets a bit in dirtyFlags and schedules a rebind;
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * mask matches. The two observables are registered in executeBindings under local ids 0 and 1, and
 * onFieldChange routes their change events to the handlers that set their bits.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.crm6.CardViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class CardSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 are not in this table; mapBindings finds those three views through their
        // layout tags instead, and slot 0 is the root.
        sViewsWithIds.put(R.id.actionbar, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_qr, 7);
        sViewsWithIds.put(R.id.ll_search, 8);
        sViewsWithIds.put(R.id.iv_search, 9);
        sViewsWithIds.put(R.id.tv_search, 10);
        sViewsWithIds.put(R.id.fl_ft, 11);
    }

    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final android.widget.FrameLayout footerLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView cancelButton;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final ImageView qrButton;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final TextView searchText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout actionBar;
    @Nullable
    private CardViewModel viewModel;
    /**
     * Created on first need and then reused, so each rebind re-points the same listener object at
     * the current model.
     */
    private CardClickListener cardListener;
    /** The watcher currently attached to the search input, if any. */
    private TextWatcher boundInputWatcher;
    /**
     * Starts with every bit set so a bind is pending from construction; the constructor's
     * invalidateAll narrows it to the full-refresh bit 0x8.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public CardSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves local observable ids 0 and 1 for the two fields registered in
        // executeBindings.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.actionBar = (android.support.constraint.ConstraintLayout) bindings[4];
        this.searchInput = (android.widget.EditText) bindings[3];
        // The three views with bound values were located by their tags, so those tags are cleared
        // once mapping is done.
        this.searchInput.setTag(null);
        this.footerLayout = (android.widget.FrameLayout) bindings[11];
        this.backButton = (android.widget.ImageView) bindings[5];
        this.cancelButton = (android.widget.ImageView) bindings[2];
        this.cancelButton.setTag(null);
        this.clearButton = (android.widget.ImageView) bindings[1];
        this.clearButton.setTag(null);
        this.qrButton = (android.widget.ImageView) bindings[7];
        this.searchButton = (android.widget.ImageView) bindings[9];
        this.searchLayout = (android.widget.LinearLayout) bindings[8];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchText = (android.widget.TextView) bindings[10];
        this.titleText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x8 falls inside every mask tested in executeBindings (15, 12, 13 and 14),
                    // so the next bind rewrites all bound views.
                    dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. The value is cast to CardViewModel, so a non-null object of
        // another type throws ClassCastException.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.crm6.CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.crm6.CardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 12, 13 and 14, so a new model refreshes the input text, the
            // listeners and the clear button's visibility together.
            dirtyFlags |= 0x4L;
        }
        // Id BR.model matches the id accepted by setVariable.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        // The bind runs later rather than here, so several setter calls before it lead to a single
        // executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for readerSupported and 1 for
        // cardInput. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBooleanField((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTextField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBooleanField(android.databinding.ObservableBoolean BooleanField, int fieldId) {
        // BR._all means the whole observable changed, so a rebind is needed.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the boolean handler but sets 0x2. Of the inner masks only 14
     * contains that bit, so only the input text is rewritten.
     */
    private boolean onChangeTextField(android.databinding.ObservableField<java.lang.String> TextField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.crm6.CardViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and schedules another pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardClickListener androidViewViewOnClickViewModel = null;
        int clearButtonVisibility = 0;
        java.lang.String viewModelCardInputGet = null;
        CardViewModel viewModel = this.viewModel;
        TextWatcher viewModelInputWatcher = null;
        TextView.OnEditorActionListener viewModelEditorActionListener;

        // Mask 15 covers every source bit. With none set, nothing is read from the model and the
        // listener locals stay null.
        if ((dirtyFlags & 15) != 0) {
            // Listeners are taken from the model only when the model itself changed or a full
            // refresh was requested (mask 12). With a null model they stay null, so the views lose
            // their listeners.
            if ((dirtyFlags & 12) != 0 && viewModel != null) {
                CardClickListener listener;
                if (cardListener == null) {
                    listener = new CardClickListener();
                    cardListener = listener;
                } else {
                    listener = cardListener;
                }
                // bind returns null for a null model, but viewModel is non-null here, so the
                // listener itself comes back.
                androidViewViewOnClickViewModel = listener.bind(viewModel);
                viewModelInputWatcher = viewModel.inputWatcher();
                viewModelEditorActionListener = viewModel.editorActionListener();
            } else {
                viewModelEditorActionListener = null;
            }
            if ((dirtyFlags & 13) != 0) {
                ObservableBoolean viewModelReaderSupported;
                if (viewModel != null) {
                    viewModelReaderSupported = viewModel.readerSupported;
                } else {
                    viewModelReaderSupported = null;
                }
                // Registers readerSupported under local id 0, or drops the old registration when
                // it is null, so later changes reach onChangeBooleanField.
                updateRegistration(0, viewModelReaderSupported);
                boolean viewModelReaderSupportedGet;
                if (viewModelReaderSupported != null) {
                    viewModelReaderSupportedGet = viewModelReaderSupported.get();
                } else {
                    // A missing model or field counts as false. The clear button then gets
                    // View.GONE, while true gives View.VISIBLE.
                    viewModelReaderSupportedGet = false;
                }
                // Bits 16 and 32 record which side of the visibility choice was taken; they are
                // set only on the local copy, so they never reach the field.
                if ((dirtyFlags & 13) != 0) {
                    if (viewModelReaderSupportedGet) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
                clearButtonVisibility = viewModelReaderSupportedGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<java.lang.String> viewModelCardInput;
                if (viewModel != null) {
                    viewModelCardInput = viewModel.cardInput;
                } else {
                    viewModelCardInput = null;
                }
                // Registered under local id 1. When the model or the field is missing, the text
                // stays null and that null is passed to setText.
                updateRegistration(1, viewModelCardInput);
                if (viewModelCardInput != null) {
                    viewModelCardInputGet = viewModelCardInput.get();
                }
            }
        } else {
            viewModelEditorActionListener = null;
            viewModelInputWatcher = null;
        }
        // Example: a change to cardInput alone sets 0x2. 0x2 & 14 is nonzero, so the text is
        // written, while 0x2 & 12 and 0x2 & 13 are zero, so the listeners and the visibility are
        // left as they were.
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelCardInputGet);
        }
        if ((dirtyFlags & 12) != 0) {
            // Runs when the model changed or on a full refresh; a null listener from the branches
            // above removes any previous one.
            this.searchInput.setOnEditorActionListener(viewModelEditorActionListener);
            // addTextChangedListener adds to the watchers already on the input, so the previously
            // attached watcher is removed before the current one is attached.
            boundInputWatcher = BindingAdapters.swapTextWatcher(this.searchInput, boundInputWatcher, viewModelInputWatcher);
            // Receives null when there is no model, which leaves the cancel button without a click
            // target from this binding.
            BindingAdapters.setDebouncedClick(this.cancelButton, androidViewViewOnClickViewModel);
        }
        if ((dirtyFlags & 13) != 0) {
            this.clearButton.setVisibility(clearButtonVisibility);
        }
    }
    // Listener Stub Implementations
    public static class CardClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, set by bind before the listener is handed to the
         * view.
         */
        private CardViewModel value;
        public CardClickListener bind(CardViewModel value) {
            this.value = value;
            // Returns itself only for a non-null model, so a null model means no click listener is
            // attached.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the model's clearInput.
            this.value.clearInput(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.readerSupported
        flag 1 (0x2L): viewModel.cardInput
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.readerSupported.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.readerSupported.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
