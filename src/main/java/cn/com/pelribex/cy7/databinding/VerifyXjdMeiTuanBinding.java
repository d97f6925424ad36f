/*
 * Binds a Meituan verification screen whose only bound content is an included ticket layout held
 * by ticketBinding. The view model arrives through setViewModel and is forwarded to ticketBinding
 * in executeBindings, which then runs the ticket's own pending bindings in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the ticket binding, so the
 * two are refreshed together. The flag bits are 1 for a ticket change, 2 for the view model and 4
 * for a full rebind.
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
import cn.com.pelribex.cy7.activity.settle.pay.verify.newmt.VerifyXjdMeiTuanViewModel;

public class VerifyXjdMeiTuanBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts as all ones, and the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText codeEditText;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    public final VerifyXjdMeiTuanBinding2 ticketBinding;
    @NonNull
    public final TextView searchText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView verifiedText;
    @Nullable
    private VerifyXjdMeiTuanViewModel viewModel;

    public VerifyXjdMeiTuanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one local field id, 0, which onFieldChange treats as the ticket binding.
        super(bindingComponent, root, 1);

        // The array has 10 slots: the root FrameLayout at 0, contentLayout at 1, the included
        // ticket binding at 2, and the views keyed by id at 3 to 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        codeEditText = (EditText) bindings[7];
        backIcon = (ImageView) bindings[3];
        clearIcon = (ImageView) bindings[8];
        scanIcon = (ImageView) bindings[6];
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        ticketBinding = (VerifyXjdMeiTuanBinding2) bindings[2];
        // Makes this binding the container of ticketBinding, so the included binding is driven
        // through this one's rebinds.
        setContainedBinding(ticketBinding);
        searchText = (TextView) bindings[9];
        titleText = (TextView) bindings[4];
        verifiedText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    static {
        // The include sits inside slot 1 (contentLayout), and mapBindings stores the binding of
        // layout_xjd_verify_meituan_ticket at slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"layout_xjd_verify_meituan_ticket"},
            new int[] {2}, new int[] {R.layout.layout_xjd_verify_meituan_ticket});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_verified, 5);
        sViewsWithIds.put(R.id.iv_scan, 6);
        sViewsWithIds.put(R.id.et_input, 7);
        sViewsWithIds.put(R.id.iv_clear, 8);
        sViewsWithIds.put(R.id.tv_search, 9);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        // The ticket is invalidated too, so executeBindingsOn rebinds all of its content in the
        // next pass.
        this.ticketBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the ticket counts even when this binding's own flags are zero.
        if (this.ticketBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            this.setViewModel((VerifyXjdMeiTuanViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable VerifyXjdMeiTuanViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is inside mask 6, so the next pass forwards this view model to ticketBinding.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the ticket binding the same lifecycle owner as this one.
        this.ticketBinding.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onTicketFieldChanged((VerifyXjdMeiTuanBinding2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTicketFieldChanged(VerifyXjdMeiTuanBinding2 ticketBinding, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                // Bit 1 is outside mask 6, so a ticket change triggers a pass but re-sends no view
                // model; executeBindingsOn still rebinds the ticket.
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        VerifyXjdMeiTuanViewModel viewModel = this.viewModel;
        // 6 is 2 | 4, meaning a new view model or a full rebind. For example, a ticket change
        // alone gives 1 & 6 = 0, so the view model is not sent again.
        if ((dirtyFlags & 6L) != 0L) {
            this.ticketBinding.setViewModel(viewModel);
        }
        // Runs after the forward and whatever the flags, so the ticket's pending bindings,
        // including a view model just set, execute in this same pass.
        executeBindingsOn(this.ticketBinding);
    }
    @Nullable
    public VerifyXjdMeiTuanViewModel getViewModel() {
        return viewModel;
    }

}
