/*
 * Binds a verification screen whose header, input row and buttons are plain view references and
 * whose ticket area is a nested binding for an included layout. The view model passed to
 * setViewModel is not read here; it is handed on to the nested ticket binding when executeBindings
 * runs. Dirty bits in mDirtyFlags record why a rebind is needed: 1 for a change reported by the
 * ticket binding, 2 for a new view model and 4 for invalidateAll. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also forward to the ticket binding so the two stay
 * in step.
 */
package cn.com.pelribex.cy7.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.pay.verify.newmt.VerifyMeiTuanViewModel;

public class VerifyMeiTuanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final FrameLayout flRoot;
    /**
     * Child binding for the included ticket layout; every forwarding method below calls it without
     * a null check, so slot 2 must hold that include.
     */
    public final VerifyMeiTuanTicketBinding ticketInfo;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVerified;
    @NonNull
    public final LinearLayout llContent;
    /**
     * Bit 1 is a ticket-binding change, bit 2 a replaced view model and bit 4 a full invalidation.
     */
    private long mDirtyFlags;
    @Nullable
    private VerifyMeiTuanViewModel viewModel;

    public VerifyMeiTuanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, and onFieldChange treats local field 0 as the
        // ticket binding.
        super(bindingComponent, root, 1);
        mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        etInput = (EditText) bindings[7];
        ivBack = (ImageView) bindings[3];
        ivClear = (ImageView) bindings[8];
        ivScan = (ImageView) bindings[6];
        this.flRoot = (FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        llContent = (LinearLayout) bindings[1];
        llContent.setTag(null);
        ticketInfo = (VerifyMeiTuanTicketBinding) bindings[2];
        // Links the included binding to this one as its container.
        setContainedBinding(ticketInfo);
        tvSearch = (TextView) bindings[9];
        tvTitle = (TextView) bindings[4];
        tvVerified = (TextView) bindings[5];
        setRootTag(root);
        // Replaces the all-ones start value with bit 4 and also invalidates the ticket binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }

        // Invalidates the child before the rebind request so the next pass also refreshes the
        // ticket area.
        ticketInfo.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (ticketInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id BR.model is accepted, and it is routed to setViewModel. Any other id returns
     * false so the caller can try elsewhere.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((VerifyMeiTuanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets bit 2 and notifies BR.model observers before requesting a rebind; the
     * model reaches the ticket binding only when executeBindings runs.
     */
    public void setViewModel(@Nullable VerifyMeiTuanViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public VerifyMeiTuanViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ticketInfo.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ticket binding; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onTicketChanged((VerifyMeiTuanTicketBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTicketChanged(VerifyMeiTuanTicketBinding ticket, int fieldId) {
        // Only BR._all (the whole object) marks bit 1 here. Other field ids are reported as not
        // handled.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VerifyMeiTuanViewModel viewModel = this.viewModel;
        // Mask 6 is bits 2 and 4, so a new model or invalidateAll pushes the model into the ticket
        // binding; for example flags 2 gives 2 & 6 = 2 and the push happens, while flags 1 alone
        // gives 0 and skips it.
        if ((dirtyFlags & 6L) != 0L) {
            ticketInfo.setViewModel(viewModel);
        }
        // Runs the child's pending bindings in this same pass, whether or not the model changed
        // here.
        executeBindingsOn(ticketInfo);
    }

    static {
        // Ten slots: 0 root, 1 content layout, 2 ticket include, and 3 to 9 the id-mapped views
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Tells mapBindings that the view in slot 1 contains the ticket layout, whose binding goes
        // in slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_verify_meituan_ticket"}, new int[]{2}, new int[]{R.layout.layout_verify_meituan_ticket});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_verified, 5);
        sViewsWithIds.put(R.id.iv_scan, 6);
        sViewsWithIds.put(R.id.et_input, 7);
        sViewsWithIds.put(R.id.iv_clear, 8);
        sViewsWithIds.put(R.id.tv_search, 9);
    }
}
