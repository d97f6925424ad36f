/*
 * Binds the dialog_modify_multi_size layout to a ModifyMultiSizeViewModel in both directions.
 * executeBindings copies the view model's priceText observable into titleText, and a text watcher
 * on titleText writes the user's edits back into priceText. mDirtyFlags carries the state between
 * these steps. setViewModel, a priceText change reported through onFieldChange, and invalidateAll
 * each set a bit and request a rebind. executeBindings then takes and clears the bits and redoes
 * only the work whose masks they hit. The other views are looked up once in the constructor and
 * exposed as plain fields, and instances come from inflate or bind, which checks the root view's
 * layout tag.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.ModifyMultiSizeViewModel;

@SuppressWarnings("unchecked")
public class DialogModifyMultiSizeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slots 0 and 1 have
        // no entry here and are found through the layout's binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.rl_item, 4);
        sViewsWithIds.put(R.id.group_bottom, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
        sViewsWithIds.put(R.id.view7, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat bottomGroup;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rlItem;
    @NonNull
    public final android.widget.TextView unitPrice;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View separatorView;
    // variables
    @Nullable
    private ModifyMultiSizeViewModel mViewModel;
    /**
     * executeBindings installs this listener on titleText. On each text change it reads the
     * current text and stores it in the view model's priceText. Nothing is written when either the
     * view model or priceText is null, so an edit made before setViewModel stays only in the view.
     */
    private android.databinding.InverseBindingListener nameInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(titleText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            android.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel
            ModifyMultiSizeViewModel viewModel = mViewModel;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelName = viewModel.priceText;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // Setting priceText notifies this binding through onFieldChange, which
                    // schedules a rebind that sets the same text back.
                    // TextViewBindingAdapter.setText leaves the view alone when the text is equal,
                    // so the round trip stops there.
                    viewModelName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 means the registered priceText value changed, 0x2 means a view model was
     * set, and 0x4 means full invalidation. The all-ones start value is replaced by 0x4 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogModifyMultiSizeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observables this binding can watch at once. Its only local field
        // id, 0, is the one used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // 9 is the total slot count including the root, so indices 0 to 8 are valid below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cancelButton = (android.widget.TextView) bindings[6];
        this.confirmButton = (android.widget.TextView) bindings[7];
        this.divider = (android.view.View) bindings[3];
        this.bottomGroup = (android.support.v7.widget.LinearLayoutCompat) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings found this view by; titleText gets the same
        // treatment below.
        this.rootLayout.setTag(null);
        this.rlItem = (android.support.v7.widget.RecyclerView) bindings[4];
        this.unitPrice = (android.widget.TextView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.separatorView = (android.view.View) bindings[8];
        setRootTag(root);
        // Schedules the first executeBindings, which with bit 0x4 both fills titleText and
        // attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x4 lies in every mask that executeBindings
                // tests, so any bits pending before are still covered.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the bits, and true again after
            // any setViewModel, priceText change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable id is accepted. Any other id leaves the binding unchanged and
        // makes the method return false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((ModifyMultiSizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ModifyMultiSizeViewModel viewModel) {
        // Null is allowed; the next executeBindings then drops the old registration and sets
        // titleText to null.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's own model property, then schedules executeBindings
        // instead of binding at once.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot in which priceText was registered by updateRegistration(0,
        // ...).
        switch (localFieldId) {
            case 0 :
                return markNameFieldDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean markNameFieldDirty(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // A whole-value change (BR._all) sets bit 0x1 and returns true, which leads to a rebind. A
        // notification for any other property id returns false and changes nothing.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public ModifyMultiSizeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        cn.com.pelribex.cy7.activity.addorder.ModifyMultiSizeViewModel viewModel = mViewModel;


        // Example: a priceText change alone gives dirtyFlags 0x1. That passes this 0x7 test and
        // refreshes the text, but it fails the 0x4 test below, so the watcher is not attached
        // again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.priceText;
                }
                // Called even when viewModelName is null, which removes the listener from the
                // field registered before. After the view model is replaced, the old priceText no
                // longer triggers rebinds.
                updateRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelNameGet);
        }
        // Only a full invalidation attaches the watcher. setViewModel and field changes keep using
        // the one already installed, which reads mViewModel at the time of each edit.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
        }
    }
    @NonNull
    public static DialogModifyMultiSizeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogModifyMultiSizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes.
        return bind(inflater.inflate(R.layout.dialog_modify_multi_size, null, false), bindingComponent);
    }
    @NonNull
    public static DialogModifyMultiSizeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's marker string is rejected before the constructor
        // maps views by slot.
        if (!"layout/dialog_modify_multi_size_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogModifyMultiSizeBinding(bindingComponent, view);
    }
}
