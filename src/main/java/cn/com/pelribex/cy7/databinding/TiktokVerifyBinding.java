/*
 * Binds the verify screen layout, caching its tagged views and an included info layout exposed as
 * ticketInfo, a TiktokVerifyBinding2. Its only variable is a view model, which it applies to none
 * of its own views. On rebind it hands the model down to ticketInfo and then runs ticketInfo's
 * pending bindings, so the child updates after the parent's flags are read. Invalidation, the
 * pending-binding check and the lifecycle owner are each passed on to ticketInfo. Dirty bits live
 * in mDirtyFlags and are read and written under this object's lock.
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
import cn.com.pelribex.cy7.activity.settle.pay.tiktok.TiktokVerifyViewModel;

/**
 * Binding for the verify screen, which includes a nested info layout (ticketInfo) and forwards its
 * own view model to it.
 */
public class TiktokVerifyBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etInput;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final ImageView ivScan;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until invalidateAll in
     * the constructor replaces it with the full-rebind bit 4.
     */
    private long mDirtyFlags = -1;
    public final FrameLayout flRoot;
    public final LinearLayout llContent;
    private TiktokVerifyViewModel viewModel;
    public final TiktokVerifyBinding2 ticketInfo;
    public final TextView tvSearch;
    public final TextView tvTitle;
    public final TextView tvVerified;

    static {
        // There are ten binding slots: slot 0 is the root, slot 1 (llContent) hosts the include,
        // which lands in slot 2, and the views with ids take slots 3 to 9.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"layout_tiltok_verify_info"}, new int[]{2}, new int[]{R.layout.layout_tiltok_verify_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_verified, 5);
        sViewsWithIds.put(R.id.iv_scan, 6);
        sViewsWithIds.put(R.id.et_input, 7);
        sViewsWithIds.put(R.id.iv_clear, 8);
        sViewsWithIds.put(R.id.tv_search, 9);
    }

    public TiktokVerifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field (index 0), which is the included ticketInfo binding.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and fills the array by those indexes. The casts
        // below rely on each slot holding the declared view type.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etInput = (EditText) bindings[7];
        this.ivBack = (ImageView) bindings[3];
        this.ivClear = (ImageView) bindings[8];
        this.ivScan = (ImageView) bindings[6];
        this.flRoot = (FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.llContent = (LinearLayout) bindings[1];
        this.llContent.setTag(null);
        this.ticketInfo = (TiktokVerifyBinding2) bindings[2];
        // Registers ticketInfo as contained in this binding, so its rebind requests are routed
        // through this binding and it is executed from executeBindings here.
        setContainedBinding(this.ticketInfo);
        this.tvSearch = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[4];
        this.tvVerified = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Invalidates the child as well, so a full rebind also refreshes every binding in the
        // included layout.
        this.ticketInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The own-flag check runs under the lock, but the child is queried outside it. Pending
        // work on either side reports true.
        if (this.ticketInfo.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under; any other
        // id is rejected by returning false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((TiktokVerifyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TiktokVerifyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks a new view model. executeBindings forwards the model when bit 2 or bit 4
            // is set.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed inside the included layout uses the same lifecycle
        // as this screen.
        this.ticketInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVerifyInfoChanged((TiktokVerifyBinding2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onVerifyInfoChanged(TiktokVerifyBinding2 verifyInfoBinding, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all:
                synchronized (this) {
                    // Only a whole-object change (_all) reported for the included binding is
                    // recorded, as bit 1. Any specific field id is ignored and returns false, so
                    // no rebind is requested.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Nullable
    public TiktokVerifyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TiktokVerifyViewModel tiktokVerifyViewModel = this.viewModel;
        // Bit 1: view model changed, bit 2: full rebind
        if ((dirtyFlags & 6) != 0) {
            // Example: after setViewModel the flags are 2, and 2 & 6 is non-zero, so the model is
            // forwarded. If only bit 1 was set, 1 & 6 is 0 and the child keeps its current model.
            this.ticketInfo.setViewModel(tiktokVerifyViewModel);
        }
        // Runs the child's pending bindings on every pass, whether or not the model was forwarded.
        executeBindingsOn(this.ticketInfo);
    }
}
