/*
 * Binds the fragment_setting_funtion layout's views to a FunctionViewModel and a SettingMainModel.
 * The constructor pulls the views out of the inflated tree into fields, the setters and observable
 * callbacks set bits in a shared dirty mask, and executeBindings later reads the models and writes
 * values only into the views whose bits are set. Each of nineteen observables on the function
 * model owns one bit (0 to 18), the two model setters own bits 19 and 20, and invalidateAll owns
 * bit 21. Clicks and text watching go through cached listener objects that forward to model
 * methods, and bind checks the root tag before construction.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.setting.FunctionViewModel;
import cn.com.pelribex.cy7.activity.setting.SettingMainModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;
import cn.com.pelribex.cy7.views.SwitchTextView;

/**
 * Extends ViewDataBinding, which schedules executeBindings after requestRebind; every read and
 * write of mDirtyFlags here locks on this instance.
 */
public class FragmentSettingFunctionBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expressions to their slots in the bindings array;
     * they use slots 25 to 29, after the 25 slots (0 to 24) used by tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 25);
        sViewsWithIds.put(R.id.iv_arrow_sort, 26);
        sViewsWithIds.put(R.id.tv_tencent_x5_tip, 27);
        sViewsWithIds.put(R.id.ll_quick, 28);
        sViewsWithIds.put(R.id.iv_arrow_type, 29);
    }
    @NonNull
    public final EditText editTextPrimary;
    @NonNull
    public final EditText editTextSecondary;
    @NonNull
    public final RelativeLayout rowFirst;
    @NonNull
    public final RelativeLayout rowSecond;
    @NonNull
    public final ImageView ivArrowSort;
    @NonNull
    public final ImageView ivArrowType;
    @NonNull
    public final ImageView ivSettingMain;
    @NonNull
    public final ImageView ivFirstAction;
    @NonNull
    public final ImageView ivSecondAction;
    @NonNull
    public final LinearLayout llQuick;
    /**
     * The model behind bits 0 to 19; when it is null, the next rebind leaves the switches
     * unchecked, the texts null and the click handlers cleared.
     */
    @Nullable
    private FunctionViewModel functionViewModel;
    /**
     * Backs only the ivSettingMain click; set through setSettingMainViewModel or through
     * setVariable with BR.mainModel.
     */
    @Nullable
    private SettingMainModel settingMainViewModel;
    /**
     * Private, so outside code cannot reach this view or rlQuick through the binding; rlQuick only
     * ever gets its visibility from the model.
     */
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final RelativeLayout rlQuick;
    @NonNull
    public final SwitchTextView switchFirst;
    @NonNull
    public final SwitchTextView switchSecond;
    @NonNull
    public final SwitchTextView switchThird;
    @NonNull
    public final SwitchTextView switchFourth;
    @NonNull
    public final SwitchTextView switchFifth;
    @NonNull
    public final SwitchTextView switchSixth;
    @NonNull
    public final SwitchTextView switchSeventh;
    @NonNull
    public final SwitchTextView switchEighth;
    @NonNull
    public final SwitchTextView switchNinth;
    @NonNull
    public final SwitchTextView switchTenth;
    @NonNull
    public final SwitchTextView switchEleventh;
    @NonNull
    public final SwitchTextView switchTwelfth;
    @NonNull
    public final SwitchTextView switchThirteenth;
    @NonNull
    public final TextView tvSortLabel;
    @NonNull
    public final TextView tvTypeValue;
    @NonNull
    public final TextView tvTencentTip;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    /**
     * Cached listener instances, created on the first rebind that has a non-null function model
     * and re-pointed at the current model whenever bit 19 or 21 is set. The letters in the field
     * names and the type names differ for B, C and D, so trace a click by its type.
     */
    private FunctionAClickListener clickListenerA;
    private FunctionCClickListener clickListenerB;
    private FunctionDClickListener clickListenerC;
    private FunctionBClickListener clickListenerD;
    /**
     * Forwarder for ivSettingMain, created lazily in executeBindings in the same way as the four
     * above.
     */
    private SettingMainClickListener settingClickListener;
    /**
     * The watcher now attached to editTextSecondary, kept so that the next swap can take exactly
     * that one off; starts null.
     */
    private TextWatcher boundCountWatcher;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Expects a root inflated from fragment_setting_funtion with its binding tags in place; bind
     * checks the root tag before it calls here.
     */
    public FragmentSettingFunctionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 19 is the number of observable local ids, matching cases 0 to 18 of onFieldChange and
        // the ids passed to updateRegistration.
        super(bindingComponent, root, 19);
        // 30 is the size of the slot array, covering tagged views 0 to 24 and id-only views 25 to
        // 29.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.editTextPrimary = (EditText) bindings[19];
        // Clearing the tag after lookup frees the view's tag; the id-only views in slots 25 to 29
        // had no binding tag and are not cleared.
        this.editTextPrimary.setTag(null);
        this.editTextSecondary = (EditText) bindings[18];
        this.editTextSecondary.setTag(null);
        this.rowFirst = (RelativeLayout) bindings[5];
        this.rowFirst.setTag(null);
        this.rowSecond = (RelativeLayout) bindings[23];
        this.rowSecond.setTag(null);
        this.ivArrowSort = (ImageView) bindings[26];
        this.ivArrowType = (ImageView) bindings[29];
        this.ivSettingMain = (ImageView) bindings[1];
        this.ivSettingMain.setTag(null);
        this.ivFirstAction = (ImageView) bindings[11];
        this.ivFirstAction.setTag(null);
        this.ivSecondAction = (ImageView) bindings[9];
        this.ivSecondAction.setTag(null);
        this.llQuick = (LinearLayout) bindings[28];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rlQuick = (RelativeLayout) bindings[15];
        this.rlQuick.setTag(null);
        this.switchFirst = (SwitchTextView) bindings[14];
        this.switchFirst.setTag(null);
        this.switchSecond = (SwitchTextView) bindings[16];
        this.switchSecond.setTag(null);
        this.switchThird = (SwitchTextView) bindings[21];
        this.switchThird.setTag(null);
        this.switchFourth = (SwitchTextView) bindings[3];
        this.switchFourth.setTag(null);
        this.switchFifth = (SwitchTextView) bindings[4];
        this.switchFifth.setTag(null);
        this.switchSixth = (SwitchTextView) bindings[2];
        this.switchSixth.setTag(null);
        this.switchSeventh = (SwitchTextView) bindings[7];
        this.switchSeventh.setTag(null);
        this.switchEighth = (SwitchTextView) bindings[8];
        this.switchEighth.setTag(null);
        this.switchNinth = (SwitchTextView) bindings[22];
        this.switchNinth.setTag(null);
        this.switchTenth = (SwitchTextView) bindings[20];
        this.switchTenth.setTag(null);
        this.switchEleventh = (SwitchTextView) bindings[12];
        this.switchEleventh.setTag(null);
        this.switchTwelfth = (SwitchTextView) bindings[13];
        this.switchTwelfth.setTag(null);
        this.switchThirteenth = (SwitchTextView) bindings[17];
        this.switchThirteenth.setTag(null);
        this.tvSortLabel = (TextView) bindings[10];
        this.tvSortLabel.setTag(null);
        this.tvTypeValue = (TextView) bindings[6];
        this.tvTypeValue.setTag(null);
        this.tvTencentTip = (TextView) bindings[27];
        this.tvTitle = (TextView) bindings[25];
        this.tvSubtitle = (TextView) bindings[24];
        this.tvSubtitle.setTag(null);
        // Marks the root as belonging to this binding so a later lookup from the view can find it.
        setRootTag(root);
        // Sets bit 21 so the first executeBindings pass writes every view, even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because bit 21 (0x200000) is in every mask tested in
            // executeBindings, which makes any pending bits redundant.
            mDirtyFlags = 0x200000L;
        }
        // Queues executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bit 21; the flags are cleared only when
            // executeBindings takes its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.functionViewModel and BR.mainModel are data-binding variable ids; any other id returns false so the caller can
        // tell the variable was not taken.
        if (cn.com.pelribex.cy7.BR.functionViewModel == variableId) {
            setFunctionViewModel((FunctionViewModel) variable);
        } else if (cn.com.pelribex.cy7.BR.mainModel == variableId) {
            setSettingMainViewModel((SettingMainModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Storing the model is not enough on its own: bit 19 (0x80000) makes the next pass re-read
     * every observable of the new model and re-point the listeners. Example: 0x80000 & 0x280001 is
     * nonzero, so switchEleventh is rebound even though showGiftOrder itself never fired.
     */
    public void setFunctionViewModel(@Nullable FunctionViewModel functionViewModel) {
        this.functionViewModel = functionViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        // Notifies callbacks registered on this binding object itself that the variable changed.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.functionViewModel);
        super.requestRebind();
    }

    /**
     * Sets bit 20 (0x100000), which falls outside the 0x2fffff gate in executeBindings. A pass
     * caused only by this setter therefore skips every function-model read and rebinds just
     * ivSettingMain, through the 0x300000 check.
     */
    public void setSettingMainViewModel(@Nullable SettingMainModel settingMainViewModel) {
        this.settingMainViewModel = settingMainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.mainModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onShowGiftOrderChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onEmployeeEnabledChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onSaleTypeTextChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onFastOrderChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onManageTableChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onDemoChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onAutoNoChanged((ObservableBoolean) object, fieldId);
            case 7:
                return onPrintAddOrderChanged((ObservableBoolean) object, fieldId);
            case 8:
                return onShowConsumeChanged((ObservableBoolean) object, fieldId);
            case 9:
                return onUseTencentX5Changed((ObservableBoolean) object, fieldId);
            case 10:
                return onMemberPriceChanged((ObservableBoolean) object, fieldId);
            case 11:
                return onMinLimitTextChanged((ObservableField<String>) object, fieldId);
            case 12:
                return onCountTextChanged((ObservableField<String>) object, fieldId);
            case 13:
                return onSimpleOrderingChanged((ObservableBoolean) object, fieldId);
            case 14:
                return onMaxLimitTextChanged((ObservableField<String>) object, fieldId);
            case 15:
                return onShowItemStatusChanged((ObservableBoolean) object, fieldId);
            case 16:
                return onPrintReserveChanged((ObservableBoolean) object, fieldId);
            case 17:
                return onSaveEmployeeChanged((ObservableBoolean) object, fieldId);
            case 18:
                return onSortTypeTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Example: toggling showGiftOrder arrives here, sets 0x1, and the next pass passes only the
     * 0x280001 tests, so only switchEleventh's checked state is written.
     */
    private boolean onShowGiftOrderChanged(ObservableBoolean showGiftOrder, int fieldId) {
        // BR._all means the whole observable changed; other property ids are ignored and return
        // false, so no rebind is requested.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 controls switchFifth's visibility and not its checked state, which comes from demo.
     */
    private boolean onEmployeeEnabledChanged(ObservableBoolean employeeEnabled, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4; the new text goes to tvTypeValue.
     */
    private boolean onSaleTypeTextChanged(ObservableField<String> saleTypeText, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFastOrderChanged(ObservableBoolean fastOrder, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onManageTableChanged(ObservableBoolean manageTable, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onDemoChanged(ObservableBoolean demo, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onAutoNoChanged(ObservableBoolean autoNo, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onPrintAddOrderChanged(ObservableBoolean printAddOrder, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowConsumeChanged(ObservableBoolean showConsume, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 drives switchSecond's checked state.
     */
    private boolean onUseTencentX5Changed(ObservableBoolean useTencentX5, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onMemberPriceChanged(ObservableBoolean memberPrice, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 feeds editTextSecondary, the same EditText that carries the count watcher.
     */
    private boolean onMinLimitTextChanged(ObservableField<String> minLimitText, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 feeds tvSubtitle.
     */
    private boolean onCountTextChanged(ObservableField<String> countText, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onSimpleOrderingChanged(ObservableBoolean simpleOrdering, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 feeds editTextPrimary.
     */
    private boolean onMaxLimitTextChanged(ObservableField<String> maxLimitText, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowItemStatusChanged(ObservableBoolean showItemStatus, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onPrintReserveChanged(ObservableBoolean printReserve, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 drives switchFirst's checked state.
     */
    private boolean onSaveEmployeeChanged(ObservableBoolean saveEmployee, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40000 is the highest observable bit; 0x40000 | 0x280000 gives the 0x2c0000 mask used
     * for tvSortLabel.
     */
    private boolean onSortTypeTextChanged(ObservableField<String> sortTypeText, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public FunctionViewModel getFunctionViewModel() {
        return functionViewModel;
    }

    @Nullable
    public SettingMainModel getSettingMainViewModel() {
        return settingMainViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a change that lands during the pass
            // sets fresh bits for the next pass and is not wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model or an observable is null: booleans false, texts null,
        // listeners null and visibilities 0, which equals View.VISIBLE.
        boolean showGiftOrder = false;
        int employeeVisibility = 0;
        String saleTypeText = null;
        boolean fastOrder = false;
        FunctionAClickListener firstActionClick = null;
        FunctionCClickListener firstRowClick = null;
        FunctionDClickListener secondRowClick = null;
        FunctionBClickListener secondActionClick = null;
        SwitchTextView.OnSwitchChangedListener switchListener = null;
        TextWatcher countWatcher = null;
        int legacyVisibility = 0;
        boolean manageTable = false;
        boolean demo = false;
        boolean autoNo = false;
        boolean printAddOrder = false;
        boolean showConsume = false;
        boolean useTencentX5 = false;
        boolean memberPrice = false;
        String minLimitText = null;
        String countText = null;
        boolean simpleOrdering = false;
        String maxLimitText = null;
        boolean showItemStatus = false;
        boolean printReserve = false;
        boolean saveEmployee = false;
        String sortTypeText = null;
        SettingMainClickListener settingClick = null;

        // 0x2fffff covers bits 0 to 19 plus bit 21 and leaves out bit 20, so a pass caused only by
        // the main model skips this whole block.
        if ((dirtyFlags & 0x2fffffL) != 0) {
            // Each observable block runs when its own bit, bit 19 (new function model) or bit 21
            // (invalidate all) is set: 0x280001 = 0x200000 | 0x80000 | 0x1.
            if ((dirtyFlags & 0x280001L) != 0) {
                ObservableBoolean showGiftOrderObservable = functionViewModel != null ? functionViewModel.showGiftOrder : null;
                // Registers the current observable under local id 0 so its changes come back
                // through onFieldChange case 0; with a null model, null is registered, which drops
                // the subscription to the old observable.
                updateRegistration(0, showGiftOrderObservable);
                if (showGiftOrderObservable != null) {
                    showGiftOrder = showGiftOrderObservable.get();
                }
            }
            if ((dirtyFlags & 0x280002L) != 0) {
                ObservableBoolean employeeEnabledObservable = functionViewModel != null ? functionViewModel.employeeEnabled : null;
                updateRegistration(1, employeeEnabledObservable);
                boolean employeeEnabled = false;
                if (employeeEnabledObservable != null) {
                    employeeEnabled = employeeEnabledObservable.get();
                }
                if ((dirtyFlags & 0x280002L) != 0) {
                    if (employeeEnabled) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // Example: a null model leaves employeeEnabled false, which gives View.GONE, so
                // switchFifth is hidden instead of being left at the VISIBLE default.
                employeeVisibility = employeeEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x280004L) != 0) {
                ObservableField<String> saleTypeTextObservable = functionViewModel != null ? functionViewModel.saleTypeText : null;
                updateRegistration(2, saleTypeTextObservable);
                if (saleTypeTextObservable != null) {
                    saleTypeText = saleTypeTextObservable.get();
                }
            }
            if ((dirtyFlags & 0x280008L) != 0) {
                ObservableBoolean fastOrderObservable = functionViewModel != null ? functionViewModel.fastOrder : null;
                updateRegistration(3, fastOrderObservable);
                if (fastOrderObservable != null) {
                    fastOrder = fastOrderObservable.get();
                }
            }
            // Runs only on bit 19 or 21 with a non-null model. With a null model every listener
            // local stays null, so the setters below clear the click handlers and switch
            // listeners, and rlQuick gets visibility 0 (View.VISIBLE).
            if ((dirtyFlags & 0x280000L) != 0 && functionViewModel != null) {
                // listener instances are cached and reused across rebinds
                if (clickListenerA == null) {
                    clickListenerA = new FunctionAClickListener();
                }
                // The model is non-null here, so setModel returns the cached instance itself, now
                // pointing at this model.
                firstActionClick = clickListenerA.setModel(functionViewModel);
                if (clickListenerB == null) {
                    clickListenerB = new FunctionCClickListener();
                }
                firstRowClick = clickListenerB.setModel(functionViewModel);
                if (clickListenerC == null) {
                    clickListenerC = new FunctionDClickListener();
                }
                secondRowClick = clickListenerC.setModel(functionViewModel);
                if (clickListenerD == null) {
                    clickListenerD = new FunctionBClickListener();
                }
                secondActionClick = clickListenerD.setModel(functionViewModel);
                // One listener object from the model is handed to all thirteen switches below.
                switchListener = functionViewModel.getSwitchListener();
                // createCountWatcher is called on every model swap; the watcher added earlier is
                // removed below before the new one is added, so only one stays on
                // editTextSecondary.
                countWatcher = functionViewModel.createCountWatcher();
                // Read once per model swap and not observed, so a later change inside the model
                // reaches rlQuick only after setFunctionViewModel or invalidateAll.
                legacyVisibility = functionViewModel.getLegacyVisibility();
            }
            if ((dirtyFlags & 0x280010L) != 0) {
                ObservableBoolean manageTableObservable = functionViewModel != null ? functionViewModel.manageTable : null;
                updateRegistration(4, manageTableObservable);
                if (manageTableObservable != null) {
                    manageTable = manageTableObservable.get();
                }
            }
            if ((dirtyFlags & 0x280020L) != 0) {
                ObservableBoolean demoObservable = functionViewModel != null ? functionViewModel.demo : null;
                updateRegistration(5, demoObservable);
                if (demoObservable != null) {
                    demo = demoObservable.get();
                }
            }
            if ((dirtyFlags & 0x280040L) != 0) {
                ObservableBoolean autoNoObservable = functionViewModel != null ? functionViewModel.autoNo : null;
                updateRegistration(6, autoNoObservable);
                if (autoNoObservable != null) {
                    autoNo = autoNoObservable.get();
                }
            }
            if ((dirtyFlags & 0x280080L) != 0) {
                ObservableBoolean printAddOrderObservable = functionViewModel != null ? functionViewModel.printAddOrder : null;
                updateRegistration(7, printAddOrderObservable);
                if (printAddOrderObservable != null) {
                    printAddOrder = printAddOrderObservable.get();
                }
            }
            if ((dirtyFlags & 0x280100L) != 0) {
                ObservableBoolean showConsumeObservable = functionViewModel != null ? functionViewModel.showConsume : null;
                updateRegistration(8, showConsumeObservable);
                if (showConsumeObservable != null) {
                    showConsume = showConsumeObservable.get();
                }
            }
            if ((dirtyFlags & 0x280200L) != 0) {
                ObservableBoolean useTencentX5Observable = functionViewModel != null ? functionViewModel.useTencentX5 : null;
                updateRegistration(9, useTencentX5Observable);
                if (useTencentX5Observable != null) {
                    useTencentX5 = useTencentX5Observable.get();
                }
            }
            if ((dirtyFlags & 0x280400L) != 0) {
                ObservableBoolean memberPriceObservable = functionViewModel != null ? functionViewModel.memberPrice : null;
                updateRegistration(10, memberPriceObservable);
                if (memberPriceObservable != null) {
                    memberPrice = memberPriceObservable.get();
                }
            }
            if ((dirtyFlags & 0x280800L) != 0) {
                ObservableField<String> minLimitTextObservable = functionViewModel != null ? functionViewModel.minLimitText : null;
                updateRegistration(11, minLimitTextObservable);
                if (minLimitTextObservable != null) {
                    minLimitText = minLimitTextObservable.get();
                }
            }
            if ((dirtyFlags & 0x281000L) != 0) {
                ObservableField<String> countTextObservable = functionViewModel != null ? functionViewModel.countText : null;
                updateRegistration(12, countTextObservable);
                if (countTextObservable != null) {
                    countText = countTextObservable.get();
                }
            }
            if ((dirtyFlags & 0x282000L) != 0) {
                ObservableBoolean simpleOrderingObservable = functionViewModel != null ? functionViewModel.simpleOrdering : null;
                updateRegistration(13, simpleOrderingObservable);
                if (simpleOrderingObservable != null) {
                    simpleOrdering = simpleOrderingObservable.get();
                }
            }
            if ((dirtyFlags & 0x284000L) != 0) {
                ObservableField<String> maxLimitTextObservable = functionViewModel != null ? functionViewModel.maxLimitText : null;
                updateRegistration(14, maxLimitTextObservable);
                if (maxLimitTextObservable != null) {
                    maxLimitText = maxLimitTextObservable.get();
                }
            }
            if ((dirtyFlags & 0x288000L) != 0) {
                ObservableBoolean showItemStatusObservable = functionViewModel != null ? functionViewModel.showItemStatus : null;
                updateRegistration(15, showItemStatusObservable);
                if (showItemStatusObservable != null) {
                    showItemStatus = showItemStatusObservable.get();
                }
            }
            if ((dirtyFlags & 0x290000L) != 0) {
                ObservableBoolean printReserveObservable = functionViewModel != null ? functionViewModel.printReserve : null;
                updateRegistration(16, printReserveObservable);
                if (printReserveObservable != null) {
                    printReserve = printReserveObservable.get();
                }
            }
            if ((dirtyFlags & 0x2a0000L) != 0) {
                ObservableBoolean saveEmployeeObservable = functionViewModel != null ? functionViewModel.saveEmployee : null;
                updateRegistration(17, saveEmployeeObservable);
                if (saveEmployeeObservable != null) {
                    saveEmployee = saveEmployeeObservable.get();
                }
            }
            if ((dirtyFlags & 0x2c0000L) != 0) {
                ObservableField<String> sortTypeTextObservable = functionViewModel != null ? functionViewModel.sortTypeText : null;
                updateRegistration(18, sortTypeTextObservable);
                if (sortTypeTextObservable != null) {
                    sortTypeText = sortTypeTextObservable.get();
                }
            }
        }
        // Needs bit 20 or 21 and a non-null main model; otherwise settingClick stays null and the
        // click on ivSettingMain is cleared.
        if ((dirtyFlags & 0x300000L) != 0 && settingMainViewModel != null) {
            if (settingClickListener == null) {
                settingClickListener = new SettingMainClickListener();
            }
            settingClick = settingClickListener.setModel(settingMainViewModel);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
        // writing back the value just typed does not reset the field.
        if ((dirtyFlags & 0x284000L) != 0) {
            TextViewBindingAdapter.setText(this.editTextPrimary, maxLimitText);
        }
        if ((dirtyFlags & 0x280800L) != 0) {
            TextViewBindingAdapter.setText(this.editTextSecondary, minLimitText);
        }
        // Listener wiring runs only on bit 19 or 21, so observable changes alone never reattach
        // the watcher or the click handlers.
        if ((dirtyFlags & 0x280000L) != 0) {
            // The result is stored in boundCountWatcher for the following swap.
            boundCountWatcher = BindingAdapters.swapTextWatcher(this.editTextSecondary, boundCountWatcher, countWatcher);
            // Example: rowFirst forwards to loadSortTypes through FunctionCClickListener and
            // rowSecond forwards to loadSaleTypes through FunctionDClickListener; the two action
            // icons go to decreaseCount and increaseCount.
            BindingAdapters.setDebouncedClick(this.rowFirst, firstRowClick);
            BindingAdapters.setDebouncedClick(this.rowSecond, secondRowClick);
            BindingAdapters.setDebouncedClick(this.ivFirstAction, firstActionClick);
            BindingAdapters.setDebouncedClick(this.ivSecondAction, secondActionClick);
            this.rlQuick.setVisibility(legacyVisibility);
            this.switchFirst.setOnSwitchChangedListener(switchListener);
            this.switchSecond.setOnSwitchChangedListener(switchListener);
            this.switchThird.setOnSwitchChangedListener(switchListener);
            this.switchFourth.setOnSwitchChangedListener(switchListener);
            this.switchFifth.setOnSwitchChangedListener(switchListener);
            this.switchSixth.setOnSwitchChangedListener(switchListener);
            this.switchSeventh.setOnSwitchChangedListener(switchListener);
            this.switchEighth.setOnSwitchChangedListener(switchListener);
            this.switchNinth.setOnSwitchChangedListener(switchListener);
            this.switchTenth.setOnSwitchChangedListener(switchListener);
            this.switchEleventh.setOnSwitchChangedListener(switchListener);
            this.switchTwelfth.setOnSwitchChangedListener(switchListener);
            this.switchThirteenth.setOnSwitchChangedListener(switchListener);
        }
        if ((dirtyFlags & 0x300000L) != 0) {
            BindingAdapters.setDebouncedClick(this.ivSettingMain, settingClick);
        }
        // Checked states are written one bit at a time: a saveEmployee change (0x20000) passes
        // only the 0x2a0000 test and touches only switchFirst.
        if ((dirtyFlags & 0x2a0000L) != 0) {
            this.switchFirst.setChecked(saveEmployee);
        }
        if ((dirtyFlags & 0x280200L) != 0) {
            this.switchSecond.setChecked(useTencentX5);
        }
        if ((dirtyFlags & 0x280008L) != 0) {
            this.switchThird.setChecked(fastOrder);
        }
        if ((dirtyFlags & 0x280400L) != 0) {
            this.switchFourth.setChecked(memberPrice);
        }
        if ((dirtyFlags & 0x280020L) != 0) {
            this.switchFifth.setChecked(demo);
        }
        // switchFifth takes its checked state from demo and its visibility from employeeEnabled,
        // under separate masks.
        if ((dirtyFlags & 0x280002L) != 0) {
            this.switchFifth.setVisibility(employeeVisibility);
        }
        if ((dirtyFlags & 0x280080L) != 0) {
            this.switchSixth.setChecked(printAddOrder);
        }
        if ((dirtyFlags & 0x290000L) != 0) {
            this.switchSeventh.setChecked(printReserve);
        }
        if ((dirtyFlags & 0x282000L) != 0) {
            this.switchEighth.setChecked(simpleOrdering);
        }
        if ((dirtyFlags & 0x280010L) != 0) {
            this.switchNinth.setChecked(manageTable);
        }
        if ((dirtyFlags & 0x288000L) != 0) {
            this.switchTenth.setChecked(showItemStatus);
        }
        if ((dirtyFlags & 0x280001L) != 0) {
            this.switchEleventh.setChecked(showGiftOrder);
        }
        if ((dirtyFlags & 0x280100L) != 0) {
            this.switchTwelfth.setChecked(showConsume);
        }
        if ((dirtyFlags & 0x280040L) != 0) {
            this.switchThirteenth.setChecked(autoNo);
        }
        if ((dirtyFlags & 0x2c0000L) != 0) {
            TextViewBindingAdapter.setText(this.tvSortLabel, sortTypeText);
        }
        if ((dirtyFlags & 0x280004L) != 0) {
            TextViewBindingAdapter.setText(this.tvTypeValue, saleTypeText);
        }
        if ((dirtyFlags & 0x281000L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, countText);
        }
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    @NonNull
    public static FragmentSettingFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container itself.
        return bind(inflater.inflate(R.layout.fragment_setting_funtion, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSettingFunctionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from another layout, or one with
        // no tag, fails here with its tag in the message instead of failing on a cast in the
        // constructor.
        if (!"layout/fragment_setting_funtion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingFunctionBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to onBackClick on the current SettingMainModel; because setModel returns
     * null for a null model, executeBindings can clear the view's handler with the same call.
     */
    public static class SettingMainClickListener implements View.OnClickListener {
        private SettingMainModel value;

        public SettingMainClickListener setModel(SettingMainModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is never null while this instance is attached, because setModel returns null
            // instead of this for a null model and executeBindings calls it only with a non-null
            // one.
            this.value.onBackClick(arg0);
        }
    }

    /**
     * Forwards to increaseCount; attached to ivSecondAction.
     */
    public static class FunctionBClickListener implements View.OnClickListener {
        private FunctionViewModel value;

        public FunctionBClickListener setModel(FunctionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.increaseCount(arg0);
        }
    }

    /**
     * Forwards to loadSaleTypes; attached to rowSecond.
     */
    public static class FunctionDClickListener implements View.OnClickListener {
        private FunctionViewModel value;

        public FunctionDClickListener setModel(FunctionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.loadSaleTypes(arg0);
        }
    }

    /**
     * Forwards to loadSortTypes; attached to rowFirst.
     */
    public static class FunctionCClickListener implements View.OnClickListener {
        private FunctionViewModel value;

        public FunctionCClickListener setModel(FunctionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.loadSortTypes(arg0);
        }
    }

    /**
     * Forwards to decreaseCount; attached to ivFirstAction.
     */
    public static class FunctionAClickListener implements View.OnClickListener {
        private FunctionViewModel value;

        public FunctionAClickListener setModel(FunctionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.decreaseCount(arg0);
        }
    }
}
