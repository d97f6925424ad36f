/*
 * Binds the dialog_modify_temp_point layout. The constructor maps eight slots, the root plus seven
 * views found by id, into public fields. It also holds a ModifyTempPointViewModel, set through
 * setVariable or setModel. The model is only stored and returned; executeBindings writes nothing
 * to the views, so callers drive the views through the fields. Creation runs inflate, then a root
 * tag check in bind, then the constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.temporary.ModifyTempPointViewModel;

public class DialogModifyTempPointBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot from 1 to 7; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_point1, 2);
        sViewsWithIds.put(R.id.tv_point, 3);
        sViewsWithIds.put(R.id.iv_del, 4);
        sViewsWithIds.put(R.id.tv_select_guest, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.tv_confirm, 7);
    }
    // views
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView tvPoint;
    @NonNull
    public final TextView tvPoint1;
    /**
     * Holds the view with id tv_select_guest (slot 5). Likewise, btnClose holds iv_back (slot 1),
     * and btnCancel and btnConfirm are TextViews for tv_cancel and tv_confirm.
     */
    @NonNull
    public final TextView layoutSelectPoint;
    // variables
    @Nullable
    private ModifyTempPointViewModel mModel;

    /**
     * Starts with all bits set. The constructor's invalidateAll sets it to 0x2, and setModel never
     * adds a bit.
     */
    private long mDirtyFlags = -1L;

    public DialogModifyTempPointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnClose = (ImageView) bindings[1];
        this.ivDel = (ImageView) bindings[4];
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the layout tag on the root; setRootTag then stores this binding on it.
        this.llRoot.setTag(null);
        this.btnCancel = (TextView) bindings[6];
        this.btnConfirm = (TextView) bindings[7];
        this.tvPoint = (TextView) bindings[3];
        this.tvPoint1 = (TextView) bindings[2];
        this.layoutSelectPoint = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this binding sets. hasPendingBindings reports true from here
            // until the next executeBindings.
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
        // Variable id BR.model is the only id accepted. Any other id returns false and leaves the model
        // unchanged.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setModel((ModifyTempPointViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only, with no dirty bit, no property notification and no rebind. The
     * views do not change when the model is replaced.
     */
    public void setModel(@Nullable ModifyTempPointViewModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Returns null until setModel, or setVariable with BR.model, supplies a model, and again after
     * null is passed.
     */
    @Nullable
    public ModifyTempPointViewModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock; no view reads the model here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogModifyTempPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogModifyTempPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false; the caller attaches the root.
        return bind(inflater.inflate(R.layout.dialog_modify_temp_point, null, false), bindingComponent);
    }
    @NonNull
    public static DialogModifyTempPointBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, including one with a null tag, before
        // any cast runs.
        if (!"layout/dialog_modify_temp_point_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogModifyTempPointBinding(bindingComponent, view);
    }
}
