/*
 * Connects a horizontally scrolling row of ten clickable layouts to two view models.
 * SuShiSelectGuestBottomViewModel supplies ten observable strings shown as counts, and
 * SuShiSelectGuestViewModel receives every layout's click through one shared StatusClickListener.
 * Setters and field callbacks record changes as bits in dirtyFlags. executeBindings takes and
 * clears those bits under the lock, re-reads only the fields whose bits are set and writes each
 * string into its TextView. The two view models use separate bits, so either can be set, replaced
 * or null without refreshing the other's part. Instances come from inflate or bind, which check
 * the root view's tag.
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.sushimodel.SuShiSelectGuestBottomViewModel;
import cn.com.pelribex.cy7.activity.sushimodel.SuShiSelectGuestViewModel;

public class FragmentSushiSelectGuestBottomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final HorizontalScrollView scrollView;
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
    public final LinearLayout llAllPay;
    @NonNull
    public final TextView tvAllPay;
    @NonNull
    public final LinearLayout llBook;
    @NonNull
    public final TextView tvBook;
    @NonNull
    public final LinearLayout llCleanUp;
    @NonNull
    public final TextView tvCleanUp;
    @NonNull
    public final LinearLayout llCloseAccount;
    @NonNull
    public final TextView tvCloseAccount;
    @NonNull
    public final LinearLayout llFree;
    @NonNull
    public final TextView tvFree;
    @NonNull
    public final LinearLayout llLock;
    @NonNull
    public final LinearLayout llOccupy;
    @NonNull
    public final TextView tvOccupy;
    @NonNull
    public final LinearLayout llPartPay;
    @NonNull
    public final TextView tvPartPay;
    @NonNull
    public final LinearLayout llTakeAway;
    @NonNull
    public final TextView tvTakeAway;
    @NonNull
    public final TextView tvLock;
    @NonNull
    public final LinearLayout llTakeOut;
    @NonNull
    public final TextView tvTakeOut;
    @NonNull
    public final TextView tvMd;
    /**
     * Created on the first pass that has a view model and reused after that. All ten layouts share
     * this single instance.
     */
    private StatusClickListener statusClickListener;
    /**
     * Bits 0x1 to 0x200 each mark one seat field as changed, in slot order: occupied, ordered,
     * empty, deposit, unpaid, locked, total, md, cleaning, yufu. 0x400 marks a new
     * bottomViewModel, 0x800 a new viewModel and 0x1000 a full invalidate. The starting value -1
     * sets every bit until the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1;
    @Nullable
    private SuShiSelectGuestBottomViewModel bottomViewModel;
    @Nullable
    private SuShiSelectGuestViewModel viewModel;

    static {
        includedLayouts = null;
        // The nine views with no binding get slots 21 to 29 by resource id. Slots 0 to 20 hold the
        // root, the ten layouts and their ten count views, which are found through their tags.
        viewIdMap.put(R.id.iv_free, 21);
        viewIdMap.put(R.id.iv_occupy, 22);
        viewIdMap.put(R.id.iv_book, 23);
        viewIdMap.put(R.id.tv_md, 24);
        viewIdMap.put(R.id.iv_close_account, 25);
        viewIdMap.put(R.id.iv_clean_up, 26);
        viewIdMap.put(R.id.iv_lock, 27);
        viewIdMap.put(R.id.iv_part_pay, 28);
        viewIdMap.put(R.id.iv_all_pay, 29);
    }

    public FragmentSushiSelectGuestBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 observable slots, one per seat field. They are numbered as in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 10);
        // 30 is the size of the bindings array. Each layout sits at an odd slot from 1 to 19 with
        // its count TextView in the next slot, for example llAllPay at 1 and tvAllPay at 2. The
        // bound views have their lookup tags cleared.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 30, includedLayouts, viewIdMap);
        this.scrollView = (HorizontalScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.ivAllPay = (ImageView) bindings[29];
        this.ivBook = (ImageView) bindings[23];
        this.ivCleanUp = (ImageView) bindings[26];
        this.ivCloseAccount = (ImageView) bindings[25];
        this.ivFree = (ImageView) bindings[21];
        this.ivLock = (ImageView) bindings[27];
        this.ivOccupy = (ImageView) bindings[22];
        this.ivPartPay = (ImageView) bindings[28];
        this.llAllPay = (LinearLayout) bindings[1];
        this.llAllPay.setTag(null);
        this.tvAllPay = (TextView) bindings[2];
        this.tvAllPay.setTag(null);
        this.llBook = (LinearLayout) bindings[13];
        this.llBook.setTag(null);
        this.tvBook = (TextView) bindings[14];
        this.tvBook.setTag(null);
        this.llCleanUp = (LinearLayout) bindings[3];
        this.llCleanUp.setTag(null);
        this.tvCleanUp = (TextView) bindings[4];
        this.tvCleanUp.setTag(null);
        this.llCloseAccount = (LinearLayout) bindings[19];
        this.llCloseAccount.setTag(null);
        this.tvCloseAccount = (TextView) bindings[20];
        this.tvCloseAccount.setTag(null);
        this.llFree = (LinearLayout) bindings[11];
        this.llFree.setTag(null);
        this.tvFree = (TextView) bindings[12];
        this.tvFree.setTag(null);
        this.llLock = (LinearLayout) bindings[9];
        this.llLock.setTag(null);
        this.llOccupy = (LinearLayout) bindings[5];
        this.llOccupy.setTag(null);
        this.tvOccupy = (TextView) bindings[6];
        this.tvOccupy.setTag(null);
        this.llPartPay = (LinearLayout) bindings[7];
        this.llPartPay.setTag(null);
        this.tvPartPay = (TextView) bindings[8];
        this.tvPartPay.setTag(null);
        this.llTakeAway = (LinearLayout) bindings[17];
        this.llTakeAway.setTag(null);
        this.tvTakeAway = (TextView) bindings[18];
        this.tvTakeAway.setTag(null);
        this.tvLock = (TextView) bindings[10];
        this.tvLock.setTag(null);
        this.llTakeOut = (LinearLayout) bindings[15];
        this.llTakeOut.setTag(null);
        this.tvTakeOut = (TextView) bindings[16];
        this.tvTakeOut.setTag(null);
        this.tvMd = (TextView) bindings[24];
        setRootTag(root);
        // Schedules the first bind, so all ten counts and the click handlers are set once
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is part of every mask in executeBindings: 0x17ff, 0x1800 and each per-field
            // text mask. One invalidate therefore refreshes every field registration, every text
            // and the click handlers.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bits that field callbacks set since the last
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.model selects bottomViewModel and BR.activityViewModel selects viewModel. Unknown ids return false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // Both casts fail with ClassCastException if a caller passes an object of the wrong
            // type for that id.
            setBottomViewModel((SuShiSelectGuestBottomViewModel) variable);
        } else if (cn.com.pelribex.cy7.BR.activityViewModel == variableId) {
            setViewModel((SuShiSelectGuestViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBottomViewModel(@Nullable SuShiSelectGuestBottomViewModel bottomViewModel) {
        this.bottomViewModel = bottomViewModel;
        synchronized (this) {
            // 0x400 appears in the outer 0x17ff mask and in every text mask. A new bottomViewModel
            // therefore re-reads and re-registers all ten fields but leaves the click handlers
            // alone.
            dirtyFlags |= 0x400L;
        }
        // Notifies under BR.model, the same id setVariable uses for the bottom model.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SuShiSelectGuestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x800 appears only in the 0x1800 mask, so a new viewModel rebuilds the click handler
            // without touching any text.
            dirtyFlags |= 0x800L;
        }
        // Notifies under BR.activityViewModel, matching the id that routes to this setter in
        // setVariable.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.activityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls, from 0 for occupiedSeats to 9 for
        // yufuSeats. All ten hold ObservableField<String>, so every cast holds. Other slots return
        // false.
        switch (localFieldId) {
            case 0:
                return markOccupiedSeatsDirty((ObservableField<String>) object, fieldId);
            case 1:
                return markOrderedSeatsDirty((ObservableField<String>) object, fieldId);
            case 2:
                return markEmptySeatsDirty((ObservableField<String>) object, fieldId);
            case 3:
                return markDepositSeatsDirty((ObservableField<String>) object, fieldId);
            case 4:
                return markUnpaidSeatsDirty((ObservableField<String>) object, fieldId);
            case 5:
                return markLockedSeatsDirty((ObservableField<String>) object, fieldId);
            case 6:
                return markTotalSeatsDirty((ObservableField<String>) object, fieldId);
            case 7:
                return markMdSeatsDirty((ObservableField<String>) object, fieldId);
            case 8:
                return markCleaningSeatsDirty((ObservableField<String>) object, fieldId);
            case 9:
                return markYufuSeatsDirty((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean markOccupiedSeatsDirty(ObservableField<String> field, int fieldId) {
        // Only BR._all, a whole-value change, counts. Returning true asks the caller to schedule
        // a rebind.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as markOccupiedSeatsDirty with bit 0x2, which only the 0x1402 mask catches, so
     * only tvPartPay is rewritten.
     */
    private boolean markOrderedSeatsDirty(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is caught only by the 0x1404 mask, which refreshes tvCleanUp with emptySeats.
     */
    private boolean markEmptySeatsDirty(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is caught only by the 0x1408 mask, which refreshes tvTakeAway with depositSeats.
     */
    private boolean markDepositSeatsDirty(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is caught only by the 0x1410 mask, which refreshes tvCloseAccount with unpaidSeats.
     */
    private boolean markUnpaidSeatsDirty(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is caught only by the 0x1420 mask, which refreshes tvFree with lockedSeats.
     */
    private boolean markLockedSeatsDirty(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is caught only by the 0x1440 mask, which refreshes tvAllPay with totalSeats.
     */
    private boolean markTotalSeatsDirty(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is caught only by the 0x1480 mask, which refreshes tvLock with mdSeats.
     */
    private boolean markMdSeatsDirty(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 is caught only by the 0x1500 mask, which refreshes tvTakeOut with cleaningSeats.
     */
    private boolean markCleaningSeatsDirty(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 is caught only by the 0x1600 mask, which refreshes tvBook with yufuSeats.
     */
    private boolean markYufuSeatsDirty(ObservableField<String> field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public SuShiSelectGuestBottomViewModel getBottomViewModel() {
        return bottomViewModel;
    }

    @Nullable
    public SuShiSelectGuestViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are swapped out under the lock, so a field change during this pass sets
            // bits in the cleared field and is handled on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String bottomViewModelTotalSeatsGet = null;
        StatusClickListener statusClick = null;
        android.databinding.ObservableField<java.lang.String> bottomViewModelEmptySeats = null;
        java.lang.String bottomViewModelEmptySeatsGet = null;
        android.databinding.ObservableField<java.lang.String> bottomViewModelTotalSeats = null;
        java.lang.String bottomViewModelYufuSeatsGet = null;
        // Both view models are copied into locals so one pass works on a single pair even if a
        // setter runs meanwhile.
        SuShiSelectGuestViewModel viewModel = this.viewModel;
        java.lang.String bottomViewModelLockedSeatsGet = null;
        java.lang.String bottomViewModelMdSeatsGet = null;
        SuShiSelectGuestBottomViewModel bottomViewModel = this.bottomViewModel;
        android.databinding.ObservableField<java.lang.String> bottomViewModelOccupiedSeats = null;
        android.databinding.ObservableField<java.lang.String> bottomViewModelUnpaidSeats = null;
        android.databinding.ObservableField<java.lang.String> bottomViewModelMdSeats = null;
        android.databinding.ObservableField<java.lang.String> bottomViewModelYufuSeats = null;
        android.databinding.ObservableField<java.lang.String> bottomViewModelOrderedSeats = null;
        java.lang.String bottomViewModelDepositSeatsGet = null;
        android.databinding.ObservableField<java.lang.String> bottomViewModelLockedSeats = null;
        java.lang.String bottomViewModelUnpaidSeatsGet = null;
        android.databinding.ObservableField<java.lang.String> bottomViewModelCleaningSeats = null;
        android.databinding.ObservableField<java.lang.String> bottomViewModelDepositSeats = null;
        java.lang.String bottomViewModelOrderedSeatsGet = null;
        java.lang.String bottomViewModelOccupiedSeatsGet = null;
        java.lang.String bottomViewModelCleaningSeatsGet = null;

        // 0x17ff is every bit except 0x800. Any seat field change, a new bottomViewModel or a full
        // invalidate enters this block, while a viewModel-only change skips it.
        if ((dirtyFlags & 0x17ffL) != 0) {

            // Example: calling occupiedSeats.set(...) sets only 0x1. 0x1 & 0x1401 is nonzero and
            // no other field mask matches, so only tvOccupy is rewritten below.
            if ((dirtyFlags & 0x1401L) != 0) {

                if (bottomViewModel != null) {
                    // read bottomViewModel.occupiedSeats
                    bottomViewModelOccupiedSeats = bottomViewModel.occupiedSeats;
                }
                // Runs even when bottomViewModel is null, so slot 0 always follows the current
                // model's field. With no model the text becomes null.
                updateRegistration(0, bottomViewModelOccupiedSeats);

                if (bottomViewModelOccupiedSeats != null) {
                    // read bottomViewModel.occupiedSeats.get()
                    bottomViewModelOccupiedSeatsGet = bottomViewModelOccupiedSeats.get();
                }
            }
            if ((dirtyFlags & 0x1402L) != 0) {

                if (bottomViewModel != null) {
                    // read bottomViewModel.orderedSeats
                    bottomViewModelOrderedSeats = bottomViewModel.orderedSeats;
                }
                updateRegistration(1, bottomViewModelOrderedSeats);

                if (bottomViewModelOrderedSeats != null) {
                    // read bottomViewModel.orderedSeats.get()
                    bottomViewModelOrderedSeatsGet = bottomViewModelOrderedSeats.get();
                }
            }
            if ((dirtyFlags & 0x1404L) != 0) {

                if (bottomViewModel != null) {
                    // read bottomViewModel.emptySeats
                    bottomViewModelEmptySeats = bottomViewModel.emptySeats;
                }
                updateRegistration(2, bottomViewModelEmptySeats);

                if (bottomViewModelEmptySeats != null) {
                    // read bottomViewModel.emptySeats.get()
                    bottomViewModelEmptySeatsGet = bottomViewModelEmptySeats.get();
                }
            }
            if ((dirtyFlags & 0x1408L) != 0) {

                if (bottomViewModel != null) {
                    // read bottomViewModel.depositSeats
                    bottomViewModelDepositSeats = bottomViewModel.depositSeats;
                }
                updateRegistration(3, bottomViewModelDepositSeats);

                if (bottomViewModelDepositSeats != null) {
                    // read bottomViewModel.depositSeats.get()
                    bottomViewModelDepositSeatsGet = bottomViewModelDepositSeats.get();
                }
            }
            if ((dirtyFlags & 0x1410L) != 0) {

                if (bottomViewModel != null) {
                    // read bottomViewModel.unpaidSeats
                    bottomViewModelUnpaidSeats = bottomViewModel.unpaidSeats;
                }
                updateRegistration(4, bottomViewModelUnpaidSeats);

                if (bottomViewModelUnpaidSeats != null) {
                    // read bottomViewModel.unpaidSeats.get()
                    bottomViewModelUnpaidSeatsGet = bottomViewModelUnpaidSeats.get();
                }
            }
            if ((dirtyFlags & 0x1420L) != 0) {

                if (bottomViewModel != null) {
                    // read bottomViewModel.lockedSeats
                    bottomViewModelLockedSeats = bottomViewModel.lockedSeats;
                }
                updateRegistration(5, bottomViewModelLockedSeats);

                if (bottomViewModelLockedSeats != null) {
                    // read bottomViewModel.lockedSeats.get()
                    bottomViewModelLockedSeatsGet = bottomViewModelLockedSeats.get();
                }
            }
            if ((dirtyFlags & 0x1440L) != 0) {

                if (bottomViewModel != null) {
                    // read bottomViewModel.totalSeats
                    bottomViewModelTotalSeats = bottomViewModel.totalSeats;
                }
                updateRegistration(6, bottomViewModelTotalSeats);

                if (bottomViewModelTotalSeats != null) {
                    // read bottomViewModel.totalSeats.get()
                    bottomViewModelTotalSeatsGet = bottomViewModelTotalSeats.get();
                }
            }
            if ((dirtyFlags & 0x1480L) != 0) {

                if (bottomViewModel != null) {
                    // read bottomViewModel.mdSeats
                    bottomViewModelMdSeats = bottomViewModel.mdSeats;
                }
                updateRegistration(7, bottomViewModelMdSeats);

                if (bottomViewModelMdSeats != null) {
                    // read bottomViewModel.mdSeats.get()
                    bottomViewModelMdSeatsGet = bottomViewModelMdSeats.get();
                }
            }
            if ((dirtyFlags & 0x1500L) != 0) {

                if (bottomViewModel != null) {
                    // read bottomViewModel.cleaningSeats
                    bottomViewModelCleaningSeats = bottomViewModel.cleaningSeats;
                }
                updateRegistration(8, bottomViewModelCleaningSeats);

                if (bottomViewModelCleaningSeats != null) {
                    // read bottomViewModel.cleaningSeats.get()
                    bottomViewModelCleaningSeatsGet = bottomViewModelCleaningSeats.get();
                }
            }
            if ((dirtyFlags & 0x1600L) != 0) {

                if (bottomViewModel != null) {
                    // read bottomViewModel.yufuSeats
                    bottomViewModelYufuSeats = bottomViewModel.yufuSeats;
                }
                // The last of the ten registrations. Each slot number here must match the case of
                // the same number in onFieldChange, or changes reach the wrong flag.
                updateRegistration(9, bottomViewModelYufuSeats);

                if (bottomViewModelYufuSeats != null) {
                    // read bottomViewModel.yufuSeats.get()
                    bottomViewModelYufuSeatsGet = bottomViewModelYufuSeats.get();
                }
            }
        }
        // With viewModel null, statusClick stays null and null is passed to every layout's
        // setDebouncedClick below.
        if ((dirtyFlags & 0x1800L) != 0) {
            if (viewModel != null) {
                // read viewModel::onStatusClick
                statusClick = ((statusClickListener == null) ? (statusClickListener = new StatusClickListener()) : (statusClickListener)).setViewModel(viewModel);
            }
        }

        if ((dirtyFlags & 0x1800L) != 0) {
            // One listener serves all ten layouts, and each click passes the clicked layout view
            // to onStateTabClick.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llAllPay, statusClick);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llBook, statusClick);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llCleanUp, statusClick);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llCloseAccount, statusClick);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llFree, statusClick);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llLock, statusClick);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llOccupy, statusClick);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llPartPay, statusClick);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llTakeAway, statusClick);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.llTakeOut, statusClick);
        }
        // Field to view pairs: totalSeats to tvAllPay, yufuSeats to tvBook, emptySeats to
        // tvCleanUp, unpaidSeats to tvCloseAccount, lockedSeats to tvFree, occupiedSeats to
        // tvOccupy, orderedSeats to tvPartPay, depositSeats to tvTakeAway, mdSeats to tvLock,
        // cleaningSeats to tvTakeOut. Each write is guarded by the same mask that read its value.
        if ((dirtyFlags & 0x1440L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllPay, bottomViewModelTotalSeatsGet);
        }
        if ((dirtyFlags & 0x1600L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBook, bottomViewModelYufuSeatsGet);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCleanUp, bottomViewModelEmptySeatsGet);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCloseAccount, bottomViewModelUnpaidSeatsGet);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFree, bottomViewModelLockedSeatsGet);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOccupy, bottomViewModelOccupiedSeatsGet);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPartPay, bottomViewModelOrderedSeatsGet);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTakeAway, bottomViewModelDepositSeatsGet);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            // tvMd has no binding here, and mdSeats text goes to tvLock.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLock, bottomViewModelMdSeatsGet);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTakeOut, bottomViewModelCleaningSeatsGet);
        }
    }
    @NonNull
    public static FragmentSushiSelectGuestBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent set for the app through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSushiSelectGuestBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller decides where the scroll view
        // goes.
        return bind(inflater.inflate(R.layout.fragment_sushi_select_guest_bottom, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSushiSelectGuestBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not mark it as this layout's root, with a
        // RuntimeException rather than a bad cast in the constructor.
        if (!"layout/fragment_sushi_select_guest_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSushiSelectGuestBottomBinding(bindingComponent, view);
    }
    public static class StatusClickListener implements android.view.View.OnClickListener{
        private SuShiSelectGuestViewModel viewModel;
        public StatusClickListener setViewModel(SuShiSelectGuestViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model. executeBindings only calls this with a non-null
            // viewModel, so it always gets the listener back.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Sends every layout's click to onStateTabClick with the clicked view.
            this.viewModel.onStateTabClick(view);
        }
    }
}
