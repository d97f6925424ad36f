/*
 * Binds the dialog_modify_people layout. The constructor looks up seven views once, by slot, and
 * exposes them as final fields; there are no variables and no observed data. The static inflate
 * methods inflate the layout without a parent and hand the view to bind. bind checks the root tag
 * before construction. The constructor ends with invalidateAll, so one pass is pending, and
 * executeBindings only clears the dirty flags.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class DialogModifyPeopleBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_msg, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.view21, 3);
        sViewsWithIds.put(R.id.et_input, 4);
        sViewsWithIds.put(R.id.textView63, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }
    // views
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final LinearLayout llRoot;
    /**
     * Holds the view with id textView63 (slot 5). viewDivider likewise holds view21 (slot 3), so
     * the field names differ from the ids.
     */
    @NonNull
    public final TextView tvCaption;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final View viewDivider;

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogModifyPeopleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed fields. None are registered, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 plus the six ids above. Each cast below must match the view
        // type in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[6];
        this.etInput = (EditText) bindings[4];
        this.ivClose = (ImageView) bindings[2];
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on the root. setRootTag then stores this binding
        // on the root view.
        this.llRoot.setTag(null);
        this.tvCaption = (TextView) bindings[5];
        this.tvMsg = (TextView) bindings[1];
        this.viewDivider = (View) bindings[3];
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing; this binding has no variable field to fill.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock; no view is updated from them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogModifyPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogModifyPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root view itself.
        return bind(inflater.inflate(R.layout.dialog_modify_people, null, false), bindingComponent);
    }
    @NonNull
    public static DialogModifyPeopleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, including one with a null tag, before
        // the constructor casts anything.
        if (!"layout/dialog_modify_people_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogModifyPeopleBinding(bindingComponent, view);
    }
}
