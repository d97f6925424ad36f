/*
 * Keeps the audit screen's title and total text in step with two observable fields of an
 * AuditViewModel, and hands the two buttons to its click methods. Setters and field-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits and clears them under the lock, then redraws only the views whose bits are set. The back
 * image and the list are mapped and exposed as fields but get no bound values here.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.activity.audit.AuditViewModel;

/**
 * Binding of activity_audit (shift audit): the title and total the view model loads are drawn, the pay ways are the
 * list, and the two buttons close the shift with or without printing (onPrintClick / onNoPrintClick).
 */
public class ActivityAuditBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.Button btnPrint;
    @NonNull
    public final android.widget.Button btnNoPrint;
    @Nullable
    private AuditViewModel mViewModel;
    // 0x1 titleText, 0x2 totalText, 0x4 the view model, 0x8 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAuditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 tells the base class to track two observable fields: local id 0 is the title and
        // local id 1 is the total, which onFieldChange turns into bits 0x1 and 0x2.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, null, null);
        this.back = (android.widget.ImageView) bindings[1];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTotal = (android.widget.TextView) bindings[4];
        this.btnPrint = (android.widget.Button) bindings[5];
        this.btnNoPrint = (android.widget.Button) bindings[6];
        // Slot 0 holds the root, so the loop starts at 1 and clears only the binding tags of the
        // six child views that mapBindings looked up.
        for (int i = 1; i < 7; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x8 alone falls in all three masks of executeBindings (0xd,
            // 0xe, 0xc), so a full rebind redraws both texts and re-wires both buttons.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((AuditViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable AuditViewModel viewModel) {
        // Bit 0x4 is also in every mask, so a new model makes the next pass re-read both fields,
        // move the registrations onto its fields and re-wire the buttons.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public AuditViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                // Example: the total field (local id 1) fires with BR._all, so 1L << 1 = 0x2 is
                // set; in executeBindings only mask 0xe matches, and only tvTotal is redrawn. Any
                // other fieldId is ignored and returns false.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed in one locked step, so a change arriving while views are
        // drawn sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AuditViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.getTitleText() : null;
            // updateRegistration moves the listener for local id 0 onto this field. With a null
            // model the field is null, listening stops and the title is set to null.
            updateRegistration(0, field);
            TextViewBindingAdapter.setText(tvTitle, field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.getTotalText() : null;
            updateRegistration(1, field);
            TextViewBindingAdapter.setText(tvTotal, field != null ? field.get() : null);
        }
        // Runs only for a new model or a full rebind, not for text changes. With a null model the
        // block is skipped and the buttons are not touched.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            btnPrint.setOnClickListener(viewModel::onPrintClick);
            btnNoPrint.setOnClickListener(viewModel::onNoPrintClick);
        }
    }

    @NonNull
    public static ActivityAuditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws before any
        // slot is cast.
        if (!"layout/activity_audit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuditBinding(bindingComponent, view);
    }
}
