/*
 * Hosts the verify-ticket layout and hands its VerifyViewModel to the included ticketInfo binding,
 * the only bound part; the other views are exposed by id only. setViewModel records the model and
 * sets a bit, and executeBindings then passes the model to ticketInfo.setViewModel and runs the
 * child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded
 * to ticketInfo as well.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

/**
 * Binding for the verify-ticket screen. Its only job is to pass the view model to the included
 * ticket-info binding. Dirty bits: 0x1 ticketInfo changed, 0x2 view model, 0x4 full rebind.
 */
public class VerifyTicketBinding extends android.databinding.ViewDataBinding {

    /**
     * Records the one include, which becomes ticketInfo.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final android.widget.FrameLayout layoutFrame;
    @NonNull
    public final android.widget.LinearLayout llContent;
    /**
     * ticketInfo comes from slot 2 and is the child binding this class feeds with the view model.
     */
    @Nullable
    public final cn.com.pelribex.cy7.databinding.VerifyBinding ticketInfo;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvVerified;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.settle.pay.verify.VerifyViewModel mViewModel;

    static {
        // There are 10 slots. Slot 1 (llContent) hosts the ticket-info include at slot 2, and
        // views 3-9 have ids only.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[] {"layout_verify_ticket_info"},
            new int[] {2},
            new int[] {R.layout.layout_verify_ticket_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_verified, 5);
        sViewsWithIds.put(R.id.iv_scan, 6);
        sViewsWithIds.put(R.id.et_input, 7);
        sViewsWithIds.put(R.id.iv_clear, 8);
        sViewsWithIds.put(R.id.tv_search, 9);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public VerifyTicketBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, local id 0, which is the included ticketInfo itself.
        super(bindingComponent, root, 1);
        // Fills 10 slots: 0 layoutFrame, 1 llContent, 2 the include, and 3-9 the views listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etInput = (android.widget.EditText) bindings[7];
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.ivClear = (android.widget.ImageView) bindings[8];
        this.ivScan = (android.widget.ImageView) bindings[6];
        this.layoutFrame = (android.widget.FrameLayout) bindings[0];
        this.layoutFrame.setTag(null);
        this.llContent = (android.widget.LinearLayout) bindings[1];
        this.llContent.setTag(null);
        this.ticketInfo = (cn.com.pelribex.cy7.databinding.VerifyBinding) bindings[2];
        // setContainedBinding makes this binding the parent of ticketInfo, so the child's rebind
        // requests go through here.
        setContainedBinding(this.ticketInfo);
        this.tvSearch = (android.widget.TextView) bindings[9];
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.tvVerified = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in mask 0x6, so the first pass hands the view model, even a null one,
                // to ticketInfo.
                mDirtyFlags = 0x4L;
        }
        // ticketInfo is dereferenced without a null check. The constructor must have filled
        // slot 2.
        ticketInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in ticketInfo counts as pending here, even when this binding's mask is
        // zero.
        if (ticketInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.settle.pay.verify.VerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setViewModel(vm) sets 0x2; 0x2 & 0x6 is non-zero, so the next pass calls
     * ticketInfo.setViewModel(vm), and null is passed on as is.
     */
    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.settle.pay.verify.VerifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so both bindings follow one lifecycle.
        ticketInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTicketInfoBinding((cn.com.pelribex.cy7.databinding.VerifyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicketInfoBinding(cn.com.pelribex.cy7.databinding.VerifyBinding TicketInfoBinding, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0x1; returning true asks for a rebind.
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.settle.pay.verify.VerifyViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.pelribex.cy7.activity.settle.pay.verify.VerifyViewModel viewModel = mViewModel;
        // 0x6 = view model(0x2) | full(0x4); a lone 0x1 from onChangeTicketInfoBinding skips
        // setViewModel but still reaches executeBindingsOn below.
        if ((dirtyFlags & 0x6L) != 0) {

                this.ticketInfo.setViewModel(viewModel);
        }
        // Runs the child's pending bindings in the same pass, even when no bit of this binding was
        // set.
        executeBindingsOn(ticketInfo);
    }
}
