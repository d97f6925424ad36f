/*
 * Gives typed access to the views of the dialog_limit_bingsheng layout: a back image, name and
 * number texts, a cancel button, a radio group, a relative layout, a time-limit switch, a time
 * selector text, two images and a confirm text. inflate creates the tree and bind checks its root
 * tag before the constructor fills the fields from the mapped array. The only state is a dirty
 * flag guarded by this object's lock. invalidateAll raises it and requests a rebind, and
 * executeBindings lowers it again, because no values are bound.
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

public class DialogLimitBingshengBinding extends ViewDataBinding {

    /**
     * With no includes and no id table, only tagged views end up in the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.RadioGroup rgOptions;
    @NonNull
    public final android.widget.RelativeLayout rl;
    @NonNull
    public final cn.com.pelribex.cy7.views.SwitchTextView switchTimeLimit;
    @NonNull
    public final android.widget.TextView tvSelectTime;
    @NonNull
    public final android.widget.ImageView ivExtra;
    @NonNull
    public final android.widget.ImageView ivSub;
    @NonNull
    public final android.widget.TextView tvConfirm;

    public DialogLimitBingshengBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots are mapped. Slots 1 to 11 feed the eleven fields in order, and slot 0 is
        // left unread. Note that slot 11 is cast to TextView, so the confirm control is not a
        // Button here.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        // The binding tag has served its purpose once the view is found, so it is cleared for
        // other use of setTag.
        this.ivBack.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvNum = (android.widget.TextView) bindings[3];
        this.tvNum.setTag(null);
        this.btnCancel = (android.widget.Button) bindings[4];
        this.btnCancel.setTag(null);
        this.rgOptions = (android.widget.RadioGroup) bindings[5];
        this.rgOptions.setTag(null);
        this.rl = (android.widget.RelativeLayout) bindings[6];
        this.rl.setTag(null);
        this.switchTimeLimit = (cn.com.pelribex.cy7.views.SwitchTextView) bindings[7];
        this.switchTimeLimit.setTag(null);
        this.tvSelectTime = (android.widget.TextView) bindings[8];
        this.tvSelectTime.setTag(null);
        this.ivExtra = (android.widget.ImageView) bindings[9];
        this.ivExtra.setTag(null);
        this.ivSub = (android.widget.ImageView) bindings[10];
        this.ivSub.setTag(null);
        this.tvConfirm = (android.widget.TextView) bindings[11];
        this.tvConfirm.setTag(null);
        // The root remembers this binding through its tag, and the constructor ends by scheduling
        // a first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the flag under the lock keeps hasPendingBindings and executeBindings
            // consistent with this write.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings runs, then false
            // until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are recognised, so the call reports false and leaves the binding
        // unchanged.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is the only work, since no view properties depend on bound data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DialogLimitBingshengBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated without a parent and then validated and wrapped by bind, using the
        // default binding component.
        return bind(inflater.inflate(R.layout.dialog_limit_bingsheng, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLimitBingshengBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is "layout/dialog_limit_bingsheng_0". A view from another layout throws
        // RuntimeException before any field is touched.
        if (!"layout/dialog_limit_bingsheng_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLimitBingshengBinding(bindingComponent, view);
    }
}
