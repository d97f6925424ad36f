/*
 * Binds the dialog_xjd_sign_plate layout to an XSettleFragViewModel, keeping a sign text, a count
 * text, a checkbox's visibility and two icon click handlers in step with it. It watches three
 * observables: the view model and two ObservableFields the model hands out, each with its own
 * dirty bit. setViewModel, or a change reported through onFieldChange, sets bits and requests a
 * rebind. executeBindings then takes and clears the bits, reads only the values those bits cover,
 * re-registers the two fields and writes the affected views. Two nested listener classes forward
 * clicks to the current model.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.quickxjd.XSettleFragViewModel;

public class DialogXjdSignPlateBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 7 to 14 are found by these ids; slots 0 to 6 are the root and the views with bound
        // values, whose tags the constructor clears.
        sViewsWithIds.put(R.id.btn_cancel, 7);
        sViewsWithIds.put(R.id.rg, 8);
        sViewsWithIds.put(R.id.rb_shop, 9);
        sViewsWithIds.put(R.id.rb_take, 10);
        sViewsWithIds.put(R.id.ll_num, 11);
        sViewsWithIds.put(R.id.textView6, 12);
        sViewsWithIds.put(R.id.rv_num, 13);
        sViewsWithIds.put(R.id.rv_ways, 14);
    }
    // views
    @NonNull
    public final android.widget.Button btnClose;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final android.widget.CheckBox selectCheck;
    @NonNull
    public final android.support.constraint.ConstraintLayout contentLayout;
    @NonNull
    private final android.widget.LinearLayout topLayout;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.RadioButton rbShop;
    @NonNull
    public final android.widget.RadioButton rbTake;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvNum;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvWays;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvSign;
    // variables
    @Nullable
    private XSettleFragViewModel viewModel;
    // listeners
    private cn.com.pelribex.cy7.databinding.DialogXjdSignPlateBinding.ShopClickListenerAndroidViewViewOnClickListener mOldViewModelDecreaseAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created once and then reused; each rebind only repoints them at
     * the current view model.
     */
    private cn.com.pelribex.cy7.databinding.DialogXjdSignPlateBinding.TakeClickListenerAndroidViewViewOnClickListener mOldViewModelIncreaseAndroidViewViewOnClickListener;

    // bits 0-4: checked, num, viewModel, sign, count; bit 5: full rebind
    private long dirtyFlags = -1L;
    public DialogXjdSignPlateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed slots used with updateRegistration: 0 for the field from
        // getEnable, 1 for the field from getVisibility, 2 for the view model.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnClose = (android.widget.Button) bindings[7];
        this.leftIcon = (android.widget.ImageView) bindings[6];
        // Tags on these bound views are cleared right after lookup, unlike btnClose and the other
        // views found only by id.
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[4];
        this.rightIcon.setTag(null);
        this.selectCheck = (android.widget.CheckBox) bindings[2];
        this.selectCheck.setTag(null);
        this.contentLayout = (android.support.constraint.ConstraintLayout) bindings[11];
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.rbShop = (android.widget.RadioButton) bindings[9];
        this.rbTake = (android.widget.RadioButton) bindings[10];
        this.radioGroup = (android.widget.RadioGroup) bindings[8];
        this.rvNum = (android.support.v7.widget.RecyclerView) bindings[13];
        this.rvWays = (android.support.v7.widget.RecyclerView) bindings[14];
        this.label = (android.widget.TextView) bindings[12];
        this.tvCount = (android.widget.TextView) bindings[5];
        this.tvCount.setTag(null);
        this.tvSign = (android.widget.TextView) bindings[3];
        this.tvSign.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, but every mask in executeBindings includes it, so a full
                // pass reads and writes everything.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((XSettleFragViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable XSettleFragViewModel viewModel) {
        // Moves the slot-2 watch from the old model to this one, or drops it for null, so the
        // model's property changes now arrive through onViewModelChanged.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 covers every value read from the view model: checked, num, count, sign
            // and the listeners.
            dirtyFlags |= 0x4L;
        }
        // BR.model is the same id setVariable routes to this setter.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        // Schedules executeBindings so the new model's values reach the views.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the library a
        // bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onNumChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onViewModelChanged((XSettleFragViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Reached for the ObservableField registered in slot 0, the one obtained from getEnable.
     */
    private boolean onCheckedChanged(android.databinding.ObservableField<java.lang.Boolean> CheckedObservableField, int fieldId) {
        // BR._all means the whole observable changed, and it is the only id that dirties
        // checked.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the slot-1 field from getVisibility, a whole-field change sets 0x2, which only the
     * selectCheck visibility mask 0x26 includes.
     */
    private boolean onNumChanged(android.databinding.ObservableField<java.lang.Integer> NumObservableField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any property id other than the three handled returns false, so no bit is set and no rebind
     * follows.
     */
    private boolean onViewModelChanged(XSettleFragViewModel ViewModel, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // A whole-model change sets 0x4, which every mask includes, so all bound
                    // values are refreshed as if a new model had been set.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.inputText) {
            // sign changed
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.pageText) {
            // count changed
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public XSettleFragViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These locals start as null, false and 0 and keep those values when viewModel is null:
        // both texts then get null, tvSign is disabled, the listeners are null, and selectCheck
        // gets visibility 0, which is View.VISIBLE.
        android.databinding.ObservableField<java.lang.Boolean> CheckedGet = null;
        android.databinding.ObservableField<java.lang.Integer> NumGet = null;
        cn.com.pelribex.cy7.databinding.DialogXjdSignPlateBinding.ShopClickListenerAndroidViewViewOnClickListener viewModelDecreaseAndroidViewViewOnClickListener = null;
        cn.com.pelribex.cy7.databinding.DialogXjdSignPlateBinding.TakeClickListenerAndroidViewViewOnClickListener viewModelIncreaseAndroidViewViewOnClickListener = null;
        boolean checkedGet = false;
        int visibilityGet = 0;
        java.lang.String viewModelSign = null;
        XSettleFragViewModel viewModel = this.viewModel;
        java.lang.String viewModelCount = null;

        // 0x3f covers all six bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 is checked (1), viewModel (4) and full (0x20), so a new model or a changed
            // enabled field both re-read this value.
            if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.checked
                        CheckedGet = viewModel.getEnable();
                    }
                    // Re-registering on every pass moves the slot-0 watch to whatever field the
                    // current model returns, or removes it when that is null.
                    updateRegistration(0, CheckedGet);


                    // safeUnbox turns a null Boolean into false, so an unset field leaves tvSign
                    // disabled.
                    if (CheckedGet != null) {
                        // read viewModel.checked.get()
                        checkedGet = android.databinding.ViewDataBinding.safeUnbox(CheckedGet.get());
                    }
            }
            // Example: a lone BR.pageText change gives 0x10; 0x10 & 0x34 is nonzero, so the count
            // is read, while the 0x25 and 0x2c blocks are skipped.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getCount();
                    }
            }
            // The listeners depend only on the model reference, so only bits 0x4 and 0x20 rebuild
            // them.
            if ((dirtyFlags & 0x24L) != 0) {




                // setValue returns null for a null model; this guard means the cached listener is
                // reused and repointed at the current model.
                if (viewModel != null) {
                    // read viewModel::decrease
                    viewModelDecreaseAndroidViewViewOnClickListener = (((mOldViewModelDecreaseAndroidViewViewOnClickListener == null) ? (mOldViewModelDecreaseAndroidViewViewOnClickListener = new ShopClickListenerAndroidViewViewOnClickListener()) : mOldViewModelDecreaseAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::increase
                    viewModelIncreaseAndroidViewViewOnClickListener = (((mOldViewModelIncreaseAndroidViewViewOnClickListener == null) ? (mOldViewModelIncreaseAndroidViewViewOnClickListener = new TakeClickListenerAndroidViewViewOnClickListener()) : mOldViewModelIncreaseAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.num
                    NumGet = viewModel.getVisibility();
                }
                // The same re-registration for slot 1 routes later changes of this field to
                // onNumChanged.
                updateRegistration(1, NumGet);

                // A null field or a null value unboxes to 0, which selectCheck then receives as
                // its visibility.
                if (NumGet != null) {
                    // read viewModel.num.get()
                    visibilityGet = android.databinding.ViewDataBinding.safeUnbox(NumGet.get());
                }
            }
            // 0x2c is viewModel (4), sign (8) and full (0x20).
            if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.sign
                    viewModelSign = viewModel.getSign();
                }
            }
        }
        // The write phase reuses the read masks, so each view is written only when one of its
        // inputs changed.
        if ((dirtyFlags & 0x24L) != 0) {

            // leftIcon gets the listener that calls onIncrease, and rightIcon gets the one that
            // calls onDecrease.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.leftIcon, viewModelIncreaseAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.rightIcon, viewModelDecreaseAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // visibilityGet is passed straight to setVisibility, so the field must hold one of
            // View's visibility constants.
            this.selectCheck.setVisibility(visibilityGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, viewModelCount);
        }
        // tvSign is bound twice: its enabled state follows checked, and its text follows
        // sign.
        if ((dirtyFlags & 0x25L) != 0) {

            this.tvSign.setEnabled(checkedGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // This runs for a BR.inputText change (0x8) without touching tvSign's enabled state.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSign, viewModelSign);
        }
    }
    @NonNull
    public static DialogXjdSignPlateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogXjdSignPlateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and left detached; bind then validates the tag.
        return bind(inflater.inflate(R.layout.dialog_xjd_sign_plate, null, false), bindingComponent);
    }
    @NonNull
    public static DialogXjdSignPlateBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for another layout throws here, with the tag it found in the message.
        if (!"layout/dialog_xjd_sign_plate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogXjdSignPlateBinding(bindingComponent, view);
    }
    /**
     * Forwards a click on the bound view to onIncrease of the model last passed to setValue.
     */
    public static class TakeClickListenerAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private XSettleFragViewModel value;
        public TakeClickListenerAndroidViewViewOnClickListener setValue(XSettleFragViewModel value) {
            this.value = value;
            // Returns this only when a model was given, so the caller gets null for a null model;
            // the field is overwritten either way.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onIncrease(arg0); 
        }
    }
    /**
     * Same shape as the class above, but it forwards clicks to onDecrease; executeBindings sets it
     * on rightIcon.
     */
    public static class ShopClickListenerAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private XSettleFragViewModel value;
        public ShopClickListenerAndroidViewViewOnClickListener setValue(XSettleFragViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDecrease(arg0); 
        }
    }
}
