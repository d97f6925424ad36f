/*
 * Exposes the eleven views of the dialog_author_num_mobile layout as fields and keeps one of them,
 * tvInput, showing the text of an AuthorNumMobileViewModel. setModel stores the model and observes
 * it in slot 0. Each change the model reports sets a dirty bit, and the next executeBindings
 * copies getText() into tvInput. The other views carry no bindings and are driven by the code that
 * shows the dialog.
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

public class DialogAuthorNumMobileBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.Button btnMobileConfirm;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvNum;
    @NonNull
    public final android.widget.Button btnMobileAuthor;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvUsers;
    @NonNull
    public final android.widget.RelativeLayout rlAuth;
    @NonNull
    public final android.widget.RelativeLayout rlMobileAuth;
    /** The code typed on the keypad (model.text). */
    @NonNull
    public final android.widget.TextView tvInput;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.changeitem.AuthorNumMobileViewModel mModel;

    public DialogAuthorNumMobileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, which setModel fills with the model itself.
        super(bindingComponent, root, 1);
        // Twelve entries: the root at index 0 and the views at 1 to 11; each cast below must match
        // the view type at that index in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnMobileConfirm = (android.widget.Button) bindings[1];
        this.btnMobileConfirm.setTag(null);
        this.tvTip = (android.widget.TextView) bindings[2];
        this.tvTip.setTag(null);
        this.tvMessage = (android.widget.TextView) bindings[3];
        this.tvMessage.setTag(null);
        this.btnConfirm = (android.widget.Button) bindings[4];
        this.btnConfirm.setTag(null);
        this.btnClose = (android.widget.ImageView) bindings[5];
        this.btnClose.setTag(null);
        this.rvNum = (android.support.v7.widget.RecyclerView) bindings[6];
        this.rvNum.setTag(null);
        this.btnMobileAuthor = (android.widget.Button) bindings[7];
        this.btnMobileAuthor.setTag(null);
        this.rvUsers = (android.support.v7.widget.RecyclerView) bindings[8];
        this.rvUsers.setTag(null);
        this.rlAuth = (android.widget.RelativeLayout) bindings[9];
        this.rlAuth.setTag(null);
        this.rlMobileAuth = (android.widget.RelativeLayout) bindings[10];
        this.rlMobileAuth.setTag(null);
        this.tvInput = (android.widget.TextView) bindings[11];
        this.tvInput.setTag(null);
        setRootTag(root);
        // Schedules a first pass even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, which replaces the all-ones start value with the
            // full-refresh bit 0x2, kept apart from the model bit 0x1.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the model id is accepted; any other id returns false to tell the caller this layout
        // has no such variable.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setModel((cn.com.pelribex.cy7.activity.changeitem.AuthorNumMobileViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable cn.com.pelribex.cy7.activity.changeitem.AuthorNumMobileViewModel model) {
        // Moves the change listener from any earlier model to this one; a null model just drops
        // it.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        // requestRebind schedules executeBindings, so several calls before the next frame lead to
        // one pass.
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.changeitem.AuthorNumMobileViewModel getModel() {
        return mModel;
    }

    /**
     * Sets the model bit for any reported change, whatever the slot or field id, and returns true
     * so a rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0: the model, whose text changes with each key
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being checked, since the one binding below runs on
            // every pass; with no model, tvInput keeps its old text.
            mDirtyFlags = 0;
        }
        if (mModel != null) {
            tvInput.setText(mModel.getText());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DialogAuthorNumMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, then binds with the default
        // DataBindingComponent.
        return bind(inflater.inflate(R.layout.dialog_author_num_mobile, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAuthorNumMobileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout tags its root with this string; any other view, untagged ones included,
        // throws here.
        if (!"layout/dialog_author_num_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAuthorNumMobileBinding(bindingComponent, view);
    }
}
