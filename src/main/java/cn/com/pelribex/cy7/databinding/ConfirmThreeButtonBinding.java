/*
 * Binds the three-button confirm layout. Three buttons and a message text are resolved once and
 * published as final fields for callers to label and wire. bind validates the root tag, the
 * constructor maps and casts the tagged views, and invalidateAll queues a pass. Because no
 * variables exist, that pass only resets the dirty flag.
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

public class ConfirmThreeButtonBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.Button btnFirst;
    @NonNull
    public final android.widget.Button btnSecond;
    @NonNull
    public final android.widget.Button btnThird;
    @NonNull
    public final android.widget.TextView tvMessage;

    public ConfirmThreeButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Indices 1 to 3 are the buttons in first, second, third order, and 4 is the message. If
        // the layout reorders or retypes these tagged views, a cast below throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnFirst = (android.widget.Button) bindings[1];
        this.btnFirst.setTag(null);
        this.btnSecond = (android.widget.Button) bindings[2];
        this.btnSecond.setTag(null);
        this.btnThird = (android.widget.Button) bindings[3];
        this.btnThird.setTag(null);
        this.tvMessage = (android.widget.TextView) bindings[4];
        this.tvMessage.setTag(null);
        // Stores this binding as the root's tag, so the binding can later be found again from the
        // root view.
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
        // Any variable id is refused with false, since this binding holds no data to set.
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
    public static ConfirmThreeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent that DataBindingUtil currently holds.
        return bind(inflater.inflate(R.layout.confirm_three_button, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmThreeButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names the confirm_three_button layout. Any other tag, or none, throws
        // before a binding is built.
        if (!"layout/confirm_three_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConfirmThreeButtonBinding(bindingComponent, view);
    }
}
