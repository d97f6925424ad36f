/*
 * Holds the fragment_make_method_bulk views: a RadioGroup with two radio buttons, an ImageView and
 * a count TextView, none bound to data. rb_common is found by resource id through sViewsWithIds,
 * and the other views by binding tag, all in one mapBindings pass from the constructor. inflate
 * and bind are the two entry points, and bind verifies the root tag first.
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

public class FragmentMakeMethodBulkBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 is reserved for the view with id rb_common, which has no binding tag of its own.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rb_common, 2);
    }
    // views
    @NonNull
    public final android.widget.RadioGroup rgType;
    @NonNull
    public final android.widget.RadioButton rbCommon;
    @NonNull
    public final android.widget.RadioButton rbTemp;
    @NonNull
    public final android.widget.ImageView fab;
    @NonNull
    public final android.widget.TextView tvNum;

    public FragmentMakeMethodBulkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots come back: index 0 is the root, and indices 1 to 5 must hold the view types
        // cast below or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rgType = (android.widget.RadioGroup) bindings[1];
        this.rgType.setTag(null);
        // Its tag is not cleared, because it was matched by id rather than by a binding tag.
        this.rbCommon = (android.widget.RadioButton) bindings[2];
        this.rbTemp = (android.widget.RadioButton) bindings[3];
        this.rbTemp.setTag(null);
        this.fab = (android.widget.ImageView) bindings[4];
        this.fab.setTag(null);
        this.tvNum = (android.widget.TextView) bindings[5];
        this.tvNum.setTag(null);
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
        // There are no expressions to evaluate; zeroing the flags under the lock is all a rebind
        // does here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentMakeMethodBulkBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_make_method_bulk, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMakeMethodBulkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag was already cleared, fails this check with
        // a RuntimeException naming the tag it found.
        if (!"layout/fragment_make_method_bulk_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMakeMethodBulkBinding(bindingComponent, view);
    }
}
