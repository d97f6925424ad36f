/*
 * Binds the urgency-selection dialog layout, which has no binding variables or observed fields. It
 * only looks up the back image, the name text and three option layouts so callers can reach them.
 * The static inflate methods build the view tree, and bind checks the root's layout tag before it
 * constructs the binding. executeBindings has nothing to update and only clears the dirty flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class DialogSelectUrgentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LinearLayout llCurrentMarket;
    @NonNull
    public final LinearLayout llToday;
    @NonNull
    public final LinearLayout llUnspecified;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;
    @NonNull
    public final TextView nameTextView;
    static {
        // Slots 1 to 5 are found by resource id; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.ll_today, 3);
        sViewsWithIds.put(R.id.ll_current_market, 4);
        sViewsWithIds.put(R.id.ll_unspecified, 5);
    }

    public DialogSelectUrgentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing in this layout is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backImage = (ImageView) bindings[1];
        this.llCurrentMarket = (LinearLayout) bindings[4];
        this.llToday = (LinearLayout) bindings[3];
        this.llUnspecified = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameTextView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; it marks a pending rebind, and that rebind only
                // clears it again.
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
        // Accepts any variable id and reports success without storing anything.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogSelectUrgentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectUrgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached to
        // any view group.
        return bind(inflater.inflate(R.layout.dialog_select_urgent, null, false), bindingComponent);
    }
    @NonNull
    public static DialogSelectUrgentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException, with the actual tag in the message, for any view whose tag is
        // not this layout's binding tag.
        if (!"layout/dialog_select_urgent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSelectUrgentBinding(bindingComponent, view);
    }
}
