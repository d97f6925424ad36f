/*
 * Binds the dialog_weight_input layout: a message text, a main input row with an edit field and a
 * unit label, an auxiliary row with its own label, edit field and unit, and a confirm button. bind
 * and inflate check that the root carries this layout's tag before the constructor maps the nine
 * views and the root into fields. No variable is kept and executeBindings writes nothing. Reading
 * the edit fields, setting labels and handling the button are left to whoever holds the public
 * fields.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class DialogWeightInputBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is a slot in the mapBindings array: tv_unit goes to slot 4, read into
        // tvZhuShuUnitName, and btn_confirm to slot 9, read into tvSure.
        sViewsWithIds.put(R.id.tv_msg, 1);
        sViewsWithIds.put(R.id.rl_input, 2);
        sViewsWithIds.put(R.id.et_input, 3);
        sViewsWithIds.put(R.id.tv_unit, 4);
        sViewsWithIds.put(R.id.tv_auxiliary, 5);
        sViewsWithIds.put(R.id.rl_auxiliary, 6);
        sViewsWithIds.put(R.id.et_auxiliary, 7);
        sViewsWithIds.put(R.id.tv_auxiliary_unit, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }
    // views
    @NonNull
    public final android.widget.Button tvSure;
    @NonNull
    public final android.widget.EditText etAuxiliary;
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout auxiliaryLayout;
    @NonNull
    public final android.widget.LinearLayout inputLayout;
    @NonNull
    public final android.widget.TextView tvAuxiliary;
    @NonNull
    public final android.widget.TextView tvAuxiliaryUnit;
    @NonNull
    public final android.widget.TextView msgText;
    @NonNull
    public final android.widget.TextView tvZhuShuUnitName;

    private long dirtyFlags = -1L;
    public DialogWeightInputBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array of 10 covers slots 0 to 9: the root plus the nine ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.tvSure = (android.widget.Button) bindings[9];
        this.etAuxiliary = (android.widget.EditText) bindings[7];
        this.etInput = (android.widget.EditText) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.auxiliaryLayout = (android.widget.LinearLayout) bindings[6];
        this.inputLayout = (android.widget.LinearLayout) bindings[2];
        this.tvAuxiliary = (android.widget.TextView) bindings[5];
        this.tvAuxiliaryUnit = (android.widget.TextView) bindings[8];
        this.msgText = (android.widget.TextView) bindings[1];
        // The unit label found by tv_unit is stored in tvZhuShuUnitName, not in a field named
        // after its id.
        this.tvZhuShuUnitName = (android.widget.TextView) bindings[4];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to a single bit after the constructor's all-ones start; requestRebind
                // schedules executeBindings.
                dirtyFlags = 0x1L;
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
        // Accepts any id and discards the value, because the class has no variable field to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observed fields, so no registered field exists that
        // could report here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogWeightInputBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogWeightInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the root comes back detached, and the caller must add it somewhere.
        return bind(inflater.inflate(R.layout.dialog_weight_input, null, false), bindingComponent);
    }
    @NonNull
    public static DialogWeightInputBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws before any cast, so a wrong view never reaches the
        // constructor's field mapping.
        if (!"layout/dialog_weight_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogWeightInputBinding(bindingComponent, view);
    }
}
