/*
 * Holds typed references to the views of the dialog_chose_plan layout; it has no variables,
 * observed fields or expressions. mapBindings fills nine slots: the root at 0 and ids at 1 to 8 as
 * idIndexMap lists them. For example, textView7 becomes tvTitle and rv_items becomes rvPlan. The
 * binding pass only clears dirtyFlags.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class DialogChosePlanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        // The slot numbers here must match the casts in the constructor; a view with a different
        // type in a slot fails with a ClassCastException.
        idIndexMap.put(R.id.textView7, 1);
        idIndexMap.put(R.id.view6, 2);
        idIndexMap.put(R.id.rv_items, 3);
        idIndexMap.put(R.id.view7, 4);
        idIndexMap.put(R.id.linearLayoutCompat2, 5);
        idIndexMap.put(R.id.btn_cancel, 6);
        idIndexMap.put(R.id.btn_confirm, 7);
        idIndexMap.put(R.id.et_auth_code, 8);
    }

    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final EditText etAuthCode;
    @NonNull
    public final LinearLayoutCompat layoutCompat;
    @NonNull
    public final RecyclerView rvPlan;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewDivider1;
    @NonNull
    public final View viewDivider2;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public DialogChosePlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, idIndexMap);
        this.btnCancel = (TextView) bindings[6];
        this.btnConfirm = (TextView) bindings[7];
        this.etAuthCode = (EditText) bindings[8];
        this.layoutCompat = (LinearLayoutCompat) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear; the views found by id keep their own tags.
        this.rootLayout.setTag(null);
        this.rvPlan = (RecyclerView) bindings[3];
        this.tvTitle = (TextView) bindings[1];
        this.viewDivider1 = (View) bindings[2];
        this.viewDivider2 = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0 only marks the first pass as pending; executeBindings writes nothing.
            dirtyFlags = 1;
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
        boolean variableSet = true;
        // Returns true for any id, although this layout declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole pass, so hasPendingBindings reports false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogChosePlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChosePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_chose_plan, null, false), bindingComponent);
    }

    @NonNull
    public static DialogChosePlanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws a RuntimeException before the slots are cast.
        if (!"layout/dialog_chose_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChosePlanBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
