/*
 * Two-way binds the waiter and deposit EditTexts of the fragment_leave_question layout to two
 * observable fields of an OpenPointSelfHelpViewModel, and exposes the layout's other views. setVm
 * stores the model and requests a rebind. executeBindings registers both fields under local ids 0
 * and 1, copies their values into the EditTexts and, on a full rebind, attaches text watchers.
 * Typing fires waiterChanged or depositChanged, which writes the text into the field. The field's
 * change notice reaches onFieldChange, which sets bit 0x4 and starts another pass.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;

public class FragmentLeaveQuestionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.EditText etServer;
    @NonNull
    public final android.widget.TextView tvServer;
    @NonNull
    public final android.widget.ImageView ivOpenEmployeeSelectBackhand;
    @NonNull
    public final android.widget.Button btnOpenLeaveQuestionSubmit;
    @NonNull
    public final android.widget.RelativeLayout rlDeposit;
    @NonNull
    public final android.widget.EditText etDeposit;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvGearSelection;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTicketsSelection;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.open.selfhelp.OpenPointSelfHelpViewModel mVm;

    // the typed waiter (etServer) and deposit (etDeposit) go back to the view model's waiterCode and depositAmount
    private final InverseBindingListener waiterChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This runs after each text change once the watcher is attached. getTextString turns
            // the EditText's current text into a String, and with no model set the typed text is
            // dropped.
            if (mVm != null) mVm.getWaiterCode().set(TextViewBindingAdapter.getTextString(etServer));
        }
    };
    private final InverseBindingListener depositChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This works the same way for the deposit field, and it calls set even when the text
            // equals the stored value.
            if (mVm != null) mVm.getDepositAmount().set(TextViewBindingAdapter.getTextString(etDeposit));
        }
    };

    public FragmentLeaveQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two local field ids, which match the updateRegistration calls with ids 0
        // and 1 in executeBindings.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etServer = (android.widget.EditText) bindings[1];
        this.etServer.setTag(null);
        this.tvServer = (android.widget.TextView) bindings[2];
        this.tvServer.setTag(null);
        this.ivOpenEmployeeSelectBackhand = (android.widget.ImageView) bindings[3];
        this.ivOpenEmployeeSelectBackhand.setTag(null);
        this.btnOpenLeaveQuestionSubmit = (android.widget.Button) bindings[4];
        this.btnOpenLeaveQuestionSubmit.setTag(null);
        this.rlDeposit = (android.widget.RelativeLayout) bindings[5];
        this.rlDeposit.setTag(null);
        this.etDeposit = (android.widget.EditText) bindings[6];
        this.etDeposit.setTag(null);
        this.rvGearSelection = (android.support.v7.widget.RecyclerView) bindings[7];
        this.rvGearSelection.setTag(null);
        this.rvTicketsSelection = (android.support.v7.widget.RecyclerView) bindings[8];
        this.rvTicketsSelection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the one executeBindings tests before it attaches the text watchers.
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
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // BR.model is routed to setVm and the value is cast to OpenPointSelfHelpViewModel, so
            // any other type throws ClassCastException.
            setVm((cn.com.pelribex.cy7.activity.open.selfhelp.OpenPointSelfHelpViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * setVm only sets bit 0x1, so the pass it schedules refreshes the text but does not attach the
     * watchers again.
     */
    public void setVm(@Nullable cn.com.pelribex.cy7.activity.open.selfhelp.OpenPointSelfHelpViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.open.selfhelp.OpenPointSelfHelpViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the view model's waiterCode or depositAmount changed
        if (fieldId != cn.com.pelribex.cy7.BR._all) return false;
        synchronized(this) {
            // Any notice carrying BR._all from either registered field sets bit 0x4. Returning
            // true makes the base class schedule a rebind, and that rebind re-reads both fields.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change noticed during this
            // pass sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.pelribex.cy7.activity.open.selfhelp.OpenPointSelfHelpViewModel vm = mVm;
        String waiterCode = null, depositAmount = null;
        if (vm != null) {
            // updateRegistration moves the listener for each local id onto the current model's
            // field, so a new model's fields are watched from this pass on.
            updateRegistration(0, vm.getWaiterCode());
            updateRegistration(1, vm.getDepositAmount());
            waiterCode = vm.getWaiterCode().get();
            depositAmount = vm.getDepositAmount().get();
        }
        // Text is written on every pass, and with no model both EditTexts are cleared.
        // TextViewBindingAdapter.setText returns without touching the view when the text already
        // matches, so the echo of the user's own typing does not reset the cursor.
        TextViewBindingAdapter.setText(this.etServer, waiterCode);
        TextViewBindingAdapter.setText(this.etDeposit, depositAmount);
        // Only invalidateAll sets 0x2, so the watchers are attached on the first pass after
        // construction or after a later invalidateAll, and not on each setVm or field change.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etServer, null, null, null, waiterChanged);
            TextViewBindingAdapter.setTextWatcher(this.etDeposit, null, null, null, depositChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentLeaveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and passed to bind with the default component.
        return bind(inflater.inflate(R.layout.fragment_leave_question, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLeaveQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws before any view is mapped.
        if (!"layout/fragment_leave_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLeaveQuestionBinding(bindingComponent, view);
    }
}
