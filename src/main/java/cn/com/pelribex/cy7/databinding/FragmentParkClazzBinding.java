/*
 * Binds the views of the fragment_park_clazz layout to two view models through a set of dirty-flag
 * bits. The constructor finds every view once by its slot. After that, the setters, the
 * observable-field callbacks and invalidateAll each raise bits and request a rebind.
 * executeBindings then reads and clears those bits, re-reads only the values whose masks match,
 * and writes text, visibility and an image resource into the views. The AddPartMealViewModel
 * supplies eleven observable fields, three plain flags and the click target, while the
 * ClassViewModel supplies only the flag that decides whether tvMoneyValue shows. Every read or
 * write of the flag field happens under the binding's own lock.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.ClassViewModel;
import cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartMealViewModel;

/**
 * Implements the callback Listener so that the shared OnClickListener built in the constructor can
 * call back into _internalCallbackOnClick with its source id.
 */
public class FragmentParkClazzBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * No layouts are included, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no bound expression, keyed to their slot in the bindings array. They take
     * slots 14 to 27, after the expression-bound views in slots 0 to 13 (and before the tagged
     * cart views in 28 to 30), so every slot stays unique within the 31 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_content, 14);
        sViewsWithIds.put(R.id.iv_back, 15);
        sViewsWithIds.put(R.id.ll_fake, 16);
        sViewsWithIds.put(R.id.actionbar_search_btn, 17);
        sViewsWithIds.put(R.id.tv_search_fake, 18);
        sViewsWithIds.put(R.id.rv_clazz, 19);
        sViewsWithIds.put(R.id.v_line, 20);
        sViewsWithIds.put(R.id.rv_detail, 21);
        sViewsWithIds.put(R.id.tv_name, 22);
        sViewsWithIds.put(R.id.fl_bottom, 23);
        sViewsWithIds.put(R.id.ll_cost_total, 24);
        sViewsWithIds.put(R.id.iv, 25);
        sViewsWithIds.put(R.id.btn_commit, 26);
        sViewsWithIds.put(R.id.iv_icon, 27);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAction;
    @NonNull
    public final android.widget.ImageView actionbarSearchBtn;
    @NonNull
    public final android.widget.LinearLayout btnCommit;
    @NonNull
    public final android.support.constraint.ConstraintLayout bottomBar;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.ImageView ivCheck;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.LinearLayout llCostTotal;
    @NonNull
    public final android.widget.LinearLayout llFake;
    @NonNull
    public final android.widget.LinearLayout llDetail;
    /**
     * flRoot is the root view in slot 0, and like the bound text views it is private, so only this
     * binding writes to it.
     */
    @NonNull
    private final android.widget.FrameLayout flRoot;
    @NonNull
    private final android.widget.TextView tvLabel;
    @NonNull
    private final android.widget.TextView tvPriceLabel;
    @NonNull
    private final android.widget.TextView tvDescription;
    @NonNull
    private final android.widget.TextView tvRemark;
    @NonNull
    private final android.widget.TextView tvMoneyValue;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvClazz;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDetail;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvMoneyPrefix;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvSearchFake;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.view.View vLine;
    // variables
    @Nullable
    private ClassViewModel mClassViewModel;
    /**
     * Source of all eleven observable fields, the three plain flags and the click target; null is
     * allowed, and every read in executeBindings and in the click callback checks for it first.
     */
    @Nullable
    private AddPartMealViewModel mAddPartMealViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback0;
    // dirty flags
    private long mDirtyFlags = -1L;

    @NonNull
    public final android.widget.LinearLayout llCart;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.ImageView iv;
    public FragmentParkClazzBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the number of observable registration slots, which matches localFieldId 0 to
        // 10 in onFieldChange and the updateRegistration calls in executeBindings; adding a
        // registration means raising this count too.
        super(bindingComponent, root, 11);
        // The 31 is the size of the bindings array. It must cover the highest slot, 30, or the
        // casts below would index past the end.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        // Each view that has a bound expression or a click adapter has its lookup tag cleared once
        // found, while views found by id keep their tags.
        this.ivAction = (android.widget.ImageView) bindings[1];
        this.ivAction.setTag(null);
        this.actionbarSearchBtn = (android.widget.ImageView) bindings[17];
        this.btnCommit = (android.widget.LinearLayout) bindings[26];
        this.bottomBar = (android.support.constraint.ConstraintLayout) bindings[23];
        this.ivImage = (android.widget.ImageView) bindings[25];
        this.ivCheck = (android.widget.ImageView) bindings[3];
        this.ivCheck.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[15];
        this.ivIcon = (android.widget.ImageView) bindings[27];
        this.contentFrame = (android.widget.FrameLayout) bindings[14];
        this.llCostTotal = (android.widget.LinearLayout) bindings[24];
        this.llFake = (android.widget.LinearLayout) bindings[16];
        this.llDetail = (android.widget.LinearLayout) bindings[9];
        this.llDetail.setTag(null);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[12];
        this.tvLabel.setTag(null);
        this.tvPriceLabel = (android.widget.TextView) bindings[5];
        this.tvPriceLabel.setTag(null);
        this.tvDescription = (android.widget.TextView) bindings[6];
        this.tvDescription.setTag(null);
        this.tvRemark = (android.widget.TextView) bindings[7];
        this.tvRemark.setTag(null);
        this.tvMoneyValue = (android.widget.TextView) bindings[8];
        this.tvMoneyValue.setTag(null);
        this.rvClazz = (android.support.v7.widget.RecyclerView) bindings[19];
        this.rvDetail = (android.support.v7.widget.RecyclerView) bindings[21];
        this.tvName = (android.widget.TextView) bindings[22];
        this.tvMoneyPrefix = (android.widget.TextView) bindings[11];
        this.tvMoneyPrefix.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[10];
        this.tvPrice.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[4];
        this.tvCount.setTag(null);
        this.tvSearchFake = (android.widget.TextView) bindings[18];
        this.tvTotal = (android.widget.TextView) bindings[13];
        this.tvTotal.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[2];
        this.tvSubtitle.setTag(null);
        this.vLine = (android.view.View) bindings[20];
        // The three cart views in slots 28 to 30 get no value in executeBindings, but their lookup
        // tags are cleared like those of the bound views.
        this.llCart = (android.widget.LinearLayout) bindings[28];
        this.llCart.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[29];
        this.ivClose.setTag(null);
        this.btnConfirm = (android.widget.Button) bindings[30];
        this.btnConfirm.setTag(null);
        // iv is the same ImageView object as ivImage, slot 25, so both fields refer to one view.
        this.iv = this.ivImage;
        // Links the root view to this binding so the library can find the binding again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback0 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The flag field starts as -1L with every bit set, and this call replaces it with the
        // single 0x2000 bit, which still matches every mask in executeBindings, so the first pass
        // binds all views and attaches the click.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits are dropped; nothing is lost because 0x2000
        // is part of every mask that executeBindings tests.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings instead of running it at once, so several changes raised
        // before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means executeBindings has not yet consumed a change; the check uses
        // the same lock as the setters.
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
        // The BR id selects the target: model goes to the ClassViewModel and activityViewModel to
        // the AddPartMealViewModel. A value of the wrong type fails in the cast with
        // ClassCastException, and an unknown id leaves both models untouched and returns false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setClassViewModel((ClassViewModel) variable);
        }
        else if (cn.com.pelribex.cy7.BR.activityViewModel == variableId) {
            setAddPartMealViewModel((AddPartMealViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then raises bit 0x800, which executeBindings tests only through mask
     * 0x2800, so a new ClassViewModel refreshes only the visibility of tvMoneyValue.
     */
    public void setClassViewModel(@Nullable ClassViewModel ClassViewModel) {
        this.mClassViewModel = ClassViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Listeners on the binding itself hear of the change under BR.model before the rebind is
        // requested.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }
    /**
     * Raises bit 0x1000, which is part of every 0x30xx mask, so replacing this model re-reads all
     * eleven observable fields and the three plain flags, and moves each registration slot to the
     * new model's observables.
     */
    public void setAddPartMealViewModel(@Nullable AddPartMealViewModel AddPartMealViewModel) {
        this.mAddPartMealViewModel = AddPartMealViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.activityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so the case
        // numbers must stay in step with those calls; a true result makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onTitleChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onSubtitleChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onPrefixChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onRemarkChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onSelectedChanged((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onFlagChanged((android.databinding.ObservableField<Integer>) object, fieldId);
            case 7 :
                return onUnitChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onLabelChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onNameChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onPriceChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        // An unknown slot sets no bit and asks for no rebind.
        return false;
    }
    /**
     * BR._all is the whole-value change an observable sends from set(). Any other id is ignored
     * and returns false, so no rebind is requested.
     */
    private boolean onCountChanged(android.databinding.ObservableInt ObservableCount, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Every handler follows the same pattern: the bit raised is 1 shifted left by the slot number,
     * so slot 1 raises 0x2 and slot 10 raises 0x400.
     */
    private boolean onTitleChanged(android.databinding.ObservableField<String> ObservableString, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(android.databinding.ObservableField<String> ObservableString, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPrefixChanged(android.databinding.ObservableField<String> ObservableString, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onRemarkChanged(android.databinding.ObservableField<String> ObservableString, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 raises 0x20, the bit in mask 0x3020 that refreshes only the visibility of tvTotal.
     */
    private boolean onSelectedChanged(android.databinding.ObservableInt ObservableSelected, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds an ObservableField of Integer, and its bit 0x40 drives the image resource set
     * on ivCheck.
     */
    private boolean onFlagChanged(android.databinding.ObservableField<Integer> ObservableInteger, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onUnitChanged(android.databinding.ObservableField<String> ObservableString, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(android.databinding.ObservableField<String> ObservableString, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(android.databinding.ObservableField<String> ObservableString, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onPriceChanged(android.databinding.ObservableField<String> ObservableString, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public ClassViewModel getClassViewModel() {
        return mClassViewModel;
    }

    /**
     * Alias of setAddPartMealViewModel, so the same bit, notification and rebind follow.
     */
    public void setViewModel(@Nullable AddPartMealViewModel viewModel) {
        setAddPartMealViewModel(viewModel);
    }

    /**
     * Returns the same object as getAddPartMealViewModel.
     */
    @Nullable
    public AddPartMealViewModel getViewModel() {
        return mAddPartMealViewModel;
    }

    @Nullable
    public AddPartMealViewModel getAddPartMealViewModel() {
        return mAddPartMealViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being written sets a fresh bit and triggers another pass instead of being wiped by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int countSelectedVisibility = 0;
        int selectVisibility = 0;
        // Each model is read into a local once, so a setter running mid-pass cannot swap models
        // between reads.
        cn.com.pelribex.cy7.activity.addorder.ClassViewModel classViewModel = mClassViewModel;
        int checkVisibility = 0;
        cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartMealViewModel addPartMealViewModel = mAddPartMealViewModel;
        int priceTagVisibility;

        // Mask 0x2800 is the ClassViewModel bit plus the invalidate-all bit. With a null model
        // priceTagSelect is false, so tvMoneyValue is set to GONE.
        if ((dirtyFlags & 0x2800L) != 0) {
            boolean priceTagSelect;
            if (classViewModel != null) {
                // read classViewModel.priceTagSelect
                priceTagSelect = classViewModel.supportsNewPricing();
            }
            else {
                priceTagSelect = false;
            }
            // Bits 0x100000 and 0x200000 record which branch was taken, and they are raised only
            // on the local copy, never on the field.
            if((dirtyFlags & 0x2800L) != 0) {
                if(priceTagSelect) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // read classViewModel.priceTagSelect ? View.VISIBLE : View.GONE
            priceTagVisibility = priceTagSelect ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            // This 0 is never applied, since the visibility of tvMoneyValue is written only under
            // the same 0x2800 mask.
            priceTagVisibility = 0;
        }

        String descriptionText;
        String countText;
        String unitText;
        String subtitleText;
        String labelText;
        String moneyValueText;
        int accurateVisibility;
        String totalText;
        String prefixText;
        int totalVisibility;
        int checkImage;
        // Mask 0x37ff covers every observable bit plus the AddPartMealViewModel and invalidate-all
        // bits but not 0x800, so a change to the ClassViewModel alone skips this whole block.
        if ((dirtyFlags & 0x37ffL) != 0) {
            // Each sub-block's mask pairs one observable bit with 0x3000, so it runs when that
            // field fired, when the model was replaced or on invalidateAll. For example, if only
            // slot 0 fires, the flags are 0x1, and 0x1 & 0x3001 is nonzero, so only
            // checkVisibility is re-read.
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableInt checkVisibilityField;
                if (addPartMealViewModel != null) {
                    // read addPartMealViewModel.checkVisibility
                    checkVisibilityField = addPartMealViewModel.getCountVisibility();
                }
                else {
                    checkVisibilityField = null;
                }
                // updateRegistration moves the listener from whatever observable slot 0 held
                // before to this one, and passing null just clears the slot, so with a null model
                // no updates arrive from the old fields.
                updateRegistration(0, checkVisibilityField);
                // checkVisibility keeps its 0 when the field is null, and 0 is View.VISIBLE, so
                // ivCheck and tvCount stay shown when no model is set.
                if (checkVisibilityField != null) {
                    checkVisibility = checkVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<String> descriptionField;
                if (addPartMealViewModel != null) {
                    // read addPartMealViewModel.description
                    descriptionField = addPartMealViewModel.getTitle();
                }
                else {
                    descriptionField = null;
                }
                updateRegistration(1, descriptionField);
                if (descriptionField != null) {
                    descriptionText = descriptionField.get();
                }
                else {
                    descriptionText = null;
                }
            }
            else {
                descriptionText = null;
            }
            // The three booleans come from plain method calls, not observables, so nothing
            // registers for them. They are re-read only when the model is replaced or everything
            // is invalidated, so a change inside the model does not by itself reach llDetail,
            // tvPriceLabel, tvDescription or tvRemark.
            if ((dirtyFlags & 0x3000L) != 0) {
                boolean accuratelySelected;
                boolean countSelected;
                boolean select;
                if (addPartMealViewModel != null) {
                    // read addPartMealViewModel.canModifyItemUnitPrice
                    accuratelySelected = addPartMealViewModel.canModifyItemUnitPrice();
                    // read addPartMealViewModel.hasPersonCount
                    countSelected = addPartMealViewModel.hasPersonCount();
                    // read addPartMealViewModel.isFixedPriceMode
                    select = addPartMealViewModel.isFixedPriceMode();
                }
                else {
                    select = false;
                    countSelected = false;
                    accuratelySelected = false;
                }
                // As in the 0x2800 block, these bits mark the chosen branch on the local copy
                // only.
                if((dirtyFlags & 0x3000L) != 0) {
                    if(accuratelySelected) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x3000L) != 0) {
                    if(countSelected) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3000L) != 0) {
                    if(select) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // A false flag hides the view with GONE rather than INVISIBLE, so the view takes
                // no space in the layout.
                accurateVisibility = accuratelySelected ? android.view.View.VISIBLE : android.view.View.GONE;
                countSelectedVisibility = countSelected ? android.view.View.VISIBLE : android.view.View.GONE;
                selectVisibility = select ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            else {
                // accurateVisibility is applied only under mask 0x3000, so this value never
                // reaches a view; selectVisibility and countSelectedVisibility keep their 0 from
                // the declarations for the same reason.
                accurateVisibility = 0;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableField<String> countField;
                if (addPartMealViewModel != null) {
                    // read addPartMealViewModel.count
                    countField = addPartMealViewModel.getRemark();
                }
                else {
                    countField = null;
                }
                updateRegistration(2, countField);
                if (countField != null) {
                    countText = countField.get();
                }
                else {
                    countText = null;
                }
            }
            else {
                countText = null;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableField<String> prefixField;
                if (addPartMealViewModel != null) {
                    // read addPartMealViewModel.prefixValue
                    prefixField = addPartMealViewModel.getPrefixedAmount();
                }
                else {
                    prefixField = null;
                }
                updateRegistration(3, prefixField);
                // Reads R.string.money_unit_pre through the resources of tvMoneyPrefix on every
                // pass and puts it in front of the field value to form the text of tvMoneyPrefix.
                String prefixValue = prefixField != null ? prefixField.get() : null;
                prefixText = tvMoneyPrefix.getResources().getString(R.string.money_unit_pre) + prefixValue;
            }
            else {
                prefixText = null;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableField<String> totalField;
                if (addPartMealViewModel != null) {
                    // read addPartMealViewModel.total
                    totalField = addPartMealViewModel.getDetail();
                }
                else {
                    totalField = null;
                }
                updateRegistration(4, totalField);
                if (totalField != null) {
                    totalText = totalField.get();
                }
                else {
                    totalText = null;
                }
            }
            else {
                totalText = null;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableInt totalVisibilityField;
                if (addPartMealViewModel != null) {
                    // read addPartMealViewModel.totalVisibility
                    totalVisibilityField = addPartMealViewModel.getOriginalPriceVisibility();
                }
                else {
                    totalVisibilityField = null;
                }
                updateRegistration(5, totalVisibilityField);
                if (totalVisibilityField != null) {
                    totalVisibility = totalVisibilityField.get();
                }
                else {
                    // With no field the visibility falls back to 0, which is View.VISIBLE, so
                    // tvTotal shows.
                    totalVisibility = 0;
                }
            }
            else {
                totalVisibility = 0;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableField<Integer> checkImageField;
                if (addPartMealViewModel != null) {
                    // read addPartMealViewModel.checkImage
                    checkImageField = addPartMealViewModel.getCount();
                }
                else {
                    checkImageField = null;
                }
                updateRegistration(6, checkImageField);
                // safeUnbox turns a null Integer into 0, so a missing field or value passes
                // resource id 0 to setImageResourceId.
                checkImage = ViewDataBinding.safeUnbox(checkImageField != null ? checkImageField.get() : null);
            }
            else {
                checkImage = 0;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableField<String> unitField;
                if (addPartMealViewModel != null) {
                    // read addPartMealViewModel.unitValue
                    unitField = addPartMealViewModel.getUnitText();
                }
                else {
                    unitField = null;
                }
                updateRegistration(7, unitField);
                String unitValue = unitField != null ? unitField.get() : null;
                // Joins the text the same way as the prefix, with R.string.money_unit placed
                // before the unit value for tvPrice.
                unitText = tvPrice.getResources().getString(R.string.money_unit) + unitValue;
            }
            else {
                unitText = null;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableField<String> subtitleField;
                if (addPartMealViewModel != null) {
                    // read addPartMealViewModel.subtitle
                    subtitleField = addPartMealViewModel.getUnitPrice();
                }
                else {
                    subtitleField = null;
                }
                updateRegistration(8, subtitleField);
                if (subtitleField != null) {
                    subtitleText = subtitleField.get();
                }
                else {
                    subtitleText = null;
                }
            }
            else {
                subtitleText = null;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableField<String> labelField;
                if (addPartMealViewModel != null) {
                    // read addPartMealViewModel.label
                    labelField = addPartMealViewModel.getLabel();
                }
                else {
                    labelField = null;
                }
                updateRegistration(9, labelField);
                if (labelField != null) {
                    labelText = labelField.get();
                }
                else {
                    labelText = null;
                }
            }
            else {
                labelText = null;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableField<String> moneyValueField;
                if (addPartMealViewModel != null) {
                    // read addPartMealViewModel.moneyValue
                    moneyValueField = addPartMealViewModel.getAmount();
                }
                else {
                    moneyValueField = null;
                }
                updateRegistration(10, moneyValueField);
                if (moneyValueField != null) {
                    moneyValueText = moneyValueField.get();
                }
                else {
                    moneyValueText = null;
                }
            }
            else {
                moneyValueText = null;
            }
        }
        else {
            // When no bit matches, every value is cleared, but each view write below is guarded by
            // a mask that also fails, so none of these defaults reaches a view.
            descriptionText = null;
            moneyValueText = null;
            checkVisibility = 0;
            countText = null;
            subtitleText = null;
            unitText = null;
            accurateVisibility = 0;
            totalText = null;
            selectVisibility = 0;
            prefixText = null;
            labelText = null;
            countSelectedVisibility = 0;
            totalVisibility = 0;
            checkImage = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {
            // The click wiring depends only on the invalidate-all bit, so it is set on the first
            // pass and after each invalidateAll, not when a model changes; the callback reads the
            // current model at click time, so it needs no rewiring.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.ivAction, mCallback0);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            cn.com.pelribex.cy7.utils.BindingAdapters.setImageResourceId(this.ivCheck, checkImage);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // ivCheck and tvCount share one visibility from slot 0, while the text of tvCount
            // comes from slot 2.
            this.ivCheck.setVisibility(checkVisibility);
            this.tvCount.setVisibility(checkVisibility);
        }
        // llDetail, tvPriceLabel, tvDescription and tvRemark follow the three plain flags; the
        // text of tvDescription is written separately under 0x3002.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.llDetail.setVisibility(countSelectedVisibility);
            this.tvPriceLabel.setVisibility(selectVisibility);
            this.tvDescription.setVisibility(selectVisibility);
            this.tvRemark.setVisibility(accurateVisibility);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.tvLabel, labelText);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.tvDescription, descriptionText);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.tvMoneyValue, moneyValueText);
        }
        // tvMoneyValue takes its text from the AddPartMealViewModel but its visibility from the
        // ClassViewModel, so each part refreshes under its own mask.
        if ((dirtyFlags & 0x2800L) != 0) {
            this.tvMoneyValue.setVisibility(priceTagVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.tvMoneyPrefix, prefixText);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, unitText);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, countText);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotal, totalText);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.tvTotal.setVisibility(totalVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitleText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // addPartMealViewModel != null
        boolean mAddPartMealViewModelJavaLangObjectNull = false;
        // addPartMealViewModel
        cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartMealViewModel addPartMealViewModel = mAddPartMealViewModel;

        // The model is read into a local once, so the null check and the call see the same object;
        // with no model set, the click does nothing. sourceId is not checked because this binding
        // creates only one callback.
        mAddPartMealViewModelJavaLangObjectNull = (addPartMealViewModel) != (null);
        if (mAddPartMealViewModelJavaLangObjectNull) {

            addPartMealViewModel.onActionClick();
        }
    }

    @NonNull
    public static FragmentParkClazzBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent set for the app.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParkClazzBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and is not attached, so the caller must add the
        // root to a container.
        return bind(inflater.inflate(R.layout.fragment_park_clazz, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentParkClazzBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag, and a null tag fails the equals check too;
        // the exception message includes the tag that was found.
        if (!"layout/fragment_park_clazz_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentParkClazzBinding(bindingComponent, view);
    }
}
