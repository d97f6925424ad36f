/*
 * Binds a layout's views to a view model. It copies observable string and boolean fields into edit
 * texts, a title text and view visibilities, writes user edits from five edit texts back into
 * those fields, and attaches click adapters and a text watcher that the model supplies.
 * setViewModel and every observed field change set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads only the affected
 * fields, re-registers observers in slots 0 to 8 and pushes the values to the views. The
 * constructor calls invalidateAll, so the first pass runs every section and installs the inverse
 * text watchers.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Exposes the views the layout marks with ids or binding tags as fields, and keeps the model
 * reference and dirty bits. Changes to mDirtyFlags happen inside synchronized blocks on this
 * instance, so a field change arriving during a pass is kept for the next pass.
 */
public class OpenPointBinding extends ViewDataBinding {
    /**
     * Null here means mapBindings is told the layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its index in the array returned by mapBindings. Views found
     * this way need no binding tag and so are not cleared with setTag(null) in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with R.id.iv_back is stored at index 23, which the constructor
        // reads into ivBack. Indexes 23 to 38 come from this table, and 0 to 22 and 39 come from
        // tagged views.
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_back, 23);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.ll_point, 24);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.switch_is_party, 25);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_scan_queuing_list, 26);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_server, 27);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_sale, 28);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_vip_query, 29);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv, 30);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_continue, 31);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rl_dinner_type, 32);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_dinner_type, 33);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.ll_dinner_type, 34);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rv_dinner_type, 35);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_expand, 36);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_expand, 37);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rv_reserve, 38);
    }

    /**
     * May be null. Every read in this class checks for null first, so a binding without a model
     * still renders, using default values.
     */
    @Nullable
    private cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt mViewModel;
    /**
     * The five click adapters are created lazily on the first pass that has a non-null model.
     * Later passes reuse the same objects and re-point them at the current model with setValue.
     */
    private AutoAddItemClickListener autoAddItemClickListener;
    private ContinuedBillClickListener continuedBillClickListener;
    private MemberPriceClickListener memberPriceClickListener;
    private ToggleDinnerTypeMoreListener toggleDinnerTypeMoreListener;
    private OpenClickListener openClickListener;
    /**
     * Holds the watcher installed on editTextFourth in the last pass, so the next pass can hand
     * the old and new watchers to swapTextWatcher together.
     */
    private android.text.TextWatcher mOldSalesmanCodeWatcher;
    // bits 0x1-0x100: observable fields, 0x200: view model, 0x400: initial bind
    private long mDirtyFlags = -1L;
    /**
     * Two-way bound to personCountField: the model's value is shown through setText, and edits
     * return through personCountInverseListener.
     */
    @NonNull
    public final android.widget.EditText editTextFirst;
    @NonNull
    private final android.support.constraint.ConstraintLayout constraintLayoutFirst;
    @NonNull
    public final android.widget.EditText editTextSecond;
    @NonNull
    private final android.support.constraint.ConstraintLayout constraintLayoutSecond;
    @NonNull
    public final android.widget.EditText editTextThird;
    @NonNull
    public final android.widget.TextView textViewFirst;
    /**
     * Has no text binding. Its only behaviour from this class is the model's salesmanCodeWatcher,
     * which is swapped in during passes with bit 0x200 or 0x400.
     */
    @NonNull
    public final android.widget.EditText editTextFourth;
    @NonNull
    public final android.widget.EditText editTextFifth;
    @NonNull
    public final android.widget.EditText editTextSixth;
    /**
     * Read from the id table and never touched again in this class; it is exposed only for
     * callers.
     */
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.ImageView imageViewFirst;
    @NonNull
    private final android.support.constraint.ConstraintLayout constraintLayoutThird;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView imageViewSecond;
    @NonNull
    public final android.widget.ImageView ivExpand;
    @NonNull
    public final android.widget.ImageView imageViewThird;
    @NonNull
    public final android.widget.ImageView ivScanQueuingList;
    @NonNull
    public final android.widget.TextView textViewSecond;
    @NonNull
    public final android.widget.LinearLayout llDinnerType;
    @NonNull
    public final android.widget.LinearLayout linearLayoutOptional;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat llPoint;
    @NonNull
    private final android.widget.LinearLayout linearLayoutRoot;
    @NonNull
    private final android.widget.LinearLayout linearLayoutFirst;
    @NonNull
    public final android.widget.RelativeLayout relativeLayoutFirst;
    @NonNull
    private final android.widget.LinearLayout linearLayoutSecond;
    @NonNull
    public final android.widget.RelativeLayout rlDinnerType;
    @NonNull
    public final android.widget.RelativeLayout relativeLayoutSecond;
    @NonNull
    public final android.widget.TextView tvContinue;
    @NonNull
    public final android.widget.TextView tvDinnerType;
    @NonNull
    public final android.widget.TextView tvExpand;
    @NonNull
    public final android.widget.ImageView imageViewFourth;
    @NonNull
    public final android.widget.ImageView imageViewFifth;
    @NonNull
    public final android.widget.RelativeLayout relativeLayoutThird;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDinnerType;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvReserve;
    @NonNull
    public final cn.com.pelribex.cy7.views.SwitchTextView switchIsParty;
    @NonNull
    public final android.widget.TextView tvSale;
    @NonNull
    public final android.widget.TextView tvServer;
    @NonNull
    public final android.widget.TextView tvVipQuery;
    /**
     * These run whenever editTextFirst's text changes. They copy the text back into the view
     * model's personCountField. If the model or the field is null, they drop the edit.
     */
    private android.databinding.InverseBindingListener personCountInverseListener = new android.databinding.InverseBindingListener() {
        // Is called by the TextWatcher that setTextWatcher installs in the first pass, after each
        // change of editTextFirst's text.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPersonCountField()
            //         is viewModel.getPersonCountField().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextFirst);
            // localize variables for thread safety
            // viewModel
            cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPersonCountField()
            android.databinding.ObservableField<java.lang.String> viewModelPersonCountField = null;
            // viewModel.getPersonCountField() != null
            boolean viewModelPersonCountFieldNull = false;

            // mViewModel is copied into a local once, so both null checks and the write refer to
            // the same model even if setViewModel runs in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model, or with no field, the typed text stays only in the view. The next
            // pass triggered by setViewModel overwrites it with the new model's value.
            if (viewModelJavaLangObjectNull) {
                viewModelPersonCountField = viewModel.getPersonCountField();

                viewModelPersonCountFieldNull = (viewModelPersonCountField) != (null);
                if (viewModelPersonCountFieldNull) {
                    // Setting the field fires onPersonCountFieldChanged. That queues a rebind, which
                    // writes the same text back through setText.
                    viewModelPersonCountField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Serves editTextSecond and writes to getSalesmanCodeField(). The write fires slot 7 and sets
     * bit 0x80, so the following pass updates only editTextSecond's text.
     */
    private android.databinding.InverseBindingListener salesmanCodeInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSalesmanCodeField()
            //         is viewModel.getSalesmanCodeField().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextSecond);
            // localize variables for thread safety
            // viewModel
            cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSalesmanCodeField()
            android.databinding.ObservableField<java.lang.String> viewModelSalesmanCodeField = null;
            // viewModel.getSalesmanCodeField() != null
            boolean viewModelSalesmanCodeFieldNull = false;

            // The same null guards as the person count listener apply: a missing model or field
            // drops the edit.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSalesmanCodeField = viewModel.getSalesmanCodeField();

                viewModelSalesmanCodeFieldNull = (viewModelSalesmanCodeField) != (null);
                if (viewModelSalesmanCodeFieldNull) {
                    viewModelSalesmanCodeField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Serves editTextThird and writes to getRemarkField(). The write marks slot 5 and bit 0x20,
     * and the rebind then calls setText on editTextThird alone.
     */
    private android.databinding.InverseBindingListener remarkInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getRemarkField()
            //         is viewModel.getRemarkField().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextThird);
            // localize variables for thread safety
            // viewModel
            cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getRemarkField()
            android.databinding.ObservableField<java.lang.String> viewModelRemarkField = null;
            // viewModel.getRemarkField() != null
            boolean viewModelRemarkFieldNull = false;

            // A null model or a null remark field leaves the edit unsaved.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelRemarkField = viewModel.getRemarkField();

                viewModelRemarkFieldNull = (viewModelRemarkField) != (null);
                if (viewModelRemarkFieldNull) {
                    viewModelRemarkField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * This listener serves editTextFifth and writes to getWaiterCodeField().
     */
    private android.databinding.InverseBindingListener waiterCodeInverseListener = new android.databinding.InverseBindingListener() {
        // Reads editTextFifth's current text as a String and writes it to the waiter code field.
        // That marks bit 0x4, so the next pass sets only editTextFifth's text.
        @Override
        public void onChange() {
            // Inverse of viewModel.getWaiterCodeField()
            //         is viewModel.getWaiterCodeField().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextFifth);
            // localize variables for thread safety
            // viewModel
            cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getWaiterCodeField()
            android.databinding.ObservableField<java.lang.String> viewModelWaiterCodeField = null;
            // viewModel.getWaiterCodeField() != null
            boolean viewModelWaiterCodeFieldNull = false;

            // Both null checks must pass before the field is written; otherwise the edit is
            // ignored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelWaiterCodeField = viewModel.getWaiterCodeField();

                viewModelWaiterCodeFieldNull = (viewModelWaiterCodeField) != (null);
                if (viewModelWaiterCodeFieldNull) {
                    viewModelWaiterCodeField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * This listener serves editTextSixth and writes to getTableNumField().
     */
    private android.databinding.InverseBindingListener tableNumInverseListener = new android.databinding.InverseBindingListener() {
        // Reads editTextSixth's text into the table number field. Trace: the user types, the field
        // changes, onTableNumFieldChanged sets bit 0x100, and executeBindings sees 0x100, passes
        // only the 0x700 checks and calls setText on editTextSixth.
        @Override
        public void onChange() {
            // Inverse of viewModel.getTableNumField()
            //         is viewModel.getTableNumField().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextSixth);
            // localize variables for thread safety
            // viewModel
            cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getTableNumField()
            android.databinding.ObservableField<java.lang.String> viewModelTableNumField = null;
            // viewModel.getTableNumField() != null
            boolean viewModelTableNumFieldNull = false;

            // A missing model or table number field drops the typed value.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelTableNumField = viewModel.getTableNumField();

                viewModelTableNumFieldNull = (viewModelTableNumField) != (null);
                if (viewModelTableNumFieldNull) {
                    viewModelTableNumField.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * The 9 passed to super is the count of observable field slots, 0 to 8, used by
     * updateRegistration. The 40 is the number of binding slots, 0 to 39, that mapBindings fills
     * from the layout.
     */
    @NonNull
    public final android.widget.LinearLayout llDinnerTypeTitle;
    public OpenPointBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates nine observer slots for updateRegistration. The indexes used in
        // executeBindings, 0 to 8, must stay below this count.
        super(bindingComponent, root, 9);
        // Walks the inflated view tree once. Each tagged or id-listed view is placed at its index
        // in a 40-entry array, and the casts below depend on the layout agreeing with those
        // indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.editTextFirst = (android.widget.EditText) bindings[3];
        // Clearing the binding tag after mapping leaves the view's tag free for other code, so a
        // tag no longer marks it as bound.
        this.editTextFirst.setTag(null);
        this.editTextSecond = (android.widget.EditText) bindings[8];
        this.editTextSecond.setTag(null);
        this.editTextThird = (android.widget.EditText) bindings[22];
        this.editTextThird.setTag(null);
        this.textViewFirst = (android.widget.TextView) bindings[2];
        this.textViewFirst.setTag(null);
        this.editTextFourth = (android.widget.EditText) bindings[11];
        this.editTextFourth.setTag(null);
        this.editTextFifth = (android.widget.EditText) bindings[9];
        this.editTextFifth.setTag(null);
        this.editTextSixth = (android.widget.EditText) bindings[6];
        this.editTextSixth.setTag(null);
        // Views placed from sViewsWithIds carry no binding tag, so no setTag(null) follows them.
        this.ivIcon = (android.widget.ImageView) bindings[30];
        this.imageViewFirst = (android.widget.ImageView) bindings[19];
        this.imageViewFirst.setTag(null);
        this.constraintLayoutThird = (android.support.constraint.ConstraintLayout) bindings[18];
        this.constraintLayoutThird.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[23];
        this.imageViewSecond = (android.widget.ImageView) bindings[17];
        this.imageViewSecond.setTag(null);
        this.ivExpand = (android.widget.ImageView) bindings[37];
        this.imageViewThird = (android.widget.ImageView) bindings[15];
        this.imageViewThird.setTag(null);
        this.ivScanQueuingList = (android.widget.ImageView) bindings[26];
        this.textViewSecond = (android.widget.TextView) bindings[1];
        this.textViewSecond.setTag(null);
        this.llDinnerType = (android.widget.LinearLayout) bindings[34];
        this.linearLayoutOptional = (android.widget.LinearLayout) bindings[20];
        this.linearLayoutOptional.setTag(null);
        this.llPoint = (android.support.v7.widget.LinearLayoutCompat) bindings[24];
        // Index 0 is the root layout. Its binding tag is cleared here, and setRootTag below stores
        // the binding on it.
        this.linearLayoutRoot = (android.widget.LinearLayout) bindings[0];
        this.linearLayoutRoot.setTag(null);
        this.linearLayoutFirst = (android.widget.LinearLayout) bindings[21];
        this.linearLayoutFirst.setTag(null);
        this.relativeLayoutFirst = (android.widget.RelativeLayout) bindings[4];
        this.relativeLayoutFirst.setTag(null);
        this.linearLayoutSecond = (android.widget.LinearLayout) bindings[7];
        this.linearLayoutSecond.setTag(null);
        this.rlDinnerType = (android.widget.RelativeLayout) bindings[32];
        this.relativeLayoutSecond = (android.widget.RelativeLayout) bindings[5];
        this.relativeLayoutSecond.setTag(null);
        this.tvContinue = (android.widget.TextView) bindings[31];
        this.tvDinnerType = (android.widget.TextView) bindings[33];
        this.tvExpand = (android.widget.TextView) bindings[36];
        this.imageViewFourth = (android.widget.ImageView) bindings[10];
        this.imageViewFourth.setTag(null);
        this.imageViewFifth = (android.widget.ImageView) bindings[12];
        this.imageViewFifth.setTag(null);
        this.constraintLayoutFirst = (android.support.constraint.ConstraintLayout) bindings[14];
        this.constraintLayoutFirst.setTag(null);
        this.constraintLayoutSecond = (android.support.constraint.ConstraintLayout) bindings[16];
        this.constraintLayoutSecond.setTag(null);
        this.relativeLayoutThird = (android.widget.RelativeLayout) bindings[13];
        this.relativeLayoutThird.setTag(null);
        this.rvDinnerType = (android.support.v7.widget.RecyclerView) bindings[35];
        this.rvReserve = (android.support.v7.widget.RecyclerView) bindings[38];
        this.switchIsParty = (cn.com.pelribex.cy7.views.SwitchTextView) bindings[25];
        this.tvSale = (android.widget.TextView) bindings[28];
        this.tvServer = (android.widget.TextView) bindings[27];
        this.tvVipQuery = (android.widget.TextView) bindings[29];
        // Index 39 is not in the id table, so this view came from a binding tag. That is why its
        // tag is cleared like the other tagged views.
        this.llDinnerTypeTitle = (android.widget.LinearLayout) bindings[39];
        this.llDinnerTypeTitle.setTag(null);
        // Attaches this binding to the root view, so the data binding library can find it again
        // from the root.
        setRootTag(root);
        // Must run last, after every view field is assigned, because the pass it schedules touches
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough. Every section in executeBindings tests a
                // mask containing 0x400, so any bits being replaced would have run anyway.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings rather than running it, so several calls before the next frame
        // produce one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the initial -1, so the method reports pending work from
            // construction until the first pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and flips only for unknown ids, so the return value says whether this
        // binding accepted the variable.
        boolean variableSet = true;
        // BR.model is the only variable id this binding accepts, and it is the one setViewModel reports.
        // Any other id returns false, so the caller can try another binding.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt viewModel) {
        // The reference is stored before the dirty bit is set. Every section mask includes 0x200,
        // so the next pass re-reads all fields, re-registers all nine slots and refreshes every
        // adapter.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies property listeners registered on this binding that the model changed, before
        // the rebind is requested.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    /**
     * The localFieldId is the slot passed to updateRegistration in executeBindings. Slot n maps to
     * dirty bit 1 << n. For example, slot 5 is remarkField and bit 0x20.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are assigned by executeBindings, not by the field type. Two ObservableBoolean
        // fields sit in slots 3 and 6 and are told apart only by this index.
        switch (localFieldId) {
            case 0 :
                return onTitleFieldChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onPersonCountFieldChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onWaiterCodeFieldChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onShowDinnerTypeMoreChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onShowTableNumFieldChanged((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onRemarkFieldChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onShowQueueItemsChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onSalesmanCodeFieldChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onTableNumFieldChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An index outside 0 to 8 does not belong to this binding, so no bit is set and no rebind
        // follows.
        return false;
    }
    private boolean onTitleFieldChanged(android.databinding.ObservableField<java.lang.String> viewModelTitleField, int fieldId) {
        // Only BR._all, a whole-value change, marks the field dirty. Any other id returns false
        // and is ignored.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Slot 0 is titleField, the text of textViewSecond, bit 0x1.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change matters, and the base class then
            // requests a rebind.
            return true;
        }
        return false;
    }
    private boolean onPersonCountFieldChanged(android.databinding.ObservableField<java.lang.String> viewModelPersonCountField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Slot 1 is personCountField, the text of editTextFirst, bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            // The ObservableField instance passed in is not used. Only the id decides whether the
            // bit is set, and the value is re-read from the model during the pass.
            return true;
        }
        return false;
    }
    private boolean onWaiterCodeFieldChanged(android.databinding.ObservableField<java.lang.String> viewModelWaiterCodeField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Slot 2 is waiterCodeField, the text of editTextFifth, bit 0x4.
                    mDirtyFlags |= 0x4L;
            }
            // Marks only the waiter code bit, so the next pass limits itself to editTextFifth.
            return true;
        }
        return false;
    }
    private boolean onShowDinnerTypeMoreChanged(android.databinding.ObservableBoolean viewModelShowDinnerTypeMore, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Slot 3 is showDinnerTypeMore, linearLayoutOptional's visibility, bit 0x8.
                    mDirtyFlags |= 0x8L;
            }
            // The visibility is recomputed during the pass from the boolean's current value, not
            // from this notification.
            return true;
        }
        return false;
    }
    private boolean onShowTableNumFieldChanged(android.databinding.ObservableField<java.lang.Boolean> viewModelShowTableNumField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Slot 4 is showTableNumField, both relative layouts' visibility, bit 0x10.
                    mDirtyFlags |= 0x10L;
            }
            // Bit 0x10 feeds the two setVisibility calls that share one computed value.
            return true;
        }
        return false;
    }
    private boolean onRemarkFieldChanged(android.databinding.ObservableField<java.lang.String> viewModelRemarkField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Slot 5 is remarkField, the text of editTextThird, bit 0x20.
                    mDirtyFlags |= 0x20L;
            }
            // Marks only the remark bit; the other text fields keep their current text in the next
            // pass.
            return true;
        }
        return false;
    }
    private boolean onShowQueueItemsChanged(android.databinding.ObservableBoolean viewModelShowQueueItems, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Slot 6 is showQueueItems, constraintLayoutThird's visibility, bit 0x40.
                    mDirtyFlags |= 0x40L;
            }
            // Marks only the queue items bit, so the next pass recomputes constraintLayoutThird's
            // visibility alone.
            return true;
        }
        return false;
    }
    private boolean onSalesmanCodeFieldChanged(android.databinding.ObservableField<java.lang.String> viewModelSalesmanCodeField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Slot 7 is salesmanCodeField, the text of editTextSecond, bit 0x80.
                    mDirtyFlags |= 0x80L;
            }
            // Marks only the salesman code bit; editTextFourth's watcher is not refreshed by this
            // bit.
            return true;
        }
        return false;
    }
    private boolean onTableNumFieldChanged(android.databinding.ObservableField<java.lang.String> viewModelTableNumField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Slot 8 is tableNumField, the text of editTextSixth, bit 0x100.
                    mDirtyFlags |= 0x100L;
            }
            // Marks only the table number bit, which the 0x700 sections test.
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt getViewModel() {
        // Returns the stored reference as is, including null.
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A field that changes during the rest of
        // this pass sets a fresh bit, and that bit triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each of these int locals stays 0 when its section is skipped or the model is null, and 0
        // equals View.VISIBLE. With no model, the views fed from them become visible.
        int viewModelRemarkVisibility = 0;
        java.lang.String viewModelTitleFieldGet = null;
        java.lang.String viewModelSalesmanCodeFieldGet = null;
        AutoAddItemClickListener viewModelAutoAddItemClickListener = null;
        int viewModelMemberPriceVisibility = 0;
        ContinuedBillClickListener viewModelContinuedBillClickListener = null;
        java.lang.String viewModelRemarkFieldGet = null;
        int viewModelDinnerTypeVisibility = 0;
        int viewModelShowQueueItemsViewVISIBLEViewGONE = 0;
        int viewModelShowDinnerTypeMoreViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPersonCountFieldGet = null;
        // Read once outside the lock, so every section of this pass works from the same model
        // reference.
        cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt viewModel = mViewModel;
        MemberPriceClickListener viewModelMemberPriceClickListener = null;
        ToggleDinnerTypeMoreListener viewModelToggleDinnerTypeMoreListener = null;
        int viewModelAutoAddVisibility = 0;
        int viewModelQueueVisibility = 0;
        int viewModelTableNumVisibility = 0;
        OpenClickListener viewModelOpenClickListener = null;
        android.text.TextWatcher viewModelSalesmanCodeWatcher = null;
        java.lang.String viewModelTableNumFieldGet = null;
        java.lang.String viewModelWaiterCodeFieldGet = null;
        int viewModelShowTableNumFieldViewVISIBLEViewGONE = 0;

        // 0x7ff covers every known bit from 0x1 to 0x400. With none set, all reads are skipped,
        // and the setter blocks below also do nothing.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Only a model change (0x200) or a full rebind (0x400) refreshes the plain getters,
            // the click adapters and the watcher. A single field change never reloads these.
            if ((dirtyFlags & 0x600L) != 0) {

                    // With a null model every value in this block stays null or 0, so the click
                    // targets receive null adapters and the visibility setters receive
                    // View.VISIBLE.
                    if (viewModel != null) {
                        // read viewModel.getRemarkVisibility()
                        viewModelRemarkVisibility = viewModel.getRemarkVisibility();
                        if (autoAddItemClickListener == null) {
                            autoAddItemClickListener = new AutoAddItemClickListener();
                        }
                        // setValue returns the adapter only for a non-null model. Here the model
                        // is already known to be non-null, so the adapter itself is returned.
                        viewModelAutoAddItemClickListener = autoAddItemClickListener.setValue(viewModel);
                        // read viewModel.getMemberPriceVisibility()
                        viewModelMemberPriceVisibility = viewModel.getMemberPriceVisibility();
                        if (continuedBillClickListener == null) {
                            continuedBillClickListener = new ContinuedBillClickListener();
                        }
                        viewModelContinuedBillClickListener = continuedBillClickListener.setValue(viewModel);
                        // read viewModel.getDinnerTypeVisibility()
                        viewModelDinnerTypeVisibility = viewModel.getDinnerTypeVisibility();
                        if (memberPriceClickListener == null) {
                            memberPriceClickListener = new MemberPriceClickListener();
                        }
                        viewModelMemberPriceClickListener = memberPriceClickListener.setValue(viewModel);
                        if (toggleDinnerTypeMoreListener == null) {
                            toggleDinnerTypeMoreListener = new ToggleDinnerTypeMoreListener();
                        }
                        viewModelToggleDinnerTypeMoreListener = toggleDinnerTypeMoreListener.setValue(viewModel);
                        // read viewModel.getAutoAddVisibility()
                        viewModelAutoAddVisibility = viewModel.getAutoAddVisibility();
                        // read viewModel.getQueueVisibility()
                        viewModelQueueVisibility = viewModel.getQueueVisibility();
                        // read viewModel.getTableNumVisibility()
                        viewModelTableNumVisibility = viewModel.getTableNumVisibility();
                        if (openClickListener == null) {
                            openClickListener = new OpenClickListener();
                        }
                        viewModelOpenClickListener = openClickListener.setValue(viewModel);
                        // read viewModel.getSalesmanCodeWatcher()
                        viewModelSalesmanCodeWatcher = viewModel.getSalesmanCodeWatcher();
                    }
            }
            // 0x601 is the title bit plus the model and full-rebind bits. The same pattern, 0x600
            // plus one field bit, repeats for each slot below.
            if ((dirtyFlags & 0x601L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;

                    if (viewModel != null) {
                        // read viewModel.getTitleField()
                        viewModelTitleField = viewModel.getTitleField();
                    }
                    // Re-registering on each pass follows the model to its current field instance.
                    // A null field drops the observer held in slot 0.
                    updateRegistration(0, viewModelTitleField);


                    // If the field is missing, the title stays null and the later setText receives
                    // null.
                    if (viewModelTitleField != null) {
                        // read viewModel.getTitleField().get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelPersonCountField = null;

                    if (viewModel != null) {
                        // read viewModel.getPersonCountField()
                        viewModelPersonCountField = viewModel.getPersonCountField();
                    }
                    // Slot 1 must match case 1 in onFieldChange, or edits to this field would set
                    // the wrong dirty bit.
                    updateRegistration(1, viewModelPersonCountField);


                    // If the field is null, viewModelPersonCountFieldGet stays null and is passed
                    // to setText unchanged.
                    if (viewModelPersonCountField != null) {
                        // read viewModel.getPersonCountField().get()
                        viewModelPersonCountFieldGet = viewModelPersonCountField.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelWaiterCodeField = null;

                    if (viewModel != null) {
                        // read viewModel.getWaiterCodeField()
                        viewModelWaiterCodeField = viewModel.getWaiterCodeField();
                    }
                    // Slot 2 links the waiter code field to bit 0x4 through
                    // onWaiterCodeFieldChanged.
                    updateRegistration(2, viewModelWaiterCodeField);


                    if (viewModelWaiterCodeField != null) {
                        // read viewModel.getWaiterCodeField().get()
                        viewModelWaiterCodeFieldGet = viewModelWaiterCodeField.get();
                    }
            }
            // Covers the dinner type more flag in slot 3, bit 0x8, plus the model bits.
            if ((dirtyFlags & 0x608L) != 0) {
                    android.databinding.ObservableBoolean viewModelShowDinnerTypeMore = null;
                    boolean viewModelShowDinnerTypeMoreGet = false;

                    if (viewModel != null) {
                        // read viewModel.getShowDinnerTypeMore()
                        viewModelShowDinnerTypeMore = viewModel.getShowDinnerTypeMore();
                    }
                    // A null ObservableBoolean unregisters slot 3, and the flag then reads as
                    // false.
                    updateRegistration(3, viewModelShowDinnerTypeMore);


                    if (viewModelShowDinnerTypeMore != null) {
                        // read viewModel.getShowDinnerTypeMore().get()
                        viewModelShowDinnerTypeMoreGet = viewModelShowDinnerTypeMore.get();
                    }


                    if((dirtyFlags & 0x608L) != 0) {
                        if(viewModelShowDinnerTypeMoreGet) {
                                // The branch bits from 0x800 to 0x10000 are set on the local copy
                                // only, after the lock is released, so they never reach
                                // mDirtyFlags.
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModelShowDinnerTypeMoreGet ? View.VISIBLE : View.GONE
                        viewModelShowDinnerTypeMoreViewVISIBLEViewGONE = ((viewModelShowDinnerTypeMoreGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Covers showTableNumField in slot 4, bit 0x10, plus the model bits.
            if ((dirtyFlags & 0x610L) != 0) {
                    android.databinding.ObservableField<java.lang.Boolean> viewModelShowTableNumField = null;

                    if (viewModel != null) {
                        // read viewModel.getShowTableNumField()
                        viewModelShowTableNumField = viewModel.getShowTableNumField();
                    }
                    // This field holds a boxed Boolean, unlike the ObservableBoolean fields in
                    // slots 3 and 6.
                    updateRegistration(4, viewModelShowTableNumField);


                    // read safeUnbox(viewModel.getShowTableNumField().get())
                    boolean viewModelShowTableNumFieldGet = safeUnbox(viewModelShowTableNumField != null ? viewModelShowTableNumField.get() : null);


                    // safeUnbox turns a missing field or a null value into false. For example, a
                    // field holding null yields false and the layouts become GONE.
                    if((dirtyFlags & 0x610L) != 0) {
                        if(viewModelShowTableNumFieldGet) {
                                // The true case sets 0x10000 and the false case sets 0x8000, again
                                // only in the local copy.
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read viewModelShowTableNumFieldGet ? View.VISIBLE : View.GONE
                    viewModelShowTableNumFieldViewVISIBLEViewGONE = ((viewModelShowTableNumFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Covers the remark field in slot 5, bit 0x20.
            if ((dirtyFlags & 0x620L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelRemarkField = null;

                    if (viewModel != null) {
                        // read viewModel.getRemarkField()
                        viewModelRemarkField = viewModel.getRemarkField();
                    }
                    // Slot 5 matches case 5, which sets bit 0x20 on change.
                    updateRegistration(5, viewModelRemarkField);


                    if (viewModelRemarkField != null) {
                        // read viewModel.getRemarkField().get()
                        viewModelRemarkFieldGet = viewModelRemarkField.get();
                    }
            }
            // Covers the queue items flag in slot 6, bit 0x40.
            if ((dirtyFlags & 0x640L) != 0) {
                    android.databinding.ObservableBoolean viewModelShowQueueItems = null;
                    boolean viewModelShowQueueItemsGet = false;

                    if (viewModel != null) {
                        // read viewModel.getShowQueueItems()
                        viewModelShowQueueItems = viewModel.getShowQueueItems();
                    }
                    // A null field unregisters slot 6, so the queue view's visibility is no longer
                    // refreshed by field changes until a model bit rebinds it.
                    updateRegistration(6, viewModelShowQueueItems);


                    if (viewModelShowQueueItems != null) {
                        // read viewModel.getShowQueueItems().get()
                        viewModelShowQueueItemsGet = viewModelShowQueueItems.get();
                    }


                    // The flag picks 0x1000 for true and 0x800 for false on the local flags.
                    if((dirtyFlags & 0x640L) != 0) {
                        if(viewModelShowQueueItemsGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read viewModelShowQueueItemsGet ? View.VISIBLE : View.GONE
                        viewModelShowQueueItemsViewVISIBLEViewGONE = ((viewModelShowQueueItemsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Covers the salesman code field in slot 7, bit 0x80.
            if ((dirtyFlags & 0x680L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelSalesmanCodeField = null;

                    if (viewModel != null) {
                        // read viewModel.getSalesmanCodeField()
                        viewModelSalesmanCodeField = viewModel.getSalesmanCodeField();
                    }
                    // Only editTextSecond shows this field's text; editTextFourth receives a
                    // separate watcher from the model.
                    updateRegistration(7, viewModelSalesmanCodeField);


                    if (viewModelSalesmanCodeField != null) {
                        // read viewModel.getSalesmanCodeField().get()
                        viewModelSalesmanCodeFieldGet = viewModelSalesmanCodeField.get();
                    }
            }
            // Covers the table number field in slot 8, bit 0x100. 0x700 is that bit together with
            // 0x600.
            if ((dirtyFlags & 0x700L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelTableNumField = null;

                    if (viewModel != null) {
                        // read viewModel.getTableNumField()
                        viewModelTableNumField = viewModel.getTableNumField();
                    }
                    // Slot 8 is the last slot the super constructor allocated; a tenth slot would
                    // need a larger count there.
                    updateRegistration(8, viewModelTableNumField);


                    if (viewModelTableNumField != null) {
                        // read viewModel.getTableNumField().get()
                        viewModelTableNumFieldGet = viewModelTableNumField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x602L) != 0) {

            // TextViewBindingAdapter.setText compares with the current text before writing. An
            // echo from the inverse listener therefore does not reset the text again.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextFirst, viewModelPersonCountFieldGet);
        }
        // The inverse watchers are installed only on the full-rebind pass. Later passes, including
        // model changes, keep the same five listeners, which always read mViewModel afresh.
        if ((dirtyFlags & 0x400L) != 0) {

            // Only the after-change InverseBindingListener is supplied; the three null callbacks
            // leave the before, during and after hooks empty.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextFirst, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, personCountInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextSecond, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, salesmanCodeInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextThird, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextFifth, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, waiterCodeInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextSixth, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tableNumInverseListener);
        }
        // Runs for bit 0x80 or either model bit and writes the salesman code text.
        if ((dirtyFlags & 0x680L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextSecond, viewModelSalesmanCodeFieldGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextThird, viewModelRemarkFieldGet);
        }
        // Everything here is fed by the plain model getters read under 0x600. A model change or
        // full rebind is the only way to refresh these visibilities and click targets.
        if ((dirtyFlags & 0x600L) != 0) {

            // The returned watcher is stored for the next pass. If the model stops supplying one,
            // the null result becomes the next old value.
            mOldSalesmanCodeWatcher = cn.com.pelribex.cy7.utils.BindingAdapters.swapTextWatcher(this.editTextFourth, mOldSalesmanCodeWatcher, viewModelSalesmanCodeWatcher);
            // Each click adapter goes through BindingAdapters.setDebouncedClick. A null model
            // gives a null adapter.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.imageViewFirst, viewModelAutoAddItemClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.imageViewSecond, viewModelContinuedBillClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.imageViewThird, viewModelMemberPriceClickListener);
            // The member price visibility drives two image views at once, so both always match.
            this.imageViewFourth.setVisibility(viewModelMemberPriceVisibility);
            this.imageViewFifth.setVisibility(viewModelMemberPriceVisibility);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.linearLayoutOptional, viewModelToggleDinnerTypeMoreListener);
            // Five containers take their visibility straight from model getters, with no
            // observable field involved, so they change only when the model is set again or the
            // binding is invalidated.
            this.constraintLayoutFirst.setVisibility(viewModelAutoAddVisibility);
            this.constraintLayoutSecond.setVisibility(viewModelRemarkVisibility);
            this.linearLayoutFirst.setVisibility(viewModelQueueVisibility);
            this.linearLayoutSecond.setVisibility(viewModelTableNumVisibility);
            this.relativeLayoutThird.setVisibility(viewModelDinnerTypeVisibility);
            // textViewFirst gets the open click adapter, which forwards to onOpenClick of the
            // current model.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.textViewFirst, viewModelOpenClickListener);
        }
        // Writes the waiter code text for bit 0x4 or either model bit.
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextFifth, viewModelWaiterCodeFieldGet);
        }
        // Writes the table number text for bit 0x100 or either model bit.
        if ((dirtyFlags & 0x700L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextSixth, viewModelTableNumFieldGet);
        }
        // linearLayoutOptional gets both a click adapter above and this observable-driven
        // visibility, from different bits.
        if ((dirtyFlags & 0x608L) != 0) {

            this.linearLayoutOptional.setVisibility(viewModelShowDinnerTypeMoreViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.constraintLayoutThird.setVisibility(viewModelShowQueueItemsViewVISIBLEViewGONE);
        }
        // One computed value sets both relative layouts, so they are shown or hidden together.
        if ((dirtyFlags & 0x610L) != 0) {

            this.relativeLayoutFirst.setVisibility(viewModelShowTableNumFieldViewVISIBLEViewGONE);
            this.relativeLayoutSecond.setVisibility(viewModelShowTableNumFieldViewVISIBLEViewGONE);
        }
        // Runs for the title bit or either model bit; a null title gives setText a null.
        if ((dirtyFlags & 0x601L) != 0) {

            // textViewSecond is display-only, with no inverse listener, so user changes never flow
            // back into titleField.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSecond, viewModelTitleFieldGet);
        }
    }
    // Listener Stub Implementations
    public static class OpenClickListener implements android.view.View.OnClickListener{
        /**
         * The model this adapter forwards clicks to. It is replaced on each pass that reads the
         * plain getters.
         */
        private cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value;
        /**
         * Returning null for a null model means the view gets no click listener, and the same
         * instance is reused across passes.
         */
        public OpenClickListener setValue(cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model that the latest setValue stored.
            this.value.onOpenClick(arg0);
        }
    }
    /**
     * This is a reusable click adapter that forwards to onContinuedBillClick of the current model.
     */
    public static class ContinuedBillClickListener implements android.view.View.OnClickListener{
        private cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value;
        /**
         * Same contract: it stores the model and returns itself, or null when the model is null.
         */
        public ContinuedBillClickListener setValue(cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onContinuedBillClick on the stored model with the clicked view.
            this.value.onContinuedBillClick(arg0);
        }
    }
    /**
     * This is a reusable click adapter that forwards to onToggleDinnerTypeMore of the current
     * model.
     */
    public static class ToggleDinnerTypeMoreListener implements android.view.View.OnClickListener{
        private cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value;
        /**
         * Returns itself for a model and null for none, which lets setDebouncedClick clear the
         * click target.
         */
        public ToggleDinnerTypeMoreListener setValue(cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Used on linearLayoutOptional; the model's handler runs with that view as its
            // argument.
            this.value.onToggleDinnerTypeMore(arg0);
        }
    }
    /**
     * This is a reusable click adapter that forwards to onAutoAddItemClick of the current model.
     */
    public static class AutoAddItemClickListener implements android.view.View.OnClickListener{
        private cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value;
        /**
         * Stores the model and returns this instance, or null when the model is null.
         */
        public AutoAddItemClickListener setValue(cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to imageViewFirst during passes with bit 0x200 or 0x400.
            this.value.onAutoAddItemClick(arg0);
        }
    }
    /**
     * This is a reusable click adapter that forwards to onMemberPriceClick of the current model.
     */
    public static class MemberPriceClickListener implements android.view.View.OnClickListener{
        private cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value;
        /**
         * Stores the model and returns this adapter, or null for a null model.
         */
        public MemberPriceClickListener setValue(cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to imageViewThird; the call is forwarded to the stored model with the
            // clicked view.
            this.value.onMemberPriceClick(arg0);
        }
    }
}
