/*
 * Holds direct references to the three views of a number-keyboard display row under a
 * RelativeLayout root: a name label, a NumKeyDisplayView and a unit label. The constructor
 * resolves all of them in one pass through mapBindings, then calls invalidateAll. The layout
 * declares no variables, so setVariable accepts any id and executeBindings only clears the dirty
 * flag.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class NumKeyboardDisplayBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a view id to its slot in the array that mapBindings returns; slot 0 is
        // the root, so three ids need an array of 4.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.numkey_display, 2);
        sViewsWithIds.put(R.id.tv_unit, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final cn.com.pelribex.cy7.views.numkeyboard.NumKeyDisplayView numKeyDisplay;
    @NonNull
    public final cn.com.pelribex.cy7.views.AutoTextView tvName;
    @NonNull
    public final android.widget.TextView tvUnit;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NumKeyboardDisplayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping has found the view; setRootTag below then attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        this.numKeyDisplay = (cn.com.pelribex.cy7.views.numkeyboard.NumKeyDisplayView) bindings[2];
        this.tvName = (cn.com.pelribex.cy7.views.AutoTextView) bindings[1];
        this.tvUnit = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1, so hasPendingBindings
        // reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Returns true for every id and ignores the value, because there is no variable field
            // to store it in.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock is the whole pass; no view value is written here.
            mDirtyFlags = 0;
        }
    }
}
