/*
 * Keeps references to the views of a layout with a RadioGroup of two RadioButtons, a back icon,
 * name, count and serving text views, and a RecyclerView. It also carries an optional
 * ServingModel, set through setVariable or setModel. The model is stored and returned but drives
 * no binding: no observable fields are tracked, and executeBindings only takes and clears the
 * dirty flags, so no view changes through binding.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.activity.serving.ServingModel;

public class ServingBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots in the bindings array; the root takes slot 0 and the highest
        // slot, 9, makes the array 10 long.
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rg_group, 1);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rb_make, 2);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rb_serve, 3);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_back, 4);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.group, 5);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_name, 6);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_count, 7);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_serving, 8);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rv_detail, 9);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.RadioButton rbMake;
    @NonNull
    public final android.widget.RadioButton rbServe;
    @NonNull
    public final android.widget.RadioGroup rgGroup;
    /**
     * rlRoot is the view with id R.id.group, not the layout root; the root is llRoot at slot 0.
     */
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDetail;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvServing;
    // variables
    @Nullable
    private ServingModel mModel;
    /**
     * All bits start set, so hasPendingBindings is true until the first executeBindings clears
     * them.
     */
    private long mDirtyFlags = -1L;

    public ServingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[4];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rbMake = (android.widget.RadioButton) bindings[2];
        this.rbServe = (android.widget.RadioButton) bindings[3];
        this.rgGroup = (android.widget.RadioGroup) bindings[1];
        this.rlRoot = (android.widget.RelativeLayout) bindings[5];
        this.rvDetail = (android.support.v7.widget.RecyclerView) bindings[9];
        this.tvCount = (android.widget.TextView) bindings[7];
        this.tvName = (android.widget.TextView) bindings[6];
        this.tvServing = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind and schedules executeBindings, which only clears the flags.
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
        // BR.model is the "model" variable id; any other id returns false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setModel((ServingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ServingModel Model) {
        // Only the reference is stored: no dirty bit is set, no rebind is requested, and only
        // getModel reads mModel.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public ServingModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
