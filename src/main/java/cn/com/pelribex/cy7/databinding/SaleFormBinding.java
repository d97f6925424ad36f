/*
 * Binds a form layout of 26 views to one SaleModel. It copies the model's observable values into
 * text, visibility and checked state, and wires the model's listeners and watchers onto the views.
 * Each change is recorded as a bit in dirtyFlags: bits 0 to 11 stand for twelve observable fields,
 * bit 12 for a new model and bit 13 for a full invalidation. setSaleModel and the change callbacks
 * set bits and request a rebind. executeBindings later takes and clears those bits under the lock
 * and touches only the views whose masks match. Values flow only from model to views here; user
 * input reaches the model only through the TextWatchers and listeners that the model supplies.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class SaleFormBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout llPanel1;
    @NonNull
    private final android.widget.EditText etField1;
    @NonNull
    private final android.widget.LinearLayout llPanel2;
    @NonNull
    private final android.widget.EditText etField2;
    @NonNull
    private final android.widget.RadioGroup rgGroup1;
    @NonNull
    private final android.widget.TextView tvValue1;
    @NonNull
    private final android.widget.RadioGroup rgGroup2;
    @NonNull
    private final android.widget.EditText etField3;
    @NonNull
    private final android.widget.EditText etField4;
    @NonNull
    private final android.widget.EditText etField5;
    @NonNull
    private final android.widget.LinearLayout llPanel3;
    @NonNull
    private final android.widget.EditText etField6;
    @NonNull
    private final android.widget.LinearLayout llPanel4;
    @NonNull
    public final android.widget.RadioButton rbOption1;
    @NonNull
    public final android.widget.RadioButton rbOption2;
    @NonNull
    public final android.widget.RadioButton rbOption3;
    @NonNull
    public final android.widget.RadioButton rbOption4;
    @NonNull
    public final android.widget.RelativeLayout rlActionBar;
    @NonNull
    public final cn.com.pelribex.cy7.views.SwitchTextView switchText;
    @NonNull
    public final android.widget.TextView tvValue2;
    @NonNull
    public final cn.com.pelribex.cy7.views.IndicatorTextView indicatorText1;
    @NonNull
    public final cn.com.pelribex.cy7.views.IndicatorTextView indicatorText2;
    /**
     * These five click adapters are created the first time a non-null model is bound and then
     * reused for every later model; executeBindings only repoints them through setValue.
     */
    private cn.com.pelribex.cy7.databinding.SaleFormBinding.BirthdayClickListener birthdayClickListener;
    private cn.com.pelribex.cy7.databinding.SaleFormBinding.CardKindClickListener cardKindClickListener;
    private cn.com.pelribex.cy7.databinding.SaleFormBinding.CardTypeClickListener cardTypeClickListener;
    private cn.com.pelribex.cy7.databinding.SaleFormBinding.NewCardClickListener newCardClickListener;
    private cn.com.pelribex.cy7.databinding.SaleFormBinding.TextClickListener textClickListener ;
    // Watchers currently attached to etInput and etField1 to etField6, in that order.
    private final android.text.TextWatcher[] boundWatchers = new android.text.TextWatcher[7];
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x2000.
     * Every read and write of this field in this class happens inside synchronized(this).
     */
    private long dirtyFlags = -1L;

    /**
     * May be null; executeBindings then passes null for every listener and watcher and uses the
     * defaults null text, false and 0.
     */
    @Nullable
    private cn.com.pelribex.cy7.activity.crm6.SaleModel saleModel;

    static {
        includedLayouts = null;
        // Views without a binding expression are found by resource id and placed in slots 20 to 25
        // of the bindings array; slots 0 to 19 hold the root and the tagged views that carry
        // expressions.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.rl_actionbar, 20);
        viewIds.put(R.id.iv_back, 21);
        viewIds.put(R.id.rb_male, 22);
        viewIds.put(R.id.rb_female, 23);
        viewIds.put(R.id.rb_gl, 24);
        viewIds.put(R.id.rb_nl, 25);
    }

    public SaleFormBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of observable slots, ids 0 to 11, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 12);
        // The array has 26 entries, one per view slot, and the casts below depend on each slot
        // holding the view type the layout declares.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, includedLayouts, viewIds);
        this.etInput = (android.widget.EditText) bindings[19];
        // Clears the marker tag that mapBindings read, so the view's tag is free again; views
        // found only by id, such as ivBack, have no marker and are left alone.
        this.etInput.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[9];
        this.tvLabel.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[21];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llPanel1 = (android.widget.LinearLayout) bindings[11];
        this.llPanel1.setTag(null);
        this.etField1 = (android.widget.EditText) bindings[12];
        this.etField1.setTag(null);
        this.llPanel2 = (android.widget.LinearLayout) bindings[13];
        this.llPanel2.setTag(null);
        this.etField2 = (android.widget.EditText) bindings[14];
        this.etField2.setTag(null);
        this.rgGroup1 = (android.widget.RadioGroup) bindings[15];
        this.rgGroup1.setTag(null);
        this.tvValue1 = (android.widget.TextView) bindings[16];
        this.tvValue1.setTag(null);
        this.rgGroup2 = (android.widget.RadioGroup) bindings[17];
        this.rgGroup2.setTag(null);
        this.etField3 = (android.widget.EditText) bindings[18];
        this.etField3.setTag(null);
        this.etField4 = (android.widget.EditText) bindings[4];
        this.etField4.setTag(null);
        this.etField5 = (android.widget.EditText) bindings[5];
        this.etField5.setTag(null);
        this.llPanel3 = (android.widget.LinearLayout) bindings[6];
        this.llPanel3.setTag(null);
        this.etField6 = (android.widget.EditText) bindings[7];
        this.etField6.setTag(null);
        this.llPanel4 = (android.widget.LinearLayout) bindings[8];
        this.llPanel4.setTag(null);
        // Slot to id, as given in viewIds: rbOption3 is slot 22 (rb_male), rbOption1 is 23
        // (rb_female), rbOption2 is 24 (rb_gl) and rbOption4 is 25 (rb_nl).
        this.rbOption1 = (android.widget.RadioButton) bindings[23];
        this.rbOption2 = (android.widget.RadioButton) bindings[24];
        this.rbOption3 = (android.widget.RadioButton) bindings[22];
        this.rbOption4 = (android.widget.RadioButton) bindings[25];
        this.rlActionBar = (android.widget.RelativeLayout) bindings[20];
        this.switchText = (cn.com.pelribex.cy7.views.SwitchTextView) bindings[10];
        this.switchText.setTag(null);
        this.tvValue2 = (android.widget.TextView) bindings[3];
        this.tvValue2.setTag(null);
        this.indicatorText1 = (cn.com.pelribex.cy7.views.IndicatorTextView) bindings[1];
        this.indicatorText1.setTag(null);
        this.indicatorText2 = (cn.com.pelribex.cy7.views.IndicatorTextView) bindings[2];
        this.indicatorText2.setTag(null);
        // Stores this binding on the root view so that the binding can be found again from that
        // view.
        setRootTag(root);
        // Schedules the first pass with bit 13, so every view is filled with defaults even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: every mask in executeBindings contains 0x2000, so this
                // one bit already forces every read and view update, and dropping the other bits
                // loses nothing.
                dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including the initial -1, so true means executeBindings has not yet
            // consumed a change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the generated id of the saleModel variable; any other id returns false so a caller
        // can tell the variable does not belong to this layout.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under this
            // id.
            setSaleModel((cn.com.pelribex.cy7.activity.crm6.SaleModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSaleModel(@Nullable cn.com.pelribex.cy7.activity.crm6.SaleModel saleModel) {
        // executeBindings copies this field into a local once per pass, so a model set during a
        // pass is picked up by the pass that the call below schedules.
        this.saleModel = saleModel;
        synchronized(this) {
            // Bit 12 is part of every mask in executeBindings. A new model, or null, therefore
            // reloads all values and listeners and moves all twelve observable registrations to
            // the new model's fields.
            dirtyFlags |= 0x1000L;
        }
        // ViewDataBinding is itself observable; this tells its own observers that the model
        // property changed.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        // requestRebind schedules the pass rather than running it at once, so several setters
        // called in a row can share one executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateRegistration used, and slot N always goes to
        // markDirtyBitN with a cast that matches the field registered there; for example slot 3 is
        // the ObservableInt from newCardVisibility.
        switch (localFieldId) {
            case 0 :
                return markDirtyBit0((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return markDirtyBit1((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return markDirtyBit2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return markDirtyBit3((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return markDirtyBit4((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return markDirtyBit5((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return markDirtyBit6((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return markDirtyBit7((android.databinding.ObservableInt) object, fieldId);
            case 8 :
                return markDirtyBit8((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return markDirtyBit9((android.databinding.ObservableInt) object, fieldId);
            case 10 :
                return markDirtyBit10((android.databinding.ObservableInt) object, fieldId);
            case 11 :
                return markDirtyBit11((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot sets no bit and returns false, so no rebind follows.
        return false;
    }
    /**
     * Each markDirtyBitN sets bit 1 << N only when fieldId is BR._all, the id for a change of the whole
     * value, and returns true so the base class schedules a rebind; other property ids are
     * ignored.
     */
    private boolean markDirtyBit0(android.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Bit 0 (0x1) drives only indicatorText1's checked state, through mask 0x3001.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit1(android.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Bit 1 (0x2) drives only indicatorText2's checked state, through mask 0x3002.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit2(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Bit 2 (0x4) drives only tvLabel's text, through mask 0x3004.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit3(android.databinding.ObservableInt object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Bit 3 (0x8) drives only llPanel3's visibility, through mask 0x3008.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit4(android.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Bit 4 (0x10) drives only switchText's checked state, through mask 0x3010.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit5(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Bit 5 (0x20) drives only etField1's text, through mask 0x3020.
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit6(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Bit 6 (0x40) drives only tvValue1's text, through mask 0x3040.
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit7(android.databinding.ObservableInt object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Bit 7 (0x80) drives only llPanel4's visibility, through mask 0x3080.
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit8(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Bit 8 (0x100) drives only etField2's text, through mask 0x3100.
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit9(android.databinding.ObservableInt object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Bit 9 (0x200) drives only llPanel1's visibility, through mask 0x3200.
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit10(android.databinding.ObservableInt object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Bit 10 (0x400) drives only llPanel2's visibility, through mask 0x3400.
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit11(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Bit 11 (0x800) drives only etField6's text, through mask 0x3800; it is the
                    // highest observable bit, just below the model bit 0x1000.
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.crm6.SaleModel getSaleModel() {
        return saleModel;
    }

    /**
     * slot is the view's fixed index in boundWatchers. The slot keeps whatever swapTextWatcher
     * returns, so the next call can hand it back as the watcher to remove; that is why each
     * EditText must keep the same slot in every call.
     */
    private void swapWatcher(android.widget.EditText view, int slot, @Nullable android.text.TextWatcher watcher) {
        boundWatchers[slot] = cn.com.pelribex.cy7.utils.BindingAdapters.swapTextWatcher(view, boundWatchers[slot], watcher);
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step. A change that arrives while this pass
        // runs sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stay in effect whenever the model or one of its fields is null: null
        // listeners and text, false for checked states, and 0 for visibility ints, which is
        // View.VISIBLE.
        android.widget.RadioGroup.OnCheckedChangeListener saleModelGetOnBirthdayTypeCheckAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        android.text.TextWatcher saleModelGetFieldListenerCardNo = null;
        cn.com.pelribex.cy7.databinding.SaleFormBinding.BirthdayClickListener saleModelClickAndroidViewView = null;
        cn.com.pelribex.cy7.views.SwitchTextView.OnSwitchChangedListener saleModelGetOnChippingFreeChangedCnComTcslCy7ViewsSwitchTextViewOnSwitchChangedListener = null;
        int saleModelCardNoVisibilityGet = 0;
        android.text.TextWatcher saleModelGetFieldListenerIdCard = null;
        java.lang.String saleModelPasswordGet = null;
        android.text.TextWatcher saleModelGetFieldListenerMobile = null;
        android.text.TextWatcher saleModelGetFieldListenerIntroducer = null;
        java.lang.String saleModelCardKindText = null;
        // The model is read once, so the whole pass works from one model even if setSaleModel runs
        // on another thread meanwhile.
        cn.com.pelribex.cy7.activity.crm6.SaleModel saleModel = this.saleModel;
        int saleModelCardKindVisibilityGet = 0;
        boolean saleModelNewCardVisibleGet = false;
        java.lang.String saleModelPwdConfirmGet = null;
        cn.com.pelribex.cy7.databinding.SaleFormBinding.CardKindClickListener saleModelClickAndroidViewView1 = null;
        cn.com.pelribex.cy7.databinding.SaleFormBinding.CardTypeClickListener saleModelClickAndroidViewView2 = null;
        android.widget.RadioGroup.OnCheckedChangeListener saleModelOnGenderCheck1AndroidWidgetRadioGroupOnCheckedChangeListener = null;
        android.text.TextWatcher saleModelGetFieldListenerName = null;
        int saleModelPwdVisibilityGet = 0;
        android.text.TextWatcher saleModelGetFieldListenerPwd = null;
        cn.com.pelribex.cy7.databinding.SaleFormBinding.NewCardClickListener saleModelClickAndroidViewView3 = null;
        cn.com.pelribex.cy7.databinding.SaleFormBinding.TextClickListener saleModelClickAndroidViewView4 = null;
        boolean saleModelCardTypeVisibleGet = false;
        int saleModelPwdConfirmVisibilityGet = 0;
        java.lang.String saleModelInputCardNoGet = null;
        boolean saleModelChippingFreeGet = false;
        java.lang.String saleModelBirthdayTextGet = null;
        android.text.TextWatcher saleModelGetFieldListenerPwdConfirm = null;

        // 0x3fff covers bits 0 to 13; if none is set, nothing is read and, because the masks below
        // are all subsets of it, no view is touched.
        if ((dirtyFlags & 0x3fffL) != 0) {


                // Listeners and watchers are fetched only on a model change or full refresh, not
                // when a single observable fires. With a null model they all stay null, and the
                // block further down removes them from the views.
                if ((dirtyFlags & 0x3000L) != 0 && saleModel != null) {
                    // read saleModel.getOnBirthdayTypeCheck()
                    saleModelGetOnBirthdayTypeCheckAndroidWidgetRadioGroupOnCheckedChangeListener = saleModel.birthdayTypeListener();
                    // read saleModel.getFieldListenerCardNo()
                    saleModelGetFieldListenerCardNo = saleModel.cardNoWatcher();
                    // read saleModel.getOnChippingFreeChanged()
                    saleModelGetOnChippingFreeChangedCnComTcslCy7ViewsSwitchTextViewOnSwitchChangedListener = saleModel.pwdSwitchListener();
                    // read saleModel.getFieldListenerIdCard()
                    saleModelGetFieldListenerIdCard = saleModel.idCardWatcher();
                    // read saleModel.getFieldListenerMobile()
                    saleModelGetFieldListenerMobile = saleModel.mobileWatcher();
                    // read saleModel::onBirthdayClick
                    saleModelClickAndroidViewView = (birthdayClickListener == null ? (birthdayClickListener = new cn.com.pelribex.cy7.databinding.SaleFormBinding.BirthdayClickListener()) : birthdayClickListener).setValue(saleModel);
                    // read saleModel.getFieldListenerIntroducer()
                    saleModelGetFieldListenerIntroducer = saleModel.introducerWatcher();
                    // read saleModel::onCardKindClick
                    saleModelClickAndroidViewView1 = (cardKindClickListener == null ? (cardKindClickListener = new cn.com.pelribex.cy7.databinding.SaleFormBinding.CardKindClickListener()) : cardKindClickListener).setValue(saleModel);
                    // read saleModel::onCardTypeClick
                    saleModelClickAndroidViewView2 = (cardTypeClickListener == null ? (cardTypeClickListener = new cn.com.pelribex.cy7.databinding.SaleFormBinding.CardTypeClickListener()) : cardTypeClickListener).setValue(saleModel);
                    // read saleModel.onGenderCheck()
                    saleModelOnGenderCheck1AndroidWidgetRadioGroupOnCheckedChangeListener = saleModel.sexChangeListener();
                    // read saleModel.getFieldListenerName()
                    saleModelGetFieldListenerName = saleModel.nameWatcher();
                    // read saleModel.getFieldListenerPwd()
                    saleModelGetFieldListenerPwd = saleModel.passwordWatcher();
                    // read saleModel::onNewCardClick
                    saleModelClickAndroidViewView3 = (newCardClickListener == null ? (newCardClickListener = new cn.com.pelribex.cy7.databinding.SaleFormBinding.NewCardClickListener()) : newCardClickListener).setValue(saleModel);
                    // read saleModel::onTextClick
                    saleModelClickAndroidViewView4 = (textClickListener == null ? (textClickListener = new cn.com.pelribex.cy7.databinding.SaleFormBinding.TextClickListener()) : textClickListener).setValue(saleModel);
                    // read saleModel.getFieldListenerPwdConfirm()
                    saleModelGetFieldListenerPwdConfirm = saleModel.repeatPasswordWatcher();
                }


            // Mask 0x3001 is bit 0 plus bits 12 and 13. For example, newCardVisible.set(true)
            // reports id 0 (BR._all), onFieldChange sets 0x1, and 0x1 & 0x3001 is nonzero, so this
            // block and indicatorText1's update run while blocks with other masks are skipped.
            if ((dirtyFlags & 0x3001L) != 0) {
                android.databinding.ObservableBoolean saleModelNewCardVisible = null;
                if (saleModel != null) {
                    // read saleModel.mNewCardVisible
                    saleModelNewCardVisible = saleModel.newCardVisible;
                }
                // Registers this field under slot 0 and drops whatever was registered there
                // before, so a replaced model's field no longer triggers rebinds; passing null
                // only unregisters.
                updateRegistration(0, saleModelNewCardVisible);
                if (saleModelNewCardVisible != null) {
                    saleModelNewCardVisibleGet = saleModelNewCardVisible.get();
                }
            }if ((dirtyFlags & 0x3002L) != 0) {
                android.databinding.ObservableBoolean saleModelCardTypeVisible = null;
                if (saleModel != null) {
                    // read saleModel.mCardTypeVisible
                    saleModelCardTypeVisible = saleModel.cardTypeVisible;
                }
                updateRegistration(1, saleModelCardTypeVisible);
                if (saleModelCardTypeVisible != null) {
                    saleModelCardTypeVisibleGet = saleModelCardTypeVisible.get();
                }
            }if ((dirtyFlags & 0x3004L) != 0) {
                android.databinding.ObservableField<java.lang.String> saleModelCardKindTextField = null;
                if (saleModel != null) {
                    // read saleModel.mCardKindText
                    saleModelCardKindTextField = saleModel.cardKindText;
                }
                updateRegistration(2, saleModelCardKindTextField);
                if (saleModelCardKindTextField != null) {
                    saleModelCardKindText = saleModelCardKindTextField.get();
                }
            }if ((dirtyFlags & 0x3008L) != 0) {
                android.databinding.ObservableInt saleModelCardNoVisibility = null;
                if (saleModel != null) {
                    // read saleModel.mCardNoVisibility
                    saleModelCardNoVisibility = saleModel.newCardVisibility;
                }
                // This int goes unchanged to llPanel3.setVisibility below, so it must be a View
                // visibility constant.
                updateRegistration(3, saleModelCardNoVisibility);
                if (saleModelCardNoVisibility != null) {
                    saleModelCardNoVisibilityGet = saleModelCardNoVisibility.get();
                }
            }if ((dirtyFlags & 0x3010L) != 0) {
                android.databinding.ObservableBoolean saleModelChippingFree = null;
                if (saleModel != null) {
                    // read saleModel.mChippingFree
                    saleModelChippingFree = saleModel.switchChecked;
                }
                updateRegistration(4, saleModelChippingFree);
                if (saleModelChippingFree != null) {
                    saleModelChippingFreeGet = saleModelChippingFree.get();
                }
            }if ((dirtyFlags & 0x3020L) != 0) {
                android.databinding.ObservableField<java.lang.String> saleModelPassword = null;
                if (saleModel != null) {
                    // read saleModel.mPassword
                    saleModelPassword = saleModel.password;
                }
                updateRegistration(5, saleModelPassword);
                if (saleModelPassword != null) {
                    saleModelPasswordGet = saleModelPassword.get();
                }
            }if ((dirtyFlags & 0x3040L) != 0) {
                android.databinding.ObservableField<java.lang.String> saleModelBirthdayText = null;
                if (saleModel != null) {
                    // read saleModel.mBirthdayText
                    saleModelBirthdayText = saleModel.birthdayText;
                }
                updateRegistration(6, saleModelBirthdayText);
                if (saleModelBirthdayText != null) {
                    saleModelBirthdayTextGet = saleModelBirthdayText.get();
                }
            }if ((dirtyFlags & 0x3080L) != 0) {
                android.databinding.ObservableInt saleModelCardKindVisibility = null;
                if (saleModel != null) {
                    // read saleModel.mCardKindVisibility
                    saleModelCardKindVisibility = saleModel.cardTypeVisibility;
                }
                updateRegistration(7, saleModelCardKindVisibility);
                if (saleModelCardKindVisibility != null) {
                    saleModelCardKindVisibilityGet = saleModelCardKindVisibility.get();
                }
            }if ((dirtyFlags & 0x3100L) != 0) {
                android.databinding.ObservableField<java.lang.String> saleModelPwdConfirm = null;
                if (saleModel != null) {
                    // read saleModel.mPwdConfirm
                    saleModelPwdConfirm = saleModel.confirmPassword;
                }
                updateRegistration(8, saleModelPwdConfirm);
                if (saleModelPwdConfirm != null) {
                    saleModelPwdConfirmGet = saleModelPwdConfirm.get();
                }
            }if ((dirtyFlags & 0x3200L) != 0) {
                android.databinding.ObservableInt saleModelPwdVisibility = null;
                if (saleModel != null) {
                    // read saleModel.mPwdVisibility
                    saleModelPwdVisibility = saleModel.pwdVisibility;
                }
                updateRegistration(9, saleModelPwdVisibility);
                if (saleModelPwdVisibility != null) {
                    saleModelPwdVisibilityGet = saleModelPwdVisibility.get();
                }
            }if ((dirtyFlags & 0x3400L) != 0) {
                android.databinding.ObservableInt saleModelPwdConfirmVisibility = null;
                if (saleModel != null) {
                    // read saleModel.mPwdConfirmVisibility
                    saleModelPwdConfirmVisibility = saleModel.pwdConfirmVisibility;
                }
                updateRegistration(10, saleModelPwdConfirmVisibility);
                if (saleModelPwdConfirmVisibility != null) {
                    saleModelPwdConfirmVisibilityGet = saleModelPwdConfirmVisibility.get();
                }
            }if ((dirtyFlags & 0x3800L) != 0) {
                android.databinding.ObservableField<java.lang.String> saleModelInputCardNo = null;
                if (saleModel != null) {
                    // read saleModel.mInputCardNo
                    saleModelInputCardNo = saleModel.cardNoInput;
                }
                updateRegistration(11, saleModelInputCardNo);
                if (saleModelInputCardNo != null) {
                    saleModelInputCardNoGet = saleModelInputCardNo.get();
                }
            }
        }
        // Only model changes and full refreshes reach this block. The listeners set here stay
        // attached through later passes that are caused by a single observable.
        if ((dirtyFlags & 0x3000L) != 0) {

            // Each model-bit pass removes the watcher attached by an earlier pass before
            // attaching the new one; a null watcher is not attached.
            swapWatcher(this.etInput, 0, saleModelGetFieldListenerIntroducer);
            swapWatcher(this.etField1, 1, saleModelGetFieldListenerPwd);
            swapWatcher(this.etField2, 2, saleModelGetFieldListenerPwdConfirm);
            // setOnCheckedChangeListener replaces any earlier listener, and null clears it, which
            // is what happens when no model is bound.
            this.rgGroup1.setOnCheckedChangeListener(saleModelOnGenderCheck1AndroidWidgetRadioGroupOnCheckedChangeListener);
            // Receives null when no model is bound, because the click adapters are only fetched
            // for a non-null model.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.tvValue1, saleModelClickAndroidViewView);
            this.rgGroup2.setOnCheckedChangeListener(saleModelGetOnBirthdayTypeCheckAndroidWidgetRadioGroupOnCheckedChangeListener);
            swapWatcher(this.etField3, 3, saleModelGetFieldListenerIdCard);
            swapWatcher(this.etField4, 4, saleModelGetFieldListenerMobile);
            swapWatcher(this.etField5, 5, saleModelGetFieldListenerName);
            swapWatcher(this.etField6, 6, saleModelGetFieldListenerCardNo);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llPanel4, saleModelClickAndroidViewView1);
            this.switchText.setOnSwitchChangedListener(saleModelGetOnChippingFreeChangedCnComTcslCy7ViewsSwitchTextViewOnSwitchChangedListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.tvValue2, saleModelClickAndroidViewView4);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.indicatorText1, saleModelClickAndroidViewView3);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.indicatorText2, saleModelClickAndroidViewView2);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, or when the
            // value is null and the view is empty, so repeated passes do not rewrite the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, saleModelCardKindText);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // The visibility value comes straight from the model; the no-model default 0 shows the
            // panel.
            this.llPanel1.setVisibility(saleModelPwdVisibilityGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // This runs after the watcher swaps above. When a model is swapped, the new watchers
            // on etField1, etField2 and etField6 are attached before their text is set in the same
            // pass. The equality check in setText keeps an echo of text the user already typed
            // from resetting the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etField1, saleModelPasswordGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            this.llPanel2.setVisibility(saleModelPwdConfirmVisibilityGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etField2, saleModelPwdConfirmGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue1, saleModelBirthdayTextGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            this.llPanel3.setVisibility(saleModelCardNoVisibilityGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etField6, saleModelInputCardNoGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.llPanel4.setVisibility(saleModelCardKindVisibilityGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // With no model bound, the switch is set to unchecked (false).
            this.switchText.setChecked(saleModelChippingFreeGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            this.indicatorText1.setChecked(saleModelNewCardVisibleGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.indicatorText2.setChecked(saleModelCardTypeVisibleGet);
        }
    }
    /**
     * A single instance is repointed at whichever model is current. setValue returns null for a
     * null model, so the caller hands the view no listener rather than one with no model to call.
     * It is attached to tvValue1.
     */
    public static class BirthdayClickListener implements android.view.View.OnClickListener{
        private cn.com.pelribex.cy7.activity.crm6.SaleModel value;
        public BirthdayClickListener setValue(cn.com.pelribex.cy7.activity.crm6.SaleModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model stored by the last setValue.
            this.value.onBirthdayClick(arg0); 
        }
    }
    /**
     * Same pattern as BirthdayClickListener; attached to llPanel4 and forwards to onCardKindClick.
     */
    public static class CardKindClickListener implements android.view.View.OnClickListener{
        private cn.com.pelribex.cy7.activity.crm6.SaleModel value;
        public CardKindClickListener setValue(cn.com.pelribex.cy7.activity.crm6.SaleModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCardKindClick(arg0); 
        }
    }
    /**
     * Same pattern as BirthdayClickListener; attached to indicatorText2 and forwards to
     * selectCardType.
     */
    public static class CardTypeClickListener implements android.view.View.OnClickListener{
        private cn.com.pelribex.cy7.activity.crm6.SaleModel value;
        public CardTypeClickListener setValue(cn.com.pelribex.cy7.activity.crm6.SaleModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectCardType(arg0); 
        }
    }
    /**
     * Same pattern as BirthdayClickListener; attached to indicatorText1 and forwards to
     * selectNewCard.
     */
    public static class NewCardClickListener implements android.view.View.OnClickListener{
        private cn.com.pelribex.cy7.activity.crm6.SaleModel value;
        public NewCardClickListener setValue(cn.com.pelribex.cy7.activity.crm6.SaleModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectNewCard(arg0); 
        }
    }
    /**
     * Same pattern as BirthdayClickListener; attached to tvValue2 and forwards to onSaveClick.
     */
    public static class TextClickListener implements android.view.View.OnClickListener{
        private cn.com.pelribex.cy7.activity.crm6.SaleModel value;
        public TextClickListener setValue(cn.com.pelribex.cy7.activity.crm6.SaleModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0); 
        }
    }

}
