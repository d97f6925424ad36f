/*
 * Binds a layout with two texts, a radio group holding rf and mag buttons, and a picture frame,
 * all found by id under a ConstraintLayout root. No variables or observables are bound, so the
 * binding only exposes the views and runs a rebind that resets its flags.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class RadioBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout picFrame;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RadioButton magRadioButton;
    @NonNull
    public final RadioButton rfRadioButton;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 6 and slot 0 is the root; the constructor casts each slot to its
        // field, so tv_rf lands in rfRadioButton and tv_mag in magRadioButton.
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.rg, 3);
        sViewsWithIds.put(R.id.tv_rf, 4);
        sViewsWithIds.put(R.id.tv_mag, 5);
        sViewsWithIds.put(R.id.fl_pic, 6);
    }

    public RadioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.picFrame = (FrameLayout) bindings[6];
        this.radioGroup = (RadioGroup) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag on the root, the only tag-bound view here.
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.secondText = (TextView) bindings[2];
        this.magRadioButton = (RadioButton) bindings[5];
        this.rfRadioButton = (RadioButton) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 1 is the only flag; hasPendingBindings reports it until executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Any id is reported as set, because there are no variables to apply it to.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock is all the work done here; no view is
        // touched.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
