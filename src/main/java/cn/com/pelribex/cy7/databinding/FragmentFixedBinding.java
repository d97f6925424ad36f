/*
 * Binds the fragment_fixed layout: a root LinearLayout holding an action bar, a price entry, a
 * check row, labelled text fields and a RecyclerView, each found by resource id and exposed as a
 * final field for caller code to fill and wire up. bind checks the root's layout tag, and the
 * constructor resolves all sixteen slots once through mapBindings. No variable or observable is
 * bound, so invalidateAll, hasPendingBindings and executeBindings only set and clear a single
 * dirty bit.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class FragmentFixedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 15 follow the view ids here, and slot 0 is the root, located by its tag. The
        // numbering must match the indexes the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_actionbar, 1);
        sViewsWithIds.put(R.id.ll_back, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_commit, 6);
        sViewsWithIds.put(R.id.tv_maxprice, 7);
        sViewsWithIds.put(R.id.et_price, 8);
        sViewsWithIds.put(R.id.rl_chenk, 9);
        sViewsWithIds.put(R.id.iv_check, 10);
        sViewsWithIds.put(R.id.tv_position, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_num, 13);
        sViewsWithIds.put(R.id.tv_subtotal, 14);
        sViewsWithIds.put(R.id.rv_item, 15);
    }
    // views
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout rlActionbar;
    @NonNull
    public final RelativeLayout rlCheck;
    @NonNull
    public final RecyclerView rvItem;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvMaxprice;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvSubtotal;
    @NonNull
    public final TextView tvTitle;
    /**
     * -1 keeps the binding pending from creation until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentFixedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the root plus the 15 id-mapped views; it must grow with the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.etPrice = (EditText) bindings[8];
        this.ivBack = (ImageView) bindings[3];
        this.ivCheck = (ImageView) bindings[10];
        this.llBack = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag bind checked, once the root is held in its field.
        this.rootLayout.setTag(null);
        this.rlActionbar = (RelativeLayout) bindings[1];
        // rlCheck is filled from slot 9, the view with id rl_chenk.
        this.rlCheck = (RelativeLayout) bindings[9];
        this.rvItem = (RecyclerView) bindings[15];
        this.tvBack = (TextView) bindings[4];
        this.tvCommit = (TextView) bindings[6];
        this.tvMaxprice = (TextView) bindings[7];
        this.tvName = (TextView) bindings[12];
        this.tvNum = (TextView) bindings[13];
        this.tvPosition = (TextView) bindings[11];
        this.tvSubtotal = (TextView) bindings[14];
        this.tvTitle = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation is the only dirty state this binding has, so 0x1 stands for
                // no particular input.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are accepted: the argument is ignored and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserves no observable slots, so every notification reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the lock; there are no views to update afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentFixedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFixedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching; the caller places the root view.
        return bind(inflater.inflate(R.layout.fragment_fixed, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFixedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag is rejected with a RuntimeException before any
        // cast.
        if (!"layout/fragment_fixed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFixedBinding(bindingComponent, view);
    }
}
