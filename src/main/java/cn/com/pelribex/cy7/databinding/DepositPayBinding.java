/*
 * Binds a deposit payment screen to a DepositPayViewModel. btnAction takes its enabled state and
 * visibility from two plain model methods, btnConfirm takes its enabled state from the observable
 * depositEnabled field, and a btnConfirm click calls chooseDepositPayWay on the model. Dirty bits
 * 0x1 (depositEnabled content), 0x2 (model replaced) and 0x4 (full refresh) decide in
 * executeBindings which views are touched. Only depositEnabled is observed, so isDepositAllowed
 * and getDepositVisibility are reread only when the model is set again or everything is
 * invalidated.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.pay.deposit.DepositPayViewModel;

public class DepositPayBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.group, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.tv_count, 10);
        sViewsWithIds.put(R.id.tv_total, 11);
        sViewsWithIds.put(R.id.rv_items, 12);
        sViewsWithIds.put(R.id.linearLayout3, 13);
    }
    // views
    @NonNull
    public final android.widget.Button btnAction;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintRoot;
    @NonNull
    public final android.support.constraint.Guideline guidelineStart;
    @NonNull
    public final android.support.constraint.Guideline guidelineEnd;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout linearLayout3;
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvItems;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTotal;
    // variables
    @Nullable
    private DepositPayViewModel viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public DepositPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills fourteen slots. Indexes 1 and 2 are btnConfirm and btnAction, and 3 to 13 come
        // from the id table; guideline and guideline2 land in guidelineStart and guidelineEnd.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnAction = (android.widget.Button) bindings[2];
        this.btnAction.setTag(null);
        this.btnConfirm = (android.widget.Button) bindings[1];
        this.btnConfirm.setTag(null);
        this.constraintRoot = (android.support.constraint.ConstraintLayout) bindings[5];
        this.guidelineStart = (android.support.constraint.Guideline) bindings[6];
        this.guidelineEnd = (android.support.constraint.Guideline) bindings[7];
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.linearLayout3 = (android.widget.LinearLayout) bindings[13];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.rvItems = (android.support.v7.widget.RecyclerView) bindings[12];
        this.tvCount = (android.widget.TextView) bindings[10];
        this.tvName = (android.widget.TextView) bindings[8];
        this.tvPrice = (android.widget.TextView) bindings[9];
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.tvTotal = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // listeners
        mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // By now mCallback24 exists; it routes clicks with source id 1 to
        // _internalCallbackOnClick. The 0x4 bit set here is what gets it attached to btnConfirm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. 0x4 matches both the 0x6 and 0x7 masks, so the
                // first pass reads every model value and attaches the click callback.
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
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((DepositPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DepositPayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 rereads both plain getters and the depositEnabled field of the new model. It
            // does not reinstall the click callback, which looks the model up at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is depositEnabled, registered in executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDepositEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDepositEnabled(android.databinding.ObservableField<java.lang.Boolean> ViewModelDepositEnabled, int fieldId) {
        // Only BR._all marks depositEnabled dirty.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks the base class to rebind so btnConfirm follows the new value.
            return true;
        }
        return false;
    }

    @Nullable
    public DepositPayViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together means a change arriving mid-pass sets a new
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        boolean viewModelIsDepositAllowed = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelDepositEnabled = null;
        boolean viewModelDepositEnabledGet = false;
        cn.com.pelribex.cy7.activity.settle.pay.deposit.DepositPayViewModel viewModel = this.viewModel;
        int viewModelGetDepositVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                // Example: a depositEnabled change sets only 0x1. 0x1 & 0x6 is zero, so the two
                // plain getters are skipped and btnAction keeps its state, while 0x1 & 0x7 is
                // nonzero, so the field is reread.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isDepositAllowed
                            viewModelIsDepositAllowed = viewModel.isDepositAllowed();
                            // read viewModel.getDepositVisibility()
                            viewModelGetDepositVisibility = viewModel.getDepositVisibility();
                        }
                }
                if (viewModel != null) {
                    // read viewModel.depositEnabled
                    viewModelDepositEnabled = viewModel.getDepositEnabled();
                }
            // Registers local id 0 on the current model's field, or drops the observation when
            // there is no model.
            updateRegistration(0, viewModelDepositEnabled);


            if (viewModelDepositEnabled != null) {
                // read viewModel.depositEnabled.get()
                viewModelDepositEnabledGet = ViewDataBinding.safeUnbox(viewModelDepositEnabled.get());
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnAction.setEnabled(viewModelIsDepositAllowed);
            // getDepositVisibility's int goes straight to setVisibility, so it must be
            // View.VISIBLE, INVISIBLE or GONE. With no model the defaults give enabled false and
            // visibility 0, which is VISIBLE.
            this.btnAction.setVisibility(viewModelGetDepositVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnConfirm.setEnabled(viewModelDepositEnabledGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh; the same callback serves every later model.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.btnConfirm, mCallback24);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.com.pelribex.cy7.activity.settle.pay.deposit.DepositPayViewModel viewModel = this.viewModel;



        // sourceId is not checked because mCallback24, id 1, is the only callback. A click with no
        // model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.chooseDepositPayWay();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.depositEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
