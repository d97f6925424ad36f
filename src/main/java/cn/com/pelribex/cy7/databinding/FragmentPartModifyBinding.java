/*
 * Binds the part-modify fragment layout. It looks up its views by id, but no model value ever
 * reaches a view. Eight id-only views are placed at slots 1 to 8 and the root at slot 0, and the
 * constructor casts each one to a public or private field. An AddPartMealViewModel can be stored
 * and read back, but this binding registers no observables and executeBindings only clears the
 * dirty bits, so all view content comes from the layout itself or from code outside this class.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartMealViewModel;

public class FragmentPartModifyBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every child view here is found by id at a fixed slot from 1 to 8. The constructor reads
        // each one at the same index, for example slot 5 becomes btnConfirm.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.et_lower, 3);
        sViewsWithIds.put(R.id.et_upper, 4);
        sViewsWithIds.put(R.id.btn_search, 5);
        sViewsWithIds.put(R.id.rv_clazz, 6);
        sViewsWithIds.put(R.id.rv_detail, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
    }
    // views
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.EditText etLower;
    @NonNull
    public final android.widget.EditText etUpper;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.FrameLayout flContent;
    @NonNull
    private final android.widget.FrameLayout flRoot;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvClazz;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDetail;
    @NonNull
    public final android.widget.TextView tvName;
    // variables
    @Nullable
    private AddPartMealViewModel mViewModel;

    public FragmentPartModifyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        // 9 slots: the root at index 0 plus the eight mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[5];
        this.etLower = (android.widget.EditText) bindings[3];
        this.etUpper = (android.widget.EditText) bindings[4];
        this.btnBack = (android.widget.ImageView) bindings[2];
        this.flContent = (android.widget.FrameLayout) bindings[1];
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        // Only the root carries a binding tag to clear. The id-only children are left as they are.
        this.flRoot.setTag(null);
        this.rvClazz = (android.support.v7.widget.RecyclerView) bindings[6];
        this.rvDetail = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvName = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit set here. A pass then runs, but executeBindings has no
                // view to update.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // BR.activityViewModel is the only variable id accepted. Other ids return false, and a value of the wrong
        // type throws ClassCastException.
        if (cn.com.pelribex.cy7.BR.activityViewModel == variableId) {
            setViewModel((AddPartMealViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AddPartMealViewModel ViewModel) {
        // Only the field changes. No dirty bit is set and no rebind is requested, so storing a
        // model leaves the views as they are.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so no change can start a rebind.
        return false;
    }

    @Nullable
    public AddPartMealViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, and nothing else happens in this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentPartModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPartModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_part_modify, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPartModifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException is thrown before any
        // slot is read.
        if (!"layout/fragment_part_modify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPartModifyBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
