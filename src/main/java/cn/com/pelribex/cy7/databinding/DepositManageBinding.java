/*
 * Binds a deposit-management list screen to a DepositManageViewModel. The search box text stays in
 * two-way sync with the model's keyword field, and two image views hand clicks to the model's
 * search and reset handlers. Three dirty bits drive the updates: 0x1 is set by onFieldChange, 0x2
 * by setViewModel and 0x4 by invalidateAll, and each request leads to a rebind. executeBindings
 * then tests these bits against masks to choose which views to touch. Until a model is set, the
 * text listener drops edits and both click views get null listeners.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.main.deposit.DepositManageViewModel;

public class DepositManageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll, 6);
        sViewsWithIds.put(R.id.tv_filter, 7);
        sViewsWithIds.put(R.id.smart_refresh, 8);
        sViewsWithIds.put(R.id.rv_list, 9);
        sViewsWithIds.put(R.id.tv_tip, 10);
        sViewsWithIds.put(R.id.btn_commit, 11);
    }
    // views
    @NonNull
    public final android.widget.Button btnCommit;
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.TextView ivBack;
    @NonNull
    public final android.widget.ImageView ivFilter;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;
    @NonNull
    public final android.widget.TextView tvFilter;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private DepositManageViewModel viewModel;
    // listeners
    private OnClickListenerImpl1 mViewModelResetClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelSearchClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.get()
            //         is viewModel.keyword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.com.pelribex.cy7.activity.main.deposit.DepositManageViewModel viewModel = DepositManageBinding.this.viewModel;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;
            // viewModel.keyword
            android.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelKeyword = viewModel.getKeyword();

                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {




                    viewModelKeyword.set(callbackArg_0);
                }
            }
        }
    };

    public DepositManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed fields: local id 0 is the keyword ObservableField, shared
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // Fills twelve slots. Indexes 1 to 3 are the bound views ivSearch, etInput and ivFilter, 4
        // to 11 come from the id table, and every cast must match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnCommit = (android.widget.Button) bindings[11];
        this.etInput = (android.widget.EditText) bindings[2];
        this.etInput.setTag(null);
        this.ivBack = (android.widget.TextView) bindings[4];
        this.ivFilter = (android.widget.ImageView) bindings[3];
        this.ivFilter.setTag(null);
        this.ivSearch = (android.widget.ImageView) bindings[1];
        this.ivSearch.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[6];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[9];
        this.smartRefresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8];
        this.tvFilter = (android.widget.TextView) bindings[7];
        this.tvTip = (android.widget.TextView) bindings[10];
        this.tvTitle = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It falls inside both the 0x7 and 0x6 masks, so
                // every value is reread, and it is the only bit that attaches the text watcher.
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
        // BR.model (69) is the id this layout's viewModel variable is registered under; any other
        // id is rejected with false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((DepositManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DepositManageViewModel ViewModel) {
        // Bit 0x2 makes the next pass repoint both click listeners and re-register the keyword
        // field of the new model. notifyPropertyChanged tells observers of this binding that model
        // changed.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field. Any other id returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(android.databinding.ObservableField<java.lang.String> ViewModelKeyword, int fieldId) {
        // Only BR._all (the whole value changed) marks keyword dirty; other ids are ignored.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a rebind for the new keyword text.
            return true;
        }
        return false;
    }

    @Nullable
    public DepositManageViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a change that lands during this pass sets
            // a fresh bit and asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelKeywordGet = null;
        cn.com.pelribex.cy7.activity.main.deposit.DepositManageViewModel viewModel = this.viewModel;
        OnClickListenerImpl1 viewModelResetClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
        OnClickListenerImpl viewModelSearchClickAndroidViewViewOnClickListener = null;

        // Example: after typing, only 0x1 is set. 0x1 & 0x7 is nonzero, so the keyword is reread,
        // but 0x1 & 0x6 is zero, so the click listeners are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x6L) != 0) {

                        // With no model both listener locals stay null and null goes to the click
                        // adapter. Otherwise the cached listener objects are created once, reused,
                        // and repointed at the current model through setValue.
                        if (viewModel != null) {
                            // read viewModel::reset
                            viewModelResetClickAndroidViewViewOnClickListener = (((mViewModelResetClickAndroidViewViewOnClickListener == null) ? (mViewModelResetClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelResetClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::search
                    viewModelSearchClickAndroidViewViewOnClickListener = (((mViewModelSearchClickAndroidViewViewOnClickListener == null) ? (mViewModelSearchClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelSearchClickAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.getKeyword();
                }
            // Re-registers local id 0 on every pass through this block, so a new model's keyword
            // field replaces the old observation. Passing null when there is no model drops the
            // observation.
            updateRegistration(0, viewModelKeyword);


            if (viewModelKeyword != null) {
                // read viewModel.keyword.get()
                viewModelKeywordGet = viewModelKeyword.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any dirty bit, so a null model or a null keyword field leaves the box with
            // null, that is empty, text.
            TextViewBindingAdapter.setText(this.etInput, viewModelKeywordGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the full refresh attaches the watcher, so it is installed once and outlasts
            // model swaps. The three null callbacks leave the inverse listener as the only thing
            // notified.
            TextViewBindingAdapter.setTextWatcher(this.etInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // ivFilter is wired to the model's reset handler and ivSearch to its search handler,
            // both through setDebouncedClick in the app's BindingAdapters.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.ivFilter, viewModelResetClickAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.ivSearch, viewModelSearchClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DepositManageViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // value is whatever model the last setValue received, and executeBindings only calls
            // setValue with a non-null model.
            this.value.onSearchClick(arg0); 
        }

        public OnClickListenerImpl setValue(DepositManageViewModel value) {
            this.value = value;
            // Returning null for a null model lets a caller pass the result straight to a view to
            // mean no listener.
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private DepositManageViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Same shape as OnClickListenerImpl but calls onResetClick; executeBindings attaches
            // it to ivFilter.
            this.value.onResetClick(arg0); 
        }

        public OnClickListenerImpl1 setValue(DepositManageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keyword
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
