/*
 * Binds the fragment_add_order_clazz layout to two models: an AddOrderViewModel, whose observable
 * fields feed texts and visibilities, and a ClassViewModel, whose boolean methods decide which
 * rows and marks are shown. Setters and field-change callbacks set bits in a shared mDirtyFlags
 * word under the instance lock and request a rebind. executeBindings later takes and clears that
 * word, re-reads the sources whose bits are set, re-registers listeners on the current fields and
 * writes the affected views. The static inflate and bind methods build an instance from an
 * inflated root whose tag matches this layout, and the constructor ends by invalidating everything
 * so the first pass fills every bound view. Clicks on ivRight reach the model's refreshLimits
 * through a reused listener.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel;
import cn.com.pelribex.cy7.activity.addorder.ClassViewModel;

/**
 * Keeps references to the layout's views and copies model values into them; each model source has
 * one dirty bit, from 0x1 for slot 0 up to 0x4000 for the ClassViewModel, with 0x8000 meaning
 * everything.
 */
public class FragmentAddOrderClazzBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array indices 25 to 38 for views that have an id but no bound value;
     * mapBindings finds them by id and executeBindings never writes to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 25);
        sViewsWithIds.put(R.id.et, 26);
        sViewsWithIds.put(R.id.iv_back, 27);
        sViewsWithIds.put(R.id.tv_item_pkgage, 28);
        sViewsWithIds.put(R.id.ll_fake, 29);
        sViewsWithIds.put(R.id.rv_clazz, 30);
        sViewsWithIds.put(R.id.v_line, 31);
        sViewsWithIds.put(R.id.rv_detail, 32);
        sViewsWithIds.put(R.id.tv_name, 33);
        sViewsWithIds.put(R.id.ll_cost_total, 34);
        sViewsWithIds.put(R.id.iv, 35);
        sViewsWithIds.put(R.id.btn_commit, 36);
        sViewsWithIds.put(R.id.tv_solid, 37);
        sViewsWithIds.put(R.id.iv_icon, 38);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivLeft;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.LinearLayout btnCommit;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.FrameLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llCostTotal;
    @NonNull
    public final android.widget.ImageView llFake;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    /**
     * The root view at index 0, which setRootTag in the constructor marks as belonging to this
     * binding.
     */
    @NonNull
    private final android.widget.FrameLayout flRoot;
    @NonNull
    private final cn.com.pelribex.cy7.views.AutoTextView tvAutoText;
    @NonNull
    private final android.widget.TextView tvPrice;
    @NonNull
    private final android.widget.TextView tvCountA;
    @NonNull
    private final android.widget.TextView tvCountB;
    @NonNull
    private final android.widget.TextView tvCountC;
    @NonNull
    private final android.widget.TextView tvCountD;
    @NonNull
    private final android.widget.LinearLayout llDetail;
    @NonNull
    public final android.widget.LinearLayout llTop;
    @NonNull
    private final android.widget.TextView tvLabelA;
    @NonNull
    private final android.widget.TextView tvLabelB;
    @NonNull
    private final android.widget.TextView tvLabelC;
    @NonNull
    private final android.widget.TextView tvLabelD;
    @NonNull
    private final android.view.View viewLineA;
    @NonNull
    private final android.view.View viewLineB;
    @NonNull
    private final android.view.View viewLineC;
    @NonNull
    public final android.widget.ImageView ivMarkA;
    @NonNull
    public final android.widget.ImageView ivMarkB;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvClazz;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDetail;
    @NonNull
    public final android.widget.TextView tvItemPkgage;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvMoneyUnitPre;
    @NonNull
    public final android.widget.TextView tvMoneyUnit;
    @NonNull
    public final android.widget.TextView tvSolid;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.view.View vLine;
    // variables
    @Nullable
    private AddOrderViewModel mAddOrderViewModel;
    /**
     * Set only through setClassViewModel and read in executeBindings for seven visibility flags.
     */
    @Nullable
    private ClassViewModel mClassViewModel;
    // listeners
    private OnClickListenerImpl mClickListener;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final android.widget.ImageView iv;

    public FragmentAddOrderClazzBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the number of observable slots, numbered 0 to 13 in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 14);
        // Indices 0 to 24 are the views this class writes to, and each has its tag cleared below;
        // 25 to 38 are the id-only views from sViewsWithIds, which keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.ivLeft = (android.widget.ImageView) bindings[10];
        this.ivLeft.setTag(null);
        this.ivRight = (android.widget.ImageView) bindings[9];
        this.ivRight.setTag(null);
        this.ivArrow = (android.widget.ImageView) bindings[7];
        this.ivArrow.setTag(null);
        this.btnCommit = (android.widget.LinearLayout) bindings[36];
        this.editText = (android.widget.EditText) bindings[26];
        this.ivImage = (android.widget.ImageView) bindings[35];
        this.ivBack = (android.widget.ImageView) bindings[27];
        this.ivIcon = (android.widget.ImageView) bindings[38];
        this.llContent = (android.widget.FrameLayout) bindings[25];
        this.llCostTotal = (android.widget.LinearLayout) bindings[34];
        this.llFake = (android.widget.ImageView) bindings[29];
        this.llBottom = (android.widget.LinearLayout) bindings[16];
        this.llBottom.setTag(null);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.tvAutoText = (cn.com.pelribex.cy7.views.AutoTextView) bindings[1];
        this.tvAutoText.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[11];
        this.tvPrice.setTag(null);
        this.tvCountA = (android.widget.TextView) bindings[12];
        this.tvCountA.setTag(null);
        this.tvCountB = (android.widget.TextView) bindings[13];
        this.tvCountB.setTag(null);
        this.tvCountC = (android.widget.TextView) bindings[14];
        this.tvCountC.setTag(null);
        this.tvCountD = (android.widget.TextView) bindings[15];
        this.tvCountD.setTag(null);
        this.llDetail = (android.widget.LinearLayout) bindings[19];
        this.llDetail.setTag(null);
        this.llTop = (android.widget.LinearLayout) bindings[2];
        this.llTop.setTag(null);
        this.tvLabelA = (android.widget.TextView) bindings[20];
        this.tvLabelA.setTag(null);
        this.tvLabelB = (android.widget.TextView) bindings[21];
        this.tvLabelB.setTag(null);
        this.tvLabelC = (android.widget.TextView) bindings[22];
        this.tvLabelC.setTag(null);
        this.tvLabelD = (android.widget.TextView) bindings[23];
        this.tvLabelD.setTag(null);
        this.viewLineA = (android.view.View) bindings[4];
        this.viewLineA.setTag(null);
        this.viewLineB = (android.view.View) bindings[6];
        this.viewLineB.setTag(null);
        this.viewLineC = (android.view.View) bindings[8];
        this.viewLineC.setTag(null);
        this.ivMarkA = (android.widget.ImageView) bindings[3];
        this.ivMarkA.setTag(null);
        this.ivMarkB = (android.widget.ImageView) bindings[5];
        this.ivMarkB.setTag(null);
        this.rvClazz = (android.support.v7.widget.RecyclerView) bindings[30];
        this.rvDetail = (android.support.v7.widget.RecyclerView) bindings[32];
        this.tvItemPkgage = (android.widget.TextView) bindings[28];
        this.tvName = (android.widget.TextView) bindings[33];
        this.tvMoneyUnitPre = (android.widget.TextView) bindings[18];
        this.tvMoneyUnitPre.setTag(null);
        this.tvMoneyUnit = (android.widget.TextView) bindings[17];
        this.tvMoneyUnit.setTag(null);
        this.tvSolid = (android.widget.TextView) bindings[37];
        this.tvTotal = (android.widget.TextView) bindings[24];
        this.tvTotal.setTag(null);
        this.vLine = (android.view.View) bindings[31];
        // iv and ivImage are the same view, bindings[35], so either name reaches it.
        this.iv = this.ivImage;
        setRootTag(root);
        // Sets the flags to 0x8000 and schedules the first executeBindings, which then fills every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags: 0x8000 is part of every mask tested in
                // executeBindings, so this one bit forces all values to be re-read and all views
                // to be rewritten.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter call or field change until the next executeBindings clears the
            // word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.addOrderViewModel and BR.model are the ids used for this layout's two variables. They are also the ids passed
        // to notifyPropertyChanged below.
        if (cn.com.pelribex.cy7.BR.addOrderViewModel == variableId) {
            // A value of the wrong type for this id throws ClassCastException at the cast.
            setAddOrderViewModel((AddOrderViewModel) variable);
        }
        else if (cn.com.pelribex.cy7.BR.model == variableId) {
            setClassViewModel((ClassViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddOrderViewModel(@Nullable AddOrderViewModel AddOrderViewModel) {
        // Slot 5 listens to the view model itself. A property change on it with BR._all sets
        // 0x20, which re-reads every AddOrderViewModel value. Passing null drops the old listener.
        updateRegistration(5, AddOrderViewModel);
        this.mAddOrderViewModel = AddOrderViewModel;
        synchronized(this) {
            // Because every AddOrderViewModel block re-runs, each one calls updateRegistration
            // again and moves its slot's listener from the old model's field to the new one's.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.addOrderViewModel);
        // requestRebind schedules executeBindings rather than binding at once, so several setters
        // in a row share one pass.
        super.requestRebind();
    }
    public void setClassViewModel(@Nullable ClassViewModel ClassViewModel) {
        // No updateRegistration call is made here, so the ClassViewModel is not observed; its
        // values are read again only when this setter or invalidateAll sets a bit in 0xc000.
        this.mClassViewModel = ClassViewModel;
        synchronized(this) {
            // 0x4000 is left out of mask 0xbfff, so when this is the only bit set, executeBindings
            // skips every AddOrderViewModel read and runs just the visibility block.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each case casts to the type
        // registered in that slot and marks one dirty bit. A true return asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLabelDText((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAmount((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeAutoText((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeLabelBText((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangePreAmount((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeAddOrderViewModel((AddOrderViewModel) object, fieldId);
            case 6 :
                return onChangeLabelAText((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeAutoTextShown((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onChangeMakeFeeVisibility((android.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeCountDText((android.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeMakeFee((android.databinding.ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeTotalText((android.databinding.ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeTotalVisibility((android.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeCountBText((android.databinding.ObservableField<String>) object, fieldId);
        }
        // An unknown slot marks nothing and returns false.
        return false;
    }
    private boolean onChangeLabelDText(android.databinding.ObservableField<String> field, int fieldId) {
        // BR._all means the whole value changed, which is how ObservableField and ObservableInt
        // report set(). Any other id is ignored and returns false, so no rebind is requested.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, orderInfo: bit 0x2 rebuilds the tvMoneyUnit text under mask 0x8022.
     */
    private boolean onChangeAmount(android.databinding.ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, pointNameDisplay: bit 0x4 rewrites only the tvAutoText text, not its visibility.
     */
    private boolean onChangeAutoText(android.databinding.ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, serviceFeeLabel: bit 0x8 rewrites tvLabelB.
     */
    private boolean onChangeLabelBText(android.databinding.ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, pointNameField: bit 0x10 rebuilds the tvMoneyUnitPre text.
     */
    private boolean onChangePreAmount(android.databinding.ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 watches the model object itself; bit 0x20 is in every AddOrderViewModel mask, so a
     * whole-model change re-reads all of its values.
     */
    private boolean onChangeAddOrderViewModel(AddOrderViewModel AddOrderViewModel, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, perCapitaText2: bit 0x40 rewrites tvLabelA.
     */
    private boolean onChangeLabelAText(android.databinding.ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, pointSelectedField: bit 0x80 updates only the tvAutoText visibility.
     */
    private boolean onChangeAutoTextShown(android.databinding.ObservableField<Boolean> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, countField: bit 0x100 updates the tvPrice visibility.
     */
    private boolean onChangeMakeFeeVisibility(android.databinding.ObservableInt field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, perPersonField: bit 0x200 rewrites the tvCountD text.
     */
    private boolean onChangeCountDText(android.databinding.ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, makePriceText: bit 0x400 rebuilds the tvPrice text.
     */
    private boolean onChangeMakeFee(android.databinding.ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, displayText: bit 0x800 rewrites the tvTotal text.
     */
    private boolean onChangeTotalText(android.databinding.ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, emptyVisibility: bit 0x1000 updates the tvTotal visibility.
     */
    private boolean onChangeTotalVisibility(android.databinding.ObservableInt field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, costText: bit 0x2000 rewrites the tvCountB text.
     */
    private boolean onChangeCountBText(android.databinding.ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public AddOrderViewModel getAddOrderViewModel() {
        return mAddOrderViewModel;
    }

    @Nullable
    public ClassViewModel getClassViewModel() {
        return mClassViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being written sets a bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int autoTextVisibility = 0;
        android.databinding.ObservableField<java.lang.String> labelDTextField = null;
        int makeFeeVisibility = 0;
        OnClickListenerImpl refreshLimitsListener = null;
        java.lang.String totalText = null;
        int ivLeftVisibility = 0;
        java.lang.String preAmountText = null;
        java.lang.String amountText = null;
        int detailVisibility = 0;
        int totalVisibility = 0;
        // The pass works on these local copies, so every read below uses the same model reference.
        cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel mAddOrderViewModel = this.mAddOrderViewModel;
        cn.com.pelribex.cy7.activity.addorder.ClassViewModel mClassViewModel = this.mClassViewModel;
        java.lang.String submitButtonText = null;
        java.lang.String labelDText = null;
        int ivRightVisibility = 0;
        java.lang.String countDText = null;
        java.lang.String autoText = null;
        java.lang.String labelAText = null;
        java.lang.String labelBText = null;
        java.lang.String countBText = null;
        java.lang.String makeFeeText = null;

        // 0xbfff covers 0x1 to 0x2000 and 0x8000 but not 0x4000, so a ClassViewModel-only change
        // skips this whole section; the locals keep their defaults and are not written, because
        // their own masks are unset too.
        if ((dirtyFlags & 0xbfffL) != 0) {


            // Runs for slot 0 (0x1), a new model (0x20) or invalidateAll (0x8000). For flags 0x1,
            // 0x1 & 0x8021 is nonzero, so this block runs, while 0x1 & 0x8022 is zero and the
            // amount block is skipped.
            if ((dirtyFlags & 0x8021L) != 0) {

                    if (mAddOrderViewModel != null) {
                        // read addOrderViewModel.labelDText
                        labelDTextField = mAddOrderViewModel.countText;
                    }
                    // A null field, as with a null model, removes slot 0's listener and leaves
                    // labelDText null.
                    updateRegistration(0, labelDTextField);


                    if (labelDTextField != null) {
                        // read addOrderViewModel.labelDText.get()
                        labelDText = labelDTextField.get();
                    }
            }
            if ((dirtyFlags & 0x8022L) != 0) {
                    // With a null model or a null value, amount is null, and string concatenation
                    // puts the text null after the money_unit string.
                    android.databinding.ObservableField<java.lang.String> amountField = null;

                    if (mAddOrderViewModel != null) {
                        // read addOrderViewModel.amount
                        amountField = mAddOrderViewModel.orderInfo;
                    }
                    updateRegistration(1, amountField);

                    // read addOrderViewModel.amount.get()
                    java.lang.String amount = amountField != null ? amountField.get() : null;
                    // money unit followed by addOrderViewModel.amount.get()
                    amountText = tvMoneyUnit.getResources().getString(R.string.money_unit) + amount;
            }
            // Runs only for the model bit or invalidateAll. The listener, getNormalVisibility,
            // isEditable and getSubmitButtonText are plain reads with no slot, so later changes to
            // them show only after the model is set again or invalidateAll runs.
            if ((dirtyFlags & 0x8020L) != 0) {
                    // With a null model, editable stays false, so ivLeft is GONE and ivRight is
                    // VISIBLE.
                    boolean editable = false;

                    // A single OnClickListenerImpl is kept in mClickListener and pointed at the
                    // current model on each pass, not created anew.
                    if (mAddOrderViewModel != null) {
                        // read addOrderViewModel::refreshLimits
                        refreshLimitsListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setModel(mAddOrderViewModel));
                        // read addOrderViewModel.detailVisibility
                        detailVisibility = mAddOrderViewModel.getNormalVisibility();
                        // read addOrderViewModel.isEditable()
                        editable = mAddOrderViewModel.isEditable();
                        // read addOrderViewModel.submitButtonText
                        submitButtonText = mAddOrderViewModel.getSubmitButtonText();
                    }
                if((dirtyFlags & 0x8020L) != 0) {
                    if(editable) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000000L;
                    } else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // read addOrderViewModel.isEditable() ? VISIBLE : GONE
                    ivLeftVisibility = ((editable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read addOrderViewModel.isEditable() ? GONE : VISIBLE
                    ivRightVisibility = ((editable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x8024L) != 0) {
                    android.databinding.ObservableField<java.lang.String> autoTextField = null;

                    if (mAddOrderViewModel != null) {
                        // read addOrderViewModel.autoText
                        autoTextField = mAddOrderViewModel.pointNameDisplay;
                    }
                    updateRegistration(2, autoTextField);


                    if (autoTextField != null) {
                        // read addOrderViewModel.autoText.get()
                        autoText = autoTextField.get();
                    }
            }
            if ((dirtyFlags & 0x8028L) != 0) {
                    android.databinding.ObservableField<java.lang.String> labelBTextField = null;

                    if (mAddOrderViewModel != null) {
                        // read addOrderViewModel.labelBText
                        labelBTextField = mAddOrderViewModel.serviceFeeLabel;
                    }
                    updateRegistration(3, labelBTextField);


                    if (labelBTextField != null) {
                        // read addOrderViewModel.labelBText.get()
                        labelBText = labelBTextField.get();
                    }
            }
            // Example: if pointNameField holds 5, tvMoneyUnitPre shows the money_unit_pre string
            // followed by 5; a null model gives that string followed by null.
            if ((dirtyFlags & 0x8030L) != 0) {
                    android.databinding.ObservableField<java.lang.String> preAmountField = null;

                    if (mAddOrderViewModel != null) {
                        // read addOrderViewModel.preAmount
                        preAmountField = mAddOrderViewModel.pointNameField;
                    }
                    updateRegistration(4, preAmountField);

                    // read addOrderViewModel.preAmount.get()
                    java.lang.String preAmount = preAmountField != null ? preAmountField.get() : null;
                    // money unit prefix followed by addOrderViewModel.preAmount.get()
                    preAmountText = tvMoneyUnitPre.getResources().getString(R.string.money_unit_pre) + preAmount;
            }
            if ((dirtyFlags & 0x8060L) != 0) {
                    android.databinding.ObservableField<java.lang.String> labelATextField = null;

                    if (mAddOrderViewModel != null) {
                        // read addOrderViewModel.labelAText
                        labelATextField = mAddOrderViewModel.perCapitaText2;
                    }
                    updateRegistration(6, labelATextField);


                    if (labelATextField != null) {
                        // read addOrderViewModel.labelAText.get()
                        labelAText = labelATextField.get();
                    }
            }
            if ((dirtyFlags & 0x80a0L) != 0) {
                    // safeUnbox below turns a null field or a null value into false, which gives
                    // INVISIBLE; unlike the GONE used elsewhere, this keeps the view's space.
                    android.databinding.ObservableField<java.lang.Boolean> autoTextShownField = null;

                    if (mAddOrderViewModel != null) {
                        // read addOrderViewModel.autoTextShown
                        autoTextShownField = mAddOrderViewModel.pointSelectedField;
                    }
                    updateRegistration(7, autoTextShownField);

                    // read addOrderViewModel.autoTextShown.get()
                    boolean autoTextShown = safeUnbox(autoTextShownField != null ? autoTextShownField.get() : null);
                if((dirtyFlags & 0x80a0L) != 0) {
                    if(autoTextShown) {
                            dirtyFlags |= 0x20000L;
                    } else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read addOrderViewModel.autoTextShown.get() ? VISIBLE : INVISIBLE
                    autoTextVisibility = ((autoTextShown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // The int goes straight to setVisibility, so countField must hold View.VISIBLE,
            // INVISIBLE or GONE; with a null model or field it stays 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x8120L) != 0) {
                    android.databinding.ObservableInt makeFeeVisibilityField = null;

                    if (mAddOrderViewModel != null) {
                        // read addOrderViewModel.makeFeeVisibility
                        makeFeeVisibilityField = mAddOrderViewModel.countField;
                    }
                    updateRegistration(8, makeFeeVisibilityField);


                    if (makeFeeVisibilityField != null) {
                        // read addOrderViewModel.makeFeeVisibility.get()
                        makeFeeVisibility = makeFeeVisibilityField.get();
                    }
            }
            if ((dirtyFlags & 0x8220L) != 0) {
                    android.databinding.ObservableField<java.lang.String> countDTextField = null;

                    if (mAddOrderViewModel != null) {
                        // read addOrderViewModel.countDText
                        countDTextField = mAddOrderViewModel.perPersonField;
                    }
                    updateRegistration(9, countDTextField);


                    if (countDTextField != null) {
                        // read addOrderViewModel.countDText.get()
                        countDText = countDTextField.get();
                    }
            }
            // tvPrice text is the makeFee string followed by the field's value, or by null when
            // the model or value is missing.
            if ((dirtyFlags & 0x8420L) != 0) {
                    android.databinding.ObservableField<java.lang.String> makeFeeField = null;

                    if (mAddOrderViewModel != null) {
                        // read addOrderViewModel.makeFee
                        makeFeeField = mAddOrderViewModel.makePriceText;
                    }
                    updateRegistration(10, makeFeeField);

                    // read addOrderViewModel.makeFee.get()
                    java.lang.String makeFee = makeFeeField != null ? makeFeeField.get() : null;
                    // make fee label followed by addOrderViewModel.makeFee.get()
                    makeFeeText = tvPrice.getResources().getString(R.string.makeFee) + makeFee;
            }
            if ((dirtyFlags & 0x8820L) != 0) {
                    android.databinding.ObservableField<java.lang.String> totalTextField = null;

                    if (mAddOrderViewModel != null) {
                        // read addOrderViewModel.totalText
                        totalTextField = mAddOrderViewModel.displayText;
                    }
                    updateRegistration(11, totalTextField);


                    if (totalTextField != null) {
                        // read addOrderViewModel.totalText.get()
                        totalText = totalTextField.get();
                    }
            }
            // As with countField, emptyVisibility must hold a View visibility constant; a null
            // model leaves 0, View.VISIBLE.
            if ((dirtyFlags & 0x9020L) != 0) {
                    android.databinding.ObservableInt totalVisibilityField = null;

                    if (mAddOrderViewModel != null) {
                        // read addOrderViewModel.totalVisibility
                        totalVisibilityField = mAddOrderViewModel.emptyVisibility;
                    }
                    updateRegistration(12, totalVisibilityField);


                    if (totalVisibilityField != null) {
                        // read addOrderViewModel.totalVisibility.get()
                        totalVisibility = totalVisibilityField.get();
                    }
            }
            if ((dirtyFlags & 0xa020L) != 0) {
                    android.databinding.ObservableField<java.lang.String> countBTextField = null;

                    if (mAddOrderViewModel != null) {
                        // read addOrderViewModel.countBText
                        countBTextField = mAddOrderViewModel.costText;
                    }
                    updateRegistration(13, countBTextField);


                    if (countBTextField != null) {
                        // read addOrderViewModel.countBText.get()
                        countBText = countBTextField.get();
                    }
            }
        }
        // These start at 0, View.VISIBLE, but are applied to views only under 0xc000, the same
        // condition that recomputes them below.
        int arrowVisibility = 0;
        int topVisibility = 0;
        int secondCountsVisibility = 0;
        int markAVisibility = 0;
        int bottomVisibility = 0;
        int markBVisibility = 0;
        int firstCountsVisibility = 0;
        // Runs for setClassViewModel (0x4000) or invalidateAll (0x8000); no AddOrderViewModel
        // change reaches this block.
        if ((dirtyFlags & 0xc000L) != 0) {
                boolean arrowShown = false;
                boolean topShown = false;
                boolean markAShown = false;
                boolean firstCountsShown = false;
                boolean markBShown = false;
                boolean bottomShown = false;
                boolean secondCountsShown = false;

                // With a null ClassViewModel every flag stays false, so every view set in the
                // 0xc000 block below becomes GONE.
                if (mClassViewModel != null) {
                    // read classViewModel.isArrowShown()
                    arrowShown = mClassViewModel.canOrder();
                    // read classViewModel.isTopShown()
                    topShown = mClassViewModel.isNonAlinfcBuild();
                    // read classViewModel.isSecondCountsShown()
                    secondCountsShown = mClassViewModel.supportsAltPricing();
                    // read classViewModel.isMarkAShown()
                    markAShown = mClassViewModel.isLocalMode();
                    // read classViewModel.isBottomShown()
                    bottomShown = mClassViewModel.hasDiscount();
                    // read classViewModel.isMarkBShown()
                    markBShown = mClassViewModel.isReaderSupported();
                    // read classViewModel.isFirstCountsShown()
                    firstCountsShown = mClassViewModel.supportsNewPricing();
                }
            if((dirtyFlags & 0xc000L) != 0) {
                if(arrowShown) {
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xc000L) != 0) {
                if(topShown) {
                        dirtyFlags |= 0x800000000L;
                } else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0xc000L) != 0) {
                if(secondCountsShown) {
                        dirtyFlags |= 0x200000000L;
                } else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0xc000L) != 0) {
                if(markAShown) {
                        dirtyFlags |= 0x80000000L;
                } else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0xc000L) != 0) {
                if(bottomShown) {
                        dirtyFlags |= 0x2000000L;
                } else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0xc000L) != 0) {
                if(markBShown) {
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xc000L) != 0) {
                if(firstCountsShown) {
                        dirtyFlags |= 0x8000000L;
                } else {
                        dirtyFlags |= 0x4000000L;
                }
            }
                arrowVisibility = ((arrowShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                topVisibility = ((topShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                secondCountsVisibility = ((secondCountsShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                markAVisibility = ((markAShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                bottomVisibility = ((bottomShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                markBVisibility = ((markBShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                firstCountsVisibility = ((firstCountsShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The values applied here are computed under the same 0x8020 mask above, so they always
        // come from this pass.
        if((dirtyFlags & 0x8020L) != 0) {

            this.ivLeft.setVisibility(ivLeftVisibility);
            // With a null model, setModel returns null, so setDebouncedClick receives null rather
            // than a listener aimed at no model.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.ivRight, refreshLimitsListener);
            this.ivRight.setVisibility(ivRightVisibility);
            this.llDetail.setVisibility(detailVisibility);
            // tvLabelC takes getSubmitButtonText, which is refreshed only when the model is set or
            // invalidated.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelC, submitButtonText);
        }
        if((dirtyFlags & 0xc000L) != 0) {

            // arrowVisibility drives ivArrow and viewLineC, firstCountsVisibility drives tvCountA
            // and tvCountB, secondCountsVisibility drives tvCountC and tvCountD, and each mark
            // flag drives its line and mark image, so one method's result moves two views
            // together; llBottom and llTop take one flag each.
            this.ivArrow.setVisibility(arrowVisibility);
            this.llBottom.setVisibility(bottomVisibility);
            this.tvCountA.setVisibility(firstCountsVisibility);
            this.tvCountB.setVisibility(firstCountsVisibility);
            this.tvCountC.setVisibility(secondCountsVisibility);
            this.tvCountD.setVisibility(secondCountsVisibility);
            this.llTop.setVisibility(topVisibility);
            this.viewLineA.setVisibility(markAVisibility);
            this.viewLineB.setVisibility(markBVisibility);
            this.viewLineC.setVisibility(arrowVisibility);
            this.ivMarkA.setVisibility(markAVisibility);
            this.ivMarkB.setVisibility(markBVisibility);
        }
        // tvAutoText text (0x4) and visibility (0x80) have separate bits, so a change to one field
        // leaves the other property untouched.
        if((dirtyFlags & 0x8024L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAutoText, autoText);
        }
        if((dirtyFlags & 0x80a0L) != 0) {

            this.tvAutoText.setVisibility(autoTextVisibility);
        }
        // tvPrice likewise splits text (0x400) from visibility (0x100).
        if((dirtyFlags & 0x8420L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, makeFeeText);
        }
        if((dirtyFlags & 0x8120L) != 0) {

            this.tvPrice.setVisibility(makeFeeVisibility);
        }
        // tvCountB's text comes from costText, while its visibility comes from the ClassViewModel
        // block above.
        if((dirtyFlags & 0xa020L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountB, countBText);
        }
        // tvCountD pairs perPersonField text with secondCountsVisibility from the ClassViewModel.
        if((dirtyFlags & 0x8220L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountD, countDText);
        }
        if((dirtyFlags & 0x8060L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelA, labelAText);
        }
        if((dirtyFlags & 0x8028L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelB, labelBText);
        }
        // tvLabelD shows countText; tvLabelC, the remaining label, is written in the 0x8020 block.
        if((dirtyFlags & 0x8021L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelD, labelDText);
        }
        if((dirtyFlags & 0x8030L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoneyUnitPre, preAmountText);
        }
        // Writes the money_unit text built from orderInfo in the 0x8022 block.
        if((dirtyFlags & 0x8022L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoneyUnit, amountText);
        }
        // tvTotal splits text (0x800) from visibility (0x1000), the same way as tvPrice.
        if((dirtyFlags & 0x8820L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, totalText);
        }
        if((dirtyFlags & 0x9020L) != 0) {

            this.tvTotal.setVisibility(totalVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are sent to; setModel replaces it on each binding pass.
         */
        private AddOrderViewModel value;
        public OnClickListenerImpl setModel(AddOrderViewModel value) {
            this.value = value;
            // A null model returns null, so no listener is attached whose onClick would call a
            // method on a null value.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to refreshLimits on the model last given to setModel.
            this.value.refreshLimits(view); 
        }
    }
    @NonNull
    public static FragmentAddOrderClazzBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddOrderClazzBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the layout params on the XML root are
        // not applied until a parent adds it; bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.fragment_add_order_clazz, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAddOrderClazzBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, null included, throws
        // RuntimeException before a binding is built.
        if (!"layout/fragment_add_order_clazz_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddOrderClazzBinding(bindingComponent, view);
    }
}
