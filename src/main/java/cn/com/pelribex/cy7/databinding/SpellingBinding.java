/*
 * Binds a screen made of three RecyclerViews, a search header and a bottom bar with totals. The
 * views are reached through fields filled once in the constructor. The binding holds a
 * SplellingViewModel set through setVariable or setViewModel. The model is only stored and
 * returned by getViewModel. No observable field is registered and executeBindings writes nothing,
 * so a pass only clears the dirty bits.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class SpellingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 3 to 12. The content and bottom layouts are found by binding tag in slots
        // 1 and 2, and slot 0 is the root, which gives 13 slots.
        viewsWithIds.put(R.id.iv_back, 3);
        viewsWithIds.put(R.id.tv_title, 4);
        viewsWithIds.put(R.id.ll_search, 5);
        viewsWithIds.put(R.id.actionbar_search_btn, 6);
        viewsWithIds.put(R.id.rv_detail, 7);
        viewsWithIds.put(R.id.rv_head, 8);
        viewsWithIds.put(R.id.rv_items, 9);
        viewsWithIds.put(R.id.tv_total, 10);
        viewsWithIds.put(R.id.tv_total_price, 11);
        viewsWithIds.put(R.id.btn_commit, 12);
    }
    // views
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView detailList;
    @NonNull
    public final android.support.v7.widget.RecyclerView headList;
    @NonNull
    public final android.support.v7.widget.RecyclerView itemList;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.ImageView searchButton;
    @NonNull
    public final android.widget.TextView commitButton;
    @NonNull
    public final android.widget.RelativeLayout searchLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView totalPriceText;
    @NonNull
    public final android.widget.TextView totalText;

    public SpellingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable field is tracked, so onFieldChange is never given a slot to
        // handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.backIcon = ((android.widget.ImageView) bindings[3]);
        this.rootLayout = ((android.widget.FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.detailList = ((android.support.v7.widget.RecyclerView) bindings[7]);
        this.headList = ((android.support.v7.widget.RecyclerView) bindings[8]);
        this.itemList = ((android.support.v7.widget.RecyclerView) bindings[9]);
        this.contentLayout = ((android.widget.LinearLayout) bindings[1]);
        // The three tagged views, the root and both inner layouts, have their tags cleared once
        // they are held in fields.
        this.contentLayout.setTag(null);
        this.bottomLayout = ((android.widget.LinearLayout) bindings[2]);
        this.bottomLayout.setTag(null);
        this.searchButton = ((android.widget.ImageView) bindings[6]);
        this.commitButton = ((android.widget.TextView) bindings[12]);
        this.searchLayout = ((android.widget.RelativeLayout) bindings[5]);
        this.titleText = ((android.widget.TextView) bindings[4]);
        this.totalPriceText = ((android.widget.TextView) bindings[11]);
        this.totalText = ((android.widget.TextView) bindings[10]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the only bit used. No pass reads it, so it matters only to
                // hasPendingBindings until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than BR.model, which tells the caller the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // The cast throws ClassCastException if a value of another type arrives under this id.
            setViewModel((cn.com.pelribex.cy7.activity.spelling.SplellingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.spelling.SplellingViewModel viewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so the call
        // causes no pass of its own.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.spelling.SplellingViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. Nothing is bound afterwards, so no view
        // changes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Null until setViewModel or setVariable with BR.model supplies a value.
     */
    @Nullable
    private cn.com.pelribex.cy7.activity.spelling.SplellingViewModel viewModel;
}
