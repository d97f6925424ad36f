/*
 * Binds the call-up class fragment's layout to a CallUpViewModelKt. It keeps the views found by id
 * or tag, mirrors the model's checkAll flag as the selected state of ivClose, and routes clicks on
 * ivClose to the model's toggleAll. Changes flow through three dirty bits: 0x1 when the observed
 * checkAll changes, 0x2 when setViewModel runs, and 0x4 for invalidateAll. executeBindings reads
 * and clears these bits under the lock, then re-reads only what the set bits require. inflate and
 * bind are the entry points, and bind insists on the layout's generated root tag.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.call.CallUpViewModelKt;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class CallUpBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view looked up by id to its slot in the bindings array. Slots 0 to 2 are left
        // for the root, the inner layout and ivClose, which the constructor reads and untags.
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_commit, 5);
        sViewsWithIds.put(R.id.rv_head, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_num, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.rv_items, 10);
        // The call-up class fragment's select-all row and its two call-up buttons.
        sViewsWithIds.put(R.id.layout_select_all, 11);
        sViewsWithIds.put(R.id.btn_call_up_all, 12);
        sViewsWithIds.put(R.id.btn_call_up_selected, 13);
    }
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rvHead;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout innerLayout;
    // variables
    private CallUpViewModelKt mViewModel;
    // listeners
    private CallUpClickListener mViewModelToggleAllAndroidViewViewOnClickListener;
    @NonNull
    public final RecyclerView rvItem;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final LinearLayout layoutSelectAll;
    @NonNull
    public final TextView btnCallUpAll;
    @NonNull
    public final TextView btnCallUpSelected;

    public CallUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 14 is the array size, covering the slots 0 to 13 read below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[3];
        this.ivClose = (ImageView) bindings[2];
        this.ivClose.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.rvHead = (RecyclerView) bindings[6];
        this.rvItems = (RecyclerView) bindings[10];
        this.tvCommit = (TextView) bindings[5];
        this.tvName = (TextView) bindings[7];
        this.tvNumber = (TextView) bindings[8];
        this.tvTime = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[4];
        // rvItem and ivCheck are second names for the same view objects as rvItems and ivClose,
        // not separate views.
        this.rvItem = this.rvItems;
        this.ivCheck = this.ivClose;
        this.layoutSelectAll = (LinearLayout) bindings[11];
        this.btnCallUpAll = (TextView) bindings[12];
        this.btnCallUpSelected = (TextView) bindings[13];
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with just bit 0x4 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setViewModel((CallUpViewModelKt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null model is allowed. ivClose then shows as unselected and keeps its click listener.
     */
    public void setViewModel(@Nullable CallUpViewModelKt ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 tells executeBindings to re-read checkAll and rebind the click listener for
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the model's checkAll ObservableBoolean, registered in
                // executeBindings, and the cast relies on that.
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean CheckAll, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public CallUpViewModelKt getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        boolean viewModelLoading = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CallUpViewModelKt viewModel = mViewModel;
        // viewModel.checkAll
        ObservableBoolean viewModelCheckAll = null;
        // click listener calling viewModel.toggleAll(view)
        CallUpClickListener viewModelToggleAllAndroidViewViewOnClickListener = null;


        // Worked example: setViewModel leaves 0x2, which passes both the 0x7 and 0x6 tests, so
        // checkAll and the listener are both refreshed. A checkAll toggle alone leaves 0x1, which
        // passes only 0x7, so only the selected state of ivClose is refreshed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelJavaLangObjectNull) {
                // read viewModel.checkAll
                viewModelCheckAll = viewModel.getCheckAll();
            }

            // Registers the current checkAll in slot 0, so its later changes arrive through
            // onFieldChange. With a null model, null is registered here.
            updateRegistration(0, viewModelCheckAll);


            if (viewModelCheckAll != null) {
                // read viewModel.checkAll.get()
                viewModelLoading = viewModelCheckAll.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModelJavaLangObjectNull) {
                if (mViewModelToggleAllAndroidViewViewOnClickListener == null) {
                    // The listener is created once and afterwards only repointed at the current
                    // model.
                    mViewModelToggleAllAndroidViewViewOnClickListener = new CallUpClickListener();
                }
                // setValue returns null for a null model, but this branch is reached only with a
                // non-null one, so the cached listener itself comes back.
                viewModelToggleAllAndroidViewViewOnClickListener = mViewModelToggleAllAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setImageSelected(this.ivClose, viewModelLoading);
        }
        if ((dirtyFlags & 0x6L) != 0 && viewModelJavaLangObjectNull) {
            // Updated only when the model changes. A checkAll toggle does not replace the click
            // handler. The call-up class fragment sets no model: its select-all row has its own click.
            BindingAdapters.setDebouncedClick(this.ivClose, viewModelToggleAllAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CallUpClickListener implements android.view.View.OnClickListener{
        private CallUpViewModelKt value;
        public CallUpClickListener setValue(CallUpViewModelKt value) {
            this.value = value;
            // Returning null for a null model means no listener is handed out whose value is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model stored by the last setValue call.
            this.value.toggleAll(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /** The call-up class fragment's own layout: its select-all row, list and two call-up buttons. */
    @NonNull
    public static CallUpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, then binds with the default component.
        // The returned root is not attached to any container.
        return bind(inflater.inflate(R.layout.fragment_call_up_class, null, false), android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CallUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The data binding build step writes this tag on the layout's root. Any view without it
        // fails here, and its actual tag is put in the message.
        if (!"layout/fragment_call_up_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CallUpBinding(bindingComponent, view);
    }
}
