/*
 * Gives typed access to the controls of an inflated layout: five buttons, an edit text and an
 * image view. The constructor takes each control from its slot in the mapped array, sets its tag
 * to null, then queues a pass with invalidateAll. There are no variables, observables or listeners
 * here, so input handling lives with whoever holds the binding. Each pass only clears dirty bit
 * 0x1.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;

public class FragmentVipCardSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.Button btnReadCard;
    @NonNull
    public final android.widget.EditText etCardNo;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.Button btnLogout;
    @NonNull
    public final android.widget.Button btnSearch;
    @NonNull
    public final android.widget.Button btnScan;
    @NonNull
    public final android.widget.Button btnConfirm;

    public FragmentVipCardSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 and the seven controls at 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnReadCard = (android.widget.Button) bindings[1];
        // The tag of each mapped control is set to null right after its field is assigned.
        this.btnReadCard.setTag(null);
        this.etCardNo = (android.widget.EditText) bindings[2];
        this.etCardNo.setTag(null);
        // Slot 3 must hold an ImageView; a view of another type fails this cast with
        // ClassCastException.
        this.btnBack = (android.widget.ImageView) bindings[3];
        this.btnBack.setTag(null);
        this.btnLogout = (android.widget.Button) bindings[4];
        this.btnLogout.setTag(null);
        this.btnSearch = (android.widget.Button) bindings[5];
        this.btnSearch.setTag(null);
        this.btnScan = (android.widget.Button) bindings[6];
        this.btnScan.setTag(null);
        this.btnConfirm = (android.widget.Button) bindings[7];
        this.btnConfirm.setTag(null);
        setRootTag(root);
        // Must follow the field assignments. It replaces the all-ones start value with 0x1 and
        // requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough because 0x1 is the only bit in use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // All variable ids are refused, since none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole pass is this reset; no control is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentVipCardSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the caller must attach the returned root.
        return bind(inflater.inflate(R.layout.fragment_vip_card_search, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVipCardSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different root tag causes a RuntimeException instead of a binding.
        if (!"layout/fragment_vip_card_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVipCardSearchBinding(bindingComponent, view);
    }
}
