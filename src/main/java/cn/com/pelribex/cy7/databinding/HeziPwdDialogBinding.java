/*
 * Holds typed references to the views of the dialog_hezi_pwd layout, three EditText fields (etPwd,
 * etPwdNew, etPwdConfirm) and a Button, all found by id. The layout has no expressions or
 * variables. Because of that, the flag handling only records whether a bind pass is still pending,
 * and executeBindings updates no view. Callers create the binding through inflate or bind and then
 * read the public view fields directly.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.com.pelribex.cy7.R;

/**
 * modify pwd in hezi account
 */
public class HeziPwdDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    // views with ids but no bindings, mapped to their binding index
    static {
        // These ids fill slots 1 to 4 of the bindings array, and each index here decides which
        // cast in the constructor that view receives.
        viewsWithIds.put(R.id.et_pwd, 1);
        viewsWithIds.put(R.id.et_pwd_new, 2);
        viewsWithIds.put(R.id.et_pwd_confirm, 3);
        viewsWithIds.put(R.id.btn_confirm, 4);
    }

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final EditText etPwdConfirm;
    @NonNull
    public final EditText etPwdNew;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public HeziPwdDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: nothing in this class registers an observable.
        super(bindingComponent, root, 0);
        // Size 5 is one root slot plus the four ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.btnConfirm = (Button) bindings[4];
        this.etPwd = (EditText) bindings[1];
        this.etPwdConfirm = (EditText) bindings[3];
        this.etPwdNew = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x1 is the single catch-all bit; it only keeps hasPendingBindings true until
            // the next executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local field ids exist, so every change is reported as
        // unhandled.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags is the whole pass, since no view here depends on bound
            // data.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static HeziPwdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static HeziPwdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false, so the caller must add or show the returned root
        // itself.
        return bind(inflater.inflate(R.layout.dialog_hezi_pwd, null, false), bindingComponent);
    }


    @NonNull
    public static HeziPwdDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout, whose children would not match the casts in
        // the constructor.
        if (!"layout/dialog_hezi_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeziPwdDialogBinding(bindingComponent, view);
    }
}
