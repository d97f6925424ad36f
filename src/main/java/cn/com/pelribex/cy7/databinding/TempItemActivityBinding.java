/*
 * Binds a form of seven EditTexts to a TempViewModelKt in both directions. executeBindings copies
 * four ObservableField<String> values into the inputs: getClazzName to firstInput, and getPrice,
 * getUnitName and getItemName each to a pair of inputs. One text watcher per input writes edits
 * back to the same field, so the two inputs of a pair mirror each other. An ObservableBoolean from
 * getTemporaryItemNewAuth switches which rows are shown and whether two of the inputs are
 * focusable. Each observable, setViewModel and invalidateAll owns a bit in mDirtyFlags, and
 * executeBindings redoes only the sections whose masks those bits hit. The confirm button calls
 * the view model's submit through a click callback.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.temp.TempViewModelKt;

@SuppressWarnings("unchecked")
public class TempItemActivityBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these three views are found by id, at slots 15 to 17. Every other slot is found
        // through a binding tag.
        sViewsWithIds.put(R.id.iv_back, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.rv_temp_item, 17);
    }
    // views
    @NonNull
    public final android.widget.EditText firstInput;
    @NonNull
    public final android.widget.EditText secondInput;
    @NonNull
    public final android.widget.EditText thirdInput;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.LinearLayout rowOne;
    @NonNull
    private final android.widget.EditText fourthInput;
    @NonNull
    private final android.widget.LinearLayout rowTwo;
    @NonNull
    private final android.widget.EditText fifthInput;
    @NonNull
    private final android.widget.LinearLayout rowThree;
    @NonNull
    private final android.widget.EditText sixthInput;
    @NonNull
    private final android.widget.LinearLayout rowFour;
    @NonNull
    private final android.widget.EditText seventhInput;
    @NonNull
    private final android.widget.LinearLayout rowFive;
    @NonNull
    private final android.widget.LinearLayout rowSix;
    @NonNull
    private final android.widget.LinearLayout rowSeven;
    @NonNull
    public final android.support.v7.widget.RecyclerView tempItemList;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Nullable
    private TempViewModelKt mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Watcher for firstInput. It stores the text in the field returned by getClazzName when both
     * the view model and that field are non-null; otherwise the edit stays only in the view.
     */
    private android.databinding.InverseBindingListener firstInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TempViewModelKt viewModel = mViewModel;
            // viewModel.name
            android.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The field is looked up again on every edit, so after setViewModel the text goes
                // to the new view model's field.
                viewModelName = viewModel.getClazzName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * secondInput and fifthInput both write to getPrice(). Typing in either one updates the shared
     * field, and the rebind that follows copies the value into the other input.
     */
    private android.databinding.InverseBindingListener secondInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            // localize variables for thread safety
            // viewModel
            TempViewModelKt viewModel = mViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword1 = viewModel.getPrice();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword1) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword1.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes thirdInput's text into getUnitName(), the same field that sixthInput writes.
     */
    private android.databinding.InverseBindingListener thirdInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tempPrice.get()
            //         is viewModel.tempPrice.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(thirdInput);
            // localize variables for thread safety
            // viewModel.tempPrice != null
            boolean viewModelTempPriceJavaLangObjectNull = false;
            // viewModel
            TempViewModelKt viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.tempPrice
            android.databinding.ObservableField<java.lang.String> viewModelTempPrice = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTempPrice = viewModel.getUnitName();

                viewModelTempPriceJavaLangObjectNull = (viewModelTempPrice) != (null);
                if (viewModelTempPriceJavaLangObjectNull) {




                    viewModelTempPrice.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes fourthInput's text into getItemName(), the same field that seventhInput writes.
     */
    private android.databinding.InverseBindingListener fourthInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.memberPrice.get()
            //         is viewModel.memberPrice.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(fourthInput);
            // localize variables for thread safety
            // viewModel.memberPrice
            android.databinding.ObservableField<java.lang.String> viewModelMemberPrice = null;
            // viewModel
            TempViewModelKt viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.memberPrice != null
            boolean viewModelMemberPriceJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMemberPrice = viewModel.getItemName();

                viewModelMemberPriceJavaLangObjectNull = (viewModelMemberPrice) != (null);
                if (viewModelMemberPriceJavaLangObjectNull) {




                    viewModelMemberPrice.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Example: typing "12" into fifthInput sets price to "12", and markSecondFieldDirty sets bit
     * 0x2. The next executeBindings passes the 0x62 test and sets both secondInput and fifthInput
     * to "12". fifthInput already shows that text, so setText leaves it untouched and no further
     * change is reported.
     */
    private android.databinding.InverseBindingListener fifthInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(fifthInput);
            // localize variables for thread safety
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TempViewModelKt viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.getPrice();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes sixthInput's text into getUnitName(), shared with thirdInput. As with every watcher
     * here, a null view model or null field drops the edit.
     */
    private android.databinding.InverseBindingListener sixthInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tempPrice.get()
            //         is viewModel.tempPrice.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(sixthInput);
            // localize variables for thread safety
            // viewModel.tempPrice
            android.databinding.ObservableField<java.lang.String> viewModelTempPrice = null;
            // viewModel.tempPrice != null
            boolean viewModelTempPriceJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TempViewModelKt viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTempPrice = viewModel.getUnitName();

                viewModelTempPriceJavaLangObjectNull = (viewModelTempPrice) != (null);
                if (viewModelTempPriceJavaLangObjectNull) {




                    viewModelTempPrice.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes seventhInput's text into getItemName(), shared with fourthInput. seventhInput only
     * accepts focus while the boolean is true.
     */
    private android.databinding.InverseBindingListener seventhInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.memberPrice.get()
            //         is viewModel.memberPrice.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(seventhInput);
            // localize variables for thread safety
            // viewModel.memberPrice != null
            boolean viewModelMemberPriceJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TempViewModelKt viewModel = mViewModel;
            // viewModel.memberPrice
            android.databinding.ObservableField<java.lang.String> viewModelMemberPrice = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMemberPrice = viewModel.getItemName();

                viewModelMemberPriceJavaLangObjectNull = (viewModelMemberPrice) != (null);
                if (viewModelMemberPriceJavaLangObjectNull) {




                    viewModelMemberPrice.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 clazzName, 0x2 price, 0x4 unitName, 0x8 itemName, 0x10 the
     * ObservableBoolean, 0x20 a view model set, 0x40 full invalidation. Each mask in
     * executeBindings is one field bit plus 0x20 and 0x40, because a new view model or a full
     * rebind can change every value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TempItemActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 observables can be watched at once, under local field ids 0 to 4. These match the
        // updateRegistration calls and the cases of onFieldChange.
        super(bindingComponent, root, 5);
        // 18 slots: 15 to 17 come from sViewsWithIds, and 0 to 14 are found through binding tags,
        // which the setTag(null) calls below clear.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.firstInput = (android.widget.EditText) bindings[2];
        this.firstInput.setTag(null);
        this.secondInput = (android.widget.EditText) bindings[6];
        this.secondInput.setTag(null);
        this.thirdInput = (android.widget.EditText) bindings[8];
        this.thirdInput.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[15];
        this.rowOne = (android.widget.LinearLayout) bindings[0];
        this.rowOne.setTag(null);
        this.fourthInput = (android.widget.EditText) bindings[10];
        this.fourthInput.setTag(null);
        this.rowTwo = (android.widget.LinearLayout) bindings[11];
        this.rowTwo.setTag(null);
        this.fifthInput = (android.widget.EditText) bindings[12];
        this.fifthInput.setTag(null);
        this.rowThree = (android.widget.LinearLayout) bindings[13];
        this.rowThree.setTag(null);
        this.sixthInput = (android.widget.EditText) bindings[14];
        this.sixthInput.setTag(null);
        this.rowFour = (android.widget.LinearLayout) bindings[3];
        this.rowFour.setTag(null);
        this.seventhInput = (android.widget.EditText) bindings[4];
        this.seventhInput.setTag(null);
        this.rowFive = (android.widget.LinearLayout) bindings[5];
        this.rowFive.setTag(null);
        this.rowSix = (android.widget.LinearLayout) bindings[7];
        this.rowSix.setTag(null);
        this.rowSeven = (android.widget.LinearLayout) bindings[9];
        this.rowSeven.setTag(null);
        this.tempItemList = (android.support.v7.widget.RecyclerView) bindings[17];
        this.confirmButton = (android.widget.TextView) bindings[1];
        this.confirmButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[16];
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // mCallback8 is assigned before this point. The bit 0x40 set here makes the first binding
        // pass attach all seven watchers and the confirm click together with the values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so this single bit redoes
                // every section, whatever other bits were pending.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the bits, and true again after
            // any setViewModel, watched field change or invalidateAll.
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
        // id returns false and the value is ignored.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((TempViewModelKt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TempViewModelKt viewModel) {
        // The reference is stored before the bit is set, so the scheduled pass reads the new view
        // model. Passing null makes that pass drop all five registrations and set every input's
        // text to null.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is in every section's mask, so a new view model refreshes all four text
            // values and the visibility state, and moves each registration to the new fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the local field id given to updateRegistration: 0 clazzName, 1
        // price, 2 unitName, 3 itemName and 4 the ObservableBoolean. An id outside 0 to 4 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return markNameFieldDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return markSecondFieldDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return markThirdFieldDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return markFourthFieldDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return markEditModeDirty((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean markNameFieldDirty(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // BR._all is a change of the whole observable value. Any other property id is ignored
        // and returns false, so no rebind is requested.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same BR._all rule as markNameFieldDirty, with bit 0x2 for the price field shared by
     * secondInput and fifthInput.
     */
    private boolean markSecondFieldDirty(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x4 for the unitName field shared by thirdInput and sixthInput.
     */
    private boolean markThirdFieldDirty(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x8 for the itemName field shared by fourthInput and seventhInput.
     */
    private boolean markFourthFieldDirty(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x10 for the ObservableBoolean, which drives the visibility section.
     */
    private boolean markEditModeDirty(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public TempViewModelKt getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the lock, so a change arriving mid-pass sets
        // fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTempPriceGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTempPrice = null;
        java.lang.String viewModelNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        boolean viewModelEditModeGet = false;
        int viewModelEditModeViewVISIBLEViewGONE = 0;
        int viewModelEditModeViewGONEViewVISIBLE = 0;
        java.lang.String viewModelPasswordGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMemberPrice = null;
        java.lang.String viewModelMemberPriceGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        android.databinding.ObservableBoolean viewModelEditMode = null;
        cn.com.pelribex.cy7.activity.addorder.temp.TempViewModelKt viewModel = mViewModel;


        // Example: after setViewModel, dirtyFlags is 0x20, which passes this test and the other
        // four field tests, so every value is re-read. A clazzName change alone is 0x1 and passes
        // only here.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getClazzName();
                }
                // Called even when the field is null. That removes the listener from whatever was
                // registered in slot 0 before, so an old view model's clazzName no longer triggers
                // rebinds.
                updateRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPrice();
                }
                // Slot 1 tracks the price field. Its single value feeds both secondInput and
                // fifthInput further down.
                updateRegistration(1, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tempPrice
                    viewModelTempPrice = viewModel.getUnitName();
                }
                updateRegistration(2, viewModelTempPrice);


                if (viewModelTempPrice != null) {
                    // read viewModel.tempPrice.get()
                    viewModelTempPriceGet = viewModelTempPrice.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.memberPrice
                    viewModelMemberPrice = viewModel.getItemName();
                }
                updateRegistration(3, viewModelMemberPrice);


                if (viewModelMemberPrice != null) {
                    // read viewModel.memberPrice.get()
                    viewModelMemberPriceGet = viewModelMemberPrice.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                // When the view model or its ObservableBoolean is null, viewModelEditModeGet stays
                // false, and the layout falls back to the false-state visibility and focus
                // settings.
                if (viewModel != null) {
                    // read viewModel.editMode
                    viewModelEditMode = viewModel.getTemporaryItemNewAuth();
                }
                // Slot 4 is the only registration whose value controls visibility and focus rather
                // than text.
                updateRegistration(4, viewModelEditMode);


                if (viewModelEditMode != null) {
                    // read viewModel.editMode.get()
                    viewModelEditModeGet = viewModelEditMode.get();
                }


                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelEditModeGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.editMode ? View.VISIBLE : View.GONE
                    viewModelEditModeViewVISIBLEViewGONE = ((viewModelEditModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.editMode ? View.GONE : View.VISIBLE
                    viewModelEditModeViewGONEViewVISIBLE = ((viewModelEditModeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Only firstInput shows clazzName; no other input is bound to it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, viewModelNameGet);
        }
        // The seven inverse listeners and the confirm click are attached only on a full
        // invalidation. setViewModel does not reattach them because each listener reads mViewModel
        // at the time of the edit.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fifthInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fifthInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sixthInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sixthInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.seventhInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, seventhInputandroidTextAttrChanged);
            // Hands mCallback8 to confirmButton; that callback leads to _internalCallbackOnClick.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.confirmButton, mCallback8);
        }
        // With the boolean true, rowFour, rowFive and rowSix show, rowTwo, rowThree and rowSeven
        // are gone, and secondInput and seventhInput can take focus. With it false or absent, each
        // of these settings is reversed.
        if ((dirtyFlags & 0x70L) != 0) {

            this.secondInput.setFocusable(viewModelEditModeGet);
            this.rowTwo.setVisibility(viewModelEditModeViewGONEViewVISIBLE);
            this.rowThree.setVisibility(viewModelEditModeViewGONEViewVISIBLE);
            this.rowFour.setVisibility(viewModelEditModeViewVISIBLEViewGONE);
            this.seventhInput.setFocusable(viewModelEditModeGet);
            this.rowFive.setVisibility(viewModelEditModeViewVISIBLEViewGONE);
            this.rowSix.setVisibility(viewModelEditModeViewVISIBLEViewGONE);
            this.rowSeven.setVisibility(viewModelEditModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // One price value feeds two inputs. The blocks below do the same for the unitName and
            // itemName pairs.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, viewModelPasswordGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fifthInput, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, viewModelTempPriceGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sixthInput, viewModelTempPriceGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fourthInput, viewModelMemberPriceGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.seventhInput, viewModelMemberPriceGet);
        }
    }

    /**
     * Every click from mCallback8 lands here with sourceId 1. The id is not checked because that
     * callback is the only one this binding creates. With no view model set, the click does
     * nothing; otherwise it calls submit.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TempViewModelKt viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submit();
        }
    }
}
