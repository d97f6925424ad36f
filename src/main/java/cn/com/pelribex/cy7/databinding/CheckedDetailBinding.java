/*
 * Binds the checked-bill detail layout. It finds 24 views and two included sub-layouts, keeps
 * references to them, and applies one value from CheckedBillDetailViewModel, the auxiliary
 * visibility, to the root of the "more" include and to detailText. Each state change sets bits in
 * mDirtyFlags under the object lock, and requestRebind schedules executeBindings. That method
 * snapshots and clears the bits, updates the views whose bits are set, then runs both included
 * bindings. Instances come from inflate or bind, which reject a root view without the expected
 * layout tag, and lifecycle owner, invalidation and pending-binding queries are passed on to both
 * includes.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.activity.bill.CheckedBillDetailViewModel;

public class CheckedDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * The view at binding slot 1 hosts the "more" and "member" sub-layouts, whose bindings land in
     * slots 3 and 4. 24 is the total slot count, passed again to mapBindings in the constructor.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 to 23 so that mapBindings can place views that have an id but no
     * binding tag. The constructor's casts depend on these numbers: for example, R.id.rv_items
     * goes to slot 14, which is read into itemList.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_checked_detail_more", "fragment_checked_detail_member"},
            new int[] {3, 4},
            new int[] {cn.com.pelribex.cy7.R.layout.fragment_checked_detail_more,
                cn.com.pelribex.cy7.R.layout.fragment_checked_detail_member});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.group, 5);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.guideline0, 6);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.guideline1, 7);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.guideline2, 8);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.guideline3, 9);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_name, 10);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_num, 11);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_single, 12);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_price, 13);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rv_items, 14);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_settle_type, 15);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rv_settle, 16);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.cl_remark, 17);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.textView20, 18);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_settle_remark, 19);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.ll_other, 20);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_other, 21);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_discount, 22);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rv_discountInfo, 23);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Filled from slot 5, which the id table assigns to R.id.group; rootLayout above is filled
     * from slot 17.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout contentLayout;
    @NonNull
    public final android.support.constraint.Guideline guideline0;
    @NonNull
    public final android.support.constraint.Guideline guideline1;
    @NonNull
    public final android.support.constraint.Guideline guideline2;
    @NonNull
    public final android.support.constraint.Guideline guideline3;
    /**
     * memberInclude comes from slot 4 and includeMore from slot 3, as set in the include table.
     * Both are passed to setContainedBinding in the constructor.
     */
    @Nullable
    public final cn.com.pelribex.cy7.databinding.PayInfoBinding memberInclude;
    @Nullable
    public final cn.com.pelribex.cy7.databinding.DiscountInfoBinding includeMore;
    @NonNull
    public final android.widget.LinearLayout otherLayout;
    /**
     * Slot 0 is the layout root. This view and settleLayout, the include host in slot 1, have
     * their tags cleared in the constructor.
     */
    @NonNull
    private final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout settleLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView discountList;
    @NonNull
    public final android.support.v7.widget.RecyclerView itemList;
    @NonNull
    public final android.support.v7.widget.RecyclerView settleList;
    @NonNull
    public final android.widget.TextView noteText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.TextView discountText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView numText;
    @NonNull
    public final android.widget.TextView otherText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView tvSettleRemark;
    @NonNull
    public final android.widget.TextView settleTypeText;
    @NonNull
    public final android.widget.TextView singleText;
    // variables
    @Nullable
    private CheckedBillDetailViewModel viewModel;

    /**
     * The 2 passed to super is the number of observable slots, which matches the two cases in
     * onFieldChange. mapBindings walks the inflated tree and returns an array of 24 entries
     * indexed by the slot numbers above, so each cast below must match the view type at its slot.
     */
    public CheckedDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[17];
        this.contentLayout = (android.support.constraint.ConstraintLayout) bindings[5];
        this.guideline0 = (android.support.constraint.Guideline) bindings[6];
        this.guideline1 = (android.support.constraint.Guideline) bindings[7];
        this.guideline2 = (android.support.constraint.Guideline) bindings[8];
        this.guideline3 = (android.support.constraint.Guideline) bindings[9];
        this.memberInclude = (cn.com.pelribex.cy7.databinding.PayInfoBinding) bindings[4];
        setContainedBinding(this.memberInclude);
        this.includeMore = (cn.com.pelribex.cy7.databinding.DiscountInfoBinding) bindings[3];
        setContainedBinding(this.includeMore);
        this.otherLayout = (android.widget.LinearLayout) bindings[20];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, once the reference is
        // stored.
        this.scrollView.setTag(null);
        this.settleLayout = (android.widget.LinearLayout) bindings[1];
        this.settleLayout.setTag(null);
        this.discountList = (android.support.v7.widget.RecyclerView) bindings[23];
        this.itemList = (android.support.v7.widget.RecyclerView) bindings[14];
        this.settleList = (android.support.v7.widget.RecyclerView) bindings[16];
        this.noteText = (android.widget.TextView) bindings[18];
        this.detailText = (android.widget.TextView) bindings[2];
        this.detailText.setTag(null);
        this.discountText = (android.widget.TextView) bindings[22];
        this.nameText = (android.widget.TextView) bindings[10];
        this.numText = (android.widget.TextView) bindings[11];
        this.otherText = (android.widget.TextView) bindings[21];
        this.priceText = (android.widget.TextView) bindings[13];
        this.tvSettleRemark = (android.widget.TextView) bindings[19];
        this.settleTypeText = (android.widget.TextView) bindings[15];
        this.singleText = (android.widget.TextView) bindings[12];
        // Stores this binding on the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the full-refresh bit 0x8 alone, then invalidates both
     * includes before requesting a rebind, so all three bind on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        includeMore.invalidateAll();
        memberInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit, or if either include has pending work. The
     * lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeMore.hasPendingBindings()) {
            return true;
        }
        if (memberInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the id that setViewModel also notifies with. Other ids return false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.bill.CheckedBillDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x4 so the next pass re-reads the auxiliary visibility. A
     * null model is accepted and later yields visibility 0.
     */
    public void setViewModel(@Nullable CheckedBillDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    /**
     * The owner is passed to both includes so they observe with the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeMore.setLifecycleOwner(lifecycleOwner);
        memberInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches changes by observable slot: slot 0 is includeMore and slot 1 is memberInclude.
     * Returning true tells the base class a rebind is needed, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMore((cn.com.pelribex.cy7.databinding.DiscountInfoBinding) object, fieldId);
            case 1 :
                return onChangeMember((cn.com.pelribex.cy7.databinding.PayInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMore(cn.com.pelribex.cy7.databinding.DiscountInfoBinding More, int fieldId) {
        // BR._all means the whole include changed. Other ids are ignored and schedule nothing.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeMore, but sets bit 0x2 for memberInclude.
     */
    private boolean onChangeMember(cn.com.pelribex.cy7.databinding.PayInfoBinding Member, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public CheckedBillDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Takes and clears the dirty bits under the lock, so changes that arrive during the pass set
     * fresh bits for the next one. Mask 0xc covers the model bit 0x4 and the full-refresh bit 0x8.
     * For example, after setViewModel the bits are 0x4, and 0x4 & 0xc is nonzero, so both views
     * get the model's visibility. A change only in an include (0x1 or 0x2) skips this block and
     * just rebinds the includes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0, the value of View.VISIBLE, when the model is null, so both views are shown.
        int viewModelAuxiliaryVisibility = 0;
        cn.com.pelribex.cy7.activity.bill.CheckedBillDetailViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAuxiliaryVisibility()
                    viewModelAuxiliaryVisibility = viewModel.getAuxiliaryVisibility();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.includeMore.getRoot().setVisibility(viewModelAuxiliaryVisibility);
            this.detailText.setVisibility(viewModelAuxiliaryVisibility);
        }
        // The includes are bound after this binding's own views on every pass, whichever bits were
        // set.
        executeBindingsOn(includeMore);
        executeBindingsOn(memberInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): more
        flag 1 (0x2L): member
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    public static CheckedDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the app-wide default binding component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CheckedDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return bind(inflater.inflate(cn.com.pelribex.cy7.R.layout.fragment_checked_detail, null, false), bindingComponent);
    }
    @NonNull
    public static CheckedDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws before a
        // binding is built.
        if (!"layout/fragment_checked_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckedDetailBinding(bindingComponent, view);
    }
}
