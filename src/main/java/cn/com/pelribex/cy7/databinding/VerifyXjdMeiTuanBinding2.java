/*
 * Binds a layout to a VerifyXjdMeiTuanViewModel passed in under BR.model. The text view in slot 1
 * mirrors the String in the LiveData from getNeedPay, and the two image views drive increaseQty
 * and decreaseQty. All other views, including the RecyclerView and the three ConstraintLayouts,
 * are only located and exposed as public fields. Updates go through mDirtyFlags: bit 0 marks a
 * LiveData change, bit 1 a new model and bit 2 a full invalidation. setViewModel, onFieldChange
 * and invalidateAll set these bits, and executeBindings consumes them under the lock to decide
 * which views to touch.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.pay.verify.newmt.VerifyXjdMeiTuanViewModel;

public class VerifyXjdMeiTuanBinding2 extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids map to slots 4–19. Slots 1–3, the bound text view and the two image views, have no
        // id and are found through layout tags. Slot 0 is the root, giving 20 slots.
        sViewsWithIds.put(R.id.cl, 4);
        sViewsWithIds.put(R.id.tv_ticket_name, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.tv_id, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.guideline4, 9);
        sViewsWithIds.put(R.id.textView37, 10);
        sViewsWithIds.put(R.id.tv_has_pay, 11);
        sViewsWithIds.put(R.id.cl_count, 12);
        sViewsWithIds.put(R.id.tv_cancheck, 13);
        sViewsWithIds.put(R.id.tv_qty, 14);
        sViewsWithIds.put(R.id.cl_item, 15);
        sViewsWithIds.put(R.id.tv, 16);
        sViewsWithIds.put(R.id.rv_items, 17);
        sViewsWithIds.put(R.id.linearLayout3, 18);
        sViewsWithIds.put(R.id.btn_commit, 19);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivLeft;
    @NonNull
    public final android.widget.Button btnCommit;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    public final android.support.constraint.ConstraintLayout clTop;
    @NonNull
    public final android.support.constraint.ConstraintLayout clCount;
    @NonNull
    public final android.support.constraint.ConstraintLayout clItem;
    @NonNull
    public final android.support.constraint.Guideline guideline4;
    @NonNull
    public final android.widget.RelativeLayout layoutLinear3;
    @NonNull
    public final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvItems;
    @NonNull
    public final TextView tvTicketName;
    @NonNull
    public final TextView tvTextView37;
    @NonNull
    public final TextView tvTop;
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
    public final TextView tvTicketTitle;
    // variables
    @Nullable
    private VerifyXjdMeiTuanViewModel viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public VerifyXjdMeiTuanBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot is reserved, matching updateLiveDataRegistration(0, ...) and case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.ivLeft = (android.widget.ImageView) bindings[2];
        // Tags of the tag-located views are cleared after lookup, leaving the root to receive this
        // binding's tag from setRootTag.
        this.ivLeft.setTag(null);
        this.btnCommit = (android.widget.Button) bindings[19];
        this.ivRight = (android.widget.ImageView) bindings[3];
        this.ivRight.setTag(null);
        // clTop is the view with id cl.
        this.clTop = (android.support.constraint.ConstraintLayout) bindings[4];
        this.clCount = (android.support.constraint.ConstraintLayout) bindings[12];
        this.clItem = (android.support.constraint.ConstraintLayout) bindings[15];
        this.guideline4 = (android.support.constraint.Guideline) bindings[9];
        this.layoutLinear3 = (android.widget.RelativeLayout) bindings[18];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.rvItems = (android.support.v7.widget.RecyclerView) bindings[17];
        // tvTicketName is the untagged slot-1 view that shows needPay; the view whose id is
        // tv_ticket_name is tvTicketTitle in slot 5.
        this.tvTicketName = (TextView) bindings[1];
        this.tvTicketName.setTag(null);
        this.tvTextView37 = (TextView) bindings[10];
        // tvTop is the view with id tv.
        this.tvTop = (TextView) bindings[16];
        this.tvCanCheck = (TextView) bindings[13];
        this.tvHasPay = (TextView) bindings[11];
        this.tvId = (TextView) bindings[7];
        this.tvMoney = (TextView) bindings[6];
        this.tvName = (TextView) bindings[8];
        this.tvQty = (TextView) bindings[14];
        this.tvTicketTitle = (TextView) bindings[5];
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 discards any pending bits, but a full pass covers all of them
                // because the 0x7 mask includes bit 2.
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
        // The model must be a VerifyXjdMeiTuanViewModel or the cast throws; unknown ids return
        // false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((VerifyXjdMeiTuanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VerifyXjdMeiTuanViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Marking bit 1 makes the next pass fetch getNeedPay from the new model and rebind
            // slot 0 to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The object is the LiveData observed in slot 0, so it is cast back to
                // MutableLiveData<String>.
                return onDataChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> Data, int fieldId) {
        switch (fieldId) {
            // A BR._all change sets bit 0 and returns true so that a rebind follows; other field
            // ids are ignored.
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
    public VerifyXjdMeiTuanViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied, then zeroed: bits set while this pass runs survive for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataValueToString = null;
        VerifyXjdMeiTuanViewModel viewModel = this.viewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.String> data = null;

        // Worked case: a LiveData update gives flags 0x1, and 0x1 & 0x7 is nonzero, so the value
        // is read again. The constructor's flags, 0x4, also pass this test.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.data
                data = viewModel.getNeedPay();
            }
            // Passing null when no model is set drops the old LiveData's registration, so a
            // detached model no longer triggers rebinds.
            updateLiveDataRegistration(0, data);


            if (data != null) {
                // read viewModel.data.value
                dataValueToString = data.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Reached only when bit 2 is set, so the click handlers are attached on the first pass
            // and after invalidateAll, but not after setViewModel or LiveData changes.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.ivLeft, mCallback1);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.ivRight, mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs under the same 0x7 mask as the read above, so the text changes exactly when the
            // value was re-fetched; null from a missing model or value goes to setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketName, dataValueToString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is ivLeft's callback and source 2 is ivRight's.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                VerifyXjdMeiTuanViewModel viewModel = this.viewModel;



                // Reading the field once into a local keeps the check and the call on one object
                // if another thread swaps the model; a null model makes the click a no-op.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A click on ivLeft raises the quantity through the model; a click on ivRight,
                    // below, lowers it.
                    viewModel.increaseQty();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                VerifyXjdMeiTuanViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.decreaseQty();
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
