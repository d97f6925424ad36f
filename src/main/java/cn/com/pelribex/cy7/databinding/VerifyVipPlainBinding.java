/*
 * Holds typed references to a search screen's back icon, title, commit and search texts, input
 * field, delete icon and content frame. It keeps a model reference for getViewModel but binds
 * nothing from it, so executeBindings only clears the flag set by invalidateAll.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.verifyvip.VerifyVipModel;

public class VerifyVipPlainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final EditText etInput;
    public final FrameLayout flContent;
    public final ImageView ivBack;
    public final ImageView ivDel;
    public final TextView tvCommit;
    public final TextView tvSearch;
    public final TextView tvTitle;
    /**
     * Root in slot 0; its tag is cleared and nothing is bound to it.
     */
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    @Nullable
    private VerifyVipModel viewModel;

    public VerifyVipPlainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Eight slots: 0 is the root, and 1 to 7 come from the id map in the static block in the
        // order the casts below expect.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        etInput = (EditText) bindings[4];
        flContent = (FrameLayout) bindings[7];
        ivBack = (ImageView) bindings[1];
        ivDel = (ImageView) bindings[6];
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        tvCommit = (TextView) bindings[3];
        tvSearch = (TextView) bindings[5];
        tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts only BR.model; other ids return false so the caller can look elsewhere.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((VerifyVipModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested, since
     * executeBindings reads nothing from the model.
     */
    public void setViewModel(@Nullable VerifyVipModel viewModel) {
        this.viewModel = viewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags so hasPendingBindings reports false; no view changes.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_commit, 3);
        sViewsWithIds.put(R.id.et_input, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.iv_del, 6);
        sViewsWithIds.put(R.id.fl_content, 7);
    }
    @Nullable
    public VerifyVipModel getViewModel() {
        return viewModel;
    }

}
