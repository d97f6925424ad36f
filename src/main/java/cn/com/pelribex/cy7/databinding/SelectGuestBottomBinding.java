/*
 * Connects the views of the fragment_select_guest_bottom layout to two view models. The bottom
 * view model's ten ObservableField<String> counts fill ten text views, and the other view model's
 * onStateTabClick handler goes, through one shared listener, to ten clickable layouts via
 * BindingAdapters.setDebouncedClick. The setters, invalidateAll and the field-change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, re-reads and re-registers just the fields whose bits are set, and writes
 * only the views those bits feed. Get an instance through inflate or bind, which check the root
 * tag, then supply the models through setVariable or the two setters.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class SelectGuestBottomBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have ids but no binding expressions, so mapBindings finds them by id
        // and stores them at the given slots. Slots 21 to 29 therefore follow the tagged views,
        // which fill slots 0 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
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
    // views
    @NonNull
    public final android.widget.HorizontalScrollView scrollView;
    @NonNull
    public final android.widget.ImageView allPayIcon;
    @NonNull
    public final android.widget.ImageView bookIcon;
    @NonNull
    public final android.widget.ImageView cleanUpIcon;
    @NonNull
    public final android.widget.ImageView closeAccountIcon;
    @NonNull
    public final android.widget.ImageView freeIcon;
    @NonNull
    public final android.widget.ImageView lockIcon;
    @NonNull
    public final android.widget.ImageView occupyIcon;
    @NonNull
    public final android.widget.ImageView partPayIcon;
    @NonNull
    public final android.widget.LinearLayout layoutOne;
    @NonNull
    public final android.widget.TextView textOne;
    @NonNull
    public final android.widget.LinearLayout layoutTwo;
    @NonNull
    public final android.widget.TextView textTwo;
    @NonNull
    public final android.widget.LinearLayout layoutThree;
    @NonNull
    public final android.widget.TextView textThree;
    @NonNull
    public final android.widget.LinearLayout layoutFour;
    @NonNull
    public final android.widget.TextView textFour;
    @NonNull
    public final android.widget.LinearLayout layoutFive;
    @NonNull
    public final android.widget.TextView textFive;
    @NonNull
    public final android.widget.LinearLayout layoutSix;
    @NonNull
    public final android.widget.LinearLayout layoutSeven;
    @NonNull
    public final android.widget.TextView textSeven;
    @NonNull
    public final android.widget.LinearLayout layoutEight;
    @NonNull
    public final android.widget.TextView textEight;
    @NonNull
    public final android.widget.LinearLayout layoutNine;
    @NonNull
    public final android.widget.TextView textNine;
    @NonNull
    public final android.widget.TextView textTen;
    @NonNull
    public final android.widget.LinearLayout layoutTen;
    @NonNull
    public final android.widget.TextView textEleven;
    /**
     * Comes from slot 24, the view with id tv_md. The constructor does not clear its tag, and
     * executeBindings never writes it.
     */
    @NonNull
    public final android.widget.TextView textTwelve;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.changeitem.SelectGuestBottomViewModel mBottomViewModel;
    /**
     * Only its onStateTabClick method is used, through OnClickListenerImpl. A change to it sets
     * bit 11 (0x800), which only the click-listener blocks in executeBindings test.
     */
    @Nullable
    private cn.com.pelribex.cy7.activity.changeitem.SelectGuestViewModel mViewModel;    
    // listeners
    private OnClickListenerImpl mViewModelOnStateTabClickAndroidViewViewOnClickListener;

    /**
     * Runs once per inflated root view. bind calls it only after the root tag has matched.
     */
    public SelectGuestBottomBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the number of observable slots the base class keeps. These are the local field
        // ids 0 to 9 that executeBindings passes to updateRegistration and that onFieldChange
        // switches on.
        super(bindingComponent, root, 10);
        // Thirty slots cover tagged views 0 to 20 and id-only views 21 to 29. Each field below is
        // cast from the slot that its layout position or sViewsWithIds assigned.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.scrollView = (android.widget.HorizontalScrollView) bindings[0];
        // Clearing the binding tag that mapBindings used to locate this view leaves the view with
        // a null tag afterwards. Every view found by tag gets the same treatment.
        this.scrollView.setTag(null);
        this.allPayIcon = (android.widget.ImageView) bindings[29];
        this.bookIcon = (android.widget.ImageView) bindings[23];
        this.cleanUpIcon = (android.widget.ImageView) bindings[26];
        this.closeAccountIcon = (android.widget.ImageView) bindings[25];
        this.freeIcon = (android.widget.ImageView) bindings[21];
        this.lockIcon = (android.widget.ImageView) bindings[27];
        this.occupyIcon = (android.widget.ImageView) bindings[22];
        this.partPayIcon = (android.widget.ImageView) bindings[28];
        this.layoutOne = (android.widget.LinearLayout) bindings[1];
        this.layoutOne.setTag(null);
        this.textOne = (android.widget.TextView) bindings[2];
        this.textOne.setTag(null);
        this.layoutTwo = (android.widget.LinearLayout) bindings[13];
        this.layoutTwo.setTag(null);
        this.textTwo = (android.widget.TextView) bindings[14];
        this.textTwo.setTag(null);
        this.layoutThree = (android.widget.LinearLayout) bindings[3];
        this.layoutThree.setTag(null);
        this.textThree = (android.widget.TextView) bindings[4];
        this.textThree.setTag(null);
        this.layoutFour = (android.widget.LinearLayout) bindings[19];
        this.layoutFour.setTag(null);
        this.textFour = (android.widget.TextView) bindings[20];
        this.textFour.setTag(null);
        this.layoutFive = (android.widget.LinearLayout) bindings[11];
        this.layoutFive.setTag(null);
        this.textFive = (android.widget.TextView) bindings[12];
        this.textFive.setTag(null);
        this.layoutSix = (android.widget.LinearLayout) bindings[9];
        this.layoutSix.setTag(null);
        this.layoutSeven = (android.widget.LinearLayout) bindings[5];
        this.layoutSeven.setTag(null);
        this.textSeven = (android.widget.TextView) bindings[6];
        this.textSeven.setTag(null);
        this.layoutEight = (android.widget.LinearLayout) bindings[7];
        this.layoutEight.setTag(null);
        this.textEight = (android.widget.TextView) bindings[8];
        this.textEight.setTag(null);
        this.layoutNine = (android.widget.LinearLayout) bindings[17];
        this.layoutNine.setTag(null);
        this.textNine = (android.widget.TextView) bindings[18];
        this.textNine.setTag(null);
        this.textTen = (android.widget.TextView) bindings[10];
        this.textTen.setTag(null);
        this.layoutTen = (android.widget.LinearLayout) bindings[15];
        this.layoutTen.setTag(null);
        this.textEleven = (android.widget.TextView) bindings[16];
        this.textEleven.setTag(null);
        this.textTwelve = (android.widget.TextView) bindings[24];
        // The root is tagged with this binding so it can be found from the view. invalidateAll
        // then queues the first full bind before any model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 12 (0x1000) is in every mask that executeBindings tests, so the next pass
                // re-reads every field and reattaches the listener. Assigning instead of OR-ing is
                // enough because bit 12 alone already covers all the other bits.
                mDirtyFlags = 0x1000L;
        }
        // Work is only scheduled here; executeBindings runs later and does the reading and
        // writing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including a lone field-change bit, counts as pending. This binding has no
        // included child bindings to check.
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
        // variable ids: BR.model is the bottom view model, BR.activityViewModel the view model
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setBottomViewModel((cn.com.pelribex.cy7.activity.changeitem.SelectGuestBottomViewModel) variable);
        }
        else if (cn.com.pelribex.cy7.BR.activityViewModel == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.changeitem.SelectGuestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 10 (0x400) is in the mask of all ten field blocks. A new model therefore makes every
     * count be re-read, and every listener be moved to the new model's ObservableFields. A null
     * model makes the ten text views receive null.
     */
    public void setBottomViewModel(@Nullable cn.com.pelribex.cy7.activity.changeitem.SelectGuestBottomViewModel BottomViewModel) {
        this.mBottomViewModel = BottomViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }
    /**
     * Bit 11 (0x800) triggers only the two 0x1800 blocks, so the listener is rebuilt and
     * reattached without touching any of the counts.
     */
    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.changeitem.SelectGuestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.activityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomViewModelOccupiedSeats((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBottomViewModelBookedSeats((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBottomViewModelFreeSeats((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBottomViewModelBfSeats((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBottomViewModelDeSeats((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeBottomViewModelDirtySeats((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeBottomViewModelTotalSeats((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeBottomViewModelClosingSeats((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeBottomViewModelCleaningSeats((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeBottomViewModelLockedSeats((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification for BR._all sets the bit; ObservableField.set sends that id. Every other
     * property id is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeBottomViewModelOccupiedSeats(android.databinding.ObservableField<java.lang.String> BottomViewModelOccupiedSeats, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Bit 0 matches flag 0, occupiedSeats, in the flag mapping. The handlers
                    // below follow the same scheme, each with its own bit.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelBookedSeats(android.databinding.ObservableField<java.lang.String> BottomViewModelBookedSeats, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelFreeSeats(android.databinding.ObservableField<java.lang.String> BottomViewModelFreeSeats, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelBfSeats(android.databinding.ObservableField<java.lang.String> BottomViewModelBfSeats, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelDeSeats(android.databinding.ObservableField<java.lang.String> BottomViewModelDeSeats, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelDirtySeats(android.databinding.ObservableField<java.lang.String> BottomViewModelDirtySeats, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelTotalSeats(android.databinding.ObservableField<java.lang.String> BottomViewModelTotalSeats, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelClosingSeats(android.databinding.ObservableField<java.lang.String> BottomViewModelClosingSeats, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelCleaningSeats(android.databinding.ObservableField<java.lang.String> BottomViewModelCleaningSeats, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelLockedSeats(android.databinding.ObservableField<java.lang.String> BottomViewModelLockedSeats, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.changeitem.SelectGuestBottomViewModel getBottomViewModel() {
        return mBottomViewModel;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.changeitem.SelectGuestViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A change that arrives while this
        // pass runs sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> bottomViewModelBfSeats = null;
        java.lang.String bottomViewModelTotalSeatsGet = null;
        android.databinding.ObservableField<java.lang.String> bottomViewModelBookedSeats = null;
        // Both models are read into locals once, so a setter called during the pass cannot mix two
        // models within one pass.
        cn.com.pelribex.cy7.activity.changeitem.SelectGuestViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> bottomViewModelTotalSeats = null;
        android.databinding.ObservableField<java.lang.String> bottomViewModelOccupiedSeats = null;
        java.lang.String bottomViewModelDeSeatsGet = null;
        cn.com.pelribex.cy7.activity.changeitem.SelectGuestBottomViewModel bottomViewModel = mBottomViewModel;
        android.databinding.ObservableField<java.lang.String> bottomViewModelDeSeats = null;
        java.lang.String bottomViewModelLockedSeatsGet = null;
        android.databinding.ObservableField<java.lang.String> bottomViewModelLockedSeats = null;
        android.databinding.ObservableField<java.lang.String> bottomViewModelDirtySeats = null;
        android.databinding.ObservableField<java.lang.String> bottomViewModelCleaningSeats = null;
        OnClickListenerImpl viewModelOnStateTabClickAndroidViewViewOnClickListener = null;
        java.lang.String bottomViewModelBookedSeatsGet = null;
        java.lang.String bottomViewModelClosingSeatsGet = null;
        android.databinding.ObservableField<java.lang.String> bottomViewModelFreeSeats = null;
        java.lang.String bottomViewModelCleaningSeatsGet = null;
        java.lang.String bottomViewModelDirtySeatsGet = null;
        java.lang.String bottomViewModelOccupiedSeatsGet = null;
        java.lang.String bottomViewModelBfSeatsGet = null;
        java.lang.String bottomViewModelFreeSeatsGet = null;
        android.databinding.ObservableField<java.lang.String> bottomViewModelClosingSeats = null;

        // 0x17ff is bits 0 to 10 plus bit 12, so anything that touches the bottom view model
        // enters here. A lone viewModel change (0x800) skips the whole block.
        if ((dirtyFlags & 0x17ffL) != 0) {


            // 0x1401 = flag 12 (full refresh) + flag 10 (new bottom view model) + flag 0
            // (occupiedSeats changed). Each block below uses the same layout with its own field
            // bit.
            if ((dirtyFlags & 0x1401L) != 0) {

                    // When the bottom view model is null, the field stays null and the text view
                    // written from it later receives null.
                    if (bottomViewModel != null) {
                        // read bottomViewModel.occupiedSeats
                        bottomViewModelOccupiedSeats = bottomViewModel.occupiedSeats;
                    }


                    // Moves the change listener for slot 0 to the current field object and drops
                    // the listener on the previous one. Without this step, later set calls on a
                    // newly assigned field would never reach onFieldChange.
                    updateRegistration(0, bottomViewModelOccupiedSeats);


                    // The field may hold null, in which case null is passed on to the text view.
                    if (bottomViewModelOccupiedSeats != null) {
                        // read bottomViewModel.occupiedSeats.get()
                        bottomViewModelOccupiedSeatsGet = bottomViewModelOccupiedSeats.get();
                    }
            }
            // Same pattern for bookedSeats with bit 1. The count ends up in textEight, not in a
            // view named after the field.
            if ((dirtyFlags & 0x1402L) != 0) {

                    if (bottomViewModel != null) {
                        // read bottomViewModel.bookedSeats
                        bottomViewModelBookedSeats = bottomViewModel.bookedSeats;
                    }


                    updateRegistration(1, bottomViewModelBookedSeats);


                    if (bottomViewModelBookedSeats != null) {
                        // read bottomViewModel.bookedSeats.get()
                        bottomViewModelBookedSeatsGet = bottomViewModelBookedSeats.get();
                    }
            }
            if ((dirtyFlags & 0x1404L) != 0) {

                    if (bottomViewModel != null) {
                        // read bottomViewModel.freeSeats
                        bottomViewModelFreeSeats = bottomViewModel.freeSeats;
                    }


                    updateRegistration(2, bottomViewModelFreeSeats);


                    if (bottomViewModelFreeSeats != null) {
                        // read bottomViewModel.freeSeats.get()
                        bottomViewModelFreeSeatsGet = bottomViewModelFreeSeats.get();
                    }
            }
            if ((dirtyFlags & 0x1408L) != 0) {

                    if (bottomViewModel != null) {
                        // read bottomViewModel.bfSeats
                        bottomViewModelBfSeats = bottomViewModel.bfSeats;
                    }


                    updateRegistration(3, bottomViewModelBfSeats);


                    if (bottomViewModelBfSeats != null) {
                        // read bottomViewModel.bfSeats.get()
                        bottomViewModelBfSeatsGet = bottomViewModelBfSeats.get();
                    }
            }
            if ((dirtyFlags & 0x1410L) != 0) {

                    if (bottomViewModel != null) {
                        // read bottomViewModel.deSeats
                        bottomViewModelDeSeats = bottomViewModel.deSeats;
                    }


                    updateRegistration(4, bottomViewModelDeSeats);


                    if (bottomViewModelDeSeats != null) {
                        // read bottomViewModel.deSeats.get()
                        bottomViewModelDeSeatsGet = bottomViewModelDeSeats.get();
                    }
            }
            if ((dirtyFlags & 0x1420L) != 0) {

                    if (bottomViewModel != null) {
                        // read bottomViewModel.dirtySeats
                        bottomViewModelDirtySeats = bottomViewModel.dirtySeats;
                    }


                    updateRegistration(5, bottomViewModelDirtySeats);


                    if (bottomViewModelDirtySeats != null) {
                        // read bottomViewModel.dirtySeats.get()
                        bottomViewModelDirtySeatsGet = bottomViewModelDirtySeats.get();
                    }
            }
            // For example, 0x1440 is matched by a change to totalSeats (0x40), by a new bottom
            // view model (0x400) or by a full refresh (0x1000). The result is written to textOne.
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
                        // read bottomViewModel.closingSeats
                        bottomViewModelClosingSeats = bottomViewModel.closingSeats;
                    }


                    updateRegistration(7, bottomViewModelClosingSeats);


                    if (bottomViewModelClosingSeats != null) {
                        // read bottomViewModel.closingSeats.get()
                        bottomViewModelClosingSeatsGet = bottomViewModelClosingSeats.get();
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
            // 0x1600 is lockedSeats (bit 9) plus bits 10 and 12. Bit 9 is the highest field bit,
            // since the model bit 10 starts at 0x400.
            if ((dirtyFlags & 0x1600L) != 0) {

                    if (bottomViewModel != null) {
                        // read bottomViewModel.lockedSeats
                        bottomViewModelLockedSeats = bottomViewModel.lockedSeats;
                    }


                    updateRegistration(9, bottomViewModelLockedSeats);


                    if (bottomViewModelLockedSeats != null) {
                        // read bottomViewModel.lockedSeats.get()
                        bottomViewModelLockedSeatsGet = bottomViewModelLockedSeats.get();
                    }
            }
        }
        // 0x1800 is bit 11 (a new viewModel) plus bit 12 (a full refresh).
        if ((dirtyFlags & 0x1800L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onStateTabClick
                    viewModelOnStateTabClickAndroidViewViewOnClickListener = (((mViewModelOnStateTabClickAndroidViewViewOnClickListener == null) ? (mViewModelOnStateTabClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnStateTabClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // All ten layouts get the same listener, so onStateTabClick has to tell the tabs apart
            // by the View it receives. With a null view model, each layout is passed null.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.layoutOne, viewModelOnStateTabClickAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.layoutTwo, viewModelOnStateTabClickAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.layoutThree, viewModelOnStateTabClickAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.layoutFour, viewModelOnStateTabClickAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.layoutFive, viewModelOnStateTabClickAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.layoutSix, viewModelOnStateTabClickAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.layoutSeven, viewModelOnStateTabClickAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.layoutEight, viewModelOnStateTabClickAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.layoutNine, viewModelOnStateTabClickAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.layoutTen, viewModelOnStateTabClickAndroidViewViewOnClickListener);
        }
        // The pairs between fields and views are not in name order. totalSeats goes to textOne,
        // lockedSeats to textTwo, freeSeats to textThree, deSeats to textFour, dirtySeats to
        // textFive, occupiedSeats to textSeven, bookedSeats to textEight, bfSeats to textNine,
        // closingSeats to textTen and cleaningSeats to textEleven.
        if ((dirtyFlags & 0x1440L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, bottomViewModelTotalSeatsGet);
        }
        if ((dirtyFlags & 0x1600L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, bottomViewModelLockedSeatsGet);
        }
        if ((dirtyFlags & 0x1404L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, bottomViewModelFreeSeatsGet);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textFour, bottomViewModelDeSeatsGet);
        }
        if ((dirtyFlags & 0x1420L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textFive, bottomViewModelDirtySeatsGet);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSeven, bottomViewModelOccupiedSeatsGet);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textEight, bottomViewModelBookedSeatsGet);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textNine, bottomViewModelBfSeatsGet);
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTen, bottomViewModelClosingSeatsGet);
        }
        // Each text write uses the same mask as the block that read its value. A view is therefore
        // written only in the pass where its value was freshly read, and otherwise keeps its
        // earlier text.
        if ((dirtyFlags & 0x1500L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textEleven, bottomViewModelCleaningSeatsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomViewModel.occupiedSeats
        flag 1 (0x2L): bottomViewModel.bookedSeats
        flag 2 (0x4L): bottomViewModel.freeSeats
        flag 3 (0x8L): bottomViewModel.bfSeats
        flag 4 (0x10L): bottomViewModel.deSeats
        flag 5 (0x20L): bottomViewModel.dirtySeats
        flag 6 (0x40L): bottomViewModel.totalSeats
        flag 7 (0x80L): bottomViewModel.closingSeats
        flag 8 (0x100L): bottomViewModel.cleaningSeats
        flag 9 (0x200L): bottomViewModel.lockedSeats
        flag 10 (0x400L): bottomViewModel
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
    @NonNull
    public static SelectGuestBottomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the process-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectGuestBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and attachToRoot false, so the caller must add the
        // returned root view to a container itself.
        return bind(inflater.inflate(cn.com.pelribex.cy7.R.layout.fragment_select_guest_bottom, null, false), bindingComponent);
    }
    @NonNull
    public static SelectGuestBottomBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal the string that marks the root of this layout. Any other view,
        // including one with no tag, causes a RuntimeException whose message shows the tag
        // actually found.
        if (!"layout/fragment_select_guest_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectGuestBottomBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bottomViewModel.occupiedSeats
        flag 1 (0x2L): bottomViewModel.bookedSeats
        flag 2 (0x4L): bottomViewModel.freeSeats
        flag 3 (0x8L): bottomViewModel.bfSeats
        flag 4 (0x10L): bottomViewModel.deSeats
        flag 5 (0x20L): bottomViewModel.dirtySeats
        flag 6 (0x40L): bottomViewModel.totalSeats
        flag 7 (0x80L): bottomViewModel.closingSeats
        flag 8 (0x100L): bottomViewModel.cleaningSeats
        flag 9 (0x200L): bottomViewModel.lockedSeats
        flag 10 (0x400L): bottomViewModel
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set by setValue on each pass that finds a non-null view model.
         */
        private cn.com.pelribex.cy7.activity.changeitem.SelectGuestViewModel value;
        /**
         * Returning null for a null view model passes the adapters null instead of a listener with
         * no target.
         */
        public OnClickListenerImpl setValue(cn.com.pelribex.cy7.activity.changeitem.SelectGuestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged, so one handler can serve all ten layouts.
            this.value.onStateTabClick(arg0);
        }
    }
}
