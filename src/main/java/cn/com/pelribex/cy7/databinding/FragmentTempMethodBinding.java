/*
 * Binds the fragment_temp_method layout to a RequestViewModel. etName and etRemark show and edit
 * the view model's tempName and tempPrice in both directions, llQuantity takes its visibility from
 * getTempVisibility, and a click on ivDelete calls clearTempName. setViewModel, invalidateAll and
 * the two field listeners set bits in mDirtyFlags under the object's lock; executeBindings takes
 * and clears those bits and redraws only the views they touch.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.request.RequestViewModel;

public class FragmentTempMethodBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both tables are null: nothing is included and no view is found by id alone, so mapBindings
     * returns only the root and the four tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final EditText etName;
    @NonNull
    public final LinearLayout llQuantity;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final EditText etRemark;
    @NonNull
    private final ImageView ivDelete;
    // variables
    @Nullable
    private RequestViewModel viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener nameChangedListener = new android.databinding.InverseBindingListener() {
        // Copies etName's text into viewModel.tempName each time the watcher from the full pass
        // reports a change; it does nothing while the view model or its field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.tempName.get()
            //         is viewModel.tempName.set((java.lang.String) text)
            java.lang.String text = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel.tempName != null
            boolean viewModelTempNameJavaLangObjectNull = false;
            // viewModel.tempName
            android.databinding.ObservableField<java.lang.String> viewModelTempName = null;
            // viewModel
            RequestViewModel viewModel = FragmentTempMethodBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTempName = viewModel.getTempName();

                viewModelTempNameJavaLangObjectNull = (viewModelTempName) != (null);
                if (viewModelTempNameJavaLangObjectNull) {

                    // The set notifies the listener in slot 0, which marks 0x1, so the next pass
                    // hands the same text back to etName, where TextViewBindingAdapter.setText
                    // sees no change.
                    viewModelTempName.set(text);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener remarkChangedListener = new android.databinding.InverseBindingListener() {
        // Mirror for etRemark: its text goes into viewModel.tempPrice, the same field
        // executeBindings reads to fill etRemark.
        @Override
        public void onChange() {
            // Inverse of viewModel.tempPrice.get()
            //         is viewModel.tempPrice.set((java.lang.String) text)
            java.lang.String text = TextViewBindingAdapter.getTextString(etRemark);
            // localize variables for thread safety
            // viewModel.tempPrice != null
            boolean viewModelTempPriceJavaLangObjectNull = false;
            // viewModel.tempPrice
            android.databinding.ObservableField<java.lang.String> viewModelTempPrice = null;
            // viewModel
            RequestViewModel viewModel = FragmentTempMethodBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTempPrice = viewModel.getTempPrice();

                viewModelTempPriceJavaLangObjectNull = (viewModelTempPrice) != (null);
                if (viewModelTempPriceJavaLangObjectNull) {

                    viewModelTempPrice.set(text);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Two observable slots, 0 for tempName and 1 for tempPrice, matching onFieldChange. Of the
     * five mapped slots, 0 is the ConstraintLayout root and 1 to 4 are the bound views.
     */
    public FragmentTempMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds);
        this.etName = (EditText) bindings[1];
        // Each bound view's binding tag is cleared once mapBindings has found it.
        this.etName.setTag(null);
        this.llQuantity = (LinearLayout) bindings[2];
        this.llQuantity.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etRemark = (EditText) bindings[3];
        this.etRemark.setTag(null);
        this.ivDelete = (ImageView) bindings[4];
        this.ivDelete.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Starts with only 0x8 set, which every mask in executeBindings accepts, so the first pass
        // fills all views and installs the watchers and the click handler.
        invalidateAll();
    }

    /**
     * Assigns 0x8 outright; since 0x8 sits in masks 0xf, 0xd, 0xe, 0xc and 0x8, one pass refreshes
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * With no included bindings, only this binding's own flags decide the answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only BR.model is accepted; other ids return false. A value that is not a RequestViewModel
     * throws ClassCastException in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((RequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 rereads tempName, tempPrice and tempVisibility without reinstalling listeners. A
     * null view model leaves both texts null and llQuantity at 0, which is View.VISIBLE.
     */
    public void setViewModel(@Nullable RequestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        // Schedules a pass rather than binding at once, so consecutive changes share one pass.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot index used in updateRegistration, and only a BR._all notification
     * counts as a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTempName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTempPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 falls only in masks 0xf and 0xd, so a name edit refreshes etName alone.
     */
    private boolean onChangeViewModelTempName(android.databinding.ObservableField<java.lang.String> ViewModelTempName, int fieldId) {
        // BR._all means any property changed
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only in masks 0xf and 0xe, so a price edit rereads tempPrice and sets
     * etRemark, leaving etName and llQuantity alone.
     */
    private boolean onChangeViewModelTempPrice(android.databinding.ObservableField<java.lang.String> ViewModelTempPrice, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public RequestViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Dirty bits: 0x1 tempName, 0x2 tempPrice, 0x4 view model replaced, 0x8 full pass. Each mask
     * combines one field bit with 0x4 and 0x8; for example, 0x2 alone fails 0xd and 0xc but passes
     * 0xe.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so bits set while this pass runs lead to another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.tempName
        android.databinding.ObservableField<java.lang.String> viewModelTempName = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RequestViewModel viewModel = this.viewModel;
        // viewModel.tempName != null
        boolean viewModelTempNameJavaLangObjectNull = false;
        // viewModel.tempName.get()
        java.lang.String viewModelTempNameGet = null;
        // viewModel.tempPrice
        android.databinding.ObservableField<java.lang.String> viewModelTempPrice = null;
        // viewModel.tempVisibility
        int viewModelTempVisibility = 0;
        // viewModel.tempPrice.get()
        java.lang.String viewModelTempPriceGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                    if(viewModelJavaLangObjectNull) {

                            // read viewModel.tempName
                            viewModelTempName = viewModel.getTempName();
                    }
                    // Re-registers slot 0 on the current tempName, replacing any earlier field's
                    // listener; a null field leaves etName set to null.
                    updateRegistration(0, viewModelTempName);

                    // read viewModel.tempName != null
                    viewModelTempNameJavaLangObjectNull = (viewModelTempName) != (null);
                    if(viewModelTempNameJavaLangObjectNull) {

                            // read viewModel.tempName.get()
                            viewModelTempNameGet = viewModelTempName.get();
                    }
                }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tempPrice
                        viewModelTempPrice = viewModel.getTempPrice();
                    }
                    updateRegistration(1, viewModelTempPrice);

                    if (viewModelTempPrice != null) {
                        // read viewModel.tempPrice.get()
                        viewModelTempPriceGet = viewModelTempPrice.get();
                    }
            }
            // tempVisibility is read through a plain getter and is not registered, so it refreshes
            // only on bit 0x4 or 0x8.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tempVisibility
                        viewModelTempVisibility = viewModel.getTempVisibility();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.etName, viewModelTempNameGet);
        }
        // The watchers and the debounced click on ivDelete are set only on the full pass. They
        // look up this.viewModel when fired, so a later view model swap needs no reinstall.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.etRemark, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remarkChangedListener);
            // the click goes through the app's own binding adapter
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.ivDelete, clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The value goes straight to setVisibility, so getTempVisibility has to return
            // VISIBLE, INVISIBLE or GONE.
            this.llQuantity.setVisibility(viewModelTempVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.etRemark, viewModelTempPriceGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        RequestViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Handles ivDelete clicks (source id 1, the only listener created); without a view model
        // the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.clearTempName();
        }
    }
    @NonNull
    public static FragmentTempMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTempMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached and with no parent; the caller attaches getRoot() itself.
        return bind(inflater.inflate(R.layout.fragment_temp_method, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTempMethodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's root tag, before the constructor
        // casts its children.
        if (!"layout/fragment_temp_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTempMethodBinding(bindingComponent, view);
    }
}
