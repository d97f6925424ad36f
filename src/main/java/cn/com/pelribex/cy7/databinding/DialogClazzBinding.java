/*
 * Holds typed references to the dialog_clazz layout's title, divider and RecyclerView; it has no
 * variables or expressions. idIndexMap assigns ids to slots 1 to 3 and the root takes slot 0, so
 * mapBindings needs four slots. The binding pass only clears dirtyFlags.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class DialogClazzBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.tv_title, 1);
        idIndexMap.put(R.id.divider, 2);
        idIndexMap.put(R.id.rv_single, 3);
    }

    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView rvSingle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public DialogClazzBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, idIndexMap);
        this.divider = (View) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; the views looked up by id keep their tags.
        this.rootLayout.setTag(null);
        this.rvSingle = (RecyclerView) bindings[3];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0 marks the first pass as pending; no view is written.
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
        // Returns true for any id, although no variable exists.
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
            // Resetting the flags is all the pass does.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogClazzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogClazzBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_clazz, null, false), bindingComponent);
    }

    @NonNull
    public static DialogClazzBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout throws here before the constructor casts its slots.
        if (!"layout/dialog_clazz_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogClazzBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
