/*
 * Binds a settled-bill search layout to an XSettledBillViewModel. The edit text is two-way bound
 * to the view model's queryText, and clicks on two images and three radio buttons go to view model
 * handlers through debounced click adapters. Each change is recorded as a bit in mDirtyFlags:
 * setViewModel sets 0x2, a queryText change sets 0x1 and invalidateAll sets 0x4. executeBindings
 * reads and clears those bits under the lock, then updates only the views the set bits cover. Five
 * small listener classes hold the current view model and are reused across rebinds. An inverse
 * listener writes typed text back into queryText.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.com.pelribex.cy7.activity.bill.xjd.XSettledBillViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SettledBillBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are placed at indexes 7 to 10 of the
        // bindings array, and the constructor reads them back by those numbers: ivBack 7, rgGroup
        // 8, smartRefresh 9, rvList 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_back, 7);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rg, 8);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.smart_refresh, 9);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rv_list, 10);
    }

    @NonNull
    public final EditText etText;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final ImageView ivThird;
    @Nullable
    private XSettledBillViewModel viewModel;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final RadioButton rbFirst;
    @NonNull
    public final RadioButton rbSecond;
    @NonNull
    public final RadioButton rbThird;
    @NonNull
    public final RadioGroup rgGroup;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    // runtime
    private long mDirtyFlags = -1L;
    /**
     * Assigned the same view as etText in the constructor, so both names refer to one EditText.
     */
    @NonNull
    public final android.widget.EditText editText;

    public SettledBillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 1 is the number of observable slots this binding watches; slot 0 is the view model's
        // queryText, registered in executeBindings.
        super(bindingComponent, view, 1);
        // Fills an array of 11 views: indexes 0 to 6 are the tagged views that carry binding
        // expressions, and 7 to 10 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.etText = (EditText) bindings[3];
        // Clears the binding tag that mapBindings matched on; the views found by id (ivBack,
        // rgGroup, rvList, smartRefresh) are not touched.
        this.etText.setTag(null);
        this.ivBack = (ImageView) bindings[7];
        this.ivSecond = (ImageView) bindings[2];
        this.ivSecond.setTag(null);
        this.ivThird = (ImageView) bindings[1];
        this.ivThird.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rbFirst = (RadioButton) bindings[6];
        this.rbFirst.setTag(null);
        this.rbSecond = (RadioButton) bindings[4];
        this.rbSecond.setTag(null);
        this.rbThird = (RadioButton) bindings[5];
        this.rbThird.setTag(null);
        this.rgGroup = (RadioGroup) bindings[8];
        this.rvList = (RecyclerView) bindings[10];
        this.smartRefresh = (SmartRefreshLayout) bindings[9];
        this.editText = this.etText;
        setRootTag(view);
        // binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 rather than OR-ing it in, which is enough: 0x4 falls inside both the 0x7
            // and 0x6 masks of executeBindings, so it rebinds everything. It is also the only bit
            // that installs the text watcher.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a rebind was requested but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.model is the variable id this binding accepts; any other id returns false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // The cast throws ClassCastException for a value of another type; null clears the view
            // model.
            setViewModel((XSettledBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable XSettledBillViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The field itself is written outside the lock; only the dirty bit is set under it.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the model variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the one registered by updateRegistration(0, ...) in executeBindings,
                // which is what the unchecked cast relies on.
                return onTextFieldChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTextFieldChange(ObservableField<String> viewModelText, int fieldId) {
        // Only whole field change events (BR._all) mark the text dirty; other property ids are
        // ignored.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public XSettledBillViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change arriving during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FirstClickListener viewModelOnClearClickAndroidViewViewOnClickListener = null;
        SecondClickListener viewModelOnSearchClickAndroidViewViewOnClickListener = null;
        ThirdClickListener viewModelOnCardNoTypeClickAndroidViewViewOnClickListener = null;
        XSettledBillViewModel viewModel = this.viewModel;
        FourthClickListener viewModelOnConditionTypeClickAndroidViewViewOnClickListener = null;
        FifthClickListener viewModelOnOrderCodeTypeClickAndroidViewViewOnClickListener = null;
        String javaLangStringViewModelQueryTextGet = null;
        ObservableField<String> viewModelQueryText = null;
        // Example: when only queryText changed, the flags are 0x1, so this block runs but skips
        // the listeners (0x1 & 0x6 is 0). The text is refreshed, and the watcher and click blocks
        // below are skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            // the click listeners are only rebuilt when the view model itself changed
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // Each listener object is created once and cached in its field, and later rebinds
                // only swap the view model inside it.
                viewModelOnClearClickAndroidViewViewOnClickListener = (((this.viewModelOnClearClickAndroidViewViewOnClickListener == null) ? (this.viewModelOnClearClickAndroidViewViewOnClickListener = new FirstClickListener()) : this.viewModelOnClearClickAndroidViewViewOnClickListener).setViewModel(viewModel));
                viewModelOnSearchClickAndroidViewViewOnClickListener = (((this.viewModelOnSearchClickAndroidViewViewOnClickListener == null) ? (this.viewModelOnSearchClickAndroidViewViewOnClickListener = new SecondClickListener()) : this.viewModelOnSearchClickAndroidViewViewOnClickListener).setViewModel(viewModel));
                viewModelOnCardNoTypeClickAndroidViewViewOnClickListener = (((this.viewModelOnCardNoTypeClickAndroidViewViewOnClickListener == null) ? (this.viewModelOnCardNoTypeClickAndroidViewViewOnClickListener = new ThirdClickListener()) : this.viewModelOnCardNoTypeClickAndroidViewViewOnClickListener).setViewModel(viewModel));
                viewModelOnConditionTypeClickAndroidViewViewOnClickListener = (((this.viewModelOnConditionTypeClickAndroidViewViewOnClickListener == null) ? (this.viewModelOnConditionTypeClickAndroidViewViewOnClickListener = new FourthClickListener()) : this.viewModelOnConditionTypeClickAndroidViewViewOnClickListener).setViewModel(viewModel));
                viewModelOnOrderCodeTypeClickAndroidViewViewOnClickListener = (((this.viewModelOnOrderCodeTypeClickAndroidViewViewOnClickListener == null) ? (this.viewModelOnOrderCodeTypeClickAndroidViewViewOnClickListener = new FifthClickListener()) : this.viewModelOnOrderCodeTypeClickAndroidViewViewOnClickListener).setViewModel(viewModel));
            }
            // read viewModel != null ? viewModel.queryText : null
            viewModelQueryText = viewModel != null ? viewModel.getQueryText() : null;
            // Moves observation to the current queryText object, or to none when it is null, so
            // later set calls on it reach onFieldChange.
            updateRegistration(0, viewModelQueryText);
            // read viewModel.queryText.get()
            javaLangStringViewModelQueryTextGet = viewModelQueryText != null ? viewModelQueryText.get() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Sets null text when the view model or its queryText is null.
            TextViewBindingAdapter.setText(this.etText, javaLangStringViewModelQueryTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when bit 0x4 is set, that is, after invalidateAll, which the constructor
            // calls. A later setViewModel does not reinstall the watcher.
            TextViewBindingAdapter.setTextWatcher(this.etText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, viewModelListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The pairing is ivSecond to onClearClick, ivThird to onSearchClick, rbFirst to
            // onCardNoTypeClick, rbSecond to onOrderCodeTypeClick and rbThird to
            // onConditionTypeClick.
            BindingAdapters.setDebouncedClick(this.ivSecond, viewModelOnClearClickAndroidViewViewOnClickListener);
            BindingAdapters.setDebouncedClick(this.ivThird, viewModelOnSearchClickAndroidViewViewOnClickListener);
            BindingAdapters.setDebouncedClick(this.rbFirst, viewModelOnCardNoTypeClickAndroidViewViewOnClickListener);
            BindingAdapters.setDebouncedClick(this.rbSecond, viewModelOnOrderCodeTypeClickAndroidViewViewOnClickListener);
            BindingAdapters.setDebouncedClick(this.rbThird, viewModelOnConditionTypeClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class FirstClickListener implements View.OnClickListener{
        /**
         * Read on every click, so the listener must be attached only while this field is non-null.
         */
        private cn.com.pelribex.cy7.activity.bill.xjd.XSettledBillViewModel value;

        public FirstClickListener setViewModel(cn.com.pelribex.cy7.activity.bill.xjd.XSettledBillViewModel value) {
            this.value = value;
            // Returning null for a null view model lets a caller hand the result straight to a
            // view as "no listener".
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearClick(arg0);
        }
    }
    public static class SecondClickListener implements View.OnClickListener{
        private cn.com.pelribex.cy7.activity.bill.xjd.XSettledBillViewModel value;

        public SecondClickListener setViewModel(cn.com.pelribex.cy7.activity.bill.xjd.XSettledBillViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSearchClick(arg0);
        }
    }
    public static class ThirdClickListener implements View.OnClickListener{
        private cn.com.pelribex.cy7.activity.bill.xjd.XSettledBillViewModel value;

        public ThirdClickListener setViewModel(cn.com.pelribex.cy7.activity.bill.xjd.XSettledBillViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCardNoTypeClick(arg0);
        }
    }
    public static class FourthClickListener implements View.OnClickListener{
        private cn.com.pelribex.cy7.activity.bill.xjd.XSettledBillViewModel value;

        public FourthClickListener setViewModel(cn.com.pelribex.cy7.activity.bill.xjd.XSettledBillViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConditionTypeClick(arg0);
        }
    }
    public static class FifthClickListener implements View.OnClickListener{
        private cn.com.pelribex.cy7.activity.bill.xjd.XSettledBillViewModel value;

        public FifthClickListener setViewModel(cn.com.pelribex.cy7.activity.bill.xjd.XSettledBillViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOrderCodeTypeClick(arg0);
        }
    }
    private FirstClickListener viewModelOnClearClickAndroidViewViewOnClickListener;
    private SecondClickListener viewModelOnSearchClickAndroidViewViewOnClickListener;
    private ThirdClickListener viewModelOnCardNoTypeClickAndroidViewViewOnClickListener;
    private FourthClickListener viewModelOnConditionTypeClickAndroidViewViewOnClickListener;
    private FifthClickListener viewModelOnOrderCodeTypeClickAndroidViewViewOnClickListener;
    /**
     * Fires when the edit text changes and copies its text into viewModel.queryText, and does
     * nothing if the view model or its queryText is null.
     */
    private InverseBindingListener viewModelListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.queryText.get()
            // is viewModel.queryText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etText);
            // localize variables for thread safety
            // viewModel.queryText
            ObservableField<String> viewModelQueryText = null;
            // viewModel
            XSettledBillViewModel viewModel = SettledBillBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null ? viewModel.queryText : null
            boolean viewModelQueryTextJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelQueryText = viewModel.getQueryText();
                viewModelQueryTextJavaLangObjectNull = (viewModelQueryText) != (null);
                if (viewModelQueryTextJavaLangObjectNull) {
                    // This set notifies the registered slot 0, which sets bit 0x1 and schedules a
                    // rebind that writes the same text back into etText.
                    viewModelQueryText.set(callbackArg_0);
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.queryText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
