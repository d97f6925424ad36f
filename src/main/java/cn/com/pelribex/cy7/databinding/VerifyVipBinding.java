/*
 * Binds a search screen with a back icon, title, commit and search texts, a barcode icon, an input
 * field and a content frame, and drives one view from its model. Setting a model or calling
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings then reads
 * isReaderSupported and shows ivExtra only when it returns true. The other views are exposed for
 * callers and are not set here.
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

public class VerifyVipBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final EditText etInput;
    public final FrameLayout flContent;
    public final ImageView ivBack;
    public final ImageView ivBarcode;
    public final ImageView ivExtra;
    public final TextView tvCommit;
    public final TextView tvSearch;
    public final TextView tvTitle;
    /**
     * Root layout in slot 0; kept private because nothing is bound to it.
     */
    private final LinearLayout mboundView0;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation; mask 3 in executeBindings covers
     * both.
     */
    private long mDirtyFlags;
    @Nullable
    private VerifyVipModel viewModel;

    public VerifyVipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Overwritten with 2 by invalidateAll at the end of the constructor.
        mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        etInput = (EditText) bindings[6];
        flContent = (FrameLayout) bindings[8];
        ivBack = (ImageView) bindings[2];
        ivBarcode = (ImageView) bindings[5];
        ivExtra = (ImageView) bindings[1];
        // Slot 1 is a tagged view, so its tag is cleared once mapBindings has found it.
        ivExtra.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        tvCommit = (TextView) bindings[4];
        tvSearch = (TextView) bindings[7];
        tvTitle = (TextView) bindings[3];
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
     * Sets bit 1 and notifies BR.model observers, then requests a rebind.
     */
    public void setViewModel(@Nullable VerifyVipModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VerifyVipModel viewModel = this.viewModel;
        // Visibility to apply: 0 when the reader is supported, 8 otherwise. If neither bit of mask
        // 3 is set it stays 0, but it is then not applied.
        int viewModelIsNfc12 = 0;
        if ((dirtyFlags & 3L) != 0L) {
            boolean viewModelGetIsNfc = false;
            // A null model counts as unsupported, so ivExtra gets 8 (View.GONE).
            if (viewModel != null) {
                viewModelGetIsNfc = viewModel.isReaderSupported();
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (viewModelGetIsNfc) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // Example: isReaderSupported true gives 0 (View.VISIBLE), and false gives 8
            // (View.GONE).
            if (viewModelGetIsNfc) {
                viewModelIsNfc12 = 0;
            } else {
                viewModelIsNfc12 = 8;
            }
        }
        // Touches ivExtra only when a model change or invalidation is pending, so a pass with
        // flags 0 leaves it as it was.
        if ((dirtyFlags & 3L) != 0L) {
            ivExtra.setVisibility(viewModelIsNfc12);
        }
    }

    static {
        // Slots 2 to 8 are found by id; slots 0 and 1 are the root and ivExtra.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_commit, 4);
        sViewsWithIds.put(R.id.iv_barcode, 5);
        sViewsWithIds.put(R.id.et_input, 6);
        sViewsWithIds.put(R.id.tv_search, 7);
        sViewsWithIds.put(R.id.fl_content, 8);
    }
    @Nullable
    public VerifyVipModel getViewModel() {
        return viewModel;
    }

}
