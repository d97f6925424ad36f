/*
 * Connects the item-page layout to an ItemPageViewModel. Nine observable properties of the model
 * drive the enabled state of four image buttons, the visibility of two LinearLayouts and the text
 * of five TextViews. The same four buttons call back into the model's quantity methods. Changes
 * travel through mDirtyFlags: setViewModel and the per-field handlers set bits under the instance
 * lock and request a rebind, then executeBindings takes and clears the bits and refreshes only the
 * views whose bits were set. Click callbacks are attached on the pass after invalidateAll, and
 * each click reads mViewModel at that moment.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

/**
 * Implements OnClickListener.Listener so the four callback objects built in the constructor route
 * each click, tagged with a source id, into _internalCallbackOnClick.
 */
public class ItemPageBinding extends ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression; each value is the slot mapBindings fills in
        // the bindings array, after slots 0 to 11, which hold the root and the eleven views that
        // have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 12);
        sViewsWithIds.put(R.id.ctl_toolbar, 13);
        sViewsWithIds.put(R.id.rl_banner, 14);
        sViewsWithIds.put(R.id.iv_scan, 15);
        sViewsWithIds.put(R.id.rv_size, 16);
        sViewsWithIds.put(R.id.divider_size, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.action_bar, 19);
        sViewsWithIds.put(R.id.iv_back, 20);
        sViewsWithIds.put(R.id.tv_back, 21);
        sViewsWithIds.put(R.id.tv_title, 22);
        sViewsWithIds.put(R.id.tv_commit, 23);
        sViewsWithIds.put(R.id.tabLayout, 24);
        sViewsWithIds.put(R.id.viewpager, 25);
        sViewsWithIds.put(R.id.tv_add_temp_method, 26);
        sViewsWithIds.put(R.id.fl_search_method, 27);
        sViewsWithIds.put(R.id.group_ft, 28);
        sViewsWithIds.put(R.id.tv_selected, 29);
        sViewsWithIds.put(R.id.sp_num, 30);
        sViewsWithIds.put(R.id.tv_method_num, 31);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout clContainer;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageView ivTopLeft;
    @NonNull
    public final android.widget.ImageView ivTopRight;
    @NonNull
    public final android.widget.ImageView ivBottomLeft;
    @NonNull
    public final android.widget.ImageView ivBottomRight;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.view.View dividerSize;
    @NonNull
    public final android.widget.FrameLayout flSearchMethod;
    @NonNull
    public final android.widget.FrameLayout groupFt;
    @NonNull
    public final android.widget.LinearLayout llCountGroup;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivScan;
    /**
     * Kept private because it is the root in slot 0; callers reach it through getRoot().
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout rlBanner;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSize;
    @NonNull
    public final android.widget.Space spNum;
    @NonNull
    public final android.widget.TextView tvMethodNum;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvAddTempMethod;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.TextView tvCommit;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final android.widget.TextView tvValue;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView tvSelected;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final cn.com.pelribex.cy7.views.NoScrollViewPager viewPager;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.addorder.item.ItemPageViewModel mViewModel;
    // bits 0x1-0x100 track the observed fields, 0x200 the view model, 0x400 the initial bind
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemPageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of observable slots, local field ids 0 to 8, that updateRegistration and
        // onFieldChange use, one per view-model property.
        super(bindingComponent, root, 9);
        // 32 is the size of the bindings array (slots 0 to 31), filled from the tagged views plus
        // the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.clContainer = (android.support.constraint.ConstraintLayout) bindings[19];
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[12];
        this.ivTopLeft = (android.widget.ImageView) bindings[6];
        // Clears the tag mapBindings used to find this view; only views fed by binding expressions
        // carry such tags, so only they are cleared here.
        this.ivTopLeft.setTag(null);
        this.ivTopRight = (android.widget.ImageView) bindings[10];
        this.ivTopRight.setTag(null);
        this.ivBottomLeft = (android.widget.ImageView) bindings[4];
        this.ivBottomLeft.setTag(null);
        this.ivBottomRight = (android.widget.ImageView) bindings[8];
        this.ivBottomRight.setTag(null);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[13];
        this.dividerSize = (android.view.View) bindings[17];
        this.flSearchMethod = (android.widget.FrameLayout) bindings[27];
        this.groupFt = (android.widget.FrameLayout) bindings[28];
        this.llCountGroup = (android.widget.LinearLayout) bindings[3];
        this.llCountGroup.setTag(null);
        this.llContent = (android.widget.LinearLayout) bindings[7];
        this.llContent.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[20];
        this.ivScan = (android.widget.ImageView) bindings[15];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlBanner = (android.support.constraint.ConstraintLayout) bindings[14];
        this.rvSize = (android.support.v7.widget.RecyclerView) bindings[16];
        this.spNum = (android.widget.Space) bindings[30];
        this.tvMethodNum = (android.widget.TextView) bindings[31];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[24];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[18];
        this.tvAddTempMethod = (android.widget.TextView) bindings[26];
        this.tvBack = (android.widget.TextView) bindings[21];
        this.tvCommit = (android.widget.TextView) bindings[23];
        this.tvName = (android.widget.TextView) bindings[11];
        this.tvName.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[1];
        this.tvSubtitle.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[5];
        this.tvLabel.setTag(null);
        this.tvValue = (android.widget.TextView) bindings[9];
        this.tvValue.setTag(null);
        this.tvTip = (android.widget.TextView) bindings[2];
        this.tvTip.setTag(null);
        this.tvSelected = (android.widget.TextView) bindings[29];
        this.tvTitle = (android.widget.TextView) bindings[22];
        this.viewPager = (cn.com.pelribex.cy7.views.NoScrollViewPager) bindings[25];
        // Stores this binding as the root view's tag so the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Field names and source ids differ: mCallback3 carries 2, mCallback5 3, mCallback2 1 and
        // mCallback4 4; executeBindings and _internalCallbackOnClick should be traced by id.
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Schedules the first pass only after every view and callback field is assigned, since
        // that pass attaches the callbacks to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 alone is enough, because every property block's
                // mask (0x601 through 0x700) includes it, so the next pass reads all nine
                // properties and also attaches the click callbacks.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including bits set after the last executeBindings took
            // its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under, matching
        // the id passed to notifyPropertyChanged in setViewModel. Any other id is reported as not
        // handled, and the variable is dropped.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // A value of another type fails the cast with ClassCastException; null passes and
            // clears the view model.
            setViewModel((cn.com.pelribex.cy7.activity.addorder.item.ItemPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the model and marks bit 0x200, which is in every property block's mask. The next
     * pass therefore re-reads all nine properties from the new model and moves each observable
     * registration to it. Because 0x400 stays clear, the click callbacks are not attached again.
     */
    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.item.ItemPageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells anything observing this binding that the model variable changed, before the rebind
        // runs.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        // Schedules executeBindings rather than running it now, so changes made before the pass
        // share one refresh.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id that executeBindings gave updateRegistration: slot 0 is
        // advanceNumEnabled through slot 8, mainNumVisibility. The object is cast to the type
        // registered for that slot, and an unknown id returns false without marking anything.
        switch (localFieldId) {
            case 0 :
                return onAdvanceNumEnabledChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onAuxUnitTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onAuxNumChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onAuxVisibilityChanged((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onMainNumChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onPriceTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onItemNameChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onAuxEnabledChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onMainNumVisibilityChanged((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // BR._all means the whole observable changed
    private boolean onAdvanceNumEnabledChanged(android.databinding.ObservableBoolean observable, int fieldId) {
        // Only a whole-object change counts; any other field id marks nothing and returns false,
        // so no rebind follows. Bit 0x1 drives the enabled state of ivTopLeft and ivBottomLeft.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives tvTip's text.
     */
    private boolean onAuxUnitTextChanged(android.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives tvValue's text.
     */
    private boolean onAuxNumChanged(android.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives llContent's visibility.
     */
    private boolean onAuxVisibilityChanged(android.databinding.ObservableInt observable, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives tvLabel's text.
     */
    private boolean onMainNumChanged(android.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives tvSubtitle's text.
     */
    private boolean onPriceTextChanged(android.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives tvName's text.
     */
    private boolean onItemNameChanged(android.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the enabled state of ivTopRight and ivBottomRight.
     */
    private boolean onAuxEnabledChanged(android.databinding.ObservableBoolean observable, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives llCountGroup's visibility.
     */
    private boolean onMainNumVisibilityChanged(android.databinding.ObservableInt observable, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.addorder.item.ItemPageViewModel getViewModel() {
        // Returns the last value given to setViewModel or setVariable, possibly null.
        return mViewModel;
    }

    /**
     * Reads each property whose bit, the model bit or the initial bit is set, then applies only
     * the matching view updates. The read phase and the apply phase test the same masks, so a view
     * is updated only when its value was read in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a change that arrives while
            // views are being updated sets fresh bits and a fresh rebind, instead of being wiped
            // by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        ItemPageViewModel viewModel = mViewModel;
        // Defaults used when the model or a property is null: buttons end up disabled, both groups
        // get visibility 0 (View.VISIBLE), and texts are set to null.
        boolean advanceNumEnabled = false;
        boolean auxEnabled = false;
        int mainNumVisibility = 0;
        int auxVisibility = 0;
        String viewModelPriceTextGet = null;
        String viewModelAuxUnitTextGet = null;
        String viewModelMainNumGet = null;
        String viewModelAuxNumGet = null;
        String viewModelItemNameGet = null;

        // 0x7ff covers all eleven bits; when none is set, every property read is skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each block runs when its own bit, 0x200 or 0x400 is set. For example, dirtyFlags
            // 0x40 after an item-name change passes only the 0x640 test, so only getItemName is
            // read and only tvName is updated below.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableBoolean viewModelAdvanceNumEnabled = null;
                if (viewModel != null) {
                    viewModelAdvanceNumEnabled = viewModel.getAdvanceNumEnabled();
                }
                // Moves slot 0's listener to the current observable, or drops it when the model or
                // property is null, so a replaced model's observables stop marking this binding;
                // it comes before get() so a later change still sets bit 0x1.
                updateRegistration(0, viewModelAdvanceNumEnabled);
                if (viewModelAdvanceNumEnabled != null) {
                    advanceNumEnabled = viewModelAdvanceNumEnabled.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<String> viewModelAuxUnitText = null;
                if (viewModel != null) {
                    viewModelAuxUnitText = viewModel.getAuxUnitText();
                }
                updateRegistration(1, viewModelAuxUnitText);
                if (viewModelAuxUnitText != null) {
                    viewModelAuxUnitTextGet = viewModelAuxUnitText.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<String> viewModelAuxNum = null;
                if (viewModel != null) {
                    viewModelAuxNum = viewModel.getAuxNum();
                }
                updateRegistration(2, viewModelAuxNum);
                if (viewModelAuxNum != null) {
                    viewModelAuxNumGet = viewModelAuxNum.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableInt viewModelAuxVisibility = null;
                if (viewModel != null) {
                    viewModelAuxVisibility = viewModel.getAuxVisibility();
                }
                updateRegistration(3, viewModelAuxVisibility);
                if (viewModelAuxVisibility != null) {
                    auxVisibility = viewModelAuxVisibility.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<String> viewModelMainNum = null;
                if (viewModel != null) {
                    viewModelMainNum = viewModel.getMainNum();
                }
                updateRegistration(4, viewModelMainNum);
                if (viewModelMainNum != null) {
                    viewModelMainNumGet = viewModelMainNum.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<String> viewModelPriceText = null;
                if (viewModel != null) {
                    viewModelPriceText = viewModel.getPriceText();
                }
                updateRegistration(5, viewModelPriceText);
                if (viewModelPriceText != null) {
                    viewModelPriceTextGet = viewModelPriceText.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<String> viewModelItemName = null;
                if (viewModel != null) {
                    viewModelItemName = viewModel.getItemName();
                }
                updateRegistration(6, viewModelItemName);
                if (viewModelItemName != null) {
                    viewModelItemNameGet = viewModelItemName.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableBoolean viewModelAuxEnabled = null;
                if (viewModel != null) {
                    viewModelAuxEnabled = viewModel.getAuxEnabled();
                }
                updateRegistration(7, viewModelAuxEnabled);
                if (viewModelAuxEnabled != null) {
                    auxEnabled = viewModelAuxEnabled.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableInt viewModelMainNumVisibility = null;
                if (viewModel != null) {
                    viewModelMainNumVisibility = viewModel.getMainNumVisibility();
                }
                updateRegistration(8, viewModelMainNumVisibility);
                if (viewModelMainNumVisibility != null) {
                    mainNumVisibility = viewModelMainNumVisibility.get();
                }
            }
        }
        // Only on the initial pass: ivTopLeft gets id 2 (increaseQty), ivTopRight id 4
        // (increaseAuxQty), ivBottomLeft id 1 (decreaseQty) and ivBottomRight id 3
        // (decreaseAuxQty).
        if ((dirtyFlags & 0x400L) != 0) {
            BindingAdapters.setDebouncedClick(this.ivTopLeft, mCallback3);
            BindingAdapters.setDebouncedClick(this.ivTopRight, mCallback4);
            BindingAdapters.setDebouncedClick(this.ivBottomLeft, mCallback2);
            BindingAdapters.setDebouncedClick(this.ivBottomRight, mCallback5);
        }
        // One flag enables or disables both left-hand buttons together, ivTopLeft and
        // ivBottomLeft.
        if ((dirtyFlags & 0x601L) != 0) {
            this.ivTopLeft.setEnabled(advanceNumEnabled);
            this.ivBottomLeft.setEnabled(advanceNumEnabled);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.ivTopRight.setEnabled(auxEnabled);
            this.ivBottomRight.setEnabled(auxEnabled);
        }
        // The ObservableInt value goes straight to setVisibility, so the model must hold
        // View.VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0x700L) != 0) {
            this.llCountGroup.setVisibility(mainNumVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.llContent.setVisibility(auxVisibility);
        }
        // Each text view follows its own bit; with the model null, the text is set to null.
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, viewModelItemNameGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.tvLabel, viewModelMainNumGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.tvValue, viewModelAuxNumGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.tvTip, viewModelAuxUnitTextGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the callbacks built in the constructor. Every case reads mViewModel
        // at click time and does nothing while it is null.
        switch(sourceId) {
            case 1: {
                // ViewModel
                cn.com.pelribex.cy7.activity.addorder.item.ItemPageViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {





                    // Id 1, attached to ivBottomLeft.
                    ViewModel.decreaseQty();
                }
                break;
            }
            case 4: {
                // ViewModel
                cn.com.pelribex.cy7.activity.addorder.item.ItemPageViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {





                    // Id 4, attached to ivTopRight.
                    ViewModel.increaseAuxQty();
                }
                break;
            }
            case 3: {
                // ViewModel
                cn.com.pelribex.cy7.activity.addorder.item.ItemPageViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {





                    // Id 3, attached to ivBottomRight.
                    ViewModel.decreaseAuxQty();
                }
                break;
            }
            case 2: {
                // ViewModel
                cn.com.pelribex.cy7.activity.addorder.item.ItemPageViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {





                    // Id 2, attached to ivTopLeft.
                    ViewModel.increaseQty();
                }
                break;
            }
        }
    }
}
