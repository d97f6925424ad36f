package cn.com.pelribex.cy7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the open-point layout to an OpenPointViewModelKt. Nine observable fields of the view model
 * are watched, and each change marks one bit in mDirtyFlags. Each rebind then updates only the
 * views whose bits are set.
 */
public class OpenPointBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 23 to 38 hold views that have an id but no bound expression. The constructor only
        // exposes them as fields and never clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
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
     * This may be null. Every read in executeBindings and in the inverse listeners checks for null
     * first, so a null model leaves text empty and visibility values at 0.
     */
    @Nullable
    private cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt mViewModel;
    private FirstImageClickListener firstImageClickListener;
    private SecondImageClickListener secondImageClickListener;
    private ThirdImageClickListener thirdImageClickListener;
    private OptionalLayoutClickListener optionalLayoutClickListener;
    private FirstTextClickListener firstTextClickListener;
    private android.text.TextWatcher mOldFourthInputWatcher;
    // bits 0x1-0x100: observable fields, 0x200: view model, 0x400: initial bind
    private long mDirtyFlags = -1L;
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
    @NonNull
    public final android.widget.EditText editTextFourth;
    @NonNull
    public final android.widget.EditText editTextFifth;
    @NonNull
    public final android.widget.EditText editTextSixth;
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
     * model's first input field. If the model or the field is null, they drop the edit.
     */
    private android.databinding.InverseBindingListener firstInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFirstInputText()
            //         is viewModel.getFirstInputText().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextFirst);
            // localize variables for thread safety
            // viewModel
            cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFirstInputText()
            android.databinding.ObservableField<java.lang.String> viewModelFirstInputText = null;
            // viewModel.getFirstInputText() != null
            boolean viewModelFirstInputTextNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelFirstInputText = viewModel.getFirstInputText();

                viewModelFirstInputTextNull = (viewModelFirstInputText) != (null);
                if (viewModelFirstInputTextNull) {
                    // Setting the field fires onStringField1Changed. That queues a rebind, which
                    // writes the same text back through setText.
                    viewModelFirstInputText.set(callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener secondInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSecondInputText()
            //         is viewModel.getSecondInputText().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextSecond);
            // localize variables for thread safety
            // viewModel
            cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSecondInputText()
            android.databinding.ObservableField<java.lang.String> viewModelSecondInputText = null;
            // viewModel.getSecondInputText() != null
            boolean viewModelSecondInputTextNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSecondInputText = viewModel.getSecondInputText();

                viewModelSecondInputTextNull = (viewModelSecondInputText) != (null);
                if (viewModelSecondInputTextNull) {
                    viewModelSecondInputText.set(callbackArg_0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener thirdInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getThirdInputText()
            //         is viewModel.getThirdInputText().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextThird);
            // localize variables for thread safety
            // viewModel
            cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getThirdInputText()
            android.databinding.ObservableField<java.lang.String> viewModelThirdInputText = null;
            // viewModel.getThirdInputText() != null
            boolean viewModelThirdInputTextNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelThirdInputText = viewModel.getThirdInputText();

                viewModelThirdInputTextNull = (viewModelThirdInputText) != (null);
                if (viewModelThirdInputTextNull) {
                    viewModelThirdInputText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Despite its name, this listener serves editTextFifth and writes to getFifthInputText().
     */
    private android.databinding.InverseBindingListener fourthInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFifthInputText()
            //         is viewModel.getFifthInputText().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextFifth);
            // localize variables for thread safety
            // viewModel
            cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFifthInputText()
            android.databinding.ObservableField<java.lang.String> viewModelFifthInputText = null;
            // viewModel.getFifthInputText() != null
            boolean viewModelFifthInputTextNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelFifthInputText = viewModel.getFifthInputText();

                viewModelFifthInputTextNull = (viewModelFifthInputText) != (null);
                if (viewModelFifthInputTextNull) {
                    viewModelFifthInputText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Despite its name, this listener serves editTextSixth and writes to getSixthInputText().
     */
    private android.databinding.InverseBindingListener fifthInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSixthInputText()
            //         is viewModel.getSixthInputText().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextSixth);
            // localize variables for thread safety
            // viewModel
            cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSixthInputText()
            android.databinding.ObservableField<java.lang.String> viewModelSixthInputText = null;
            // viewModel.getSixthInputText() != null
            boolean viewModelSixthInputTextNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSixthInputText = viewModel.getSixthInputText();

                viewModelSixthInputTextNull = (viewModelSixthInputText) != (null);
                if (viewModelSixthInputTextNull) {
                    viewModelSixthInputText.set(callbackArg_0);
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
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.editTextFirst = (android.widget.EditText) bindings[3];
        // The tag is cleared once the view has been mapped into its slot, so the view's tag is
        // free for other uses.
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
        // Views taken from the id-only slots keep their tags and have no bound expressions.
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
        // The root tag links the root view back to this binding. It must be set before the first
        // rebind is requested.
        this.llDinnerTypeTitle = (android.widget.LinearLayout) bindings[39];
        this.llDinnerTypeTitle.setTag(null);
        setRootTag(root);
        // This schedules the first full bind. Until executeBindings runs, the views show only
        // their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Any field bits that are pending are replaced,
                // because 0x400 alone forces every block in executeBindings to run.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x400 before the first bind, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * The model is stored before the dirty bit is set. A rebind triggered by notifyPropertyChanged
     * therefore already sees the new model.
     */
    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x200 marks every view-model-derived value as stale. Each block mask 0x6NN includes
            // it.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    /**
     * The localFieldId is the slot passed to updateRegistration in executeBindings. Slot n maps to
     * dirty bit 1 << n. For example, slot 5 is the third input text and bit 0x20.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStringField0Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onStringField1Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onStringField2Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onBooleanField0Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onBooleanObjectFieldChanged((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onStringField5Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onBooleanField1Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onStringField7Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onStringField8Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is queued.
        return false;
    }
    private boolean onStringField0Changed(android.databinding.ObservableField<java.lang.String> viewModelSecondLabelText, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the field dirty. Any other id returns false
        // and is ignored.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Slot 0 is the second label text, bit 0x1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringField1Changed(android.databinding.ObservableField<java.lang.String> viewModelFirstInputText, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Slot 1 is the first input text, bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringField2Changed(android.databinding.ObservableField<java.lang.String> viewModelFifthInputText, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Slot 2 is the fifth input text, bit 0x4.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanField0Changed(android.databinding.ObservableBoolean viewModelOptionalLayoutVisible, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Slot 3 is the optional layout visibility flag, bit 0x8.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanObjectFieldChanged(android.databinding.ObservableField<java.lang.Boolean> viewModelRelativeLayoutsVisible, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Slot 4 is the relative layouts visibility flag, bit 0x10.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringField5Changed(android.databinding.ObservableField<java.lang.String> viewModelThirdInputText, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Slot 5 is the third input text, bit 0x20.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanField1Changed(android.databinding.ObservableBoolean viewModelThirdConstraintVisible, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Slot 6 is the third constraint visibility flag, bit 0x40.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringField7Changed(android.databinding.ObservableField<java.lang.String> viewModelSecondInputText, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Slot 7 is the second input text, bit 0x80.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringField8Changed(android.databinding.ObservableField<java.lang.String> viewModelSixthInputText, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Slot 8 is the sixth input text, bit 0x100.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt getViewModel() {
        return mViewModel;
    }

    /**
     * Reads every value that the dirty bits call for, then pushes only those values to the views.
     * Each value block and each view block tests the same mask, 0x600 OR its field bit. A local is
     * therefore never pushed unless it was computed in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A field that changes while this
            // method runs sets a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSecondConstraintVisibility = 0;
        java.lang.String viewModelSecondLabelTextGet = null;
        java.lang.String viewModelSecondInputTextGet = null;
        FirstImageClickListener viewModelFirstImageClickListener = null;
        int viewModelImageViewsVisibility = 0;
        SecondImageClickListener viewModelSecondImageClickListener = null;
        java.lang.String viewModelThirdInputTextGet = null;
        int viewModelThirdRelativeVisibility = 0;
        int viewModelThirdConstraintVisibleViewVISIBLEViewGONE = 0;
        int viewModelOptionalLayoutVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelFirstInputTextGet = null;
        cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt viewModel = mViewModel;
        ThirdImageClickListener viewModelThirdImageClickListener = null;
        OptionalLayoutClickListener viewModelOptionalLayoutClickListener = null;
        int viewModelFirstConstraintVisibility = 0;
        int viewModelFirstLinearVisibility = 0;
        int viewModelSecondLinearVisibility = 0;
        FirstTextClickListener viewModelFirstTextClickListener = null;
        android.text.TextWatcher viewModelFourthInputWatcher = null;
        java.lang.String viewModelSixthInputTextGet = null;
        java.lang.String viewModelFifthInputTextGet = null;
        int viewModelRelativeLayoutsVisibleViewVISIBLEViewGONE = 0;

        // 0x7ff covers bits 0x1 to 0x400, that is, every field, the model and the initial bind.
        // With none of them set, nothing is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // These plain getters are not observable. They are re-read only when the model itself
            // changes (0x200) or on the first bind (0x400), so changing them inside the model does
            // not refresh the views.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSecondConstraintVisibility()
                        viewModelSecondConstraintVisibility = viewModel.getSecondConstraintVisibility();
                        // Each listener object is created once and reused. setValue only repoints
                        // it at the current model.
                        if (firstImageClickListener == null) {
                            firstImageClickListener = new FirstImageClickListener();
                        }
                        // setValue returns null when the model is null. The view then gets no
                        // click handler, so onClick never runs against a null model.
                        viewModelFirstImageClickListener = firstImageClickListener.setValue(viewModel);
                        // read viewModel.getImageViewsVisibility()
                        viewModelImageViewsVisibility = viewModel.getImageViewsVisibility();
                        if (secondImageClickListener == null) {
                            secondImageClickListener = new SecondImageClickListener();
                        }
                        viewModelSecondImageClickListener = secondImageClickListener.setValue(viewModel);
                        // read viewModel.getThirdRelativeVisibility()
                        viewModelThirdRelativeVisibility = viewModel.getThirdRelativeVisibility();
                        if (thirdImageClickListener == null) {
                            thirdImageClickListener = new ThirdImageClickListener();
                        }
                        viewModelThirdImageClickListener = thirdImageClickListener.setValue(viewModel);
                        if (optionalLayoutClickListener == null) {
                            optionalLayoutClickListener = new OptionalLayoutClickListener();
                        }
                        viewModelOptionalLayoutClickListener = optionalLayoutClickListener.setValue(viewModel);
                        // read viewModel.getFirstConstraintVisibility()
                        viewModelFirstConstraintVisibility = viewModel.getFirstConstraintVisibility();
                        // read viewModel.getFirstLinearVisibility()
                        viewModelFirstLinearVisibility = viewModel.getFirstLinearVisibility();
                        // read viewModel.getSecondLinearVisibility()
                        viewModelSecondLinearVisibility = viewModel.getSecondLinearVisibility();
                        if (firstTextClickListener == null) {
                            firstTextClickListener = new FirstTextClickListener();
                        }
                        viewModelFirstTextClickListener = firstTextClickListener.setValue(viewModel);
                        // read viewModel.getFourthInputWatcher()
                        viewModelFourthInputWatcher = viewModel.getFourthInputWatcher();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelSecondLabelText = null;

                    if (viewModel != null) {
                        // read viewModel.getSecondLabelText()
                        viewModelSecondLabelText = viewModel.getSecondLabelText();
                    }
                    // Registration must happen even when the field is null. This drops the
                    // listener on the field of a previous model, so its changes stop marking bit
                    // 0x1.
                    updateRegistration(0, viewModelSecondLabelText);


                    if (viewModelSecondLabelText != null) {
                        // read viewModel.getSecondLabelText().get()
                        viewModelSecondLabelTextGet = viewModelSecondLabelText.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelFirstInputText = null;

                    if (viewModel != null) {
                        // read viewModel.getFirstInputText()
                        viewModelFirstInputText = viewModel.getFirstInputText();
                    }
                    updateRegistration(1, viewModelFirstInputText);


                    if (viewModelFirstInputText != null) {
                        // read viewModel.getFirstInputText().get()
                        viewModelFirstInputTextGet = viewModelFirstInputText.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelFifthInputText = null;

                    if (viewModel != null) {
                        // read viewModel.getFifthInputText()
                        viewModelFifthInputText = viewModel.getFifthInputText();
                    }
                    updateRegistration(2, viewModelFifthInputText);


                    if (viewModelFifthInputText != null) {
                        // read viewModel.getFifthInputText().get()
                        viewModelFifthInputTextGet = viewModelFifthInputText.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    android.databinding.ObservableBoolean viewModelOptionalLayoutVisible = null;
                    boolean viewModelOptionalLayoutVisibleGet = false;

                    if (viewModel != null) {
                        // read viewModel.getOptionalLayoutVisible()
                        viewModelOptionalLayoutVisible = viewModel.getOptionalLayoutVisible();
                    }
                    updateRegistration(3, viewModelOptionalLayoutVisible);


                    if (viewModelOptionalLayoutVisible != null) {
                        // read viewModel.getOptionalLayoutVisible().get()
                        viewModelOptionalLayoutVisibleGet = viewModelOptionalLayoutVisible.get();
                    }


                    if((dirtyFlags & 0x608L) != 0) {
                        if(viewModelOptionalLayoutVisibleGet) {
                                // The bits 0x800 to 0x10000 are set only on the local copy and are
                                // not tested anywhere below. They do not outlive this call.
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModelOptionalLayoutVisibleGet ? View.VISIBLE : View.GONE
                        viewModelOptionalLayoutVisibleViewVISIBLEViewGONE = ((viewModelOptionalLayoutVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    android.databinding.ObservableField<java.lang.Boolean> viewModelRelativeLayoutsVisible = null;

                    if (viewModel != null) {
                        // read viewModel.getRelativeLayoutsVisible()
                        viewModelRelativeLayoutsVisible = viewModel.getRelativeLayoutsVisible();
                    }
                    updateRegistration(4, viewModelRelativeLayoutsVisible);


                    // read safeUnbox(viewModel.getRelativeLayoutsVisible().get())
                    boolean viewModelRelativeLayoutsVisibleGet = safeUnbox(viewModelRelativeLayoutsVisible != null ? viewModelRelativeLayoutsVisible.get() : null);


                    if((dirtyFlags & 0x610L) != 0) {
                        if(viewModelRelativeLayoutsVisibleGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read viewModelRelativeLayoutsVisibleGet ? View.VISIBLE : View.GONE
                    viewModelRelativeLayoutsVisibleViewVISIBLEViewGONE = ((viewModelRelativeLayoutsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelThirdInputText = null;

                    if (viewModel != null) {
                        // read viewModel.getThirdInputText()
                        viewModelThirdInputText = viewModel.getThirdInputText();
                    }
                    updateRegistration(5, viewModelThirdInputText);


                    if (viewModelThirdInputText != null) {
                        // read viewModel.getThirdInputText().get()
                        viewModelThirdInputTextGet = viewModelThirdInputText.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    android.databinding.ObservableBoolean viewModelThirdConstraintVisible = null;
                    boolean viewModelThirdConstraintVisibleGet = false;

                    if (viewModel != null) {
                        // read viewModel.getThirdConstraintVisible()
                        viewModelThirdConstraintVisible = viewModel.getThirdConstraintVisible();
                    }
                    updateRegistration(6, viewModelThirdConstraintVisible);


                    if (viewModelThirdConstraintVisible != null) {
                        // read viewModel.getThirdConstraintVisible().get()
                        viewModelThirdConstraintVisibleGet = viewModelThirdConstraintVisible.get();
                    }


                    if((dirtyFlags & 0x640L) != 0) {
                        if(viewModelThirdConstraintVisibleGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read viewModelThirdConstraintVisibleGet ? View.VISIBLE : View.GONE
                        viewModelThirdConstraintVisibleViewVISIBLEViewGONE = ((viewModelThirdConstraintVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelSecondInputText = null;

                    if (viewModel != null) {
                        // read viewModel.getSecondInputText()
                        viewModelSecondInputText = viewModel.getSecondInputText();
                    }
                    updateRegistration(7, viewModelSecondInputText);


                    if (viewModelSecondInputText != null) {
                        // read viewModel.getSecondInputText().get()
                        viewModelSecondInputTextGet = viewModelSecondInputText.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelSixthInputText = null;

                    if (viewModel != null) {
                        // read viewModel.getSixthInputText()
                        viewModelSixthInputText = viewModel.getSixthInputText();
                    }
                    updateRegistration(8, viewModelSixthInputText);


                    if (viewModelSixthInputText != null) {
                        // read viewModel.getSixthInputText().get()
                        viewModelSixthInputTextGet = viewModelSixthInputText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x602L) != 0) {

            // This runs when the first input text or the model changes. Text typed by the user
            // comes back through the inverse listener and is written here again.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextFirst, viewModelFirstInputTextGet);
        }
        // The text watchers that drive the inverse listeners are attached only on the first bind
        // (0x400). Later model swaps reuse them, because each listener reads mViewModel afresh.
        if ((dirtyFlags & 0x400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextFirst, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextSecond, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextThird, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdInverseListener);
            // editTextFourth is absent from this list. Its watcher comes from the view model at
            // 0x600 instead of an inverse listener.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextFifth, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextSixth, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fifthInverseListener);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextSecond, viewModelSecondInputTextGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextThird, viewModelThirdInputTextGet);
        }
        // The click handlers, the fourth watcher and the getter-based visibilities are applied
        // only when the model changes or on the first bind. With a null model, every visibility
        // here is 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x600L) != 0) {

            mOldFourthInputWatcher = cn.com.pelribex.cy7.utils.BindingAdapters.swapTextWatcher(this.editTextFourth, mOldFourthInputWatcher, viewModelFourthInputWatcher);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.imageViewFirst, viewModelFirstImageClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.imageViewSecond, viewModelSecondImageClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.imageViewThird, viewModelThirdImageClickListener);
            // One value drives both image views, so they always share visibility.
            this.imageViewFourth.setVisibility(viewModelImageViewsVisibility);
            this.imageViewFifth.setVisibility(viewModelImageViewsVisibility);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.linearLayoutOptional, viewModelOptionalLayoutClickListener);
            this.constraintLayoutFirst.setVisibility(viewModelFirstConstraintVisibility);
            this.constraintLayoutSecond.setVisibility(viewModelSecondConstraintVisibility);
            this.linearLayoutFirst.setVisibility(viewModelFirstLinearVisibility);
            this.linearLayoutSecond.setVisibility(viewModelSecondLinearVisibility);
            this.relativeLayoutThird.setVisibility(viewModelThirdRelativeVisibility);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.textViewFirst, viewModelFirstTextClickListener);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextFifth, viewModelFifthInputTextGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextSixth, viewModelSixthInputTextGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.linearLayoutOptional.setVisibility(viewModelOptionalLayoutVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.constraintLayoutThird.setVisibility(viewModelThirdConstraintVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // One flag drives both relative layouts. Both show or hide together.
            this.relativeLayoutFirst.setVisibility(viewModelRelativeLayoutsVisibleViewVISIBLEViewGONE);
            this.relativeLayoutSecond.setVisibility(viewModelRelativeLayoutsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSecond, viewModelSecondLabelTextGet);
        }
    }
    // Listener Stub Implementations
    public static class FirstTextClickListener implements android.view.View.OnClickListener{
        /**
         * This points at the current view model. The binding hands this object to a view only when
         * the reference is non-null.
         */
        private cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value;
        public FirstTextClickListener setValue(cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to the
            // view, which clears the click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This has no null check. It relies on setValue having returned null, so the view
            // never holds this listener while the model is null.
            this.value.onFirstTextClick(arg0);
        }
    }
    /**
     * This is a reusable click adapter that forwards to onSecondImageClick of the current model.
     */
    public static class SecondImageClickListener implements android.view.View.OnClickListener{
        private cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value;
        public SecondImageClickListener setValue(cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSecondImageClick(arg0);
        }
    }
    /**
     * This is a reusable click adapter that forwards to onOptionalLayoutClick of the current
     * model.
     */
    public static class OptionalLayoutClickListener implements android.view.View.OnClickListener{
        private cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value;
        public OptionalLayoutClickListener setValue(cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOptionalLayoutClick(arg0);
        }
    }
    /**
     * This is a reusable click adapter that forwards to onFirstImageClick of the current model.
     */
    public static class FirstImageClickListener implements android.view.View.OnClickListener{
        private cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value;
        public FirstImageClickListener setValue(cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFirstImageClick(arg0);
        }
    }
    /**
     * This is a reusable click adapter that forwards to onThirdImageClick of the current model.
     */
    public static class ThirdImageClickListener implements android.view.View.OnClickListener{
        private cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value;
        public ThirdImageClickListener setValue(cn.com.pelribex.cy7.activity.point.OpenPointViewModelKt value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onThirdImageClick(arg0);
        }
    }
}
