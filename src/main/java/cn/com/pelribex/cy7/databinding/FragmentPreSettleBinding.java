/*
 * Keeps the pre-settle screen's views in step with one SettleViewMode and its current order
 * response. The setters and the observable callbacks only OR bits into mDirtyFlags under the
 * object lock and then ask for a rebind. executeBindings later takes and clears those bits,
 * re-reads mode.name(), isShowDetail() and mode.getOrderRef().get(), re-registers each observable
 * it read, and writes only the views whose masks match. The mode is shared state, read during each
 * binding pass and again at click time, when a tap on tvPay calls its onCommitClick. Instances
 * come from inflate or bind, and bind first checks the layout's root tag.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;

/**
 * Binds the fragment_pre_settle layout to one SettleViewMode. Dirty bits: 0x1 mode name field, 0x2
 * mode, 0x4 whole response, 0x8 orderRef holder, 0x10 to 0x400 single response properties, 0x800
 * full rebind. A view is refreshed when any bit of its mask is set. Clicks on tvPay also arrive
 * here through the listener interface.
 */
public class FragmentPreSettleBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout maps no included binding layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings returns, for views found by id
     * rather than by binding tag. Slots 12 to 25 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout3, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.cl_dis, 15);
        sViewsWithIds.put(R.id.rv_used, 16);
        sViewsWithIds.put(R.id.linearLayoutCompat, 17);
        sViewsWithIds.put(R.id.group_card, 18);
        sViewsWithIds.put(R.id.tv_card_no, 19);
        sViewsWithIds.put(R.id.group_disc, 20);
        sViewsWithIds.put(R.id.minimum_charge, 21);
        sViewsWithIds.put(R.id.svc_fee, 22);
        sViewsWithIds.put(R.id.guideline, 23);
        sViewsWithIds.put(R.id.btn_to_pay, 24);
        sViewsWithIds.put(R.id.btn_detail, 25);
    }
    // views
    @NonNull
    public final android.widget.TextView btnDetail;
    @NonNull
    public final android.support.constraint.ConstraintLayout btnSettle;
    @NonNull
    public final android.support.constraint.ConstraintLayout clDis;
    @NonNull
    public final android.support.constraint.ConstraintLayout clTitle;
    @NonNull
    public final android.support.constraint.ConstraintLayout groupCard;
    @NonNull
    public final android.support.constraint.ConstraintLayout groupDisc;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutBottom;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat linearLayoutCompat;
    @NonNull
    public final android.widget.LinearLayout llDetail;
    @NonNull
    public final android.widget.FrameLayout flRoot;
    /**
     * The constructor fills this from binding slot 10, and executeBindings attaches mCallback94 to
     * it on a full rebind. That listener is the only click path into the mode.
     */
    @NonNull
    private final android.widget.TextView tvPay;
    @NonNull
    private final android.widget.TextView tvCardTitle;
    @NonNull
    public final android.widget.TextView btnPreferential;
    @NonNull
    private final android.widget.TextView tvDiscFixMoney;
    @NonNull
    private final android.widget.TextView tvDiscTotal;
    @NonNull
    private final android.widget.TextView tvMinimumCharge;
    @NonNull
    private final android.widget.TextView tvSvcFeeValue;
    @NonNull
    public final android.support.constraint.ConstraintLayout clMinimumCharge;
    @NonNull
    public final cn.com.pelribex.cy7.views.MaxHeightRecyclerView rvPreferential;
    @NonNull
    public final android.support.constraint.ConstraintLayout clSvcFee;
    @NonNull
    public final android.widget.TextView tvMakeUpMoney;
    @NonNull
    public final android.widget.TextView tvCardNo;
    @NonNull
    public final android.widget.TextView tvPreferentialNum;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private SettleViewMode settleViewMode;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback94;

    // runtime flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Slots 26 to 30 are found by binding tag like slots 0 to 11, so their tags are cleared in the
     * constructor as well.
     */
    @NonNull
    public final android.widget.LinearLayout layoutExtraOptions;
    @NonNull
    public final android.view.View lineExtraOptions;
    @NonNull
    public final android.widget.TextView btnFixedDiscount;
    @NonNull
    public final android.widget.TextView btnVipCard;
    @NonNull
    public final android.widget.TextView btnMorePreferential;

    /**
     * Maps every view, clears the binding tags it used, creates the click callback with source id
     * 1, and ends with invalidateAll so the first pass runs every step.
     */
    public FragmentPreSettleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable slots used with updateRegistration: 0 mode name, 1 mode, 2
        // response, 3 orderRef holder. onFieldChange must switch on the same numbers.
        super(bindingComponent, root, 4);
        // Returns 31 slots. Indexes listed in sViewsWithIds are found by id, and the rest are
        // found through binding tags, which the setTag(null) calls below then clear.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.btnDetail = (android.widget.TextView) bindings[25];
        this.btnSettle = (android.support.constraint.ConstraintLayout) bindings[24];
        this.clDis = (android.support.constraint.ConstraintLayout) bindings[15];
        this.clTitle = (android.support.constraint.ConstraintLayout) bindings[12];
        this.groupCard = (android.support.constraint.ConstraintLayout) bindings[18];
        this.groupDisc = (android.support.constraint.ConstraintLayout) bindings[20];
        this.layoutBottom = (android.support.constraint.ConstraintLayout) bindings[3];
        // Clears the binding tag that mapBindings used to find this view. Every view below that is
        // found by tag gets the same step.
        this.layoutBottom.setTag(null);
        this.guideline = (android.support.constraint.Guideline) bindings[23];
        this.btnBack = (android.widget.ImageView) bindings[14];
        this.linearLayoutCompat = (android.support.v7.widget.LinearLayoutCompat) bindings[17];
        this.llDetail = (android.widget.LinearLayout) bindings[1];
        this.llDetail.setTag(null);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.tvPay = (android.widget.TextView) bindings[10];
        this.tvPay.setTag(null);
        this.tvCardTitle = (android.widget.TextView) bindings[11];
        this.tvCardTitle.setTag(null);
        this.btnPreferential = (android.widget.TextView) bindings[4];
        this.btnPreferential.setTag(null);
        this.tvDiscFixMoney = (android.widget.TextView) bindings[5];
        this.tvDiscFixMoney.setTag(null);
        this.tvDiscTotal = (android.widget.TextView) bindings[6];
        this.tvDiscTotal.setTag(null);
        this.tvMinimumCharge = (android.widget.TextView) bindings[7];
        this.tvMinimumCharge.setTag(null);
        this.tvSvcFeeValue = (android.widget.TextView) bindings[9];
        this.tvSvcFeeValue.setTag(null);
        this.clMinimumCharge = (android.support.constraint.ConstraintLayout) bindings[21];
        this.rvPreferential = (cn.com.pelribex.cy7.views.MaxHeightRecyclerView) bindings[16];
        this.clSvcFee = (android.support.constraint.ConstraintLayout) bindings[22];
        this.tvMakeUpMoney = (android.widget.TextView) bindings[8];
        this.tvMakeUpMoney.setTag(null);
        this.tvCardNo = (android.widget.TextView) bindings[19];
        this.tvPreferentialNum = (android.widget.TextView) bindings[2];
        this.tvPreferentialNum.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[13];
        this.layoutExtraOptions = (android.widget.LinearLayout) bindings[26];
        this.layoutExtraOptions.setTag(null);
        this.lineExtraOptions = (android.view.View) bindings[27];
        this.lineExtraOptions.setTag(null);
        this.btnFixedDiscount = (android.widget.TextView) bindings[28];
        this.btnFixedDiscount.setTag(null);
        this.btnVipCard = (android.widget.TextView) bindings[29];
        this.btnVipCard.setTag(null);
        this.btnMorePreferential = (android.widget.TextView) bindings[30];
        this.btnMorePreferential.setTag(null);
        // Stores this binding as the root's tag, so a later lookup on the root view returns this
        // object.
        setRootTag(root);
        // listeners
        mCallback94 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback94 is created. invalidateAll requests the first pass, and that
        // pass's 0x800 bit is the only one that attaches the listener to tvPay.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also narrows the all-ones start value. 0x800 is
                // in every mask in executeBindings, so this one bit drives every read and every
                // write.
                mDirtyFlags = 0x800L;
        }
        // Schedules a binding pass instead of running it now. Bits set before that pass runs are
        // handled together in it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the id of the mode variable. Any other id returns false, so the caller knows this
        // layout does not use it.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setMode((SettleViewMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new mode in slot 1 before storing it, so a BR._all notification from it
     * reaches onModeChanged. Bit 0x2 then makes the next pass re-read name, visibility, orderRef
     * and every text. Null is accepted: it gives null texts, hidden details and a visible bottom
     * bar.
     */
    public void setMode(@Nullable SettleViewMode Mode) {
        updateRegistration(1, Mode);
        this.settleViewMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The binding is observable itself, so anything watching its model property is told that
        // the variable was replaced.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    /**
     * Sends a change from slot localFieldId to that slot's handler. A true result makes the base
     * class schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNameChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onModeChanged((SettleViewMode) object, fieldId);
            case 2 :
                return onResponseChanged((cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse) object, fieldId);
            case 3 :
                return onOrderRefChanged((android.databinding.ObservableField<cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the ObservableField that mode.name() returned at the last pass. Its bit 0x1
     * appears only in tvCardTitle's mask 0x803, so a name change re-reads nothing else.
     * ObservableField.set notifies with BR._all, so a new value passes the check below.
     */
    private boolean onNameChanged(android.databinding.ObservableField<String> NameObservable, int fieldId) {
        // BR._all means the whole observable changed. Other ids are ignored because only get()
        // is read.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all from the mode counts, and a single property id returns false. Bit 0x2 is in
     * every mask except the bare 0x800, so this refreshes the name, the visibility, orderRef and
     * all texts.
     */
    private boolean onModeChanged(SettleViewMode Mode, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onResponseChanged(cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse Response, int fieldId) {
        // BR._all marks every response text dirty through 0x4. The ids below mark only their
        // own property. For example, BR.showPreferentialNum sets 0x10, which appears only in tvPreferentialNum's mask
        // 0x81e.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.showPreferentialNum) {
            // showPreferentialNum
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.showPreferential) {
            // showPreferential
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.showDiscFixMoney) {
            // showDiscFixMoney
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.showDiscTotal) {
            // showDiscTotal
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.showMinimumCharge) {
            // showMinimumCharge
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.showMakeUpMoney) {
            // showMakeUpMoney
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.showSvcFee) {
            // showSvcFee
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableField.set notifies with BR._all, so putting a new response in the holder sets 0x8.
     * Every response text mask contains 0x8, so all of them are read again and slot 2 moves to the
     * new response.
     */
    private boolean onOrderRefChanged(android.databinding.ObservableField<cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse> ResponseObservable, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Alias of setMode, so both setters use slot 1 and dirty bit 0x2.
     */
    public void setViewModel(@Nullable SettleViewMode viewModel) {
        setMode(viewModel);
    }

    /**
     * Returns the same field as getMode.
     */
    @Nullable
    public SettleViewMode getViewModel() {
        return settleViewMode;
    }

    @Nullable
    public SettleViewMode getMode() {
        return settleViewMode;
    }

    /**
     * Runs one binding pass from a snapshot of the bits. It reads only the values whose masks
     * match, re-registers each observable it read so the listeners follow the current objects, and
     * then writes each view whose mask matches. Example: BR.showSvcFee sets 0x400. 0xffe matches,
     * so orderRef and the response are read and re-registered, but only the 0xc0e text read runs
     * and only tvSvcFeeValue is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modeName = null;
        android.databinding.ObservableField<java.lang.String> modeName1 = null;
        int modeBottomVis = 0;
        cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse response = null;
        java.lang.String showMakeUpMoney = null;
        int modeDetailVis = 0;
        java.lang.String discFixMoney = null;
        android.databinding.ObservableField<cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse> orderRef = null;
        // Copied to a local so every read in this pass uses one mode object.
        cn.com.pelribex.cy7.activity.settle.SettleViewMode mode = settleViewMode;
        java.lang.String showMinimumCharge = null;
        java.lang.String discTotal = null;
        java.lang.String showPreferential = null;
        java.lang.String showPreferentialNum = null;
        java.lang.String showSvcFee = null;

        // 0xfff covers bits 0x1 to 0x800. When none of them is set nothing is read, and every
        // write below is skipped too.
        if ((dirtyFlags & 0xfffL) != 0) {


            // The name is re-read on a mode change, a name change or a full rebind. The field is
            // registered in slot 0 even when null, so a missing mode or name also drops the
            // listener on the old field.
            if ((dirtyFlags & 0x803L) != 0) {


                if (mode != null) {
                    // read mode.name
                    modeName1 = mode.name();
                }

                    updateRegistration(0, modeName1);


                    // read mode.name.get()
                    modeName = (modeName1 != null ? modeName1.get() : null);
            }
            if ((dirtyFlags & 0x802L) != 0) {

                    // read mode.isShowDetail()
                    boolean modeShowDetail = (mode != null) ? mode.isShowDetail() : false;
                if ((dirtyFlags & 0x802L) != 0) {
                    if (modeShowDetail) {
                            dirtyFlags |= 0x2000L | 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L | 0x4000L;
                    }
                }

                    // The detail list and the bottom bar are always in opposite states. A null mode
                    // counts as false, which shows the bottom bar and hides the details.
                    modeDetailVis = modeShowDetail ? View.VISIBLE : View.GONE;
                    modeBottomVis = modeShowDetail ? View.GONE : View.VISIBLE;
            }
            // Every bit except 0x1 enters here, so a name change alone never touches the response.
            // A mode, holder, response or property change re-reads the holder and its current
            // response.
            if ((dirtyFlags & 0xffeL) != 0) {

                    // read mode.orderRef
                    orderRef = (mode != null ? mode.getOrderRef() : null);

                    // Slot 3 follows the holder that the mode returns now. With no mode the value
                    // is null, which drops the listener on the old holder.
                    updateRegistration(3, orderRef);

                // With no holder the response stays null, so every text read below is skipped and
                // each matching view is given null.
                if (orderRef != null) {
                    // read mode.orderRef.get()
                    response = orderRef.get();
                }

                    // Registering the response itself is what lets its property ids (BR.showDiscFixMoney to BR.showSvcFee)
                    // reach onResponseChanged.
                    updateRegistration(2, response);


                // Each read below runs for its own property bit plus 0x2, 0x4, 0x8 and 0x800. Here
                // 0x90e adds showMinimumCharge's bit 0x100 to those four.
                if ((dirtyFlags & 0x90eL) != 0) {


                    if (response != null) {
                        // read mode.orderRef.get().showMinimumCharge
                        showMinimumCharge = response.getShowMinimumCharge();
                    }
                }
                if ((dirtyFlags & 0x82eL) != 0) {


                    if (response != null) {
                        // read mode.orderRef.get().showPreferential
                        showPreferential = response.getShowPreferential();
                    }
                }
                if ((dirtyFlags & 0xa0eL) != 0) {


                    if (response != null) {
                        // read mode.orderRef.get().showMakeUpMoney
                        showMakeUpMoney = response.getShowMakeUpMoney();
                    }
                }
                if ((dirtyFlags & 0xc0eL) != 0) {


                    if (response != null) {
                        // read mode.orderRef.get().showSvcFee
                        showSvcFee = response.getShowSvcFee();
                    }
                }
                if ((dirtyFlags & 0x84eL) != 0) {


                    if (response != null) {
                        // read mode.orderRef.get().showDiscFixMoney
                        discFixMoney = response.getShowDiscFixMoney();
                    }
                }
                if ((dirtyFlags & 0x88eL) != 0) {


                    if (response != null) {
                        // read mode.orderRef.get().showDiscTotal
                        discTotal = response.getShowDiscTotal();
                    }
                }
                if ((dirtyFlags & 0x81eL) != 0) {


                    if (response != null) {
                        // read mode.orderRef.get().showPreferentialNum
                        showPreferentialNum = response.getShowPreferentialNum();
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x802L) != 0) {

            // Applied only on a mode change or a full rebind. A new isShowDetail() result shows up
            // only after the mode notifies with BR._all.
            this.layoutBottom.setVisibility(modeBottomVis);
            this.llDetail.setVisibility(modeDetailVis);
        }
        // Runs only on a full rebind, which the constructor triggers. setMode alone never attaches
        // the listener again.
        if ((dirtyFlags & 0x800L) != 0) {

            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.tvPay, mCallback94);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            // modeName is null when the mode, its name field or that field's value is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardTitle, modeName);
        }
        if ((dirtyFlags & 0x82eL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnPreferential, showPreferential);
        }
        if ((dirtyFlags & 0x84eL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscFixMoney, discFixMoney);
        }
        if ((dirtyFlags & 0x88eL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscTotal, discTotal);
        }
        if ((dirtyFlags & 0x90eL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinimumCharge, showMinimumCharge);
        }
        if ((dirtyFlags & 0xc0eL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSvcFeeValue, showSvcFee);
        }
        if ((dirtyFlags & 0xa0eL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMakeUpMoney, showMakeUpMoney);
        }
        if ((dirtyFlags & 0x81eL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreferentialNum, showPreferentialNum);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Neither sourceId nor the view is checked. Every click routed here goes to the mode held
        // at click time, not the one held at the last binding pass.
        cn.com.pelribex.cy7.activity.settle.SettleViewMode mode = settleViewMode;
        boolean modeJavaLangObjectNull = false;



        // A click while no mode is set does nothing.
        modeJavaLangObjectNull = (mode) != (null);
        if (modeJavaLangObjectNull) {


            mode.onCommitClick();
        }
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentPreSettleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPreSettleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container.
        return bind(inflater.inflate(cn.com.pelribex.cy7.R.layout.fragment_pre_settle, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPreSettleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this layout's first variant. A view from another layout, or one
        // with no tag, throws instead of being bound.
        if (!"layout/fragment_pre_settle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPreSettleBinding(bindingComponent, view);
    }
}
