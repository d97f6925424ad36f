/*
 * Gives typed access to the views of the fragment_crm7_x5 layout, whose web view is
 * com.tencent.smtt.sdk.WebView rather than the platform class; the other views are a
 * ConstraintLayout, a close ImageView and a title TextView. A caller goes through inflate, then
 * bind, which rejects a root whose layout tag does not match, then the constructor, which casts
 * each slot that mapBindings filled into a public field. No data variables exist, so the dirty
 * flags serve only to report a pending rebind.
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

import cn.com.pelribex.cy7.R;

public class Crm7X5FragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers index the array from mapBindings; the root sits in slot 0 and 4 is the
        // highest slot, hence the count of 5.
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.wv, 4);
    }
    @NonNull
    private final android.widget.LinearLayout linearLayout;

    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintRoot;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final com.tencent.smtt.sdk.WebView webView;

    public Crm7X5FragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // This cast throws ClassCastException if the view under id wv in the layout is not of that
        // SDK WebView class.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.closeButton = (android.widget.ImageView) bindings[2];
        this.constraintRoot = (android.support.constraint.ConstraintLayout) bindings[1];
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.webView = (com.tencent.smtt.sdk.WebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings zeroes it.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0), so there is never a change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static Crm7X5FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Crm7X5FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_crm7_x5, null, false), bindingComponent);
    }

    @NonNull
    public static Crm7X5FragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a root inflated from fragment_crm7 carries a different tag and is rejected
        // here instead of being cast.
        if (!"layout/fragment_crm7_x5_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Crm7X5FragmentBinding(bindingComponent, view);
    }
}
