/*
 * Captures the views of the fragment_make_method layout: a RadioGroup with four RadioButtons, an
 * ImageView and a count TextView, with nothing bound to data. Three of the radio buttons carry no
 * binding tag and are found by resource id through sViewsWithIds, while the rest are located by
 * tag. bind checks the root tag and the constructor fills the fields. The dirty-flag methods only
 * record whether the initial rebind has run.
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

public class FragmentMakeMethodBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding slots 2, 3 and 4, so mapBindings puts rb_common, rb_pri and
        // rb_group_method into those array indices even though they carry no binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rb_common, 2);
        sViewsWithIds.put(R.id.rb_pri, 3);
        sViewsWithIds.put(R.id.rb_group_method, 4);
    }
    // views
    @NonNull
    public final android.widget.RadioGroup rgMethod;
    @NonNull
    public final android.widget.RadioButton rbCommon;
    @NonNull
    public final android.widget.RadioButton rbPri;
    @NonNull
    public final android.widget.RadioButton rbGroupMethod;
    @NonNull
    public final android.widget.RadioButton rbTemp;
    @NonNull
    public final android.widget.ImageView fab;
    @NonNull
    public final android.widget.TextView tvNum;

    public FragmentMakeMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots come back: 0 is the root and 1 to 7 are the views assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rgMethod = (android.widget.RadioGroup) bindings[1];
        this.rgMethod.setTag(null);
        // Slots 2 to 4 get no setTag(null), because they were matched by id rather than by a
        // binding tag; their tags stay as the layout set them.
        this.rbCommon = (android.widget.RadioButton) bindings[2];
        this.rbPri = (android.widget.RadioButton) bindings[3];
        this.rbGroupMethod = (android.widget.RadioButton) bindings[4];
        // rbTemp, in slot 5, is tagged, unlike its three siblings, so its tag is cleared.
        this.rbTemp = (android.widget.RadioButton) bindings[5];
        this.rbTemp.setTag(null);
        this.fab = (android.widget.ImageView) bindings[6];
        this.fab.setTag(null);
        this.tvNum = (android.widget.TextView) bindings[7];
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentMakeMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_make_method, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMakeMethodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_make_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMakeMethodBinding(bindingComponent, view);
    }
}
