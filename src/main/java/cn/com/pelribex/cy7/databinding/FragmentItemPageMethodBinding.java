/*
 * Gives typed access to the nine views of the fragment_item_page_method layout and binds no
 * variables. The views are five RecyclerViews, a RelativeLayout, a LinearLayout, a TextView and a
 * Button. Construction goes through inflate, then bind's tag check, then the constructor, which
 * maps the views and marks the binding dirty. executeBindings later clears that mark and sets
 * nothing on the views.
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

public class FragmentItemPageMethodBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    @NonNull
    public final android.widget.RelativeLayout rlMoreClass;
    @NonNull
    public final android.widget.LinearLayout llClassLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvClass;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTitle;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCommonTitle;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvAddTemp;
    @NonNull
    public final android.widget.TextView tvAddTempMethod;
    @NonNull
    public final android.widget.Button btnAddTemp;

    public FragmentItemPageMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 1 to 9 of this 10-slot array hold the views in the order cast below, and a slot
        // whose view is not of the cast type throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[1];
        // The marker tag that mapBindings used to find this view is cleared, which leaves the
        // view's tag free for other use; the same is done for each view below.
        this.rvList.setTag(null);
        this.rlMoreClass = (android.widget.RelativeLayout) bindings[2];
        this.rlMoreClass.setTag(null);
        this.llClassLayout = (android.widget.LinearLayout) bindings[3];
        this.llClassLayout.setTag(null);
        this.rvClass = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rvClass.setTag(null);
        this.rvTitle = (android.support.v7.widget.RecyclerView) bindings[5];
        this.rvTitle.setTag(null);
        this.rvCommonTitle = (android.support.v7.widget.RecyclerView) bindings[6];
        this.rvCommonTitle.setTag(null);
        this.rvAddTemp = (android.support.v7.widget.RecyclerView) bindings[7];
        this.rvAddTemp.setTag(null);
        this.tvAddTempMethod = (android.widget.TextView) bindings[8];
        this.tvAddTempMethod.setTag(null);
        this.btnAddTemp = (android.widget.Button) bindings[9];
        this.btnAddTemp.setTag(null);
        // Storing this binding on the root lets DataBindingUtil.getBinding(root) return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit this class uses, since it observes no variable or field.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is made under the same lock that invalidateAll and executeBindings take, so
            // it sees their latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so the caller gets false for every id and the value is
        // ignored.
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
    public static FragmentItemPageMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil.getDefaultComponent() is passed as the component, and because no parent
        // is given the root is not attached to any container.
        return bind(inflater.inflate(R.layout.fragment_item_page_method, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentItemPageMethodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view.getTag() is compared with this layout's root tag, and a null or different tag
        // throws, so a view from another layout cannot be bound.
        if (!"layout/fragment_item_page_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentItemPageMethodBinding(bindingComponent, view);
    }
}
