/*
 * Binds the bottom status bar layout to two models. A DepositSelectGuestBottomViewModel supplies
 * ten String observable fields that fill the count TextViews. A DepositSelectGuestViewModel
 * receives clicks from ten group layouts through one shared BottomClickListener. Setters and field
 * callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings then takes and
 * clears the flags under the lock and rewrites only what they cover. Bits 0x1 through 0x200 are
 * the ten observable slots, 0x400 is the bottom model, 0x800 is the click model and 0x1000 is a
 * full invalidation, so count texts depend only on the bottom model and listeners only on the
 * click model.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.main.deposit.guest.DepositSelectGuestBottomViewModel;
import cn.com.pelribex.cy7.activity.main.deposit.guest.DepositSelectGuestViewModel;

public class FragmentDepositSelectGuestBottomBinding extends ViewDataBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-only views take slots 21 to 29 of the bindings array. Slots 0 to 20 hold the root and
        // the views with bound attributes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_free, 21);
        sViewsWithIds.put(R.id.iv_occupy, 22);
        sViewsWithIds.put(R.id.iv_book, 23);
        sViewsWithIds.put(R.id.tv_md, 24);
        sViewsWithIds.put(R.id.iv_close_account, 25);
        sViewsWithIds.put(R.id.iv_clean_up, 26);
        sViewsWithIds.put(R.id.iv_lock, 27);
        sViewsWithIds.put(R.id.iv_part_pay, 28);
        sViewsWithIds.put(R.id.iv_all_pay, 29);
    }
    @NonNull
    public final ImageView ivAllPay;
    @NonNull
    public final ImageView ivBook;
    @NonNull
    public final ImageView ivCleanUp;
    @NonNull
    public final ImageView ivCloseAccount;
    @NonNull
    public final ImageView ivFree;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final ImageView ivOccupy;
    @NonNull
    public final ImageView ivPartPay;
    @NonNull
    public final LinearLayout llAllPayGroup;
    @NonNull
    public final LinearLayout llBookGroup;
    @NonNull
    public final LinearLayout llCleanGroup;
    @NonNull
    public final LinearLayout llCloseGroup;
    @NonNull
    public final LinearLayout llFreeGroup;
    @NonNull
    public final LinearLayout llLockGroup;
    @NonNull
    public final LinearLayout llMdGroup;
    @NonNull
    public final LinearLayout llOccupyGroup;
    @NonNull
    public final LinearLayout llPartGroup;
    @NonNull
    public final LinearLayout llPartPayGroup;
    /**
     * Source of the ten count fields, set through BR.model.
     */
    @Nullable
    private DepositSelectGuestBottomViewModel mBottomViewModel;
    /**
     * Created on first use in executeBindings and then reused. The single instance serves all ten
     * group layouts.
     */
    private BottomClickListener mClickListener;
    /**
     * Target of the group clicks, set through BR.activityViewModel.
     */
    @Nullable
    private DepositSelectGuestViewModel mViewModel;

    @NonNull
    public final HorizontalScrollView svRoot;
    @NonNull
    public final TextView tvAllPayAmount;
    @NonNull
    public final TextView tvAllPayCount;
    @NonNull
    public final TextView tvBookCount;
    @NonNull
    public final TextView tvCleanCount;
    @NonNull
    public final TextView tvCloseCount;
    @NonNull
    public final TextView tvFreeCount;
    @NonNull
    public final TextView tvLockCount;
    @NonNull
    public final TextView tvMd;
    @NonNull
    public final TextView tvMdCount;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1000
     * before the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView tvOccupyCount;
    @NonNull
    public final TextView tvPartPayCount;

    public FragmentDepositSelectGuestBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 observable slots, one per count field, numbered the same in onFieldChange and in the
        // updateRegistration calls.
        super(bindingComponent, root, 10);
        // 30 views: index 0 is svRoot, 1 to 20 are the group layouts and count texts with bound
        // attributes, and 21 to 29 are the id-only icons and tvMd.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.svRoot = (HorizontalScrollView) bindings[0];
        // Tags are cleared only on views that carry binding expressions; the id-only icons keep
        // theirs.
        this.svRoot.setTag(null);
        this.ivAllPay = (ImageView) bindings[29];
        this.ivBook = (ImageView) bindings[23];
        this.ivCleanUp = (ImageView) bindings[26];
        this.ivCloseAccount = (ImageView) bindings[25];
        this.ivFree = (ImageView) bindings[21];
        this.ivLock = (ImageView) bindings[27];
        this.ivOccupy = (ImageView) bindings[22];
        this.ivPartPay = (ImageView) bindings[28];
        this.llFreeGroup = (LinearLayout) bindings[1];
        this.llFreeGroup.setTag(null);
        this.tvFreeCount = (TextView) bindings[2];
        this.tvFreeCount.setTag(null);
        this.llOccupyGroup = (LinearLayout) bindings[13];
        this.llOccupyGroup.setTag(null);
        this.tvOccupyCount = (TextView) bindings[14];
        this.tvOccupyCount.setTag(null);
        this.llBookGroup = (LinearLayout) bindings[3];
        this.llBookGroup.setTag(null);
        this.tvBookCount = (TextView) bindings[4];
        this.tvBookCount.setTag(null);
        this.llCloseGroup = (LinearLayout) bindings[19];
        this.llCloseGroup.setTag(null);
        this.tvCloseCount = (TextView) bindings[20];
        this.tvCloseCount.setTag(null);
        this.llCleanGroup = (LinearLayout) bindings[11];
        this.llCleanGroup.setTag(null);
        this.tvCleanCount = (TextView) bindings[12];
        this.tvCleanCount.setTag(null);
        // llPartGroup receives a click listener but has no count text bound inside it.
        this.llPartGroup = (LinearLayout) bindings[9];
        this.llPartGroup.setTag(null);
        this.llAllPayGroup = (LinearLayout) bindings[5];
        this.llAllPayGroup.setTag(null);
        this.tvAllPayCount = (TextView) bindings[6];
        this.tvAllPayCount.setTag(null);
        this.llLockGroup = (LinearLayout) bindings[7];
        this.llLockGroup.setTag(null);
        this.tvLockCount = (TextView) bindings[8];
        this.tvLockCount.setTag(null);
        this.llPartPayGroup = (LinearLayout) bindings[17];
        this.llPartPayGroup.setTag(null);
        this.tvPartPayCount = (TextView) bindings[18];
        this.tvPartPayCount.setTag(null);
        this.tvAllPayAmount = (TextView) bindings[10];
        this.tvAllPayAmount.setTag(null);
        this.llMdGroup = (LinearLayout) bindings[15];
        this.llMdGroup.setTag(null);
        this.tvMdCount = (TextView) bindings[16];
        this.tvMdCount.setTag(null);
        // tvMd is found by id only, and no value is bound to it.
        this.tvMd = (TextView) bindings[24];
        setRootTag(root);
        // The first pass therefore fills every count text and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1000 alone matches every mask used in
            // executeBindings.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.model or BR.activityViewModel returns false. An object of the wrong
        // type for a known id fails at the cast.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setBottomViewModel((DepositSelectGuestBottomViewModel) variable);
        } else if (cn.com.pelribex.cy7.BR.activityViewModel == variableId) {
            setViewModel((DepositSelectGuestViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBottomViewModel(@Nullable DepositSelectGuestBottomViewModel bottomViewModel) {
        // Bit 0x400 makes all ten count blocks re-read their fields from the new model. With null,
        // each slot's registration is dropped and each count text is set to null.
        this.mBottomViewModel = bottomViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies under BR.model, the same id this model is set through.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    public void setViewModel(@Nullable DepositSelectGuestViewModel viewModel) {
        // Bit 0x800 is outside the 0x17ff mask, so only the listener code runs. The count texts
        // are not re-read when just this model changes.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies under BR.activityViewModel, the id this model is set through.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.activityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n here must equal the first argument of updateRegistration for the same field, or a
        // field's change would set another field's dirty bit.
        switch (localFieldId) {
            case 0:
                return onAllSeatCountChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onLockedSeatCountChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onBookedSeatCountChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onPartPaySeatCountChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onCloseAccountSeatCountChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onCleanUpSeatCountChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onFreeSeatCountChanged((ObservableField<String>) object, fieldId);
            case 7:
                return onDeSeatCountChanged((ObservableField<String>) object, fieldId);
            case 8:
                return onBfSeatCountChanged((ObservableField<String>) object, fieldId);
            case 9:
                return onOccupiedSeatCountChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Every handler reacts only to BR._all, a whole-value change, and sets the single dirty bit
     * for its slot.
     */
    private boolean onAllSeatCountChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2; its value is shown in tvLockCount.
     */
    private boolean onLockedSeatCountChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4; its value is shown in tvBookCount.
     */
    private boolean onBookedSeatCountChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8; its value is shown in tvPartPayCount.
     */
    private boolean onPartPaySeatCountChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10; its value is shown in tvCloseCount.
     */
    private boolean onCloseAccountSeatCountChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20; its value is shown in tvCleanCount.
     */
    private boolean onCleanUpSeatCountChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40; its value is shown in tvFreeCount.
     */
    private boolean onFreeSeatCountChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80; its value is shown in tvAllPayAmount.
     */
    private boolean onDeSeatCountChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100; its value is shown in tvMdCount.
     */
    private boolean onBfSeatCountChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, the highest slot bit. 0x400 above it belongs to setBottomViewModel, so
     * adding a slot means shifting the model and invalidation bits and every mask that uses them.
     */
    private boolean onOccupiedSeatCountChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public DepositSelectGuestBottomViewModel getBottomViewModel() {
        return mBottomViewModel;
    }

    @Nullable
    public DepositSelectGuestViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a change arriving during the pass sets
        // fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DepositSelectGuestBottomViewModel bottomViewModel = mBottomViewModel;
        DepositSelectGuestViewModel viewModel = mViewModel;
        // Each value stays null unless its read block runs and finds a field. Its setText below
        // uses the same mask, so a skipped read never overwrites a text with null.
        String bottomViewModelAllSeatCountGet = null;
        String bottomViewModelLockedSeatCountGet = null;
        String bottomViewModelBookedSeatCountGet = null;
        String bottomViewModelPartPaySeatCountGet = null;
        String bottomViewModelCloseAccountSeatCountGet = null;
        String bottomViewModelCleanUpSeatCountGet = null;
        String bottomViewModelFreeSeatCountGet = null;
        String bottomViewModelDeSeatCountGet = null;
        String bottomViewModelBfSeatCountGet = null;
        String bottomViewModelOccupiedSeatCountGet = null;

        // 0x17ff is every slot bit plus 0x400 and 0x1000. 0x800 is left out, so a pass caused only
        // by setViewModel reads no fields: 0x800 & 0x17ff is 0.
        if ((dirtyFlags & 0x17ffL) != 0) {
            // Each block rebinds one field when its own bit, 0x400 or 0x1000 is set. For example,
            // 0x1401 covers slot 0 (allSeatCount).
            if ((dirtyFlags & 0x1401L) != 0) {
                ObservableField<String> bottomViewModelAllSeatCount = null;
                if (bottomViewModel != null) {
                    bottomViewModelAllSeatCount = bottomViewModel.allSeatCount;
                }
                // Moves slot 0's observer to the current field, or drops it when the field or
                // model is null. After that, a replaced field no longer triggers rebinds.
                updateRegistration(0, bottomViewModelAllSeatCount);
                if (bottomViewModelAllSeatCount != null) {
                    bottomViewModelAllSeatCountGet = bottomViewModelAllSeatCount.get();
                }
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                ObservableField<String> bottomViewModelLockedSeatCount = null;
                if (bottomViewModel != null) {
                    bottomViewModelLockedSeatCount = bottomViewModel.lockedSeatCount;
                }
                // The same re-registration is repeated for each slot. Each call uses its own slot
                // number, so replacing one field never disturbs another slot's observer.
                updateRegistration(1, bottomViewModelLockedSeatCount);
                if (bottomViewModelLockedSeatCount != null) {
                    bottomViewModelLockedSeatCountGet = bottomViewModelLockedSeatCount.get();
                }
            }
            if ((dirtyFlags & 0x1404L) != 0) {
                ObservableField<String> bottomViewModelBookedSeatCount = null;
                if (bottomViewModel != null) {
                    bottomViewModelBookedSeatCount = bottomViewModel.bookedSeatCount;
                }
                updateRegistration(2, bottomViewModelBookedSeatCount);
                if (bottomViewModelBookedSeatCount != null) {
                    bottomViewModelBookedSeatCountGet = bottomViewModelBookedSeatCount.get();
                }
            }
            if ((dirtyFlags & 0x1408L) != 0) {
                ObservableField<String> bottomViewModelPartPaySeatCount = null;
                if (bottomViewModel != null) {
                    bottomViewModelPartPaySeatCount = bottomViewModel.partPaySeatCount;
                }
                updateRegistration(3, bottomViewModelPartPaySeatCount);
                if (bottomViewModelPartPaySeatCount != null) {
                    bottomViewModelPartPaySeatCountGet = bottomViewModelPartPaySeatCount.get();
                }
            }
            if ((dirtyFlags & 0x1410L) != 0) {
                ObservableField<String> bottomViewModelCloseAccountSeatCount = null;
                if (bottomViewModel != null) {
                    bottomViewModelCloseAccountSeatCount = bottomViewModel.closeAccountSeatCount;
                }
                updateRegistration(4, bottomViewModelCloseAccountSeatCount);
                if (bottomViewModelCloseAccountSeatCount != null) {
                    bottomViewModelCloseAccountSeatCountGet = bottomViewModelCloseAccountSeatCount.get();
                }
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                ObservableField<String> bottomViewModelCleanUpSeatCount = null;
                if (bottomViewModel != null) {
                    bottomViewModelCleanUpSeatCount = bottomViewModel.cleanUpSeatCount;
                }
                updateRegistration(5, bottomViewModelCleanUpSeatCount);
                if (bottomViewModelCleanUpSeatCount != null) {
                    bottomViewModelCleanUpSeatCountGet = bottomViewModelCleanUpSeatCount.get();
                }
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                ObservableField<String> bottomViewModelFreeSeatCount = null;
                if (bottomViewModel != null) {
                    bottomViewModelFreeSeatCount = bottomViewModel.freeSeatCount;
                }
                updateRegistration(6, bottomViewModelFreeSeatCount);
                if (bottomViewModelFreeSeatCount != null) {
                    bottomViewModelFreeSeatCountGet = bottomViewModelFreeSeatCount.get();
                }
            }
            if ((dirtyFlags & 0x1480L) != 0) {
                ObservableField<String> bottomViewModelDeSeatCount = null;
                if (bottomViewModel != null) {
                    bottomViewModelDeSeatCount = bottomViewModel.deSeatCount;
                }
                updateRegistration(7, bottomViewModelDeSeatCount);
                if (bottomViewModelDeSeatCount != null) {
                    bottomViewModelDeSeatCountGet = bottomViewModelDeSeatCount.get();
                }
            }
            // 0x1500 is 0x1000, 0x400 and slot 8's 0x100. It selects bfSeatCount, whose value ends
            // up in tvMdCount.
            if ((dirtyFlags & 0x1500L) != 0) {
                ObservableField<String> bottomViewModelBfSeatCount = null;
                if (bottomViewModel != null) {
                    bottomViewModelBfSeatCount = bottomViewModel.bfSeatCount;
                }
                updateRegistration(8, bottomViewModelBfSeatCount);
                if (bottomViewModelBfSeatCount != null) {
                    bottomViewModelBfSeatCountGet = bottomViewModelBfSeatCount.get();
                }
            }
            // 0x1600 is 0x1000, 0x400 and slot 9's 0x200, selecting occupiedSeatCount.
            if ((dirtyFlags & 0x1600L) != 0) {
                ObservableField<String> bottomViewModelOccupiedSeatCount = null;
                if (bottomViewModel != null) {
                    bottomViewModelOccupiedSeatCount = bottomViewModel.occupiedSeatCount;
                }
                updateRegistration(9, bottomViewModelOccupiedSeatCount);
                if (bottomViewModelOccupiedSeatCount != null) {
                    bottomViewModelOccupiedSeatCountGet = bottomViewModelOccupiedSeatCount.get();
                }
            }
        }
        BottomClickListener viewModelClickViewModelAndroidViewViewOnClickListener;
        // The click listener is cached and re-pointed at the current view model
        if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
            if (mClickListener == null) {
                mClickListener = new BottomClickListener();
            }
            viewModelClickViewModelAndroidViewViewOnClickListener = mClickListener.setViewModel(viewModel);
        } else {
            // With no click model all ten groups get a null listener. The cached listener keeps
            // its previous model but is no longer attached.
            viewModelClickViewModelAndroidViewViewOnClickListener = null;
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // The clicked group view is passed to onStateClick, so the handler has to tell the
            // groups apart from that view.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llFreeGroup, viewModelClickViewModelAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llOccupyGroup, viewModelClickViewModelAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llBookGroup, viewModelClickViewModelAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llCloseGroup, viewModelClickViewModelAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llCleanGroup, viewModelClickViewModelAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llPartGroup, viewModelClickViewModelAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llAllPayGroup, viewModelClickViewModelAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llLockGroup, viewModelClickViewModelAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llPartPayGroup, viewModelClickViewModelAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llMdGroup, viewModelClickViewModelAndroidViewViewOnClickListener);
        }
        // Each setText uses the mask of the read block that produced its value. For example,
        // 0x1440 carries freeSeatCount into tvFreeCount.
        if ((dirtyFlags & 0x1440L) != 0) {
            TextViewBindingAdapter.setText(this.tvFreeCount, bottomViewModelFreeSeatCountGet);
        }
        if ((dirtyFlags & 0x1600L) != 0) {
            TextViewBindingAdapter.setText(this.tvOccupyCount, bottomViewModelOccupiedSeatCountGet);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            TextViewBindingAdapter.setText(this.tvBookCount, bottomViewModelBookedSeatCountGet);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            TextViewBindingAdapter.setText(this.tvCloseCount, bottomViewModelCloseAccountSeatCountGet);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            TextViewBindingAdapter.setText(this.tvCleanCount, bottomViewModelCleanUpSeatCountGet);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            // allSeatCount is shown in tvAllPayCount.
            TextViewBindingAdapter.setText(this.tvAllPayCount, bottomViewModelAllSeatCountGet);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            TextViewBindingAdapter.setText(this.tvLockCount, bottomViewModelLockedSeatCountGet);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            TextViewBindingAdapter.setText(this.tvPartPayCount, bottomViewModelPartPaySeatCountGet);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            // deSeatCount is shown in tvAllPayAmount.
            TextViewBindingAdapter.setText(this.tvAllPayAmount, bottomViewModelDeSeatCountGet);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            // bfSeatCount is shown in tvMdCount.
            TextViewBindingAdapter.setText(this.tvMdCount, bottomViewModelBfSeatCountGet);
        }
    }

    @NonNull
    public static FragmentDepositSelectGuestBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDepositSelectGuestBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is not attached to any view group yet.
        return bind(inflater.inflate(R.layout.fragment_deposit_select_guest_bottom, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDepositSelectGuestBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view, including one with no
        // tag, fails with RuntimeException.
        if (!"layout/fragment_deposit_select_guest_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDepositSelectGuestBottomBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks from every status group to onStateClick. It must be pointed at a non-null
     * view model before it is attached to a view.
     */
    public static class BottomClickListener implements View.OnClickListener {
        private DepositSelectGuestViewModel value;
        /**
         * Returns itself only for a non-null model, so executeBindings hands the views null rather
         * than a listener with no model behind it.
         */
        public BottomClickListener setViewModel(DepositSelectGuestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The clicked group layout is passed through unchanged as the argument.
            this.value.onStateClick(arg0);
        }
    }
}
