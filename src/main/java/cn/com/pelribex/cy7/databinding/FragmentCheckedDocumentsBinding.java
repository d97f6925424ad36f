/*
 * Holds the five views of fragment_checked_documents, four TextViews and a RecyclerView, with no
 * bound variables and no observed fields. Its dirty flag has a single full-rebind bit, which
 * invalidateAll sets and executeBindings clears without writing anything to the views.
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

public class FragmentCheckedDocumentsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView tvPointname;
    @NonNull
    public final android.widget.TextView tvOpentime;
    @NonNull
    public final android.widget.TextView tvPeopleqty;
    @NonNull
    public final android.widget.TextView tvTableQty;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvItems;

    public FragmentCheckedDocumentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are six slots: 0 is the root, 1 to 4 the text views and 5 the list. All are found
        // through binding tags since no id map is given, and each tag is cleared after its view is
        // stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tvPointname = (android.widget.TextView) bindings[1];
        this.tvPointname.setTag(null);
        this.tvOpentime = (android.widget.TextView) bindings[2];
        this.tvOpentime.setTag(null);
        this.tvPeopleqty = (android.widget.TextView) bindings[3];
        this.tvPeopleqty.setTag(null);
        this.tvTableQty = (android.widget.TextView) bindings[4];
        this.tvTableQty.setTag(null);
        this.rvItems = (android.support.v7.widget.RecyclerView) bindings[5];
        this.rvItems.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 exists here, so a pending rebind is either full or none.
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
        // No variables are declared, so every id is rejected and the value is dropped.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the bit so that hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentCheckedDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, leaving the root for the caller to add.
        return bind(inflater.inflate(R.layout.fragment_checked_documents, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckedDocumentsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag with a RuntimeException, before
        // any field is mapped.
        if (!"layout/fragment_checked_documents_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCheckedDocumentsBinding(bindingComponent, view);
    }
}
