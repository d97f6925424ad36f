/*
 * Binds the fragment_verfied_meituan layout: a back icon, a title, a checked label and a
 * RecyclerView become public fields, and one VerifedMeiTuanViewModel can be attached as a
 * variable. Creation runs inflate, then bind, then the constructor, which maps the views and calls
 * invalidateAll to schedule a first pass. dirtyFlags, read and written under the binding's lock,
 * is the only state shared by invalidateAll, hasPendingBindings and executeBindings. The model
 * never feeds a view, so a pass just clears the flags.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.pay.verify.newmt.VerifedMeiTuanViewModel;

public class FragmentVerfiedMeituanBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout id to array slot for mapBindings; the root occupies slot 0 without an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_checked, 3);
        sViewsWithIds.put(R.id.rv_items, 4);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final TextView tvChecked;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private VerifedMeiTuanViewModel viewModel;

    // runtime
    private long dirtyFlags = -1;

    public FragmentVerfiedMeituanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 5 is the slot count, the root plus four ids, so adding a view with an id means
        // raising it.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag, checked by bind, is cleared before setRootTag ties this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.rvItems = (RecyclerView) bindings[4];
        this.tvChecked = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit stands for a full rebind; any nonzero value makes hasPendingBindings
                // return true.
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id BR.model is accepted, and the value is cast to VerifedMeiTuanViewModel. A
        // value of another type throws ClassCastException.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((VerifedMeiTuanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VerifedMeiTuanViewModel viewModel) {
        // Only stores the reference: no dirty bit, no change notice and no rebind follow.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Nullable
    public VerifedMeiTuanViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The local copy of the flags is taken and the field zeroed, after which nothing is
            // applied because no view reads the model.
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentVerfiedMeituanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVerfiedMeituanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, so the caller adds the root to a container.
        return bind(inflater.inflate(R.layout.fragment_verfied_meituan, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentVerfiedMeituanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_verfied_meituan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVerfiedMeituanBinding(bindingComponent, view);
    }
}
