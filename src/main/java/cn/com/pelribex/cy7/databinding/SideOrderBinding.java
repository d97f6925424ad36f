/*
 * Finds the thirteen views of its layout and keeps them in fields, and holds a SideOrderViewModel,
 * but binds no values: no observable is registered, and executeBindings only clears the pending
 * flag. Slots 0 to 2 are views tagged for binding, and their tags are cleared; slots 3 to 12 are
 * found by id through sViewsWithIds. setViewModel and setVariable store the model and getViewModel
 * returns it, without causing a rebind.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.sideorder.SideOrderViewModel;

/**
 * Callers work with the views through the public fields; the model slot only keeps a reference.
 */
public class SideOrderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView actionbarSearchBtn;
    @NonNull
    public final TextView btnCommit;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout llSearch;
    @NonNull
    public final RecyclerView rvDetail;
    @NonNull
    public final RecyclerView rvHead;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvTotalPrice;
    @NonNull
    private final LinearLayout llFirst;
    @NonNull
    private final LinearLayout llSecond;
    @Nullable
    private SideOrderViewModel viewModel;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps ids to slots 3 to 12; slots 0 to 2 come from binding tags, so the array needs 13
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_search, 5);
        sViewsWithIds.put(R.id.actionbar_search_btn, 6);
        sViewsWithIds.put(R.id.rv_detail, 7);
        sViewsWithIds.put(R.id.rv_head, 8);
        sViewsWithIds.put(R.id.rv_items, 9);
        sViewsWithIds.put(R.id.tv_total, 10);
        sViewsWithIds.put(R.id.tv_total_price, 11);
        sViewsWithIds.put(R.id.btn_commit, 12);
    }

    public SideOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable ids, matching onFieldChange, which returns false.
        super(bindingComponent, root, 0);
        // If a slot holds a different widget type, its cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.actionbarSearchBtn = (ImageView) bindings[6];
        this.btnCommit = (TextView) bindings[12];
        this.rootFrame = (FrameLayout) bindings[0];
        // Only the three tagged views have their tags cleared; views found by id keep theirs.
        this.rootFrame.setTag(null);
        this.ivBack = (ImageView) bindings[3];
        this.llSearch = (RelativeLayout) bindings[5];
        this.llFirst = (LinearLayout) bindings[1];
        this.llFirst.setTag(null);
        this.llSecond = (LinearLayout) bindings[2];
        this.llSecond.setTag(null);
        this.rvDetail = (RecyclerView) bindings[7];
        this.rvHead = (RecyclerView) bindings[8];
        this.rvItems = (RecyclerView) bindings[9];
        this.tvTitle = (TextView) bindings[4];
        this.tvTotal = (TextView) bindings[10];
        this.tvTotalPrice = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used; hasPendingBindings stays true until executeBindings clears
                // it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // If the id matches but the object is not a SideOrderViewModel, this cast throws
            // ClassCastException.
            setViewModel((SideOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SideOrderViewModel viewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, and
        // executeBindings reads no model value.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered here, so no change notification leads to a rebind.
        return false;
    }

    @Nullable
    public SideOrderViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The value read is not used afterwards; zeroing mDirtyFlags is the only effect of the
            // pass.
            mDirtyFlags = 0;
        }
    }
}
