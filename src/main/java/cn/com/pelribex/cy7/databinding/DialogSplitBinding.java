/*
 * Maps the dialog_split layout's views into typed fields. A static table gives eight ids the slots
 * 2 to 9, and the two LinearLayouts in slots 0 and 1 have no id entry and have their tags cleared
 * after mapping. The layout declares no variables, so the dirty state is a single bit:
 * invalidateAll sets it, and executeBindings clears it without touching any view. Callers get an
 * instance through inflate or bind, and bind rejects any view whose tag is not this layout's
 * marker.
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

import cn.com.pelribex.cy7.R;

public class DialogSplitBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These values index the 10-slot array from mapBindings. Slots 0 and 1 are filled without
        // an id.
        sViewsWithIds.put(R.id.tv_pre, 2);
        sViewsWithIds.put(R.id.tv_totle, 3);
        sViewsWithIds.put(R.id.btn_sub, 4);
        sViewsWithIds.put(R.id.et_input, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.group_bottom, 7);
        sViewsWithIds.put(R.id.btn_cancel, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.TextView btnConfirm;
    @NonNull
    public final android.widget.ImageView btnSub;
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat groupBottom;
    @NonNull
    private final android.widget.LinearLayout llTop;
    @NonNull
    private final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.TextView tvPre;
    @NonNull
    public final android.widget.TextView tvTotal;

    // StateField
    private long mDirtyFlags = -1L;
    public DialogSplitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size of 10 is one more than the largest slot, 9. Each cast below must match
        // the view type at its slot, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds); this.ivIcon = (android.widget.ImageView)bindings[6];
        this.btnCancel = (android.widget.TextView)bindings[8];
        this.btnConfirm = (android.widget.TextView)bindings[9];
        this.btnSub = (android.widget.ImageView)bindings[4];
        this.etInput = (android.widget.EditText)bindings[5];
        this.groupBottom = (android.support.v7.widget.LinearLayoutCompat)bindings[7];
        this.llTop = (android.widget.LinearLayout)bindings[0];
        // Only the two layouts in slots 0 and 1 have their tags cleared here. The views found by
        // id are not touched.
        this.llTop.setTag(null);
        this.llBottom = (android.widget.LinearLayout)bindings[1];
        this.llBottom.setTag(null);
        this.tvPre = (android.widget.TextView)bindings[2];
        // tvTotal is the view with id tv_totle, held in slot 3.
        this.tvTotal = (android.widget.TextView)bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. Any nonzero value keeps hasPendingBindings true until
                // executeBindings clears it.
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
            // Accepts any id and stores nothing, since this class has no variable fields.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observables, so this method has no local id to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock marks the pass as done. No view is
            // written after this.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogSplitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the caller must attach the root view, and
        // parent layout params are not applied.
        return bind(inflater.inflate(R.layout.dialog_split, null, false), bindingComponent);
    }

    @NonNull
    public static DialogSplitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails this tag check before any cast in the constructor runs.
        if (!"layout/dialog_split_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSplitBinding(bindingComponent, view);
    }
}
