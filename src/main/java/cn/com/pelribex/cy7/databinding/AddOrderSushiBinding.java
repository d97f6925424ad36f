/*
 * Binds the views of the fragment_add_order_sushi layout to two view models. An
 * AddOrderViewModel's observable fields and getters supply texts, visibilities and a click action.
 * A ClassViewModel's five boolean queries show or hide the arrows, the price and discount views
 * and the bottom bar. Setters and observer callbacks only set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits, registers
 * each observable field it reads in one of ten numbered slots, and rewrites only the views whose
 * group of bits is set. Instances come from inflate or bind, which first check the root view's
 * tag.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

/**
 * Bits 0x1 to 0x200 of mDirtyFlags follow observer slots 0 to 9 in order. Bit 0x8 also marks a new
 * AddOrderViewModel, 0x400 a new ClassViewModel and 0x800 a full invalidation. Views that only
 * expressions touch are held privately as mboundViewN, where N is their index in the bindings
 * array.
 */
public class AddOrderSushiBinding extends ViewDataBinding  {

    /**
     * A null value tells mapBindings that this layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to indices in the array that mapBindings returns. These are the views
     * reached only by id, at indices 17 to 32. Indices 0 to 16 are the views whose tags the
     * constructor clears, and executeBindings writes each of indices 1 to 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_content, 17);
        sViewsWithIds.put(R.id.iv_back, 18);
        sViewsWithIds.put(R.id.ll_fake, 19);
        sViewsWithIds.put(R.id.actionbar_search_btn, 20);
        sViewsWithIds.put(R.id.tv_search_fake, 21);
        sViewsWithIds.put(R.id.barcode, 22);
        sViewsWithIds.put(R.id.rv_clazz, 23);
        sViewsWithIds.put(R.id.rv_detail, 24);
        sViewsWithIds.put(R.id.tv_name, 25);
        sViewsWithIds.put(R.id.num_keyboard, 26);
        sViewsWithIds.put(R.id.cl_bottom, 27);
        sViewsWithIds.put(R.id.ll_cost_total, 28);
        sViewsWithIds.put(R.id.iv, 29);
        sViewsWithIds.put(R.id.btn_commit, 30);
        sViewsWithIds.put(R.id.cl_icon, 31);
        sViewsWithIds.put(R.id.iv_icon, 32);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivStatus;
    @NonNull
    public final android.widget.ImageView ivAddItem;
    @NonNull
    public final android.widget.ImageView ivActionSearch;
    @NonNull
    public final android.widget.ImageView ivBarcode;
    @NonNull
    public final android.widget.LinearLayout llCommit;
    @NonNull
    public final android.support.constraint.ConstraintLayout clBottom;
    @NonNull
    public final android.support.constraint.ConstraintLayout clIcon;
    @NonNull
    public final android.widget.ImageView ivMain;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.FrameLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llCostTotal;
    @NonNull
    public final android.widget.LinearLayout llFake;
    @NonNull
    public final android.widget.LinearLayout llBottomBar;
    /**
     * The layout's root, at index 0; no expression in executeBindings writes it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final cn.com.pelribex.cy7.views.numkeyboard.NumKeyboardView numKeyboard;
    @NonNull
    public final android.widget.ImageView ivArrowLeft;
    @NonNull
    public final android.widget.ImageView ivArrowRight;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvClazz;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDetail;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvMoneyPre;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvSearchFake;
    @NonNull
    public final android.widget.TextView tvSearchResult;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel addOrderViewModel;
    /**
     * Read only through its five boolean queries in executeBindings. No observer slot holds it, so
     * those visibilities are recomputed only when setClassViewModel or invalidateAll sets bit
     * 0x400 or 0x800.
     */
    @Nullable
    private cn.com.pelribex.cy7.activity.addorder.ClassViewModel classViewModel;
    // listeners
    private AddOrderClickHandler clickHandler;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Fills every final view field from one mapBindings pass, then tags the root and schedules a
     * full first bind. The order matters, because executeBindings reads these fields.
     */
    public AddOrderSushiBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 reserves observer slots 0 to 9, the localFieldId values that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 10);
        // Builds a 33-entry array, one entry per index 0 to 32 used below. Each view listed in
        // sViewsWithIds lands at its mapped index.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.ivStatus = (android.widget.ImageView) bindings[5];
        // Clears the view's tag once mapBindings has placed it; only the views at indices 0 to 16
        // get this.
        this.ivStatus.setTag(null);
        this.ivAddItem = (android.widget.ImageView) bindings[4];
        this.ivAddItem.setTag(null);
        // Views found by id, from index 17 up, keep their tags and are only exposed to outside
        // code.
        this.ivActionSearch = (android.widget.ImageView) bindings[20];
        this.ivBarcode = (android.widget.ImageView) bindings[22];
        this.llCommit = (android.widget.LinearLayout) bindings[30];
        this.clBottom = (android.support.constraint.ConstraintLayout) bindings[27];
        this.clIcon = (android.support.constraint.ConstraintLayout) bindings[31];
        this.ivMain = (android.widget.ImageView) bindings[29];
        this.ivBack = (android.widget.ImageView) bindings[18];
        this.ivIcon = (android.widget.ImageView) bindings[32];
        this.llContent = (android.widget.FrameLayout) bindings[17];
        this.llCostTotal = (android.widget.LinearLayout) bindings[28];
        this.llFake = (android.widget.LinearLayout) bindings[19];
        this.llBottomBar = (android.widget.LinearLayout) bindings[11];
        this.llBottomBar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.numKeyboard = (cn.com.pelribex.cy7.views.numkeyboard.NumKeyboardView) bindings[26];
        this.ivArrowLeft = (android.widget.ImageView) bindings[1];
        this.ivArrowLeft.setTag(null);
        this.ivArrowRight = (android.widget.ImageView) bindings[3];
        this.ivArrowRight.setTag(null);
        this.rvClazz = (android.support.v7.widget.RecyclerView) bindings[23];
        this.rvDetail = (android.support.v7.widget.RecyclerView) bindings[24];
        this.tvName = (android.widget.TextView) bindings[25];
        this.tvMoneyPre = (android.widget.TextView) bindings[13];
        this.tvMoneyPre.setTag(null);
        this.tvMoney = (android.widget.TextView) bindings[12];
        this.tvMoney.setTag(null);
        this.tvSearchFake = (android.widget.TextView) bindings[21];
        this.tvSearchResult = (android.widget.TextView) bindings[16];
        this.tvSearchResult.setTag(null);
        // Links the root view to this binding so library lookups from the view can find it.
        setRootTag(root);
        // Sets bit 0x800 and schedules the first executeBindings, so every bound view receives its
        // initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, replacing any pending bits with 0x800. Every group mask in
        // executeBindings contains 0x800, so all groups recompute anyway.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. The flags stay nonzero from construction
        // until executeBindings clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Other ids return false, so the caller can tell that the variable does not belong to this
        // layout. A value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        // BR.addOrderViewModel and BR.model are the ids of the declared variables. A caller must pass the same ids, or the
        // value is dropped without an error.
        if (cn.com.pelribex.cy7.BR.addOrderViewModel == variableId) {
            setAddOrderViewModel((cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel) variable);
        }
        else if (cn.com.pelribex.cy7.BR.model == variableId) {
            setClassViewModel((cn.com.pelribex.cy7.activity.addorder.ClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddOrderViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel AddOrderViewModel) {
        // Points observer slot 3 at this model, so the model's own change notifications reach
        // onChangeAddOrderModel. Bit 0x8 then makes every AddOrderViewModel group recompute on the
        // next pass, but not the ClassViewModel group.
        updateRegistration(3, AddOrderViewModel);
        this.addOrderViewModel = AddOrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.addOrderViewModel);
        // Schedules executeBindings rather than running it now. Bits from several setter calls
        // made before it runs are handled in one pass.
        super.requestRebind();
    }
    public void setClassViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.ClassViewModel ClassViewModel) {
        // Registers no observer, unlike setAddOrderViewModel. Only bit 0x400 is set, and that bit
        // reaches just the visibility group tested with 0xc00.
        this.classViewModel = ClassViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Each case casts to the type
        // stored in that slot and turns the change into one dirty bit. Unknown slots return false,
        // meaning nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMoney((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMoneyPre((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddOrderModel((cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel) object, fieldId);
            case 4 :
                return onChangeFeeVisibility((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangePrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMakeFee((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeSearchText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeSearchVisibility((android.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeDiscount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(android.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        // Only a whole-value change, the BR._all id that ObservableField and ObservableInt report
        // on set, marks bit 0x1; any other field id returns false and leaves the flags alone. The
        // nine methods below keep this shape, slot n mapping to bit 1 << n, for example slot 5 to
        // 0x20.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMoney(android.databinding.ObservableField<java.lang.String> Money, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMoneyPre(android.databinding.ObservableField<java.lang.String> MoneyPre, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddOrderModel(cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel AddOrderModel, int fieldId) {
        // A change the model itself reports sets 0x8, so every group reads again which field
        // objects the model now holds and moves the slot registrations to them.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeeVisibility(android.databinding.ObservableInt FeeVisibility, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(android.databinding.ObservableField<java.lang.String> Price, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMakeFee(android.databinding.ObservableField<java.lang.String> MakeFee, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchText(android.databinding.ObservableField<java.lang.String> SearchText, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchVisibility(android.databinding.ObservableInt SearchVisibility, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDiscount(android.databinding.ObservableField<java.lang.String> Discount, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel getAddOrderViewModel() {
        return addOrderViewModel;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.addorder.ClassViewModel getClassViewModel() {
        return classViewModel;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes mDirtyFlags under the lock. A change that arrives during the pass sets
        // fresh bits and requests another pass instead of being lost. Values are computed only for
        // groups whose mask hits a dirty bit, and views are written under the same masks. For
        // example, a new value in the orderInfo field alone gives 0x2; 0x2 & 0x80a is nonzero
        // while every other group mask misses it, so only tvMoney is rewritten.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> addOrderModelName = null;
        int addOrderModelFeeVisibilityGetInt = 0;
        AddOrderClickHandler clickHandlerSetValue = null;
        java.lang.String addOrderModelSearchTextGet = null;
        int addOrderModelEditableViewVISIBLEViewGONE = 0;
        java.lang.String addOrderModelMoneyPreGetTvMoneyPreAndroidStringMoneyUnitPreString = null;
        java.lang.String addOrderModelMoneyGetTvMoneyAndroidStringMoneyUnitString = null;
        int addOrderModelSearchVisibilityGetInt = 0;
        // Local copies give the whole pass one fixed view-model reference, even if a setter runs
        // on another thread meanwhile.
        cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel addOrderModel = this.addOrderViewModel;
        cn.com.pelribex.cy7.activity.addorder.ClassViewModel classViewModel = this.classViewModel;
        java.lang.String addOrderModelSubmitButtonText = null;
        java.lang.String addOrderModelMakePriceGetTvMakeFeeAndroidStringMakeFeeString = null;
        java.lang.String addOrderModelNameGet = null;
        java.lang.String addOrderModelDiscountGet;
        java.lang.String addOrderModelPriceGet;
        int addOrderModelEditableViewGONEViewVISIBLE;

        // 0xbff is every bit except 0x400. A pass caused only by setClassViewModel skips this
        // block and falls to the defaults in its else branch.
        if ((dirtyFlags & 0xbffL) != 0) {
            // 0x809 is a full invalidation, a new model, or a change in slot 0.
            if ((dirtyFlags & 0x809L) != 0) {
                if (addOrderModel != null) {
                    // read addOrderModel.name
                    addOrderModelName = addOrderModel.pointNameDisplay;
                }
                // Points slot 0 at the field the model holds now, so a new model also moves the
                // observer. Without a model there is nothing to observe and mboundView15 gets a
                // null text.
                updateRegistration(0, addOrderModelName);
                if (addOrderModelName != null) {
                    // read addOrderModel.name.get()
                    addOrderModelNameGet = addOrderModelName.get();
                }
            }
            if ((dirtyFlags & 0x80aL) != 0) {
                android.databinding.ObservableField<java.lang.String> addOrderModelMoney;
                if (addOrderModel != null) {
                    // read addOrderModel.money
                    addOrderModelMoney = addOrderModel.orderInfo;
                } else {
                    addOrderModelMoney = null;
                }
                updateRegistration(1, addOrderModelMoney);
                java.lang.String addOrderModelMoneyGet = addOrderModelMoney != null ? addOrderModelMoney.get() : null;
                // read context.getString(R.string.money_unit) + addOrderModel.money.get()
                addOrderModelMoneyGetTvMoneyAndroidStringMoneyUnitString = this.tvMoney.getResources().getString(R.string.money_unit) + addOrderModelMoneyGet;
            }
            if ((dirtyFlags & 0x808L) != 0) {
                boolean addOrderModelEditable;
                if (addOrderModel != null) {
                    // One AddOrderClickHandler is created on first need and reused on later
                    // passes; setValue only retargets it at the current model.
                    AddOrderClickHandler handler;
                    if (clickHandler == null) {
                        handler = new AddOrderClickHandler();
                        clickHandler = handler;
                    } else {
                        handler = clickHandler;
                    }
                    // Returns the handler itself, because addOrderModel is non-null here. Without
                    // a model this branch is skipped and clickHandlerSetValue stays null.
                    clickHandlerSetValue = handler.setValue(addOrderModel);
                    // read addOrderModel.editable
                    addOrderModelEditable = addOrderModel.isEditable();
                    // read addOrderModel.submitButtonText
                    addOrderModelSubmitButtonText = addOrderModel.getSubmitButtonText();
                } else {
                    addOrderModelEditable = false;
                }
                if ((dirtyFlags & 0x808L) != 0) {
                    if (addOrderModelEditable) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x100000L;
                    }
                }
                // read addOrderModel.editable ? View.VISIBLE : View.GONE
                addOrderModelEditableViewVISIBLEViewGONE = addOrderModelEditable ? View.VISIBLE : View.GONE;
                // read addOrderModel.editable ? View.GONE : View.VISIBLE
                addOrderModelEditableViewGONEViewVISIBLE = addOrderModelEditable ? View.GONE : View.VISIBLE;
            } else {
                // The value 0 equals View.VISIBLE, but it is only read under mask 0x808, which
                // misses on this path.
                addOrderModelEditableViewGONEViewVISIBLE = 0;
            }
            if ((dirtyFlags & 0x80cL) != 0) {
                android.databinding.ObservableField<java.lang.String> addOrderModelMoneyPre;
                if (addOrderModel != null) {
                    // read addOrderModel.moneyPre
                    addOrderModelMoneyPre = addOrderModel.pointNameField;
                } else {
                    addOrderModelMoneyPre = null;
                }
                // Slot 2 follows pointNameField, whose value is shown in tvMoneyPre after the
                // money_unit_pre text, with the same null rule as tvMoney.
                updateRegistration(2, addOrderModelMoneyPre);
                java.lang.String addOrderModelMoneyPreGet = addOrderModelMoneyPre != null ? addOrderModelMoneyPre.get() : null;
                // read context.getString(R.string.money_unit_pre) + addOrderModel.moneyPre.get()
                addOrderModelMoneyPreGetTvMoneyPreAndroidStringMoneyUnitPreString = tvMoneyPre.getResources().getString(R.string.money_unit_pre) + addOrderModelMoneyPreGet;
            } else {
                // This default is never applied, because tvMoneyPre is written only under this
                // same mask.
                addOrderModelMoneyPreGetTvMoneyPreAndroidStringMoneyUnitPreString = null;
            }
            if ((dirtyFlags & 0x818L) != 0) {
                android.databinding.ObservableInt addOrderModelFeeVisibility;
                if (addOrderModel != null) {
                    // read addOrderModel.feeVisibility
                    addOrderModelFeeVisibility = addOrderModel.countField;
                } else {
                    addOrderModelFeeVisibility = null;
                }
                updateRegistration(4, addOrderModelFeeVisibility);
                if (addOrderModelFeeVisibility != null) {
                    // read addOrderModel.feeVisibility.get()
                    addOrderModelFeeVisibilityGetInt = addOrderModelFeeVisibility.get();
                }
            }
            if ((dirtyFlags & 0x828L) != 0) {
                android.databinding.ObservableField<java.lang.String> addOrderModelPrice;
                if (addOrderModel != null) {
                    // read addOrderModel.price
                    addOrderModelPrice = addOrderModel.costText;
                } else {
                    addOrderModelPrice = null;
                }
                updateRegistration(5, addOrderModelPrice);
                if (addOrderModelPrice != null) {
                    // read addOrderModel.price.get()
                    addOrderModelPriceGet = addOrderModelPrice.get();
                } else {
                    addOrderModelPriceGet = null;
                }
            } else {
                addOrderModelPriceGet = null;
            }
            if ((dirtyFlags & 0x848L) != 0) {
                android.databinding.ObservableField<java.lang.String> addOrderModelMakePrice;
                if (addOrderModel != null) {
                    // read addOrderModel.makePrice
                    addOrderModelMakePrice = addOrderModel.makePriceText;
                } else {
                    addOrderModelMakePrice = null;
                }
                updateRegistration(6, addOrderModelMakePrice);
                // Same null rule as tvMoney: the makeFee text is followed by the word null when
                // there is no model or no value.
                java.lang.String addOrderModelMakePriceGet = addOrderModelMakePrice != null ? addOrderModelMakePrice.get() : null;
                // read context.getString(R.string.makeFee) + addOrderModel.makePrice.get()
                addOrderModelMakePriceGetTvMakeFeeAndroidStringMakeFeeString = mboundView6.getResources().getString(R.string.makeFee) + addOrderModelMakePriceGet;
            } else {
                addOrderModelMakePriceGetTvMakeFeeAndroidStringMakeFeeString = null;
            }
            if ((dirtyFlags & 0x888L) != 0) {
                android.databinding.ObservableField<java.lang.String> addOrderModelSearchText;
                if (addOrderModel != null) {
                    // read addOrderModel.searchText
                    addOrderModelSearchText = addOrderModel.displayText;
                } else {
                    addOrderModelSearchText = null;
                }
                updateRegistration(7, addOrderModelSearchText);
                if (addOrderModelSearchText != null) {
                    // read addOrderModel.searchText.get()
                    addOrderModelSearchTextGet = addOrderModelSearchText.get();
                } else {
                    addOrderModelSearchTextGet = null;
                }
            } else {
                addOrderModelSearchTextGet = null;
            }
            if ((dirtyFlags & 0x908L) != 0) {
                android.databinding.ObservableInt addOrderModelSearchVisibility;
                if (addOrderModel != null) {
                    // read addOrderModel.searchVisibility
                    addOrderModelSearchVisibility = addOrderModel.emptyVisibility;
                } else {
                    addOrderModelSearchVisibility = null;
                }
                updateRegistration(8, addOrderModelSearchVisibility);
                if (addOrderModelSearchVisibility != null) {
                    // read addOrderModel.searchVisibility.get()
                    addOrderModelSearchVisibilityGetInt = addOrderModelSearchVisibility.get();
                } else {
                    addOrderModelSearchVisibilityGetInt = 0;
                }
            } else {
                addOrderModelSearchVisibilityGetInt = 0;
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                android.databinding.ObservableField<java.lang.String> addOrderModelDiscount;
                if (addOrderModel != null) {
                    // read addOrderModel.discount
                    addOrderModelDiscount = addOrderModel.perPersonField;
                } else {
                    addOrderModelDiscount = null;
                }
                updateRegistration(9, addOrderModelDiscount);
                if (addOrderModelDiscount != null) {
                    // read addOrderModel.discount.get()
                    addOrderModelDiscountGet = addOrderModelDiscount.get();
                } else {
                    addOrderModelDiscountGet = null;
                }
            } else {
                addOrderModelDiscountGet = null;
            }
        } else {
            // No AddOrderViewModel bit is set on this path. These assignments satisfy definite
            // assignment only, because every writer below is gated by a mask this pass misses.
            addOrderModelDiscountGet = null;
            addOrderModelPriceGet = null;
            addOrderModelEditableViewGONEViewVISIBLE = 0;
        }
        int classViewModelPriceVisibility;
        int classViewModelLeftArrowVisibility;
        int classViewModelBottomBarVisibility;
        int classViewModelRightArrowVisibility;
        int classViewModelDiscountVisibility;
        // 0xc00 is a full invalidation or a new ClassViewModel. With a null ClassViewModel every
        // flag is false, so all eight views written under this mask become GONE.
        if ((dirtyFlags & 0xc00L) != 0) {
            boolean classViewModelPriceVisible;
            boolean classViewModelLeftArrowVisible;
            boolean classViewModelDiscountVisible;
            boolean classViewModelRightArrowVisible;
            boolean classViewModelBottomBarVisible;
            // supportsNewPricing drives mboundView9 and mboundView10. canOrder drives ivArrowLeft
            // and mboundView2. hasDiscount drives llBottomBar, isReaderSupported drives
            // ivArrowRight, and supportsAltPricing drives both mboundView7 and mboundView8.
            if (classViewModel != null) {
                classViewModelPriceVisible = classViewModel.supportsNewPricing();
                classViewModelLeftArrowVisible = classViewModel.canOrder();
                classViewModelBottomBarVisible = classViewModel.hasDiscount();
                classViewModelRightArrowVisible = classViewModel.isReaderSupported();
                classViewModelDiscountVisible = classViewModel.supportsAltPricing();
            } else {
                classViewModelDiscountVisible = false;
                classViewModelRightArrowVisible = false;
                classViewModelBottomBarVisible = false;
                classViewModelLeftArrowVisible = false;
                classViewModelPriceVisible = false;
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                if (classViewModelPriceVisible) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                if (classViewModelLeftArrowVisible) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                if (classViewModelBottomBarVisible) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                if (classViewModelRightArrowVisible) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                if (classViewModelDiscountVisible) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // read each flag ? View.VISIBLE : View.GONE
            classViewModelPriceVisibility = classViewModelPriceVisible ? View.VISIBLE : View.GONE;
            classViewModelLeftArrowVisibility = classViewModelLeftArrowVisible ? View.VISIBLE : View.GONE;
            classViewModelBottomBarVisibility = classViewModelBottomBarVisible ? View.VISIBLE : View.GONE;
            classViewModelRightArrowVisibility = classViewModelRightArrowVisible ? View.VISIBLE : View.GONE;
            classViewModelDiscountVisibility = classViewModelDiscountVisible ? View.VISIBLE : View.GONE;
        } else {
            // These zeros equal View.VISIBLE but are never written, because the view updates below
            // use the same 0xc00 test.
            classViewModelPriceVisibility = 0;
            classViewModelLeftArrowVisibility = 0;
            classViewModelDiscountVisibility = 0;
            classViewModelBottomBarVisibility = 0;
            classViewModelRightArrowVisibility = 0;
        }
        // ivStatus and ivAddItem always get opposite visibilities from isEditable: an editable
        // model shows ivStatus and hides ivAddItem, otherwise the reverse. With no model,
        // ivAddItem is shown and receives a null click handler.
        if ((dirtyFlags & 0x808L) != 0) {
            this.ivStatus.setVisibility(addOrderModelEditableViewVISIBLEViewGONE);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.ivAddItem, clickHandlerSetValue);
            this.ivAddItem.setVisibility(addOrderModelEditableViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, addOrderModelSubmitButtonText);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.llBottomBar.setVisibility(classViewModelBottomBarVisibility);
            // mboundView10 takes its visibility here and its text under 0x828, so the
            // ClassViewModel and the costText field update it independently.
            this.mboundView10.setVisibility(classViewModelPriceVisibility);
            this.mboundView2.setVisibility(classViewModelLeftArrowVisibility);
            this.mboundView7.setVisibility(classViewModelDiscountVisibility);
            this.mboundView8.setVisibility(classViewModelDiscountVisibility);
            this.mboundView9.setVisibility(classViewModelPriceVisibility);
            this.ivArrowLeft.setVisibility(classViewModelLeftArrowVisibility);
            this.ivArrowRight.setVisibility(classViewModelRightArrowVisibility);
        }
        if ((dirtyFlags & 0x828L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, addOrderModelPriceGet);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, addOrderModelNameGet);
        }
        if ((dirtyFlags & 0x848L) != 0) {
            // mboundView6 takes its text from makePriceText (slot 6) and its visibility from
            // countField (slot 4). A change in either field rewrites only its own property.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, addOrderModelMakePriceGetTvMakeFeeAndroidStringMakeFeeString);
        }
        if ((dirtyFlags & 0x818L) != 0) {
            this.mboundView6.setVisibility(addOrderModelFeeVisibilityGetInt);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, addOrderModelDiscountGet);
        }
        if ((dirtyFlags & 0x80cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoneyPre, addOrderModelMoneyPreGetTvMoneyPreAndroidStringMoneyUnitPreString);
        }
        if ((dirtyFlags & 0x80aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, addOrderModelMoneyGetTvMoneyAndroidStringMoneyUnitString);
        }
        if ((dirtyFlags & 0x888L) != 0) {
            // tvSearchResult likewise splits across slots, with text from displayText in slot 7
            // and visibility from emptyVisibility in slot 8.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchResult, addOrderModelSearchTextGet);
        }
        if ((dirtyFlags & 0x908L) != 0) {
            this.tvSearchResult.setVisibility(addOrderModelSearchVisibilityGetInt);
        }
    }
    // Listener Stub Implementations
    public static class AddOrderClickHandler implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced on each pass where mask 0x808 hits with
         * a non-null model.
         */
        private cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel value;
        /**
         * Returns itself only for a non-null value. The caller therefore gets null rather than a
         * listener when there is no model.
         */
        public AddOrderClickHandler setValue(cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to refreshLimits on whichever model the last setValue call
            // stored.
            this.value.refreshLimits(arg0);
        }
    }
    @NonNull
    public static AddOrderSushiBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default binding component that DataBindingUtil holds.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddOrderSushiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // container itself.
        return bind(inflater.inflate(R.layout.fragment_add_order_sushi, null, false), bindingComponent);
    }
    @NonNull
    public static AddOrderSushiBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's tag string. Any other view, including
        // one with no tag, throws RuntimeException before a binding is built.
        if (!"layout/fragment_add_order_sushi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddOrderSushiBinding(bindingComponent, view);
    }
}
