/*
 * Keeps an editable remark field in two-way sync with the remark observable of the bound view
 * model. Setting the view model, or a change reported by the remark observable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, re-registers on whichever remark observable is current and writes its value into the
 * input. Typing flows the other way through the inverse binding listener, which writes the text
 * back into the same observable. The constructor ends with invalidateAll so that the first pass
 * also installs the text watcher that drives that listener.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

@SuppressWarnings("unchecked")
public class DepositRemarkBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and stored at the slot given here.
        // Slots 0 and 1 (root and input) are absent because those views are located through their
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }
    // views
    @NonNull
    public final android.widget.EditText remarkInput;
    @NonNull
    public final android.widget.TextView backText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView confirmText;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.main.deposit.DepositRemarkViewModel viewModel;
    // listeners
    private android.databinding.InverseBindingListener remarkInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.remark.get()
            //         is viewModel.remark.set((java.lang.String) newText)
            java.lang.String newText = android.databinding.adapters.TextViewBindingAdapter.getTextString(remarkInput);
            // localize variables for thread safety
            // viewModel.remark
            android.databinding.ObservableField<java.lang.String> viewModelRemark = null;
            // viewModel
            cn.com.pelribex.cy7.activity.main.deposit.DepositRemarkViewModel viewModel = DepositRemarkBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRemark = viewModel.getRemark();
                // viewModel.remark != null
                boolean viewModelRemarkJavaLangObjectNull = false;

                viewModelRemarkJavaLangObjectNull = (viewModelRemark) != (null);
                if (viewModelRemarkJavaLangObjectNull) {

                    viewModelRemark.set((newText));
                }
            }
        }
    };

    public DepositRemarkBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable slots this binding can watch; slot 0 is
        // the remark observable registered in executeBindings.
        super(bindingComponent, root, 1);
        // Fills a five-element array indexed by slot: 0 is the root, 1 the input, and 2 to 4 the
        // views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.remarkInput = (android.widget.EditText) bindings[1];
        // The tag only served to locate this view during mapping, so it is cleared once the view
        // is stored.
        this.remarkInput.setTag(null);
        this.backText = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmText = (android.widget.TextView) bindings[4];
        this.titleText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Queues the first binding pass; without it the input would show no remark and edits would
        // never reach the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed because the invalidateAll bit alone is enough:
                // executeBindings tests 0x7 for the text and 0x4 for the watcher, so every binding
                // runs.
                mDirtyFlags = 0x4L;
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
        // BR.model (69) is the id this layout's viewModel variable is registered under; every other
        // id is refused with false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // A non-null object of another type under BR.model fails this cast with
            // ClassCastException; null is accepted and leaves the input without a source.
            setViewModel((cn.com.pelribex.cy7.activity.main.deposit.DepositRemarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.main.deposit.DepositRemarkViewModel viewModel) {
        // Stored before the flag is set so the pass that requestRebind schedules reads the new
        // model; the 0x2 bit alone makes executeBindings fetch the remark observable again.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one executeBindings registers the remark observable under; changes from
        // any other slot are ignored and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemark((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemark(android.databinding.ObservableField<java.lang.String> ViewModelRemark, int fieldId) {
        // Only BR._all, the whole-value change of the observable, marks the remark as dirty.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.main.deposit.DepositRemarkViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step, so a change arriving during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        cn.com.pelribex.cy7.activity.main.deposit.DepositRemarkViewModel viewModel = this.viewModel;
        // viewModel.remark.get()
        java.lang.String viewModelRemarkGet = null;
        // viewModel.remark
        android.databinding.ObservableField<java.lang.String> viewModelRemark = null;

        // 0x7 covers remark, viewModel and invalidateAll. For example, setViewModel sets 0x2, and
        // 0x2 & 0x7 is nonzero, so the remark is fetched from the new model.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                viewModelRemark = viewModel.getRemark();
            }
            // Moves the slot-0 listener to the current remark observable, or drops it when there
            // is none, so later set calls on the old observable no longer trigger rebinds.
            updateRegistration(0, viewModelRemark);
            if (viewModelRemark != null) {
                viewModelRemarkGet = viewModelRemark.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null value, meaning no model or no remark, is passed on as well. The adapter skips
            // the write when the text is unchanged, so the value the inverse listener just stored
            // is not written straight back.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkInput, viewModelRemarkGet);
        }
        // The watcher is added only on passes carrying the invalidateAll bit, so a later
        // setViewModel reuses the listener instead of adding another.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkInputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.remark
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
