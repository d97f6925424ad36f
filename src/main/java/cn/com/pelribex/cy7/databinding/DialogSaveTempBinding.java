/*
 * Wraps the save-temp dialog layout and keeps six of its views in public fields: a TextView, an
 * ImageView, a LinearLayout, two buttons and an EditText. Control flows from inflate to bind to
 * the constructor. bind rejects a root with the wrong tag, and the constructor pulls the views
 * from mapBindings, clears their tags, registers itself on the root and requests a first rebind.
 * No layout variable or observable field is handled.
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

public class DialogSaveTempBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView tvSeat;
    @NonNull
    public final android.widget.ImageView ivDel;
    @NonNull
    public final android.widget.LinearLayout layoutSeat;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnSave;
    @NonNull
    public final android.widget.EditText etRemark;

    public DialogSaveTempBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots come back. The root's slot is not used, and the six child views sit at
        // indexes 1 to 6 in the order cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.tvSeat = (android.widget.TextView) bindings[1];
        // Each found view has its tag reset to null, so the tag that mapBindings matched on does
        // not stay on the view.
        this.tvSeat.setTag(null);
        this.ivDel = (android.widget.ImageView) bindings[2];
        this.ivDel.setTag(null);
        this.layoutSeat = (android.widget.LinearLayout) bindings[3];
        this.layoutSeat.setTag(null);
        this.btnCancel = (android.widget.Button) bindings[4];
        this.btnCancel.setTag(null);
        this.btnSave = (android.widget.Button) bindings[5];
        this.btnSave.setTag(null);
        this.etRemark = (android.widget.EditText) bindings[6];
        this.etRemark.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DialogSaveTempBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_save_temp, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSaveTempBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly with this layout's tag string is accepted. Anything else,
        // including a root from another layout, throws RuntimeException.
        if (!"layout/dialog_save_temp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSaveTempBinding(bindingComponent, view);
    }
}
