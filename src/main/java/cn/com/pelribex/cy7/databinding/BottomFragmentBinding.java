/*
 * Binds bottom_fragment to two view models: MainBottomFragmentViewModel supplies ten observable
 * seat-count strings for the tab count TextViews, and MainFragmentViewModel supplies one click
 * handler shared by all ten tabs. Setting the first model sets bit 0x1 in mDirtyFlags, setting the
 * second sets 0x2, and invalidateAll sets 0x4; each then requests a rebind. executeBindings takes
 * and clears the flags under the lock, redraws the counts when 0x1 or 0x4 is set, and rewires the
 * tab listeners when 0x2 or 0x4 is set. A change to any registered count field sets 0x1 again
 * through onFieldChange.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;

public class BottomFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the ten tab layouts are looked up by resource id, at even slots 2 to 20. Each tab's
     * count TextView sits at the odd slot after it and, like every other view, is found by its
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.table_state_all, 2);
        sViewsWithIds.put(R.id.table_state_empty, 4);
        sViewsWithIds.put(R.id.table_state_occupy, 6);
        sViewsWithIds.put(R.id.table_state_lock, 8);
        sViewsWithIds.put(R.id.table_state_md, 10);
        sViewsWithIds.put(R.id.table_state_yufu, 12);
        sViewsWithIds.put(R.id.table_state_ordered, 14);
        sViewsWithIds.put(R.id.table_state_clean, 16);
        sViewsWithIds.put(R.id.table_state_part_pay, 18);
        sViewsWithIds.put(R.id.table_state_equal_pay, 20);
    }
    // views
    @NonNull
    public final android.widget.HorizontalScrollView scrollView;
    /**
     * Each tab layout receives the shared click listener, and the count TextView declared after it
     * receives a seat count.
     */
    @NonNull
    public final android.widget.LinearLayout tabAll;
    @NonNull
    public final android.widget.TextView tvAllCount;
    @NonNull
    public final android.widget.LinearLayout tabEmpty;
    @NonNull
    public final android.widget.TextView tvEmptyCount;
    @NonNull
    public final android.widget.LinearLayout tabOccupy;
    @NonNull
    public final android.widget.TextView tvOccupyCount;
    @NonNull
    public final android.widget.LinearLayout tabLock;
    @NonNull
    public final android.widget.TextView tvLockCount;
    @NonNull
    public final android.widget.LinearLayout tabMd;
    @NonNull
    public final android.widget.TextView tvMdCount;
    @NonNull
    public final android.widget.LinearLayout tabYufu;
    @NonNull
    public final android.widget.TextView tvYufuCount;
    @NonNull
    public final android.widget.LinearLayout tabOrdered;
    @NonNull
    public final android.widget.TextView tvOrderedCount;
    @NonNull
    public final android.widget.LinearLayout tabClean;
    @NonNull
    public final android.widget.TextView tvCleanCount;
    @NonNull
    public final android.widget.LinearLayout tabPartPay;
    @NonNull
    public final android.widget.TextView tvPartPayCount;
    @NonNull
    public final android.widget.LinearLayout tabEqualPay;
    @NonNull
    public final android.widget.TextView tvEqualPayCount;
    /**
     * The eight views at slots 22 to 29 and the seven labels at slots 30 to 36 are only exposed as
     * fields; executeBindings writes nothing to them.
     */
    @NonNull
    public final android.view.View viewFree;
    @NonNull
    public final android.view.View viewOccupy;
    @NonNull
    public final android.view.View viewBook;
    @NonNull
    public final android.view.View viewCloseAccount;
    @NonNull
    public final android.view.View viewCleanUp;
    @NonNull
    public final android.view.View viewLocking;
    @NonNull
    public final android.view.View viewPartPay;
    @NonNull
    public final android.view.View viewAllPay;
    @NonNull
    public final android.widget.TextView tvFree;
    @NonNull
    public final android.widget.TextView tvOccupy;
    @NonNull
    public final android.widget.TextView tvOrder;
    @NonNull
    public final android.widget.TextView tvLock;
    @NonNull
    public final android.widget.TextView tvClean;
    @NonNull
    public final android.widget.TextView tvPartPay;
    @NonNull
    public final android.widget.TextView tvAllPay;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.main.MainBottomFragmentViewModel mViewModel;
    /**
     * Read only when building the tab click listener. setMainViewModel marks it with bit 0x2.
     */
    @Nullable
    private cn.com.pelribex.cy7.activity.main.MainFragmentViewModel mMainViewModel;

    public BottomFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten observable slots, one for each seat-count field that executeBindings registers with
        // updateRegistration 0 to 9.
        super(bindingComponent, root, 10);
        // 37 slots, indices 0 to 36. The root at 0 is not stored in any field.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.scrollView = (android.widget.HorizontalScrollView) bindings[1];
        // Views found through binding tags have the tag cleared once found. The tabs, found by id,
        // keep theirs untouched.
        this.scrollView.setTag(null);
        this.tabAll = (android.widget.LinearLayout) bindings[2];
        this.tvAllCount = (android.widget.TextView) bindings[3];
        this.tvAllCount.setTag(null);
        this.tabEmpty = (android.widget.LinearLayout) bindings[4];
        this.tvEmptyCount = (android.widget.TextView) bindings[5];
        this.tvEmptyCount.setTag(null);
        this.tabOccupy = (android.widget.LinearLayout) bindings[6];
        this.tvOccupyCount = (android.widget.TextView) bindings[7];
        this.tvOccupyCount.setTag(null);
        this.tabLock = (android.widget.LinearLayout) bindings[8];
        this.tvLockCount = (android.widget.TextView) bindings[9];
        this.tvLockCount.setTag(null);
        this.tabMd = (android.widget.LinearLayout) bindings[10];
        this.tvMdCount = (android.widget.TextView) bindings[11];
        this.tvMdCount.setTag(null);
        this.tabYufu = (android.widget.LinearLayout) bindings[12];
        this.tvYufuCount = (android.widget.TextView) bindings[13];
        this.tvYufuCount.setTag(null);
        this.tabOrdered = (android.widget.LinearLayout) bindings[14];
        this.tvOrderedCount = (android.widget.TextView) bindings[15];
        this.tvOrderedCount.setTag(null);
        this.tabClean = (android.widget.LinearLayout) bindings[16];
        this.tvCleanCount = (android.widget.TextView) bindings[17];
        this.tvCleanCount.setTag(null);
        this.tabPartPay = (android.widget.LinearLayout) bindings[18];
        this.tvPartPayCount = (android.widget.TextView) bindings[19];
        this.tvPartPayCount.setTag(null);
        this.tabEqualPay = (android.widget.LinearLayout) bindings[20];
        this.tvEqualPayCount = (android.widget.TextView) bindings[21];
        this.tvEqualPayCount.setTag(null);
        this.viewFree = (android.view.View) bindings[22];
        this.viewFree.setTag(null);
        this.viewOccupy = (android.view.View) bindings[23];
        this.viewOccupy.setTag(null);
        this.viewBook = (android.view.View) bindings[24];
        this.viewBook.setTag(null);
        this.viewCloseAccount = (android.view.View) bindings[25];
        this.viewCloseAccount.setTag(null);
        this.viewCleanUp = (android.view.View) bindings[26];
        this.viewCleanUp.setTag(null);
        this.viewLocking = (android.view.View) bindings[27];
        this.viewLocking.setTag(null);
        this.viewPartPay = (android.view.View) bindings[28];
        this.viewPartPay.setTag(null);
        this.viewAllPay = (android.view.View) bindings[29];
        this.viewAllPay.setTag(null);
        this.tvFree = (android.widget.TextView) bindings[30];
        this.tvFree.setTag(null);
        this.tvOccupy = (android.widget.TextView) bindings[31];
        this.tvOccupy.setTag(null);
        this.tvOrder = (android.widget.TextView) bindings[32];
        this.tvOrder.setTag(null);
        this.tvLock = (android.widget.TextView) bindings[33];
        this.tvLock.setTag(null);
        this.tvClean = (android.widget.TextView) bindings[34];
        this.tvClean.setTag(null);
        this.tvPartPay = (android.widget.TextView) bindings[35];
        this.tvPartPay.setTag(null);
        this.tvAllPay = (android.widget.TextView) bindings[36];
        this.tvAllPay.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, so the first rebind can reach all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 stands for a full rebind. It lies in both masks, 0x5 for counts and 0x6 for
            // listeners, so one pass redoes everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Two ids are accepted, BR.model and BR.mainModel, and any other returns false. A non-null
        // value of the wrong type throws ClassCastException at the cast.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.main.MainBottomFragmentViewModel) variable);
            return true;
        }
        if (cn.com.pelribex.cy7.BR.mainModel == variableId) {
            setMainViewModel((cn.com.pelribex.cy7.activity.main.MainFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.main.MainBottomFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 makes the next rebind re-register and redraw all ten counts from the new
            // model. OR keeps bits already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its model property changed, before the rebind runs.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.main.MainBottomFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public void setMainViewModel(@Nullable cn.com.pelribex.cy7.activity.main.MainFragmentViewModel mainViewModel) {
        this.mMainViewModel = mainViewModel;
        synchronized(this) {
            // Bit 0x2 only rebuilds the tab click listeners and leaves the counts as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.mainModel);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.main.MainFragmentViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 9 are the view model's seat counts; any change redraws the counts.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            // The slot that fired is not checked: all ten counts share bit 0x1, so one changed
            // field redraws all ten. Only BR._all, the id ObservableField.set reports, is handled;
            // other ids return false.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // true makes the base class request a rebind, which then runs the 0x5 branch.
            return true;
        }
        return false;
    }

    /**
     * The tabs show the view model's seat counts and hand their clicks to the main view model,
     * which selects the tab and reloads the points of that state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and reset under the lock, so a change that arrives while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once per pass. A null model makes every count field null, which drops registrations
        // 0 to 9 and empties all ten count texts.
        cn.com.pelribex.cy7.activity.main.MainBottomFragmentViewModel viewModel = mViewModel;
        // Runs for bit 0x1 or 0x4. Example: after setViewModel the flags are 0x1, and 0x1 & 0x5 =
        // 0x1 redraws the counts, while 0x1 & 0x6 = 0 leaves the listeners alone.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.ObservableField<String> totalSeats = viewModel != null ? viewModel.totalSeats : null;
            // Moves slot 0's listener to this field and drops whatever field it watched before, so
            // later set calls on it return through onFieldChange.
            updateRegistration(0, totalSeats);
            // Shows the field's current value. A null field or null value leaves the TextView
            // empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllCount, totalSeats != null ? totalSeats.get() : null);
            android.databinding.ObservableField<String> freeSeats = viewModel != null ? viewModel.freeSeats : null;
            updateRegistration(1, freeSeats);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmptyCount, freeSeats != null ? freeSeats.get() : null);
            android.databinding.ObservableField<String> occupiedSeats = viewModel != null ? viewModel.occupiedSeats : null;
            updateRegistration(2, occupiedSeats);
            // Fields and TextViews pair as written: occupiedSeats fills tvMdCount here, and below
            // bookedSeats fills tvOccupyCount. Renaming or swapping a view therefore means editing
            // its line here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMdCount, occupiedSeats != null ? occupiedSeats.get() : null);
            android.databinding.ObservableField<String> lockedSeats = viewModel != null ? viewModel.lockedSeats : null;
            updateRegistration(3, lockedSeats);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvYufuCount, lockedSeats != null ? lockedSeats.get() : null);
            android.databinding.ObservableField<String> closingSeats = viewModel != null ? viewModel.closingSeats : null;
            updateRegistration(4, closingSeats);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderedCount, closingSeats != null ? closingSeats.get() : null);
            android.databinding.ObservableField<String> bookedSeats = viewModel != null ? viewModel.bookedSeats : null;
            updateRegistration(5, bookedSeats);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOccupyCount, bookedSeats != null ? bookedSeats.get() : null);
            android.databinding.ObservableField<String> reservedSeats = viewModel != null ? viewModel.reservedSeats : null;
            updateRegistration(6, reservedSeats);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCleanCount, reservedSeats != null ? reservedSeats.get() : null);
            android.databinding.ObservableField<String> cleaningSeats = viewModel != null ? viewModel.cleaningSeats : null;
            updateRegistration(7, cleaningSeats);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLockCount, cleaningSeats != null ? cleaningSeats.get() : null);
            android.databinding.ObservableField<String> partPaySeats = viewModel != null ? viewModel.partPaySeats : null;
            updateRegistration(8, partPaySeats);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPartPayCount, partPaySeats != null ? partPaySeats.get() : null);
            android.databinding.ObservableField<String> allPaySeats = viewModel != null ? viewModel.allPaySeats : null;
            updateRegistration(9, allPaySeats);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEqualPayCount, allPaySeats != null ? allPaySeats.get() : null);
        }
        // Runs for bit 0x2 or 0x4. Example: after setMainViewModel the flags are 0x2, and 0x2 &
        // 0x5 = 0, so only this branch runs.
        if ((dirtyFlags & 0x6L) != 0) {
            final cn.com.pelribex.cy7.activity.main.MainFragmentViewModel mainViewModel = mMainViewModel;
            // One method reference, bound to the model present now, serves all ten tabs. The
            // clicked tab arrives as the View argument and is all that tells the tabs apart. A
            // null model gives null listeners, which removes earlier ones.
            View.OnClickListener tabClick = mainViewModel == null ? null : mainViewModel::onTabClicked;
            this.tabAll.setOnClickListener(tabClick);
            this.tabEmpty.setOnClickListener(tabClick);
            this.tabOccupy.setOnClickListener(tabClick);
            this.tabLock.setOnClickListener(tabClick);
            this.tabMd.setOnClickListener(tabClick);
            this.tabYufu.setOnClickListener(tabClick);
            this.tabOrdered.setOnClickListener(tabClick);
            this.tabClean.setOnClickListener(tabClick);
            this.tabPartPay.setOnClickListener(tabClick);
            this.tabEqualPay.setOnClickListener(tabClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static BottomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.bottom_fragment, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or one with no tag, throws, because equals on the literal
        // is false for null.
        if (!"layout/bottom_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomFragmentBinding(bindingComponent, view);
    }
}
