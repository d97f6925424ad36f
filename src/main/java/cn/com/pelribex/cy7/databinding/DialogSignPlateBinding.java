/*
 * Binds the dialog_sign_plate layout to a SettleFragViewModel. The constructor maps 25 view slots
 * into fields, and setViewModel registers the model and marks it dirty. Changes from the view
 * model and its five observable fields arrive in onFieldChange, which routes each local id to a
 * handler that ORs one bit into mDirtyFlags. executeBindings takes those bits under the lock,
 * reads only the values whose bits are set, and pushes visibility, text, enabled state and click
 * listeners to the views. The two nested listener classes are kept across passes and forward
 * clicks to the current view model.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.quick.SettleFragViewModel;

public class DialogSignPlateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 12 to 24 are views found only by id. Slots 0 to 11 have no id entry, and the
        // constructor clears the tag of each of them after mapping.
        sViewsWithIds.put(R.id.rg, 12);
        sViewsWithIds.put(R.id.rb_shop, 13);
        sViewsWithIds.put(R.id.rb_take, 14);
        sViewsWithIds.put(R.id.et_fast_point, 15);
        sViewsWithIds.put(R.id.btn_select, 16);
        sViewsWithIds.put(R.id.textView7, 17);
        sViewsWithIds.put(R.id.et_table_code, 18);
        sViewsWithIds.put(R.id.textView8, 19);
        sViewsWithIds.put(R.id.et_remark, 20);
        sViewsWithIds.put(R.id.textView6, 21);
        sViewsWithIds.put(R.id.group_bottom, 22);
        sViewsWithIds.put(R.id.btn_cancel, 23);
        sViewsWithIds.put(R.id.btn_confirm, 24);
    }
    // views
    @NonNull
    public final android.widget.TextView closeButton;
    @NonNull
    public final android.widget.TextView submitButton;
    @NonNull
    public final android.widget.ImageView ivPlateClear;
    @NonNull
    public final android.widget.ImageView btnSelect;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.EditText etFastPoint;
    @NonNull
    public final android.widget.EditText remarkInput;
    @NonNull
    public final android.widget.EditText plateInput;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat groupBottom;
    @NonNull
    private final android.widget.LinearLayout llTopLeft;
    @NonNull
    private final android.widget.LinearLayout llTopRight;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.support.constraint.ConstraintLayout clShop;
    @NonNull
    public final android.support.constraint.ConstraintLayout clTake;
    @NonNull
    public final android.support.constraint.ConstraintLayout clTableCode;
    @NonNull
    private final android.widget.RelativeLayout rlItems;
    @NonNull
    public final android.widget.RadioButton radioNormal;
    @NonNull
    public final android.widget.RadioButton radioOther;
    @NonNull
    public final android.widget.RadioGroup modeGroup;
    @NonNull
    public final android.support.v7.widget.RecyclerView keyboardList;
    @NonNull
    public final android.widget.TextView tvRemarkLabel;
    @NonNull
    public final android.widget.TextView tvTableLabel;
    @NonNull
    public final android.widget.TextView tvFastPointLabel;
    @NonNull
    public final android.widget.TextView tvPoint;
    @NonNull
    public final android.widget.TextView tvTotal;
    // variables
    @Nullable
    private SettleFragViewModel mViewModel;
    // listeners
    private FirstClickListener mVirtuosoImplViewIncreasePageViewOnClickListener;
    /**
     * Both listener fields start null. executeBindings creates each on first use and then reuses
     * it, changing only the view model it forwards to.
     */
    private SecondClickListener mVirtuosoImplViewBackClickListenerAndroidViewViewOnClickListener;

    // StateField
    private long mDirtyFlags = -1L;
    public DialogSignPlateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of observable slots. It matches local ids 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6 /* total number of bindings */);
        // mapBindings returns 25 slots. Each cast below must match the view type at that slot, or
        // construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds); this.closeButton = (android.widget.TextView)bindings[23];
        this.submitButton = (android.widget.TextView)bindings[24];
        this.ivPlateClear = (android.widget.ImageView)bindings[4];
        this.ivPlateClear.setTag(null);
        this.btnSelect = (android.widget.ImageView)bindings[16];
        this.ivBack = (android.widget.ImageView)bindings[2];
        this.ivBack.setTag(null);
        this.etFastPoint = (android.widget.EditText)bindings[15];
        this.remarkInput = (android.widget.EditText)bindings[20];
        this.plateInput = (android.widget.EditText)bindings[18];
        this.groupBottom = (android.support.v7.widget.LinearLayoutCompat)bindings[22];
        this.checkBox = (android.widget.CheckBox)bindings[10];
        this.checkBox.setTag(null);
        this.clShop = (android.support.constraint.ConstraintLayout)bindings[8];
        this.clShop.setTag(null);
        this.clTake = (android.support.constraint.ConstraintLayout)bindings[7];
        this.clTake.setTag(null);
        this.clTableCode = (android.support.constraint.ConstraintLayout)bindings[6];
        this.clTableCode.setTag(null);
        this.llTopLeft = (android.widget.LinearLayout)bindings[0];
        this.llTopLeft.setTag(null);
        this.llTopRight = (android.widget.LinearLayout)bindings[1];
        this.llTopRight.setTag(null);
        this.rlItems = (android.widget.RelativeLayout)bindings[5];
        this.rlItems.setTag(null);
        this.radioNormal = (android.widget.RadioButton)bindings[13];
        this.radioOther = (android.widget.RadioButton)bindings[14];
        this.modeGroup = (android.widget.RadioGroup)bindings[12];
        this.keyboardList = (android.support.v7.widget.RecyclerView)bindings[11];
        this.keyboardList.setTag(null);
        this.tvRemarkLabel = (android.widget.TextView)bindings[21];
        this.tvTableLabel = (android.widget.TextView)bindings[17];
        this.tvFastPointLabel = (android.widget.TextView)bindings[19];
        this.tvPoint = (android.widget.TextView)bindings[3];
        this.tvPoint.setTag(null);
        this.tvTotal = (android.widget.TextView)bindings[9];
        this.tvTotal.setTag(null);
        setRootTag(root);
        // invalidateAll runs after every field is assigned, because the pass it requests reads
        // these fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 256 is 0x100, the invalidateAll bit, and every mask tested in executeBindings
                // includes it. The next pass therefore recomputes and reapplies every value. It
                // assigns rather than ORs, so it replaces the bits set earlier.
                mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from invalidateAll, setViewModel or a
            // field handler.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.model leaves the binding unchanged and returns false.
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((SettleFragViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SettleFragViewModel ViewModel) {
        // Local id 3 ties the model itself to onChangeViewModel, so its property notifications for
        // pageText and inputText reach onFieldChange case 3. Passing null clears that
        // registration.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask that reads the model, so setting a new model makes the next
            // pass recompute every derived view value.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        // requestRebind schedules a pass rather than running executeBindings here, so several
        // setter calls in a row share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 is shopChecked, 1 takeChecked,
        // 2 count, 3 the view model, 4 selectAll and 5 remark. Each handler returns true only when
        // it has marked a bit, and that is what tells the base class a pass is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeShopChecked((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeTakeChecked((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeCount((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModel((SettleFragViewModel) object, fieldId);
            case 4 :
                return onChangeSelectAll((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeRemark((ObservableField<Boolean>) object, fieldId);
        }
        // An unknown local id falls through to false and schedules nothing.
        return false;
    }
    // BR._all means the whole object changed
    private boolean onChangeShopChecked(ObservableField<Boolean> ShopChecked, int fieldId) {
        // Only a whole-value change counts here. ObservableField.set reports BR._all, and any
        // other property id is ignored.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * takeChecked sets bit 0x2, which feeds only the visibility of clTableCode.
     */
    private boolean onChangeTakeChecked(ObservableField<Boolean> TakeChecked, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * count sets bit 0x4, which feeds only the visibility of checkBox.
     */
    private boolean onChangeCount(ObservableField<Integer> Count, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property id BR.pageText marks pageText (0x40) and BR.inputText marks inputText (0x80). Other property ids are
     * ignored and return false.
     */
    private boolean onChangeViewModel(SettleFragViewModel ViewModel, int fieldId) {
        // BR._all from the model sets 0x8, the same bit setViewModel sets, so every value is read
        // again.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.pageText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.inputText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * selectAll sets bit 0x10, which feeds only the visibility of rlItems.
     */
    private boolean onChangeSelectAll(ObservableField<Boolean> SelectAll, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * remark sets bit 0x20, which feeds only the visibility of clTake.
     */
    private boolean onChangeRemark(ObservableField<Boolean> Remark, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public SettleFragViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock. A field change that arrives during this
        // pass sets fresh bits for a later pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local is computed only inside a block whose mask overlaps the snapshot. The view
        // setters at the end test the same masks, so a value from a skipped block is never written
        // to a view.
        android.databinding.ObservableField<java.lang.Boolean> viewModelShopChecked = null;
        int viewModelShopListVisibleViewVISIBLEViewGONE = 0;
        FirstClickListener viewModelIncreasePageAndroidViewViewOnClickListener = null;
        boolean viewModelShopCheckedGet = false;
        cn.com.pelribex.cy7.activity.addorder.quick.SettleFragViewModel viewModel = mViewModel;
        SecondClickListener viewModelDecreasePageAndroidViewViewOnClickListener = null;
        java.lang.String viewModelInputText;
        int viewModelSelectAllViewVISIBLEViewGONE;
        int viewModelRemarkViewVISIBLEViewGONE;
        int viewModelTakeCheckedViewVISIBLEViewGONE;
        java.lang.String viewModelPageText;
        int viewModelCountGet;

        // 0x1ff covers bits 0 to 8. If none of them is set, the else branch fills in defaults, and
        // no view setter below runs, because every later mask is a subset of 0x1ff.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x109 is shopChecked (0x1), viewModel (0x8) and invalidateAll (0x100) together. For
            // example, a set on shopChecked leaves dirtyFlags at 0x1, so only this block and the
            // tvTotal setEnabled call below run.
            if ((dirtyFlags & 0x109L) != 0) {
                if (viewModel != null) {
                    // read viewModel.shopChecked
                    viewModelShopChecked = viewModel.shopChecked;
                }
                // Registering again on each pass moves the listener to the field object the
                // current model holds. When the model is null, it clears local id 0. safeUnbox
                // then turns a null field or null value into false.
                updateRegistration(0, viewModelShopChecked);
                // read viewModel.shopChecked.get()
                viewModelShopCheckedGet = ViewDataBinding.safeUnbox(viewModelShopChecked != null ? viewModelShopChecked.get() : null);
            }
            // 0x148 is viewModel, pageText (0x40) and invalidateAll together. With a null model,
            // tvPoint receives null text.
            if ((dirtyFlags & 0x148L) != 0 && viewModel != null) {
                // read viewModel.pageText
                viewModelPageText = viewModel.getPageText();
            } else {
                viewModelPageText = null;
            }
            // 0x108 covers only a new model or invalidateAll. The two click listeners and
            // shopListVisible have no bit of their own, so they are read only in those cases.
            if ((dirtyFlags & 0x108L) != 0) {
                java.lang.Boolean viewModelShopListVisible;
                if (viewModel != null) {
                    FirstClickListener increasePageListener;
                    // The listener is created once and cached, so later passes do not allocate a
                    // new one.
                    if (mVirtuosoImplViewIncreasePageViewOnClickListener == null) {
                        increasePageListener = new FirstClickListener();
                        mVirtuosoImplViewIncreasePageViewOnClickListener = increasePageListener;
                    } else {
                        increasePageListener = mVirtuosoImplViewIncreasePageViewOnClickListener;
                    }
                    // setValue returns the listener itself for a non-null model, and the model is
                    // non-null in this branch.
                    viewModelIncreasePageAndroidViewViewOnClickListener = increasePageListener.setValue(viewModel);
                    // read viewModel.shopListVisible
                    viewModelShopListVisible = viewModel.getShopListVisible();
                    SecondClickListener decreasePageListener;
                    if (mVirtuosoImplViewBackClickListenerAndroidViewViewOnClickListener == null) {
                        decreasePageListener = new SecondClickListener();
                        mVirtuosoImplViewBackClickListenerAndroidViewViewOnClickListener = decreasePageListener;
                    } else {
                        decreasePageListener = mVirtuosoImplViewBackClickListenerAndroidViewViewOnClickListener;
                    }
                    viewModelDecreasePageAndroidViewViewOnClickListener = decreasePageListener.setValue(viewModel);
                } else {
                    // With no model, both listeners are null and shopListVisible unboxes to false
                    // below.
                    viewModelDecreasePageAndroidViewViewOnClickListener = null;
                    viewModelShopListVisible = null;
                }
                // safeUnbox turns a null Boolean into false, so a null model or a null
                // shopListVisible hides both clShop and keyboardList with View.GONE.
                boolean viewModelShopListVisibleUnboxed = ViewDataBinding.safeUnbox(viewModelShopListVisible);
                if((dirtyFlags & 0x108L) != 0) {
                    if(viewModelShopListVisibleUnboxed) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.shopListVisible ? View.VISIBLE : View.GONE
                viewModelShopListVisibleViewVISIBLEViewGONE = viewModelShopListVisibleUnboxed ? View.VISIBLE : View.GONE;
            } else {
                viewModelIncreasePageAndroidViewViewOnClickListener = null;
            }
            // 0x10a is takeChecked (0x2), viewModel and invalidateAll together. The result drives
            // the visibility of clTableCode.
            if ((dirtyFlags & 0x10aL) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> viewModelTakeChecked;
                if (viewModel != null) {
                    // read viewModel.takeChecked
                    viewModelTakeChecked = viewModel.takeChecked;
                } else {
                    viewModelTakeChecked = null;
                }
                updateRegistration(1, viewModelTakeChecked);
                boolean viewModelTakeCheckedGet = ViewDataBinding.safeUnbox(viewModelTakeChecked != null ? viewModelTakeChecked.get() : null);
                if((dirtyFlags & 0x10aL) != 0) {
                    if(viewModelTakeCheckedGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.takeChecked.get() ? View.VISIBLE : View.GONE
                viewModelTakeCheckedViewVISIBLEViewGONE = viewModelTakeCheckedGet ? View.VISIBLE : View.GONE;
            } else {
                // 0 equals View.VISIBLE, but this default is used only when no bit in 0x10a is
                // set, and then the clTableCode setter below is skipped too.
                viewModelTakeCheckedViewVISIBLEViewGONE = 0;
            }
            // 0x10c is count (0x4), viewModel and invalidateAll together. A null model or a null
            // count unboxes to 0.
            if ((dirtyFlags & 0x10cL) != 0) {
                android.databinding.ObservableField<java.lang.Integer> viewModelCount;
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.count;
                } else {
                    viewModelCount = null;
                }
                // Registering on local id 2 follows the count field of the current model, or
                // clears that id when the model is null.
                updateRegistration(2, viewModelCount);
                // read viewModel.count.get()
                viewModelCountGet = ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.get() : null);
            } else {
                viewModelCountGet = 0;
            }
            // inputText is read on demand through a getter. It is tracked only through property id
            // BR.inputText on the view model.
            if ((dirtyFlags & 0x188L) != 0 && viewModel != null) {
                // read viewModel.inputText
                viewModelInputText = viewModel.getInputText();
            } else {
                // This runs both when the mask misses and when the model is null. In the second
                // case the 0x188 setter below still runs, so tvTotal's text is cleared when the
                // model is removed.
                viewModelInputText = null;
            }
            // 0x118 is selectAll (0x10), viewModel and invalidateAll together. The result sets the
            // visibility of rlItems.
            if ((dirtyFlags & 0x118L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> viewModelSelectAll;
                if (viewModel != null) {
                    // read viewModel.selectAll
                    viewModelSelectAll = viewModel.selectAll;
                } else {
                    viewModelSelectAll = null;
                }
                updateRegistration(4, viewModelSelectAll);
                boolean viewModelSelectAllGet = ViewDataBinding.safeUnbox(viewModelSelectAll != null ? viewModelSelectAll.get() : null);
                if((dirtyFlags & 0x118L) != 0) {
                    if(viewModelSelectAllGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read viewModel.selectAll.get() ? View.VISIBLE : View.GONE
                viewModelSelectAllViewVISIBLEViewGONE = viewModelSelectAllGet ? View.VISIBLE : View.GONE;
            } else {
                viewModelSelectAllViewVISIBLEViewGONE = 0;
            }
            // 0x128 is remark (0x20), viewModel and invalidateAll together. The result sets the
            // visibility of clTake.
            if ((dirtyFlags & 0x128L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> viewModelRemark;
                if (viewModel != null) {
                    // read viewModel.remark
                    viewModelRemark = viewModel.remark;
                } else {
                    viewModelRemark = null;
                }
                updateRegistration(5, viewModelRemark);
                boolean viewModelRemarkGet = ViewDataBinding.safeUnbox(viewModelRemark != null ? viewModelRemark.get() : null);
                // read viewModel.remark.get() ? View.VISIBLE : View.GONE
                viewModelRemarkViewVISIBLEViewGONE = viewModelRemarkGet ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x128L) != 0) {
                    if(viewModelRemarkGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                viewModelRemarkViewVISIBLEViewGONE = 0;
            }
        } else {
            // These defaults apply to a pass with none of bits 0 to 8 set. Every setter below is
            // then skipped, so the values exist only to satisfy definite assignment.
            viewModelSelectAllViewVISIBLEViewGONE = 0;
            viewModelInputText = null;
            viewModelRemarkViewVISIBLEViewGONE = 0;
            viewModelTakeCheckedViewVISIBLEViewGONE = 0;
            viewModelShopCheckedGet = false;
            viewModelIncreasePageAndroidViewViewOnClickListener = null;
            viewModelShopListVisibleViewVISIBLEViewGONE = 0;
            viewModelPageText = null;
            viewModelCountGet = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x108L) != 0) {
            // ivPlateClear is given the listener that calls decreasePage, and ivBack the one that
            // calls increasePage. Both are null when the model is null. The same visibility value
            // drives clShop and keyboardList.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.ivPlateClear, viewModelDecreasePageAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.ivBack, viewModelIncreasePageAndroidViewViewOnClickListener);
            this.clShop.setVisibility(viewModelShopListVisibleViewVISIBLEViewGONE);
            this.keyboardList.setVisibility(viewModelShopListVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10cL) != 0) {
            // count.get() is passed straight to setVisibility. With a null model or a null count,
            // the value is 0, which is View.VISIBLE.
            this.checkBox.setVisibility(viewModelCountGet);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            this.clTake.setVisibility(viewModelRemarkViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            this.clTableCode.setVisibility(viewModelTakeCheckedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            this.rlItems.setVisibility(viewModelSelectAllViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoint, viewModelPageText);
        }
        // shopChecked controls whether tvTotal is enabled.
        if ((dirtyFlags & 0x109L) != 0) {
            this.tvTotal.setEnabled(viewModelShopCheckedGet);
        }
        // inputText sets tvTotal's text. This setter and setEnabled use separate masks, so a
        // change to one of them does not rewrite the other.
        if ((dirtyFlags & 0x188L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewModelInputText);
        }
    }

    @NonNull
    public static DialogSignPlateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSignPlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so parent layout params are not applied and the
        // caller must attach the root view itself.
        return bind(inflater.inflate(R.layout.dialog_sign_plate, null, false), bindingComponent);
    }

    @NonNull
    public static DialogSignPlateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout carries a different tag and is rejected here, before the
        // constructor's casts run.
        if (!"layout/dialog_sign_plate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSignPlateBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private SettleFragViewModel value;
        /**
         * setValue stores the model and returns null when the model is null, so the binding then
         * passes no listener at all.
         */
        public SecondClickListener setValue(SettleFragViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is called with no null check. executeBindings calls setValue only with a
            // non-null model, and otherwise passes null instead of this listener.
            this.value.decreasePage(arg0);
        }
    }
    /**
     * This listener mirrors SecondClickListener, but it forwards each click to increasePage on the
     * held model. executeBindings attaches it to ivBack.
     */
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private SettleFragViewModel value;
        public FirstClickListener setValue(SettleFragViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // As in SecondClickListener, value is non-null whenever this listener has been handed
            // to a view.
            this.value.increasePage(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.shopChecked
        flag 1 (0x2L): viewModel.takeChecked
        flag 2 (0x4L): viewModel.count
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.selectAll
        flag 5 (0x20L): viewModel.remark
        flag 6 (0x40L): viewModel.pageText
        flag 7 (0x80L): viewModel.inputText
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
