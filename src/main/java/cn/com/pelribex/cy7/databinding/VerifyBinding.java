/*
 * Connects a verify layout to a VerifyViewModel given under BR.model. The title text view shows
 * the String held in the LiveData from getNeedPay, and the left and right image views call
 * increaseQuantity and decreaseQuantity on the model. Changes flow through three bits of
 * mDirtyFlags: setViewModel sets bit 1, a change in the observed LiveData sets bit 0 through
 * onFieldChange, and invalidateAll sets bit 2. Each path leads to executeBindings, which reads and
 * clears the bits under the lock and updates only the views those bits cover.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.pay.verify.VerifyViewModel;

public class VerifyBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1–3 have no id entry: they are the title and the two image views that carry
        // bindings, and mapBindings finds them through their layout tags. Slot 0 is the root,
        // giving 15 slots in total.
        sViewsWithIds.put(R.id.tv_threshold, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.tv_id, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.guideline4, 8);
        sViewsWithIds.put(R.id.textView37, 9);
        sViewsWithIds.put(R.id.tv_has_pay, 10);
        sViewsWithIds.put(R.id.tv_cancheck, 11);
        sViewsWithIds.put(R.id.tv_qty, 12);
        sViewsWithIds.put(R.id.linearLayout3, 13);
        sViewsWithIds.put(R.id.btn_commit, 14);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivLeft;
    @NonNull
    public final android.widget.Button btnCommit;
    @NonNull
    public final android.widget.ImageView ivRight;
    // variables
    @Nullable
    private VerifyViewModel viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    public final android.support.constraint.Guideline guideline4;
    @NonNull
    public final android.widget.RelativeLayout layoutLinear3;
    @NonNull
    public final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTextView37;
    @NonNull
    public final TextView tvCanCheck;
    @NonNull
    public final TextView tvHasPay;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvQty;
    @NonNull
    public final TextView tvThreshold;

    public VerifyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, number 0, which executeBindings fills with the
        // needPay LiveData.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivLeft = (android.widget.ImageView) bindings[2];
        // Views found through their binding tags have those tags reset to null once they are
        // stored.
        this.ivLeft.setTag(null);
        this.btnCommit = (android.widget.Button) bindings[14];
        this.ivRight = (android.widget.ImageView) bindings[3];
        this.ivRight.setTag(null);
        this.guideline4 = (android.support.constraint.Guideline) bindings[8];
        this.layoutLinear3 = (android.widget.RelativeLayout) bindings[13];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // tvTitle is the view whose text follows the needPay LiveData.
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvTextView37 = (TextView) bindings[9];
        this.tvCanCheck = (TextView) bindings[11];
        this.tvHasPay = (TextView) bindings[10];
        this.tvId = (TextView) bindings[6];
        this.tvMoney = (TextView) bindings[5];
        this.tvName = (TextView) bindings[7];
        this.tvQty = (TextView) bindings[12];
        this.tvThreshold = (TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 replaces every other pending bit. Because 0x4 lies inside the 0x7 mask, a
                // full pass both re-reads the text and reattaches the click handlers.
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
        // Only BR.model is accepted; any other id returns false and leaves the binding unchanged.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((VerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VerifyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 1 makes the next pass read getNeedPay from the new model and move the LiveData
            // registration to it. It does not reattach the click handlers, which read
            // this.viewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's model property are told of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; any other slot number
                // reports no change.
                return onDataChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> Data, int fieldId) {
        switch (fieldId) {
            // Only a change reported as BR._all counts. It sets bit 0 and returns true, which
            // makes the base class schedule a rebind.
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Nullable
    public VerifyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataValueToString = null;
        VerifyViewModel viewModel = this.viewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.String> data = null;

        // Any of the three bits triggers the read. For example, after setViewModel the flags are
        // 0x2, and 0x2 & 0x7 = 0x2, so the LiveData is fetched again; a null model leaves data
        // null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.data
                data = viewModel.getNeedPay();
            }
            // Registering slot 0 with the current LiveData, or with null when there is none,
            // replaces the previous registration, so changes from the new source reach
            // onFieldChange(0, ...).
            updateLiveDataRegistration(0, data);


            if (data != null) {
                // read viewModel.data.value
                dataValueToString = data.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the invalidate-all bit reaches this block. With flags 0x1 or 0x2 the 0x4 test
            // gives 0, and the handlers already attached stay in place.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.ivLeft, mCallback1);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.ivRight, mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or an unset LiveData value passes null to setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataValueToString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor: 1 comes from ivLeft
        // and 2 from ivRight.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                VerifyViewModel viewModel = this.viewModel;



                // The model is read once into a local, so the null check and the call use the same
                // object even if setViewModel runs in between. With no model, the click does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.increaseQuantity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                VerifyViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.decreaseQuantity();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
