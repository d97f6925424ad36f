/*
 * Keeps the pre-settle detail screen's eight amount texts in step with one SettleViewMode's
 * current order response. setMode and the observable callbacks OR bits into mDirtyFlags under the
 * object lock and request a rebind. executeBindings then takes and clears the bits, re-reads
 * mode.getOrderRef().get(), re-registers the holder and the response, and writes only the texts
 * whose masks match. Unlike FragmentPreSettleBinding, it reads no name or visibility from the mode
 * and wires no clicks, so the mode matters only as the source of orderRef.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;

/**
 * Binds the fragment_pre_settle_detail layout to one SettleViewMode. Dirty bits: 0x1 mode, 0x2
 * whole response, 0x4 orderRef holder, 0x8 to 0x400 single response properties, 0x800 full rebind.
 * This layout binds texts only and handles no clicks.
 */
public class FragmentPreSettleDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout maps no included binding layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 33 of the array that mapBindings returns, for views found by id
     * instead of by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.minimum_charge, 11);
        sViewsWithIds.put(R.id.tv_min, 12);
        sViewsWithIds.put(R.id.iv_edit_min, 13);
        sViewsWithIds.put(R.id.svc_fee, 14);
        sViewsWithIds.put(R.id.textView50, 15);
        sViewsWithIds.put(R.id.iv_edit_serve, 16);
        sViewsWithIds.put(R.id.deposit, 17);
        sViewsWithIds.put(R.id.textView51, 18);
        sViewsWithIds.put(R.id.group, 19);
        sViewsWithIds.put(R.id.guideline, 20);
        sViewsWithIds.put(R.id.guideline2, 21);
        sViewsWithIds.put(R.id.guideline3, 22);
        sViewsWithIds.put(R.id.tv_name, 23);
        sViewsWithIds.put(R.id.tv_price, 24);
        sViewsWithIds.put(R.id.tv_count, 25);
        sViewsWithIds.put(R.id.tv_disc, 26);
        sViewsWithIds.put(R.id.tv_total, 27);
        sViewsWithIds.put(R.id.rlItems, 28);
        sViewsWithIds.put(R.id.cl, 29);
        sViewsWithIds.put(R.id.guideline4, 30);
        sViewsWithIds.put(R.id.guideline5, 31);
        sViewsWithIds.put(R.id.guideline6, 32);
        sViewsWithIds.put(R.id.tv_original_price_title, 33);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout clDeposit;
    @NonNull
    public final android.support.constraint.ConstraintLayout clGroup;
    /**
     * Root view held in slot 0. Only its binding tag is touched here.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout clRoot;
    @NonNull
    private final android.widget.TextView tvMinimumChargeValue;
    @NonNull
    private final android.widget.TextView tvSvcFeeValue;
    @NonNull
    private final android.widget.TextView tvDeposit;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final android.support.constraint.Guideline guideline2;
    @NonNull
    public final android.support.constraint.Guideline guideline3;
    @NonNull
    public final android.support.constraint.Guideline guideline4;
    @NonNull
    public final android.support.constraint.Guideline guideline5;
    @NonNull
    public final android.support.constraint.Guideline guideline6;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.ImageView ivEditMin;
    @NonNull
    public final android.widget.ImageView ivEditServe;
    @NonNull
    public final android.support.constraint.ConstraintLayout minimumCharge;
    @NonNull
    public final android.support.v7.widget.RecyclerView rlItems;
    @NonNull
    public final android.support.constraint.ConstraintLayout svcFee;
    @NonNull
    public final android.widget.TextView tvMakeUpMoney;
    @NonNull
    public final android.widget.TextView textView50;
    @NonNull
    public final android.widget.TextView textView51;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvDisc;
    @NonNull
    public final android.widget.TextView tvMin;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOriginalPrice;
    @NonNull
    public final android.widget.TextView tvOriginalPriceTitle;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.TextView tvTotalAll;
    @NonNull
    public final android.widget.TextView tvTotalCount;
    @NonNull
    public final android.widget.TextView tvTotalDisc;
    // variables
    @Nullable
    private SettleViewMode settleViewMode;

    // runtime flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Assigned in the constructor to the same view object as clRoot.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout cl;
    /**
     * Assigned in the constructor to the same view object as clDeposit.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout deposit;

    /**
     * Maps 34 slots, clears the binding tags on views found by tag, points cl and deposit at
     * existing views, and ends with invalidateAll so the first pass reads everything.
     */
    public FragmentPreSettleDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 observable slots: 0 mode, 1 response, 2 orderRef holder. These numbers differ from
        // FragmentPreSettleBinding, and onFieldChange must use the same ones.
        super(bindingComponent, root, 3);
        // Slots 0 to 8 come from binding tags and slots 9 to 33 from sViewsWithIds. Each tagged
        // view has its tag cleared right after it is cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.clDeposit = (android.support.constraint.ConstraintLayout) bindings[17];
        this.clGroup = (android.support.constraint.ConstraintLayout) bindings[19];
        this.clRoot = (android.support.constraint.ConstraintLayout) bindings[29];
        this.guideline = (android.support.constraint.Guideline) bindings[20];
        this.guideline2 = (android.support.constraint.Guideline) bindings[21];
        this.guideline3 = (android.support.constraint.Guideline) bindings[22];
        this.guideline4 = (android.support.constraint.Guideline) bindings[30];
        this.guideline5 = (android.support.constraint.Guideline) bindings[31];
        this.guideline6 = (android.support.constraint.Guideline) bindings[32];
        this.back = (android.widget.ImageView) bindings[10];
        this.ivEditMin = (android.widget.ImageView) bindings[13];
        this.ivEditServe = (android.widget.ImageView) bindings[16];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view. The other tagged views
        // below get the same step.
        this.rootLayout.setTag(null);
        this.tvMinimumChargeValue = (android.widget.TextView) bindings[1];
        this.tvMinimumChargeValue.setTag(null);
        this.tvSvcFeeValue = (android.widget.TextView) bindings[3];
        this.tvSvcFeeValue.setTag(null);
        this.tvDeposit = (android.widget.TextView) bindings[4];
        this.tvDeposit.setTag(null);
        this.minimumCharge = (android.support.constraint.ConstraintLayout) bindings[11];
        this.rlItems = (android.support.v7.widget.RecyclerView) bindings[28];
        this.svcFee = (android.support.constraint.ConstraintLayout) bindings[14];
        this.tvMakeUpMoney = (android.widget.TextView) bindings[2];
        this.tvMakeUpMoney.setTag(null);
        this.textView50 = (android.widget.TextView) bindings[15];
        this.textView51 = (android.widget.TextView) bindings[18];
        this.tvCount = (android.widget.TextView) bindings[25];
        this.tvDisc = (android.widget.TextView) bindings[26];
        this.tvMin = (android.widget.TextView) bindings[12];
        this.tvName = (android.widget.TextView) bindings[23];
        this.tvOriginalPrice = (android.widget.TextView) bindings[5];
        this.tvOriginalPrice.setTag(null);
        this.tvOriginalPriceTitle = (android.widget.TextView) bindings[33];
        this.tvPrice = (android.widget.TextView) bindings[24];
        this.tvTitle = (android.widget.TextView) bindings[9];
        this.tvTotal = (android.widget.TextView) bindings[27];
        this.tvTotalAll = (android.widget.TextView) bindings[8];
        this.tvTotalAll.setTag(null);
        this.tvTotalCount = (android.widget.TextView) bindings[6];
        this.tvTotalCount.setTag(null);
        this.tvTotalDisc = (android.widget.TextView) bindings[7];
        this.tvTotalDisc.setTag(null);
        // cl and deposit refer to the same objects as clRoot and clDeposit, so a change through
        // either name affects one view.
        this.cl = this.clRoot;
        this.deposit = this.clDeposit;
        // Stores this binding as the root's tag, so a later lookup on the root view returns this
        // object.
        setRootTag(root);
        // Requests the first pass with only 0x800 set. That bit alone refreshes all eight texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also narrows the all-ones start value. 0x800 is
                // in every mask in executeBindings.
                mDirtyFlags = 0x800L;
        }
        // Schedules a binding pass. Bits set before it runs are handled together in that pass.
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
        // Starts as true and is reset only for an id this layout does not use.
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
     * Registers the mode in slot 0 before storing it. Its bit 0x1 is in every text mask, so a new
     * mode re-reads the holder and all texts. With null, every text is set to null.
     */
    public void setMode(@Nullable SettleViewMode Mode) {
        updateRegistration(0, Mode);
        this.settleViewMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The binding is observable itself, so anything watching its model property is told that
        // the variable was replaced.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        // Schedules the pass that applies bit 0x1.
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
                return onModeChanged((SettleViewMode) object, fieldId);
            case 1 :
                return onResponseChanged((cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse) object, fieldId);
            case 2 :
                return onOrderRefChanged((android.databinding.ObservableField<cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all from the mode counts, and a single property id returns false. The next pass
     * then re-reads orderRef and every text.
     */
    private boolean onModeChanged(SettleViewMode Mode, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onResponseChanged(cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse Response, int fieldId) {
        // BR._all marks every text dirty through 0x2. The ids below mark only their own
        // property. For example, BR.depositMoney sets 0x40, which appears only in tvDeposit's mask 0x847.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.showMinimumCharge) {
            // showMinimumCharge
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.showMakeUpMoney) {
            // showMakeUpMoney
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.showSvcFee) {
            // showSvcFee
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.depositMoney) {
            // depositMoney
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.originalPrice) {
            // originalPrice
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.showTotalCount) {
            // showTotalCount
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.showTotalDisc) {
            // showTotalDisc
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == cn.com.pelribex.cy7.BR.showTotalAll) {
            // showTotalAll
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the ObservableField from mode.getOrderRef(). Its bit 0x4 is in all eight text
     * masks, so after a set() every text is refreshed and slot 1 moves to the new response.
     */
    private boolean onOrderRefChanged(android.databinding.ObservableField<cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse> ResponseObservable, int fieldId) {
        // BR._all means the holder now returns a different response.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Alias of setMode, so both setters use slot 0 and dirty bit 0x1.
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
     * Runs one pass with the same steps as FragmentPreSettleBinding, minus the name, visibility
     * and click parts. Any set bit re-reads the holder and the response, and then each text is
     * read and written only when its mask matches. Example: BR.originalPrice sets 0x80, so apart
     * from the holder and response reads only the 0x887 read and the tvOriginalPrice write run.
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
        java.lang.String showTotalCount = null;
        android.databinding.ObservableField<cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse> orderRef = null;
        java.lang.String showMinimumCharge = null;
        java.lang.String showMakeUpMoney = null;
        // Copied to a local so every read in this pass uses one mode object.
        cn.com.pelribex.cy7.activity.settle.SettleViewMode mode = settleViewMode;
        java.lang.String depositMoney = null;
        java.lang.String originalPrice = null;
        cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse response = null;
        java.lang.String showTotalAll = null;
        java.lang.String showTotalDisc = null;
        java.lang.String showSvcFee = null;

        // 0xfff covers every bit this binding uses, so any pending bit, even one for a single
        // property, re-reads the holder and the response.
        if ((dirtyFlags & 0xfffL) != 0) {


                // read mode.orderRef
                orderRef = (mode != null ? mode.getOrderRef() : null);

                // Slot 2 follows the holder that the mode returns now. With no mode the value is
                // null, which drops the listener on the old holder.
                updateRegistration(2, orderRef);

            // With no holder the response stays null, so every text read below is skipped and each
            // matching view is given null.
            if (orderRef != null) {
                // read mode.orderRef.get()
                response = orderRef.get();
            }

                // Registering the response itself is what lets its property ids (BR.depositMoney, BR.originalPrice,
                // BR.showMakeUpMoney to BR.showTotalDisc) reach onResponseChanged.
                updateRegistration(1, response);


            // Each read below pairs its own property bit with 0x1, 0x2, 0x4 and 0x800. Here 0x907
            // adds showTotalCount's bit 0x100 to those four.
            if ((dirtyFlags & 0x907L) != 0) {


                if (response != null) {
                    // read mode.orderRef.get().showTotalCount
                    showTotalCount = response.getShowTotalCount();
                }
            }
            // 0x80f adds showMinimumCharge's bit 0x8. It is the only read whose own bit sits in
            // the low hex digit, next to the three shared ones.
            if ((dirtyFlags & 0x80fL) != 0) {


                if (response != null) {
                    // read mode.orderRef.get().showMinimumCharge
                    showMinimumCharge = response.getShowMinimumCharge();
                }
            }
            if ((dirtyFlags & 0x817L) != 0) {


                if (response != null) {
                    // read mode.orderRef.get().showMakeUpMoney
                    showMakeUpMoney = response.getShowMakeUpMoney();
                }
            }
            if ((dirtyFlags & 0xc07L) != 0) {


                if (response != null) {
                    // read mode.orderRef.get().showTotalAll
                    showTotalAll = response.getShowTotalAll();
                }
            }
            if ((dirtyFlags & 0x847L) != 0) {


                if (response != null) {
                    // read mode.orderRef.get().depositMoney
                    depositMoney = response.getDepositMoney();
                }
            }
            if ((dirtyFlags & 0x887L) != 0) {


                if (response != null) {
                    // read mode.orderRef.get().originalPrice
                    originalPrice = response.getOriginalPrice();
                }
            }
            if ((dirtyFlags & 0xa07L) != 0) {


                if (response != null) {
                    // read mode.orderRef.get().showTotalDisc
                    showTotalDisc = response.getShowTotalDisc();
                }
            }
            if ((dirtyFlags & 0x827L) != 0) {


                if (response != null) {
                    // read mode.orderRef.get().showSvcFee
                    showSvcFee = response.getShowSvcFee();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80fL) != 0) {

            // The value is null when there is no mode, holder or response. Every write below
            // handles that case the same way.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinimumChargeValue, showMinimumCharge);
        }
        if ((dirtyFlags & 0x827L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSvcFeeValue, showSvcFee);
        }
        if ((dirtyFlags & 0x847L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeposit, depositMoney);
        }
        if ((dirtyFlags & 0x817L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMakeUpMoney, showMakeUpMoney);
        }
        if ((dirtyFlags & 0x887L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, originalPrice);
        }
        if ((dirtyFlags & 0xc07L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAll, showTotalAll);
        }
        if ((dirtyFlags & 0x907L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCount, showTotalCount);
        }
        if ((dirtyFlags & 0xa07L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalDisc, showTotalDisc);
        }
    }
    @NonNull
    public static FragmentPreSettleDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPreSettleDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container.
        return bind(inflater.inflate(cn.com.pelribex.cy7.R.layout.fragment_pre_settle_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPreSettleDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this layout's first variant. A view from another layout, or one
        // with no tag, throws instead of being bound.
        if (!"layout/fragment_pre_settle_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPreSettleDetailBinding(bindingComponent, view);
    }
}
