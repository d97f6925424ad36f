/*
 * Binds the part-list fragment layout to an AddPartMealViewModel and keeps its text and visibility
 * in step with the model's observable fields. The constructor takes each view out of the slot
 * array that mapBindings fills, then calls invalidateAll so the first pass computes every value.
 * setViewModel, invalidateAll and the sixteen onChange handlers only set bits in mDirtyFlags under
 * the object's lock and ask for a rebind. executeBindings copies and clears those bits, reads the
 * model fields each set bit calls for, re-registers the observables it read, and writes only the
 * views those bits govern. Bit 16 (new model) and bit 17 (invalidateAll) are part of every mask,
 * so either one refreshes every view.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartMealViewModel;

public class FragmentPartListBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null means this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed at the fixed
        // slot given here, 18 to 29. They come after the tagged slots 0 to 17, and the constructor
        // reads each one back at the same index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 18);
        sViewsWithIds.put(R.id.tv_title, 19);
        sViewsWithIds.put(R.id.bulk_operation, 20);
        sViewsWithIds.put(R.id.tv_skip_kitchen_print, 21);
        sViewsWithIds.put(R.id.ll_cost_total, 22);
        sViewsWithIds.put(R.id.iv, 23);
        sViewsWithIds.put(R.id.rlItems, 24);
        sViewsWithIds.put(R.id.iv_change, 25);
        sViewsWithIds.put(R.id.fl_bottom, 26);
        sViewsWithIds.put(R.id.tv_totle1, 27);
        // Slot 28 is later read into tvHeader.
        sViewsWithIds.put(R.id.tv_header, 28);
        sViewsWithIds.put(R.id.btn_commit, 29);
    }
    // views
    @NonNull
    public final android.widget.TextView tvHeader;
    @NonNull
    public final android.widget.LinearLayout btnConfirm;
    @NonNull
    public final android.widget.TextView bulkOperation;
    @NonNull
    public final android.support.constraint.ConstraintLayout clBottom;
    @NonNull
    public final android.support.constraint.ConstraintLayout clContent;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.ImageView ivSwitch;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.ImageView ivChange;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.LinearLayout llCostTotal;
    @NonNull
    public final android.widget.LinearLayout llAction;
    /**
     * These private views are written only in executeBindings, which sets their text or visibility
     * from the model. Code outside this class cannot reach them.
     */
    @NonNull
    private final android.widget.TextView tvBalanceLabel;
    @NonNull
    private final android.widget.TextView tvRemark;
    @NonNull
    private final android.widget.TextView tvAmount;
    @NonNull
    private final android.widget.TextView tvExtra;
    @NonNull
    private final android.widget.TextView tvDiscount;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvItems;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final cn.com.pelribex.cy7.views.DrawLineTextView tvOldPrice;
    @NonNull
    public final android.widget.TextView tvUnitPrice;
    @NonNull
    public final android.widget.TextView tvUnit;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSkipKitchenPrint;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView tvTotal1;
    // variables
    @Nullable
    private AddPartMealViewModel mViewModel;

    @NonNull
    public final android.widget.ImageView btnRefresh;
    @NonNull
    public final android.widget.TextView tvSplled;
    /**
     * Assigned from rvItems in the constructor, so both names refer to one RecyclerView.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView rlItems;
    /**
     * Assigned from ivImage, so iv and ivImage are the same ImageView.
     */
    @NonNull
    public final android.widget.ImageView iv;
    public FragmentPartListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the number of observable slots this binding can watch. It matches localFieldId 0
        // to 15 in onFieldChange and the registration indexes passed to updateRegistration.
        super(bindingComponent, root, 16);
        // 32 is the array size and must exceed the largest slot index used here (31). Each slot
        // holds the view found for that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.tvHeader = (android.widget.TextView) bindings[28];
        this.btnConfirm = (android.widget.LinearLayout) bindings[29];
        this.bulkOperation = (android.widget.TextView) bindings[20];
        this.clBottom = (android.support.constraint.ConstraintLayout) bindings[26];
        this.clContent = (android.support.constraint.ConstraintLayout) bindings[1];
        // Slots 0–17, 30 and 31 arrive with a binding tag on the view. It is cleared so the view's tag is
        // free for other use. The id-only views in slots 18–29 carry no such tag and are left
        // alone.
        this.clContent.setTag(null);
        this.ivImage = (android.widget.ImageView) bindings[23];
        this.ivSwitch = (android.widget.ImageView) bindings[15];
        this.ivSwitch.setTag(null);
        this.btnBack = (android.widget.ImageView) bindings[18];
        this.ivChange = (android.widget.ImageView) bindings[25];
        // Slot 0 is the layout's root view.
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llCostTotal = (android.widget.LinearLayout) bindings[22];
        this.llAction = (android.widget.LinearLayout) bindings[6];
        this.llAction.setTag(null);
        this.tvBalanceLabel = (android.widget.TextView) bindings[17];
        this.tvBalanceLabel.setTag(null);
        this.tvRemark = (android.widget.TextView) bindings[2];
        this.tvRemark.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[3];
        this.tvAmount.setTag(null);
        this.tvExtra = (android.widget.TextView) bindings[4];
        this.tvExtra.setTag(null);
        this.tvDiscount = (android.widget.TextView) bindings[5];
        this.tvDiscount.setTag(null);
        this.rvItems = (android.support.v7.widget.RecyclerView) bindings[24];
        this.tvPrice = (android.widget.TextView) bindings[13];
        this.tvPrice.setTag(null);
        this.tvOldPrice = (cn.com.pelribex.cy7.views.DrawLineTextView) bindings[12];
        this.tvOldPrice.setTag(null);
        this.tvUnitPrice = (android.widget.TextView) bindings[8];
        this.tvUnitPrice.setTag(null);
        this.tvUnit = (android.widget.TextView) bindings[7];
        this.tvUnit.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[16];
        this.tvCount.setTag(null);
        this.tvName = (android.widget.TextView) bindings[11];
        this.tvName.setTag(null);
        this.tvSkipKitchenPrint = (android.widget.TextView) bindings[21];
        this.tvStatus = (android.widget.TextView) bindings[9];
        this.tvStatus.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[19];
        this.tvTotal = (android.widget.TextView) bindings[10];
        this.tvTotal.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[14];
        this.tvSubtitle.setTag(null);
        this.tvTotal1 = (android.widget.TextView) bindings[27];
        // Slots 30 and 31 come after the id-only range, so they hold tagged views, and their tags
        // are cleared like the others.
        this.btnRefresh = (android.widget.ImageView) bindings[30];
        this.btnRefresh.setTag(null);
        this.tvSplled = (android.widget.TextView) bindings[31];
        this.tvSplled.setTag(null);
        // This is an alias, not a second lookup. Changing an adapter or layout manager through
        // either name affects the same view.
        this.rlItems = this.rvItems;
        this.iv = this.ivImage;
        // setRootTag ties the root view to this binding. invalidateAll then schedules the first
        // full bind, so no view shows model data until a rebind has run.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This replaces every pending bit with bit 17 alone rather than OR-ing it in. Bit 17 is inside
     * every mask that executeBindings tests, so the next pass recomputes and writes all values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: with dirtyFlags at 0x20000, 0x20000 & 0x30001 and 0x20000 & 0x38000 are
                // both non-zero. The tvUnitPrice block and the tvAmount text block both run, and
                // so does every other block.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including a field change that has not been bound yet. The
     * lock matches the one that setViewModel, the onChange handlers and executeBindings use on
     * mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the variable id that setViewModel also reports through notifyPropertyChanged. Any
        // other id returns false and leaves the binding unchanged. A value that is not an
        // AddPartMealViewModel throws ClassCastException.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((AddPartMealViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before bit 16 is set, so a rebind triggered by this call sees the new
     * model. Passing null is allowed, and the next pass then writes the default values into every
     * bound view.
     */
    public void setViewModel(@Nullable AddPartMealViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 16 is part of every executeBindings mask. It forces every field to be read again
            // from the new model and every observable to be re-registered, so the old model's
            // fields stop triggering rebinds.
            mDirtyFlags |= 0x10000L;
        }
        // Listeners on this binding's model property are told it changed. requestRebind then
        // schedules executeBindings rather than running it here.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration reports a change.
     * localFieldId is the index that was passed to updateRegistration, and returning true lets the
     * base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered under that index and sets bit 1 << localFieldId.
        // For example, case 9 sets 0x200 through onChangeAmount. Registering a different type
        // under an index would make the cast fail.
        switch (localFieldId) {
            case 0 :
                return onChangePrefixedAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOriginalPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVisibleFlag((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMakeAddText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeSecondFlag((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeUnitPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeOriginalPriceVisibility((android.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeUnitText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeDetail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeRemark((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeCountVisibility((android.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An index outside 0 to 15 is ignored and no rebind follows.
        return false;
    }
    /**
     * Bit 0 (0x1) gates the prefixed-amount text written to tvUnitPrice.
     */
    private boolean onChangePrefixedAmount(android.databinding.ObservableField<java.lang.String> PrefixedAmount, int fieldId) {
        // BR._all is the whole-value change that ObservableField.set and ObservableInt.set
        // report. Any other property id is ignored.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            // The lock is shared with executeBindings, which reads and clears mDirtyFlags in one
            // step. A bit set here during a pass is either included in that snapshot or left for
            // the next pass, never lost.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) gates the original-price text on tvOldPrice.
     */
    private boolean onChangeOriginalPrice(android.databinding.ObservableField<java.lang.String> OriginalPrice, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) gates tvStatus visibility.
     */
    private boolean onChangeVisibleFlag(android.databinding.ObservableField<java.lang.Boolean> VisibleFlag, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) gates tvBalanceLabel text.
     */
    private boolean onChangeLabel(android.databinding.ObservableField<java.lang.String> Label, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) gates the make-add text written to tvPrice.
     */
    private boolean onChangeMakeAddText(android.databinding.ObservableField<java.lang.String> MakeAddText, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) gates clContent visibility.
     */
    private boolean onChangeSecondFlag(android.databinding.ObservableField<java.lang.Boolean> SecondFlag, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) gates tvSubtitle text, which comes from the model's unit price.
     */
    private boolean onChangeUnitPrice(android.databinding.ObservableField<java.lang.String> UnitPrice, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) gates tvName text.
     */
    private boolean onChangeName(android.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) gates tvOldPrice visibility, which is taken as given from an ObservableInt.
     */
    private boolean onChangeOriginalPriceVisibility(android.databinding.ObservableInt OriginalPriceVisibility, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) gates tvDiscount text, which comes from the model's amount.
     */
    private boolean onChangeAmount(android.databinding.ObservableField<java.lang.String> Amount, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) gates the unit text written to tvUnit.
     */
    private boolean onChangeUnitText(android.databinding.ObservableField<java.lang.String> UnitText, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) gates tvTotal text, which comes from the model's detail.
     */
    private boolean onChangeDetail(android.databinding.ObservableField<java.lang.String> Detail, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) gates the image set on ivSwitch from the count value.
     */
    private boolean onChangeCount(android.databinding.ObservableField<java.lang.Integer> Count, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) gates tvCount text, which comes from the model's remark.
     */
    private boolean onChangeRemark(android.databinding.ObservableField<java.lang.String> Remark, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) gates the shared visibility of ivSwitch and tvCount.
     */
    private boolean onChangeCountVisibility(android.databinding.ObservableInt CountVisibility, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) gates tvAmount text, which comes from the model's title.
     */
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public AddPartMealViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Runs in two phases. The first reads the model fields named by the dirty bits and
     * re-registers their observables. The second writes only the views whose mask matches, so a
     * single changed field touches only the views that depend on it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen under the same lock as the writers. A change that arrives
        // after this point sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so a setViewModel call during this pass cannot make some values come from
        // the old model and others from the new one.
        AddPartMealViewModel viewModel = mViewModel;
        // Each value starts at its default. A block that does not run leaves its default unread,
        // because the matching view update below uses the same mask and is skipped too.
        String viewModelPrefixedAmountText = null;
        String viewModelOriginalPriceGet = null;
        int viewModelVisibleFlagVisibility = 0;
        String viewModelLabelGet = null;
        int viewModelHasPersonCountVisibility = 0;
        int viewModelFixedPriceModeVisibility = 0;
        int viewModelModifyItemUnitPriceVisibility = 0;
        String viewModelMakeAddTextFull = null;
        int viewModelSecondFlagVisibility = 0;
        String viewModelUnitPriceGet = null;
        String viewModelNameGet = null;
        int viewModelOriginalPriceVisibilityGet = 0;
        String viewModelAmountGet = null;
        String viewModelUnitTextFull = null;
        String viewModelDetailGet = null;
        int viewModelCountValue = 0;
        String viewModelRemarkGet = null;
        int viewModelCountVisibilityGet = 0;
        String viewModelTitleGet = null;

        // 0x3ffff covers bits 0 to 17: the sixteen field bits, the new-model bit and the
        // invalidate bit.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            if ((dirtyFlags & 0x30001L) != 0) {
                ObservableField<String> viewModelPrefixedAmount = null;
                if (viewModel != null) {
                    viewModelPrefixedAmount = viewModel.getPrefixedAmount();
                }
                // This registers a listener on this observable under index 0, replacing whatever
                // was registered there before. A later set() on it comes back through
                // onFieldChange case 0, and passing null only drops the previous listener.
                updateRegistration(0, viewModelPrefixedAmount);
                String viewModelPrefixedAmountGet = viewModelPrefixedAmount != null ? viewModelPrefixedAmount.get() : null;
                // Java string concatenation turns a null value into the text "null". For example,
                // "12.50" gives the money_unit_pre string followed by 12.50, while a missing model
                // or empty field gives that string followed by null.
                viewModelPrefixedAmountText = this.tvUnitPrice.getResources().getString(R.string.money_unit_pre) + viewModelPrefixedAmountGet;
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                ObservableField<String> viewModelOriginalPrice = null;
                if (viewModel != null) {
                    viewModelOriginalPrice = viewModel.getOriginalPrice();
                }
                updateRegistration(1, viewModelOriginalPrice);
                if (viewModelOriginalPrice != null) {
                    viewModelOriginalPriceGet = viewModelOriginalPrice.get();
                }
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                ObservableField<Boolean> viewModelVisibleFlag = null;
                if (viewModel != null) {
                    viewModelVisibleFlag = viewModel.getVisibleFlag();
                }
                updateRegistration(2, viewModelVisibleFlag);
                // safeUnbox turns a null Boolean into false, so a missing model or unset flag
                // gives GONE.
                boolean viewModelVisibleFlagBoolean = ViewDataBinding.safeUnbox(viewModelVisibleFlag != null ? viewModelVisibleFlag.get() : null);
                // Bits 18 and 19 are set only in the local copy to record which branch was taken.
                // No mask tested below includes them.
                if ((dirtyFlags & 0x30004L) != 0) {
                    if (viewModelVisibleFlagBoolean) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                viewModelVisibleFlagVisibility = viewModelVisibleFlagBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                ObservableField<String> viewModelLabel = null;
                if (viewModel != null) {
                    viewModelLabel = viewModel.getLabel();
                }
                updateRegistration(3, viewModelLabel);
                if (viewModelLabel != null) {
                    viewModelLabelGet = viewModelLabel.get();
                }
            }
            // Only bits 16 and 17 reach this block. hasPersonCount, isFixedPriceMode and
            // canModifyItemUnitPrice are plain method calls with no observable behind them, so a
            // change in their results shows only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x30000L) != 0) {
                boolean viewModelHasPersonCount = false;
                boolean viewModelIsFixedPriceMode = false;
                boolean viewModelCanModifyItemUnitPrice = false;
                if (viewModel != null) {
                    viewModelHasPersonCount = viewModel.hasPersonCount();
                    viewModelIsFixedPriceMode = viewModel.isFixedPriceMode();
                    viewModelCanModifyItemUnitPrice = viewModel.canModifyItemUnitPrice();
                }
                if ((dirtyFlags & 0x30000L) != 0) {
                    if (viewModelHasPersonCount) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x30000L) != 0) {
                    if (viewModelIsFixedPriceMode) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x30000L) != 0) {
                    if (viewModelCanModifyItemUnitPrice) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // true maps to VISIBLE and false to GONE. With hasPersonCount() true, tvExtra and
                // tvDiscount are shown.
                viewModelHasPersonCountVisibility = viewModelHasPersonCount ? View.VISIBLE : View.GONE;
                // true maps to VISIBLE and false to GONE. The fixed-price result drives llAction,
                // and the unit-price permission drives both tvRemark and tvAmount.
                viewModelFixedPriceModeVisibility = viewModelIsFixedPriceMode ? View.VISIBLE : View.GONE;
                viewModelModifyItemUnitPriceVisibility = viewModelCanModifyItemUnitPrice ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                ObservableField<String> viewModelMakeAddText = null;
                if (viewModel != null) {
                    viewModelMakeAddText = viewModel.getMakeAddText();
                }
                updateRegistration(4, viewModelMakeAddText);
                String viewModelMakeAddTextGet = viewModelMakeAddText != null ? viewModelMakeAddText.get() : null;
                // Same pattern as the prefixed amount: the makeadd resource string followed by the
                // field's text, with null becoming "null".
                viewModelMakeAddTextFull = this.tvPrice.getResources().getString(R.string.makeadd) + viewModelMakeAddTextGet;
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                ObservableField<Boolean> viewModelSecondFlag = null;
                if (viewModel != null) {
                    viewModelSecondFlag = viewModel.getSecondFlag();
                }
                updateRegistration(5, viewModelSecondFlag);
                // A null Boolean unboxes to false, so clContent is GONE while SecondFlag is unset
                // or the model is missing.
                boolean viewModelSecondFlagBoolean = ViewDataBinding.safeUnbox(viewModelSecondFlag != null ? viewModelSecondFlag.get() : null);
                if ((dirtyFlags & 0x30020L) != 0) {
                    if (viewModelSecondFlagBoolean) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                viewModelSecondFlagVisibility = viewModelSecondFlagBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                ObservableField<String> viewModelUnitPrice = null;
                if (viewModel != null) {
                    viewModelUnitPrice = viewModel.getUnitPrice();
                }
                updateRegistration(6, viewModelUnitPrice);
                if (viewModelUnitPrice != null) {
                    viewModelUnitPriceGet = viewModelUnitPrice.get();
                }
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
                updateRegistration(7, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                ObservableInt viewModelOriginalPriceVisibility = null;
                if (viewModel != null) {
                    viewModelOriginalPriceVisibility = viewModel.getOriginalPriceVisibility();
                }
                updateRegistration(8, viewModelOriginalPriceVisibility);
                if (viewModelOriginalPriceVisibility != null) {
                    viewModelOriginalPriceVisibilityGet = viewModelOriginalPriceVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                ObservableField<String> viewModelAmount = null;
                if (viewModel != null) {
                    viewModelAmount = viewModel.getAmount();
                }
                updateRegistration(9, viewModelAmount);
                if (viewModelAmount != null) {
                    viewModelAmountGet = viewModelAmount.get();
                }
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                ObservableField<String> viewModelUnitText = null;
                if (viewModel != null) {
                    viewModelUnitText = viewModel.getUnitText();
                }
                updateRegistration(10, viewModelUnitText);
                String viewModelUnitTextGet = viewModelUnitText != null ? viewModelUnitText.get() : null;
                // The money_unit resource string comes first and the unit text follows it. A null
                // unit text is appended as "null".
                viewModelUnitTextFull = this.tvUnit.getResources().getString(R.string.money_unit) + viewModelUnitTextGet;
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                ObservableField<String> viewModelDetail = null;
                if (viewModel != null) {
                    viewModelDetail = viewModel.getDetail();
                }
                updateRegistration(11, viewModelDetail);
                if (viewModelDetail != null) {
                    viewModelDetailGet = viewModelDetail.get();
                }
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                ObservableField<Integer> viewModelCount = null;
                if (viewModel != null) {
                    viewModelCount = viewModel.getCount();
                }
                updateRegistration(12, viewModelCount);
                // A null Integer unboxes to 0, and that 0 is what reaches setImageResourceId
                // below.
                viewModelCountValue = ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.get() : null);
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                ObservableField<String> viewModelRemark = null;
                if (viewModel != null) {
                    viewModelRemark = viewModel.getRemark();
                }
                updateRegistration(13, viewModelRemark);
                if (viewModelRemark != null) {
                    viewModelRemarkGet = viewModelRemark.get();
                }
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                ObservableInt viewModelCountVisibility = null;
                if (viewModel != null) {
                    viewModelCountVisibility = viewModel.getCountVisibility();
                }
                updateRegistration(14, viewModelCountVisibility);
                if (viewModelCountVisibility != null) {
                    // When the observable is null, the value stays 0, which equals View.VISIBLE.
                    // ivSwitch and tvCount are then shown rather than hidden.
                    viewModelCountVisibilityGet = viewModelCountVisibility.get();
                }
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(15, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30020L) != 0) {
            this.clContent.setVisibility(viewModelSecondFlagVisibility);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            // The count is handed to the project's binding adapter together with the view.
            // Whatever the adapter does with it follows from that call.
            cn.com.pelribex.cy7.utils.BindingAdapters.setImageResourceId(this.ivSwitch, viewModelCountValue);
        }
        // One ObservableInt controls both views, so they are always shown or hidden together.
        if ((dirtyFlags & 0x34000L) != 0) {
            this.ivSwitch.setVisibility(viewModelCountVisibilityGet);
            this.tvCount.setVisibility(viewModelCountVisibilityGet);
        }
        // These five visibilities come from the plain-method booleans and change only on a new
        // model or invalidateAll. tvAmount's visibility here and its text below come from
        // different sources.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.llAction.setVisibility(viewModelFixedPriceModeVisibility);
            this.tvRemark.setVisibility(viewModelModifyItemUnitPriceVisibility);
            this.tvAmount.setVisibility(viewModelModifyItemUnitPriceVisibility);
            this.tvExtra.setVisibility(viewModelHasPersonCountVisibility);
            this.tvDiscount.setVisibility(viewModelHasPersonCountVisibility);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            TextViewBindingAdapter.setText(this.tvBalanceLabel, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            // tvAmount takes its text from the model's title, while its visibility above follows
            // canModifyItemUnitPrice.
            TextViewBindingAdapter.setText(this.tvAmount, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            TextViewBindingAdapter.setText(this.tvDiscount, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, viewModelMakeAddTextFull);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            TextViewBindingAdapter.setText(this.tvOldPrice, viewModelOriginalPriceGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            this.tvOldPrice.setVisibility(viewModelOriginalPriceVisibilityGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            TextViewBindingAdapter.setText(this.tvUnitPrice, viewModelPrefixedAmountText);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            TextViewBindingAdapter.setText(this.tvUnit, viewModelUnitTextFull);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            // tvCount takes its text from the model's remark. Its visibility comes from
            // CountVisibility, set earlier in this method.
            TextViewBindingAdapter.setText(this.tvCount, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, viewModelNameGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            this.tvStatus.setVisibility(viewModelVisibleFlagVisibility);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotal, viewModelDetailGet);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelUnitPriceGet);
        }
    }

    /**
     * Uses the process-wide default DataBindingComponent, which may be null if none was set.
     */
    @NonNull
    public static FragmentPartListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false returns the bare layout root. The
        // caller must add it to a parent, and any parent-specific layout params in the XML are not
        // applied.
        return bind(inflater.inflate(R.layout.fragment_part_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPartListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Binding any other view fails before the
        // constructor can read wrong types out of the slot array.
        if (!"layout/fragment_part_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPartListBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.PrefixedAmount
        flag 1 (0x2L): viewModel.OriginalPrice
        flag 2 (0x4L): viewModel.VisibleFlag
        flag 3 (0x8L): viewModel.Label
        flag 4 (0x10L): viewModel.MakeAddText
        flag 5 (0x20L): viewModel.SecondFlag
        flag 6 (0x40L): viewModel.UnitPrice
        flag 7 (0x80L): viewModel.Name
        flag 8 (0x100L): viewModel.OriginalPriceVisibility
        flag 9 (0x200L): viewModel.Amount
        flag 10 (0x400L): viewModel.UnitText
        flag 11 (0x800L): viewModel.Detail
        flag 12 (0x1000L): viewModel.Count
        flag 13 (0x2000L): viewModel.Remark
        flag 14 (0x4000L): viewModel.CountVisibility
        flag 15 (0x8000L): viewModel.Title
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
        flag 18 (0x40000L): viewModel.VisibleFlag.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.VisibleFlag.get() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.isFixedPriceMode() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.isFixedPriceMode() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.canModifyItemUnitPrice() ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.canModifyItemUnitPrice() ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): viewModel.SecondFlag.get() ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): viewModel.SecondFlag.get() ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): viewModel.hasPersonCount() ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): viewModel.hasPersonCount() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
