/*
 * Holds direct references to the views of an area row (a name text and a back image on a
 * ConstraintLayout root) plus an optional DbArea variable. The constructor resolves the views once
 * through mapBindings, using the index table from the static block, then marks the binding dirty
 * and schedules a rebind. setVariable sends the BR.area id to setArea, and executeBindings clears
 * the dirty bits without writing to any view.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class AreaItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes start at 1 because mapBindings reserves slot 0 for the root, which is why the
        // array size passed below is 3.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvName;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.model.db.tables.DbArea mArea;

    /**
     * -1 sets all 64 bits, so the binding counts as pending from creation until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1;
    public AreaItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit set here is 0x2, not 0x1; hasPendingBindings only checks for nonzero, so
                // either value reports pending work.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id BR.area holds the area
        if (cn.com.pelribex.cy7.BR.area == variableId) {
            setArea((cn.com.pelribex.cy7.model.db.tables.DbArea) variable);
        }
        else {
            // Any id other than BR.area is reported as not handled, so the caller can tell that
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: dirtyFlags is left unchanged and no rebind is requested, so
     * calling this does not by itself schedule executeBindings.
     */
    public void setArea(@Nullable cn.com.pelribex.cy7.model.db.tables.DbArea Area) {
        this.mArea = Area;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.model.db.tables.DbArea getArea() {
        return mArea;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
