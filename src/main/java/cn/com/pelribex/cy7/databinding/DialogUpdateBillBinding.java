/*
 * Binds the views of R.layout.dialog_update_bill to an UpdateBillViewModel, pushing model values
 * into the views and copying edited text back into the model. The constructor maps the views into
 * final fields and calls invalidateAll, and setViewModel supplies the model. Each executeBindings
 * pass then registers the model's observable fields under local ids 0 to 9 and writes them into
 * the views. When one of those fields changes, onFieldChange routes the event to a handler that
 * sets that field's bit in mDirtyFlags, and the next pass refreshes only the views behind the set
 * bits. All of these steps share mDirtyFlags and change it only while holding the lock on this
 * binding.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.com.pelribex.cy7.R;

/**
 * Keeps one field per view that the layout tags or gives an id, the current view model, and three
 * reusable click-listener objects. Only executeBindings writes view state, and it decides what to
 * refresh from the bits it takes out of mDirtyFlags.
 */
public class DialogUpdateBillBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array that mapBindings fills. Slots 16 to 35
        // hold views found by id alone, while slots 0 to 15 hold views found through their binding
        // tags. For example, R.id.fl_checked goes to slot 35, and the constructor casts that slot
        // to frameChecked.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 16);
        sViewsWithIds.put(R.id.rg_group, 17);
        sViewsWithIds.put(R.id.rb_checked_leave_question, 18);
        sViewsWithIds.put(R.id.rl_single_point, 19);
        sViewsWithIds.put(R.id.rb_single_point, 20);
        sViewsWithIds.put(R.id.v_divider, 21);
        sViewsWithIds.put(R.id.ll_single_point, 22);
        sViewsWithIds.put(R.id.rl_catering_type, 23);
        sViewsWithIds.put(R.id.switch_is_party, 24);
        sViewsWithIds.put(R.id.ll_table_num, 25);
        sViewsWithIds.put(R.id.group_reason, 26);
        sViewsWithIds.put(R.id.tv_reason_title, 27);
        sViewsWithIds.put(R.id.tv_reason, 28);
        sViewsWithIds.put(R.id.iv_arrow_reason, 29);
        sViewsWithIds.put(R.id.ll, 30);
        sViewsWithIds.put(R.id.ll_dinner_type, 31);
        sViewsWithIds.put(R.id.rv_dinner_type, 32);
        sViewsWithIds.put(R.id.tv_expand, 33);
        sViewsWithIds.put(R.id.iv_expand, 34);
        sViewsWithIds.put(R.id.fl_checked, 35);
    }
    // views
    @NonNull
    public final android.widget.EditText editPrimary;
    /**
     * editPrimary above shows peopleQtyDisplay one way only. editSecondary, by contrast, is
     * two-way: it shows viewModel.remark, and its inverse listener writes typed text back into
     * remark.
     */
    @NonNull
    public final android.widget.EditText editSecondary;
    /**
     * Two-way with viewModel.waiterCode, through the text watcher installed when bit 0x800 is set.
     */
    @NonNull
    public final android.widget.EditText editTertiary;
    /**
     * Two-way with viewModel.salesmanCode.
     */
    @NonNull
    public final android.widget.EditText editQuaternary;
    /**
     * Two-way with viewModel.tableQty.
     */
    @NonNull
    public final android.widget.EditText editQuinary;
    /**
     * Found by id only and never written by the bindings; callers reach it through this field.
     */
    @NonNull
    public final android.widget.FrameLayout frameChecked;
    /**
     * Its visibility comes from viewModel.dinnerTypeVisibility, the observable field, not from
     * getDinnerTypeVisibility().
     */
    @NonNull
    public final android.support.constraint.Group groupReason;
    @NonNull
    public final android.widget.LinearLayout llReason;
    @NonNull
    public final android.widget.ImageView arrowReason;
    @NonNull
    public final android.widget.ImageView ivExpand;
    @NonNull
    public final android.widget.ImageView imageA;
    /**
     * imageA and imageB both take the value of viewModel.getTableVisibility(), so they always show
     * or hide together.
     */
    @NonNull
    public final android.widget.ImageView imageB;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.LinearLayout llDinnerType;
    /**
     * Gets the debounced toggleExpand click, and its visibility follows showExpandButton.
     */
    @NonNull
    public final android.widget.LinearLayout llSecondary;
    @NonNull
    public final android.widget.LinearLayout llSinglePoint;
    @NonNull
    public final android.widget.LinearLayout llTableNum;
    @NonNull
    public final android.widget.LinearLayout llTop;
    /**
     * Root of the layout, slot 0 of the bindings array. It is private because callers reach it
     * through getRoot().
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Its visibility follows viewModel.getDinnerTypeVisibility(), read again whenever the model is
     * replaced or all bindings are invalidated.
     */
    @NonNull
    private final android.widget.LinearLayout llOptional;
    @NonNull
    public final android.widget.RadioButton rbCheckedLeaveQuestion;
    @NonNull
    public final android.widget.RadioButton rbSinglePoint;
    @NonNull
    public final cn.com.pelribex.cy7.views.MyRadioGroup rgGroup;
    @NonNull
    public final android.widget.RelativeLayout rlCateringType;
    @NonNull
    public final android.widget.LinearLayout llSinglePointRow;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDinnerType;
    @NonNull
    public final cn.com.pelribex.cy7.views.SwitchTextView switchIsParty;
    @NonNull
    public final android.widget.TextView tvActionA;
    /**
     * Although it is a TextView, it is bound two-way to dinnerTypeName. Any change to its text,
     * including one made by code, is copied back into the model.
     */
    @NonNull
    public final android.widget.TextView tvPrimaryValue;
    @NonNull
    public final android.widget.TextView tvExpand;
    @NonNull
    public final android.widget.TextView tvActionC;
    @NonNull
    public final cn.com.pelribex.cy7.views.AutoTextView tvReason;
    @NonNull
    public final android.widget.TextView tvReasonTitle;
    /**
     * Two-way with viewModel.waiterName, in the same way as tvPrimaryValue.
     */
    @NonNull
    public final android.widget.TextView tvSecondaryValue;
    /**
     * Two-way with viewModel.salesmanName.
     */
    @NonNull
    public final android.widget.TextView tvTertiaryValue;
    @NonNull
    public final android.view.View divider;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.point.UpdateBillViewModel viewModel;
    // listeners
    private ModelClickListenerB mModelClickListenerB;
    /**
     * The click-listener objects are created on the first pass that sees a non-null model, then
     * reused. Later passes only retarget them through setValue.
     */
    private ModelClickListenerA mModelClickListenerA;
    private ModelClickListenerC mModelClickListenerC;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editSecondaryandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the text watcher attached to editSecondary reports a change. It copies the
        // current text into viewModel.remark, and remark then marks bit 0x4 dirty through its
        // change handler.
        @Override
        public void onChange() {
            // Inverse of viewModel.remark.get()
            //         is viewModel.remark.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editSecondary);
            // localize variables for thread safety
            // viewModel.remark != null
            boolean viewModelRemarkJavaLangObjectNull = false;
            // viewModel.remark
            android.databinding.ObservableField<java.lang.String> viewModelRemark = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.com.pelribex.cy7.activity.point.UpdateBillViewModel viewModel = DialogUpdateBillBinding.this.viewModel;

            // If there is no model, or remark is null, the typed text is not stored anywhere. The
            // view keeps it, but the model does not see it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRemark = viewModel.remark;

                viewModelRemarkJavaLangObjectNull = (viewModelRemark) != (null);
                if (viewModelRemarkJavaLangObjectNull) {

                    viewModelRemark.set(callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener editTertiaryandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies editTertiary's text into viewModel.waiterCode. The resulting change sets bit
        // 0x200, and the next pass writes the value back into editTertiary.
        @Override
        public void onChange() {
            // Inverse of viewModel.waiterCode.get()
            //         is viewModel.waiterCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTertiary);
            // localize variables for thread safety
            // viewModel.waiterCode
            android.databinding.ObservableField<java.lang.String> viewModelWaiterCode = null;
            // viewModel.waiterCode != null
            boolean viewModelWaiterCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.com.pelribex.cy7.activity.point.UpdateBillViewModel viewModel = DialogUpdateBillBinding.this.viewModel;

            // A null model or a null waiterCode field drops the edit.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelWaiterCode = viewModel.waiterCode;

                viewModelWaiterCodeJavaLangObjectNull = (viewModelWaiterCode) != (null);
                if (viewModelWaiterCodeJavaLangObjectNull) {

                    viewModelWaiterCode.set(callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener editQuaternaryandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies editQuaternary's text into viewModel.salesmanCode. The resulting change sets bit
        // 0x80.
        @Override
        public void onChange() {
            // Inverse of viewModel.salesmanCode.get()
            //         is viewModel.salesmanCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editQuaternary);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.salesmanCode
            android.databinding.ObservableField<java.lang.String> viewModelSalesmanCode = null;
            // viewModel.salesmanCode != null
            boolean viewModelSalesmanCodeJavaLangObjectNull = false;
            // viewModel
            cn.com.pelribex.cy7.activity.point.UpdateBillViewModel viewModel = DialogUpdateBillBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSalesmanCode = viewModel.salesmanCode;

                viewModelSalesmanCodeJavaLangObjectNull = (viewModelSalesmanCode) != (null);
                if (viewModelSalesmanCodeJavaLangObjectNull) {

                    viewModelSalesmanCode.set(callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener editQuinaryandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies editQuinary's text into viewModel.tableQty. The resulting change sets bit 0x20.
        @Override
        public void onChange() {
            // Inverse of viewModel.tableQty.get()
            //         is viewModel.tableQty.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editQuinary);
            // localize variables for thread safety
            // viewModel.tableQty
            android.databinding.ObservableField<java.lang.String> viewModelTableQty = null;
            // viewModel.tableQty != null
            boolean viewModelTableQtyJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.com.pelribex.cy7.activity.point.UpdateBillViewModel viewModel = DialogUpdateBillBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTableQty = viewModel.tableQty;

                viewModelTableQtyJavaLangObjectNull = (viewModelTableQty) != (null);
                if (viewModelTableQtyJavaLangObjectNull) {

                    viewModelTableQty.set(callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener textAandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies tvPrimaryValue's text into viewModel.dinnerTypeName. This also runs after
        // executeBindings itself sets that text from dinnerTypeName, so the same string is written
        // back.
        @Override
        public void onChange() {
            // Inverse of viewModel.dinnerTypeName.get()
            //         is viewModel.dinnerTypeName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvPrimaryValue);
            // localize variables for thread safety
            // viewModel.dinnerTypeName != null
            boolean viewModelDinnerTypeNameJavaLangObjectNull = false;
            // viewModel.dinnerTypeName
            android.databinding.ObservableField<java.lang.String> viewModelDinnerTypeName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.com.pelribex.cy7.activity.point.UpdateBillViewModel viewModel = DialogUpdateBillBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDinnerTypeName = viewModel.dinnerTypeName;

                viewModelDinnerTypeNameJavaLangObjectNull = (viewModelDinnerTypeName) != (null);
                if (viewModelDinnerTypeNameJavaLangObjectNull) {

                    viewModelDinnerTypeName.set(callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener textFandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies tvSecondaryValue's text into viewModel.waiterName. The resulting change sets bit
        // 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.waiterName.get()
            //         is viewModel.waiterName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvSecondaryValue);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.waiterName != null
            boolean viewModelWaiterNameJavaLangObjectNull = false;
            // viewModel.waiterName
            android.databinding.ObservableField<java.lang.String> viewModelWaiterName = null;
            // viewModel
            cn.com.pelribex.cy7.activity.point.UpdateBillViewModel viewModel = DialogUpdateBillBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelWaiterName = viewModel.waiterName;

                viewModelWaiterNameJavaLangObjectNull = (viewModelWaiterName) != (null);
                if (viewModelWaiterNameJavaLangObjectNull) {

                    viewModelWaiterName.set(callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener textGandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies tvTertiaryValue's text into viewModel.salesmanName. The resulting change sets bit
        // 0x40.
        @Override
        public void onChange() {
            // Inverse of viewModel.salesmanName.get()
            //         is viewModel.salesmanName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvTertiaryValue);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.salesmanName != null
            boolean viewModelSalesmanNameJavaLangObjectNull = false;
            // viewModel.salesmanName
            android.databinding.ObservableField<java.lang.String> viewModelSalesmanName = null;
            // viewModel
            cn.com.pelribex.cy7.activity.point.UpdateBillViewModel viewModel = DialogUpdateBillBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSalesmanName = viewModel.salesmanName;

                viewModelSalesmanNameJavaLangObjectNull = (viewModelSalesmanName) != (null);
                if (viewModelSalesmanNameJavaLangObjectNull) {

                    viewModelSalesmanName.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x200 are set when the observable fields with local ids 0 to 9 change, 0x400
     * when a new view model is set, and 0x800 when everything is invalidated. The starting value
     * of -1 sets every bit, but the constructor's invalidateAll replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;
    /**
     * Throws RuntimeException if the root's tag does not match when it is reached through bind.
     * This constructor itself does no tag check.
     */
    public DialogUpdateBillBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 10 is the number of observable slots, so valid local field ids are 0 to 9. That matches
        // the ids used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 10);
        // Needs 36 slots because the highest index in sViewsWithIds is 35. Slots 0 to 15 come from
        // the binding tags in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.editPrimary = (android.widget.EditText) bindings[1];
        // Clears the binding tag that mapBindings used to find this view, so the view's tag is
        // free for other uses. Views found by id only, such as frameChecked, are not cleared.
        this.editPrimary.setTag(null);
        this.editSecondary = (android.widget.EditText) bindings[12];
        this.editSecondary.setTag(null);
        this.editTertiary = (android.widget.EditText) bindings[6];
        this.editTertiary.setTag(null);
        this.editQuaternary = (android.widget.EditText) bindings[3];
        this.editQuaternary.setTag(null);
        this.editQuinary = (android.widget.EditText) bindings[2];
        this.editQuinary.setTag(null);
        this.frameChecked = (android.widget.FrameLayout) bindings[35];
        this.groupReason = (android.support.constraint.Group) bindings[15];
        this.groupReason.setTag(null);
        this.llReason = (android.widget.LinearLayout) bindings[26];
        this.arrowReason = (android.widget.ImageView) bindings[29];
        this.ivExpand = (android.widget.ImageView) bindings[34];
        this.imageA = (android.widget.ImageView) bindings[5];
        this.imageA.setTag(null);
        this.imageB = (android.widget.ImageView) bindings[8];
        this.imageB.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[30];
        this.llDinnerType = (android.widget.LinearLayout) bindings[31];
        this.llSecondary = (android.widget.LinearLayout) bindings[10];
        this.llSecondary.setTag(null);
        this.llSinglePoint = (android.widget.LinearLayout) bindings[22];
        this.llTableNum = (android.widget.LinearLayout) bindings[25];
        this.llTop = (android.widget.LinearLayout) bindings[16];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llOptional = (android.widget.LinearLayout) bindings[11];
        this.llOptional.setTag(null);
        this.rbCheckedLeaveQuestion = (android.widget.RadioButton) bindings[18];
        this.rbSinglePoint = (android.widget.RadioButton) bindings[20];
        this.rgGroup = (cn.com.pelribex.cy7.views.MyRadioGroup) bindings[17];
        this.rlCateringType = (android.widget.RelativeLayout) bindings[23];
        this.llSinglePointRow = (android.widget.LinearLayout) bindings[19];
        this.rvDinnerType = (android.support.v7.widget.RecyclerView) bindings[32];
        this.switchIsParty = (cn.com.pelribex.cy7.views.SwitchTextView) bindings[24];
        this.tvActionA = (android.widget.TextView) bindings[13];
        this.tvActionA.setTag(null);
        this.tvPrimaryValue = (android.widget.TextView) bindings[9];
        this.tvPrimaryValue.setTag(null);
        this.tvExpand = (android.widget.TextView) bindings[33];
        this.tvActionC = (android.widget.TextView) bindings[14];
        this.tvActionC.setTag(null);
        this.tvReason = (cn.com.pelribex.cy7.views.AutoTextView) bindings[28];
        this.tvReasonTitle = (android.widget.TextView) bindings[27];
        this.tvSecondaryValue = (android.widget.TextView) bindings[7];
        this.tvSecondaryValue.setTag(null);
        this.tvTertiaryValue = (android.widget.TextView) bindings[4];
        this.tvTertiaryValue.setTag(null);
        this.divider = (android.view.View) bindings[21];
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // Schedules the first pass. Bit 0x800 makes that pass install the seven text watchers and
        // push every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This works because every mask that executeBindings
                // tests contains 0x800, so this single bit selects every block.
                mDirtyFlags = 0x800L;
        }
        // Asks the base class for a pass. Several invalidations before that pass share it, because
        // the bits are simply merged.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over from a handler, setViewModel or invalidateAll counts as pending.
            // executeBindings resets the field to 0 once it has taken a copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under. Any other
        // id is rejected with false, and the call has no other effect.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.point.UpdateBillViewModel) variable);
        }
        else {
            // Any other id gives false, and the view model is left as it was.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.point.UpdateBillViewModel viewModel) {
        // The field is set before the bit, so the next pass, which reads this.viewModel, sees the
        // new model or a later one.
        this.viewModel = viewModel;
        synchronized(this) {
            // With 0x400 set, every block masked by 0xc00 or a superset of it runs on the next
            // pass. All ten observables are therefore read again and registered again on the new
            // model, and the listeners are retargeted.
            mDirtyFlags |= 0x400L;
        }
        // Notifies anything observing this binding, for example an enclosing binding, that its
        // model property changed.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the first argument passed to updateRegistration in
        // executeBindings. For example, an event from peopleQtyDisplay arrives as id 8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWaiterName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowExpandButton((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRemark((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDinnerTypeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDinnerTypeVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelTableQty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSalesmanName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSalesmanCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPeopleQtyDisplay((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelWaiterCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 9 marks nothing dirty, and returning false asks for no rebind.
        return false;
    }
    private boolean onChangeViewModelWaiterName(android.databinding.ObservableField<java.lang.String> ViewModelWaiterName, int fieldId) {
        // Only BR._all, which is a change of the whole value, marks the slot dirty and returns
        // true. Any other property id is ignored.
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x2, which re-reads showExpandButton and then sets llSecondary's visibility.
     */
    private boolean onChangeViewModelShowExpandButton(android.databinding.ObservableBoolean ViewModelShowExpandButton, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x4, which re-reads remark into editSecondary.
     */
    private boolean onChangeViewModelRemark(android.databinding.ObservableField<java.lang.String> ViewModelRemark, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x8, which re-reads dinnerTypeName into tvPrimaryValue.
     */
    private boolean onChangeViewModelDinnerTypeName(android.databinding.ObservableField<java.lang.String> ViewModelDinnerTypeName, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x10, which re-reads dinnerTypeVisibility into groupReason's visibility.
     */
    private boolean onChangeViewModelDinnerTypeVisibility(android.databinding.ObservableField<java.lang.Integer> ViewModelDinnerTypeVisibility, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x20, which re-reads tableQty into editQuinary.
     */
    private boolean onChangeViewModelTableQty(android.databinding.ObservableField<java.lang.String> ViewModelTableQty, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x40, which re-reads salesmanName into tvTertiaryValue.
     */
    private boolean onChangeViewModelSalesmanName(android.databinding.ObservableField<java.lang.String> ViewModelSalesmanName, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x80, which re-reads salesmanCode into editQuaternary.
     */
    private boolean onChangeViewModelSalesmanCode(android.databinding.ObservableField<java.lang.String> ViewModelSalesmanCode, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x100, which re-reads peopleQtyDisplay into editPrimary.
     */
    private boolean onChangeViewModelPeopleQtyDisplay(android.databinding.ObservableField<java.lang.String> ViewModelPeopleQtyDisplay, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x200, which re-reads waiterCode into editTertiary.
     */
    private boolean onChangeViewModelWaiterCode(android.databinding.ObservableField<java.lang.String> ViewModelWaiterCode, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.point.UpdateBillViewModel getViewModel() {
        // Returns the model given to setViewModel, or null if none has been set.
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        // Takes the bits and clears them under the lock. A change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, 0 or false. A block that is skipped leaves its default in
        // place, but a default is only written to a view when the same bits select that view's
        // setter.
        java.lang.Integer viewModelGetTableVisibilityBoxed = null;
        java.lang.String viewModelDinnerTypeNameGet = null;
        java.lang.String viewModelSalesmanNameGet = null;
        java.lang.String viewModelRemarkGet = null;
        int viewModelGetTableVisibility = 0;
        cn.com.pelribex.cy7.activity.point.UpdateBillViewModel viewModel = this.viewModel;
        int viewModelGetDinnerTypeVisibility = 0;
        android.text.TextWatcher viewModelPeopleQtyWatcher = null;
        java.lang.Integer viewModelGetDinnerTypeVisibilityBoxed = null;
        ModelClickListenerB viewModelOnCancelClick = null;
        ModelClickListenerA viewModelToggleExpand = null;
        ModelClickListenerC viewModelOnConfirmClick = null;
        java.lang.String viewModelWaiterNameGet = null;
        java.lang.String viewModelTableQtyGet = null;
        java.lang.String viewModelSalesmanCodeGet = null;
        java.lang.String viewModelPeopleQtyDisplayGet = null;
        java.lang.String viewModelWaiterCodeGet = null;
        int viewModelShowExpandButtonVisibility = 0;
        int viewModelDinnerTypeVisibilityUnboxed = 0;

        // 0xfff covers all twelve bits. If none is set, nothing is read from the model.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Runs when the model was replaced or all bindings were invalidated. Example:
            // setViewModel gives 0x400, and 0x400 & 0xc00 is not 0, so this block runs.
            if ((dirtyFlags & 0xc00L) != 0) {
                // If the model is null, every boxed value here stays null, the click listeners
                // stay null, and the two safeUnbox calls below turn the visibilities into 0, which
                // is View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.getTableVisibility()
                    viewModelGetTableVisibilityBoxed = viewModel.getTableVisibility();
                    // read viewModel.peopleQtyWatcher()
                    viewModelPeopleQtyWatcher = viewModel.peopleQtyWatcher();
                    // read viewModel.getDinnerTypeVisibility()
                    viewModelGetDinnerTypeVisibilityBoxed = viewModel.getDinnerTypeVisibility();
                    // read viewModel::onCancelClick
                    viewModelOnCancelClick = (((mModelClickListenerB == null) ? (mModelClickListenerB = new ModelClickListenerB()) : mModelClickListenerB).setValue(viewModel));
                    // read viewModel::toggleExpand
                    viewModelToggleExpand = (((mModelClickListenerA == null) ? (mModelClickListenerA = new ModelClickListenerA()) : mModelClickListenerA).setValue(viewModel));
                    // read viewModel::onConfirmClick
                    viewModelOnConfirmClick = (((mModelClickListenerC == null) ? (mModelClickListenerC = new ModelClickListenerC()) : mModelClickListenerC).setValue(viewModel));
                }
                // read safeUnbox(viewModel.getTableVisibility())
                viewModelGetTableVisibility = android.databinding.ViewDataBinding.safeUnbox(viewModelGetTableVisibilityBoxed);
                // read safeUnbox(viewModel.getDinnerTypeVisibility())
                viewModelGetDinnerTypeVisibility = android.databinding.ViewDataBinding.safeUnbox(viewModelGetDinnerTypeVisibilityBoxed);
            }
            // Runs for bit 0x1 or either of the 0xc00 bits. With a null model this still registers
            // null in slot 0, which removes the listener from any waiterName registered earlier.
            if ((dirtyFlags & 0xc01L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelWaiterName = null;
                if (viewModel != null) {
                    // read viewModel.waiterName
                    viewModelWaiterName = viewModel.waiterName;
                }
                // Local field id 0 is bound to waiterName here, so the handler dispatched for
                // case 0 in onFieldChange tracks this field. If the order of these registrations
                // changes, the case numbers and the dirty bits must change with it.
                updateRegistration(0, viewModelWaiterName);

                if (viewModelWaiterName != null) {
                    // read viewModel.waiterName.get()
                    viewModelWaiterNameGet = viewModelWaiterName.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                android.databinding.ObservableBoolean viewModelShowExpandButton = null;
                // Starts false, so a null model or a null showExpandButton field makes llSecondary
                // GONE.
                boolean viewModelShowExpandButtonGet = false;
                if (viewModel != null) {
                    // read viewModel.showExpandButton
                    viewModelShowExpandButton = viewModel.showExpandButton;
                }
                // Slot 1, the slot that case 1 of onFieldChange maps to showExpandButton.
                updateRegistration(1, viewModelShowExpandButton);

                if (viewModelShowExpandButton != null) {
                    // read viewModel.showExpandButton.get()
                    viewModelShowExpandButtonGet = viewModelShowExpandButton.get();
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModelShowExpandButtonGet) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // read viewModel.showExpandButton.get() ? View.VISIBLE : View.GONE
                viewModelShowExpandButtonVisibility = ((viewModelShowExpandButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelRemark = null;
                if (viewModel != null) {
                    // read viewModel.remark
                    viewModelRemark = viewModel.remark;
                }
                // Slot 2, for remark. Passing null here drops the listener on the field that was
                // previously registered.
                updateRegistration(2, viewModelRemark);

                if (viewModelRemark != null) {
                    // read viewModel.remark.get()
                    viewModelRemarkGet = viewModelRemark.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelDinnerTypeName = null;
                if (viewModel != null) {
                    // read viewModel.dinnerTypeName
                    viewModelDinnerTypeName = viewModel.dinnerTypeName;
                }
                // Slot 3, for dinnerTypeName.
                updateRegistration(3, viewModelDinnerTypeName);

                if (viewModelDinnerTypeName != null) {
                    // read viewModel.dinnerTypeName.get()
                    viewModelDinnerTypeNameGet = viewModelDinnerTypeName.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                android.databinding.ObservableField<java.lang.Integer> viewModelDinnerTypeVisibility = null;
                if (viewModel != null) {
                    // read viewModel.dinnerTypeVisibility
                    viewModelDinnerTypeVisibility = viewModel.dinnerTypeVisibility;
                }
                // Slot 4, for dinnerTypeVisibility.
                updateRegistration(4, viewModelDinnerTypeVisibility);

                // read safeUnbox(viewModel.dinnerTypeVisibility.get())
                viewModelDinnerTypeVisibilityUnboxed = android.databinding.ViewDataBinding.safeUnbox(viewModelDinnerTypeVisibility != null ? viewModelDinnerTypeVisibility.get() : null);
            }
            // Slot 5, for tableQty. Its value goes into editQuinary.
            if ((dirtyFlags & 0xc20L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelTableQty = null;
                if (viewModel != null) {
                    // read viewModel.tableQty
                    viewModelTableQty = viewModel.tableQty;
                }
                // If tableQty is null, editQuinary is set to null text on this pass.
                updateRegistration(5, viewModelTableQty);

                if (viewModelTableQty != null) {
                    // read viewModel.tableQty.get()
                    viewModelTableQtyGet = viewModelTableQty.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelSalesmanName = null;
                if (viewModel != null) {
                    // read viewModel.salesmanName
                    viewModelSalesmanName = viewModel.salesmanName;
                }
                // Slot 6, for salesmanName.
                updateRegistration(6, viewModelSalesmanName);

                if (viewModelSalesmanName != null) {
                    // read viewModel.salesmanName.get()
                    viewModelSalesmanNameGet = viewModelSalesmanName.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelSalesmanCode = null;
                if (viewModel != null) {
                    // read viewModel.salesmanCode
                    viewModelSalesmanCode = viewModel.salesmanCode;
                }
                // Slot 7, for salesmanCode.
                updateRegistration(7, viewModelSalesmanCode);

                if (viewModelSalesmanCode != null) {
                    // read viewModel.salesmanCode.get()
                    viewModelSalesmanCodeGet = viewModelSalesmanCode.get();
                }
            }
            // 0xd00 is bit 0x100 plus the 0xc00 bits. peopleQtyDisplay is local field 8.
            if ((dirtyFlags & 0xd00L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelPeopleQtyDisplay = null;
                if (viewModel != null) {
                    // read viewModel.peopleQtyDisplay
                    viewModelPeopleQtyDisplay = viewModel.peopleQtyDisplay;
                }
                // Slot 8 must stay equal to case 8 of onFieldChange, which sets bit 0x100, the bit
                // that selects this block.
                updateRegistration(8, viewModelPeopleQtyDisplay);

                if (viewModelPeopleQtyDisplay != null) {
                    // read viewModel.peopleQtyDisplay.get()
                    viewModelPeopleQtyDisplayGet = viewModelPeopleQtyDisplay.get();
                }
            }
            // 0xe00 is bit 0x200 plus the 0xc00 bits. waiterCode is local field 9.
            if ((dirtyFlags & 0xe00L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelWaiterCode = null;
                if (viewModel != null) {
                    // read viewModel.waiterCode
                    viewModelWaiterCode = viewModel.waiterCode;
                }
                // Slot 9 pairs with case 9 of onFieldChange and bit 0x200.
                updateRegistration(9, viewModelWaiterCode);

                if (viewModelWaiterCode != null) {
                    // read viewModel.waiterCode.get()
                    viewModelWaiterCodeGet = viewModelWaiterCode.get();
                }
            }
        }
        // editPrimary's text follows peopleQtyDisplay only in this direction. Edits to editPrimary
        // reach the model only through the watcher added below.
        if ((dirtyFlags & 0xd00L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPrimary, viewModelPeopleQtyDisplayGet);
        }
        // Model-level values: the watcher, the two visibility getters and the three click
        // handlers. These are refreshed only when the model is replaced or everything is
        // invalidated, not when a single observable field changes.
        if ((dirtyFlags & 0xc00L) != 0) {
            // The watcher comes from viewModel.peopleQtyWatcher(), so it is null if there is no
            // model. It is passed to addTextChangedListener on every pass that runs this block.
            this.editPrimary.addTextChangedListener(viewModelPeopleQtyWatcher);
            // A value of 0, from a null model or a null return, shows both images.
            this.imageA.setVisibility(viewModelGetTableVisibility);
            this.imageB.setVisibility(viewModelGetTableVisibility);
            // llSecondary gets both its click and, below, its visibility from the view model. If
            // showExpandButton is false, the row is gone, and then it cannot be clicked.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llSecondary, viewModelToggleExpand);
            // Uses the getter result unboxed. A null result gives 0, which shows llOptional.
            this.llOptional.setVisibility(viewModelGetDinnerTypeVisibility);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.tvActionA, viewModelOnCancelClick);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.tvActionC, viewModelOnConfirmClick);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editSecondary, viewModelRemarkGet);
        }
        // Once the constructor has run, only invalidateAll sets 0x800. So the seven watchers are
        // attached on the first pass and again after each invalidateAll, not when the model is
        // replaced. Each inverse listener reads this.viewModel when it fires, so it always writes
        // into the current model.
        if ((dirtyFlags & 0x800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSecondary, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSecondaryandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTertiary, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTertiaryandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editQuaternary, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editQuaternaryandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editQuinary, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editQuinaryandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPrimaryValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textAandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSecondaryValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textFandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTertiaryValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textGandroidTextAttrChanged);
        }
        // Uses 0xe00 to match the read block above, so this setter and the waiterCode read run
        // under the same bits.
        if ((dirtyFlags & 0xe00L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTertiary, viewModelWaiterCodeGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editQuaternary, viewModelSalesmanCodeGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editQuinary, viewModelTableQtyGet);
        }
        // groupReason uses the observable dinnerTypeVisibility, while llOptional uses
        // getDinnerTypeVisibility(). The two can differ.
        if ((dirtyFlags & 0xc10L) != 0) {
            this.groupReason.setVisibility(viewModelDinnerTypeVisibilityUnboxed);
        }
        // The value is GONE unless showExpandButton holds true.
        if ((dirtyFlags & 0xc02L) != 0) {
            this.llSecondary.setVisibility(viewModelShowExpandButtonVisibility);
        }
        // Setting this text also sets off tvPrimaryValue's inverse listener, because its watcher
        // reacts to any change of the text.
        if ((dirtyFlags & 0xc08L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryValue, viewModelDinnerTypeNameGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryValue, viewModelWaiterNameGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTertiaryValue, viewModelSalesmanNameGet);
        }
    }

    @NonNull
    public static DialogUpdateBillBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUpdateBillBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching. The caller is expected to add getRoot()
        // to a window or a dialog.
        return bind(inflater.inflate(R.layout.dialog_update_bill, null, false), bindingComponent);
    }

    @NonNull
    public static DialogUpdateBillBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout must carry the tag "layout/dialog_update_bill_0". A view from
        // any other layout, or one whose tag has been changed, is rejected here before any field
        // is mapped.
        if (!"layout/dialog_update_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogUpdateBillBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class ModelClickListenerA implements android.view.View.OnClickListener{
        /**
         * The model that onClick forwards to. It is set only through setValue.
         */
        private cn.com.pelribex.cy7.activity.point.UpdateBillViewModel value;
        /**
         * Retargets this shared instance and returns it. For a null model it returns null, so no
         * listener that could dereference null is handed out.
         */
        public ModelClickListenerA setValue(cn.com.pelribex.cy7.activity.point.UpdateBillViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to toggleExpand on the model set last. This listener is installed
            // on llSecondary.
            this.value.toggleExpand(arg0); 
        }
    }
    /**
     * Forwards clicks on tvActionA to onCancelClick on the current model.
     */
    public static class ModelClickListenerB implements android.view.View.OnClickListener{
        private cn.com.pelribex.cy7.activity.point.UpdateBillViewModel value;
        public ModelClickListenerB setValue(cn.com.pelribex.cy7.activity.point.UpdateBillViewModel value) {
            this.value = value;
            // Returns null for a null model, so a caller of setValue gets no listener without a
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0); 
        }
    }
    /**
     * Forwards clicks on tvActionC to onConfirmClick on the current model.
     */
    public static class ModelClickListenerC implements android.view.View.OnClickListener{
        private cn.com.pelribex.cy7.activity.point.UpdateBillViewModel value;
        public ModelClickListenerC setValue(cn.com.pelribex.cy7.activity.point.UpdateBillViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value here is the model passed to the last setValue call. executeBindings calls
            // setValue only when the model is non-null.
            this.value.onConfirmClick(arg0); 
        }
    }
}
