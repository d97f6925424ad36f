/*
 * Binds the older bulk layout to a RequestBulkViewModel. Two EditTexts mirror the view model's
 * getTempMethodName() and getTempPrice() fields both ways, llQuantity takes its visibility from
 * getVisibility(), and ivAction calls submitTempMethod(). setViewModel, invalidateAll and the two
 * field-change handlers set bits in mDirtyFlags. executeBindings snapshots and clears those bits,
 * then updates only the views tied to them. There are no included layouts or id-only views, so all
 * five views are found through their binding tags.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkViewModel;

public class FragmentTempMethodBulkOldBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.EditText etValueOne;
    @NonNull
    public final android.widget.LinearLayout llQuantity;
    @NonNull
    private final android.support.constraint.ConstraintLayout clRoot;
    @NonNull
    private final android.widget.EditText etValueTwo;
    @NonNull
    private final android.widget.ImageView ivAction;
    @Nullable
    private RequestBulkViewModel mViewModel;
    /**
     * Built with callback id 1 in the constructor and attached to ivAction on a full invalidation
     * pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Four bits, decoded by the flag mapping at the end, guarded by synchronized(this). The -1
     * start value is overwritten with 0x8 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Copies etValueOne's text into viewModel.getTempMethodName(), and drops the edit when either is
     * null. Setting the field marks 0x1 and schedules setText back onto the view.
     */
    private android.databinding.InverseBindingListener etValueOneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(etValueOne);
            cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            android.databinding.ObservableField<java.lang.String> viewModelValueOne = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelValueOne = viewModel.getTempMethodName();
                boolean viewModelValueOneJavaLangObjectNull = false;

                viewModelValueOneJavaLangObjectNull = (viewModelValueOne) != (null);
                if (viewModelValueOneJavaLangObjectNull) {




                    viewModelValueOne.set(textValue);
                }
            }
        }
    };
    /**
     * Copies etValueTwo's text into getTempPrice(), or drops it when the view model or the field
     * is null. Setting the field marks 0x2 and schedules setText back onto etValueTwo, which
     * leaves the view alone when the text is unchanged.
     */
    private android.databinding.InverseBindingListener etValueTwoandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(etValueTwo);
            cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            android.databinding.ObservableField<java.lang.String> viewModelValueTwo = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelValueTwo = viewModel.getTempPrice();
                boolean viewModelValueTwoJavaLangObjectNull = false;

                viewModelValueTwoJavaLangObjectNull = (viewModelValueTwo) != (null);
                if (viewModelValueTwoJavaLangObjectNull) {




                    viewModelValueTwo.set(textValue);
                }
            }
        }
    };

    static {
        // Null maps mean mapBindings fills slots only from binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentTempMethodBulkOldBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields (0 for the name, 1 for the price) and five slots, one per
        // tagged view. Each tag is cleared once its view is captured.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etValueOne = ((android.widget.EditText) bindings[1]);
        this.etValueOne.setTag(null);
        this.llQuantity = ((android.widget.LinearLayout) bindings[2]);
        this.llQuantity.setTag(null);
        this.clRoot = ((android.support.constraint.ConstraintLayout) bindings[0]);
        this.clRoot.setTag(null);
        this.etValueTwo = ((android.widget.EditText) bindings[3]);
        this.etValueTwo.setTag(null);
        this.ivAction = ((android.widget.ImageView) bindings[4]);
        this.ivAction.setTag(null);
        // Stores this binding on the root so the root can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings, so this single bit rebinds every view
            // and attaches the watchers and the click handler.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With nothing included, pending work is just a non-zero mDirtyFlags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.model is the only accepted variable id; any other id returns false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((RequestBulkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RequestBulkViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Example: the mask becomes 0x4, which hits 0xd, 0xe and 0xc. Both texts and
            // llQuantity's visibility are refreshed, while the 0x8-only watcher setup is skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 and 1 match the slots passed to updateRegistration. Only a BR._all change marks
        // a bit and asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelValueOne((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelValueTwo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelValueOne(android.databinding.ObservableField<java.lang.String> viewModelValueOne, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelValueTwo(android.databinding.ObservableField<java.lang.String> viewModelValueTwo, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public RequestBulkViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelValueTwoGet = null;
        java.lang.String viewModelValueOneGet = null;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getTempPrice()
        android.databinding.ObservableField<java.lang.String> viewModelValueTwo = null;
        cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkViewModel viewModel = mViewModel;
        // viewModel.getTempMethodName()
        android.databinding.ObservableField<java.lang.String> viewModelValueOne = null;
        // viewModel.getVisibility()
        int viewModelQuantityVisibility = 0;

        // Checked once up front; when it is false the fields stay null and both EditTexts are set
        // to null text.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelJavaLangObjectNull) {
                    viewModelValueOne = viewModel.getTempMethodName();
                }
                // Re-pointing slot 0 at the current field drops the observer on a field from an
                // earlier view model. Passing null leaves nothing observed.
                updateRegistration(0, viewModelValueOne);

                if (viewModelValueOne != null) {
                    viewModelValueOneGet = viewModelValueOne.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelJavaLangObjectNull) {
                    viewModelValueTwo = viewModel.getTempPrice();
                }
                updateRegistration(1, viewModelValueTwo);

                if (viewModelValueTwo != null) {
                    viewModelValueTwoGet = viewModelValueTwo.get();
                }
            }
            // getVisibility() is applied as-is. With no view model the default 0 is View.VISIBLE,
            // so llQuantity shows rather than hides.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModelJavaLangObjectNull) {
                    viewModelQuantityVisibility = viewModel.getVisibility();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etValueOne, viewModelValueOneGet);
        }
        // Watchers and the debounced click are set only on full invalidation and persist through
        // later partial passes.
        if ((dirtyFlags & 0x8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etValueOne, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etValueOneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etValueTwo, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etValueTwoandroidTextAttrChanged);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.ivAction, mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.llQuantity.setVisibility(viewModelQuantityVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etValueTwo, viewModelValueTwoGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // sourceId is ignored since only callback 1 exists. The view model is read once and the
        // click is a no-op while it is null.
        cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.submitTempMethod();
        }
    }
    @NonNull
    public static FragmentTempMethodBulkOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTempMethodBulkOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the caller attaches the root.
        return bind(inflater.inflate(cn.com.pelribex.cy7.R.layout.fragment_temp_method_bulk_old, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTempMethodBulkOldBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; anything else throws before any
        // view is mapped.
        if (!"layout/fragment_temp_method_bulk_old_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTempMethodBulkOldBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getTempMethodName()
        flag 1 (0x2L): viewModel.getTempPrice()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
