/*
 * Binds the guest-selection layout to a DepositSelectGuestViewModel. The search EditText stays in
 * two-way sync with searchText, the clear icon is shown or hidden from clearVisible, and clicks on
 * the confirm button and the clear icon go to the view model. Setters and observable callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes the flags under
 * the lock and updates only the views whose bits are set. Bit 0x1 is searchText, 0x2 is
 * clearVisible, 0x4 is the view model itself, and 0x8 is a full invalidation, which is also the
 * only time the text watcher is installed.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.main.deposit.guest.DepositSelectGuestViewModel;

public class FragmentDepositSelectGuestBinding extends ViewDataBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-only views take slots 4 to 12 of the bindings array. Slots 0 to 3 hold the root and
        // the views that carry bound attributes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.barcode, 5);
        sViewsWithIds.put(R.id.tv_deposit_code, 6);
        sViewsWithIds.put(R.id.tv_deposit_poeple, 7);
        sViewsWithIds.put(R.id.tv_deposited, 8);
        sViewsWithIds.put(R.id.tv_deposit_point, 9);
        sViewsWithIds.put(R.id.rv_head, 10);
        sViewsWithIds.put(R.id.rv_main, 11);
        sViewsWithIds.put(R.id.fl_bottom, 12);
    }
    @NonNull
    public final ImageView ivBarcode;
    /**
     * Both listener objects are created on first use in executeBindings and then reused. Each pass
     * only re-points them at whichever view model is current.
     */
    private BackClickListener mBackListener;
    private ConfirmClickListener mConfirmListener;
    // Two-way binding: copies the edited search text back into the view model
    private InverseBindingListener mSearchTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writing this text into searchText raises that field's change, which sets bit 0x1 and
            // binds the same text back into the view on the next pass.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextSearch);
            DepositSelectGuestViewModel viewModel = mViewModel;
            // With no view model, or a view model whose searchText is null, the edit is not stored
            // anywhere.
            if (viewModel != null) {
                ObservableField<String> viewModelSearchText = viewModel.searchText;
                if (viewModelSearchText != null) {
                    viewModelSearchText.set(callbackArg_0);
                }
            }
        }
    };

    @Nullable
    private DepositSelectGuestViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button buttonConfirm;
    @NonNull
    public final EditText editTextSearch;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    public final RecyclerView rvHead;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final TextView tvDepositCode;
    @NonNull
    public final TextView tvDepositPeople;
    @NonNull
    public final TextView tvDepositPoint;
    @NonNull
    public final TextView tvDeposited;

    public FragmentDepositSelectGuestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots. Slot 0 is searchText and slot 1 is
        // clearVisible, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // 13 is the number of views in the layout: index 0 is the root LinearLayout, 1 to 3 are
        // the views with bound attributes, and 4 to 12 are the id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivBarcode = (ImageView) bindings[5];
        this.buttonConfirm = (Button) bindings[3];
        // Tags are cleared only on views that carry binding expressions; views found only by id
        // keep theirs.
        this.buttonConfirm.setTag(null);
        this.editTextSearch = (EditText) bindings[1];
        this.editTextSearch.setTag(null);
        this.flBottom = (FrameLayout) bindings[12];
        this.ivBack = (ImageView) bindings[4];
        this.ivClear = (ImageView) bindings[2];
        this.ivClear.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.rvHead = (RecyclerView) bindings[10];
        this.rvMain = (RecyclerView) bindings[11];
        this.tvDepositCode = (TextView) bindings[6];
        this.tvDepositPeople = (TextView) bindings[7];
        this.tvDepositPoint = (TextView) bindings[9];
        this.tvDeposited = (TextView) bindings[8];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills in text, visibility, watcher
        // and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already matches every mask in
            // executeBindings (0xc, 0xd, 0xe and 0x8).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((DepositSelectGuestViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DepositSelectGuestViewModel viewModel) {
        // Bit 0x4 makes the next pass re-read searchText and clearVisible from the new model and
        // re-point both listeners. With null, the text becomes null, the clear icon is hidden and
        // both click listeners are detached.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding's own properties see the new model before the rebind
        // runs.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the first argument of updateRegistration in
        // executeBindings, or a field would set the wrong dirty bit.
        switch (localFieldId) {
            case 0:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * BR._all means the whole observable value changed. Any other property id is ignored and
     * reports no change.
     */
    private boolean onNameChanged(ObservableField<String> viewModelSearchText, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same BR._all rule as onNameChanged, for slot 1 (clearVisible) and bit 0x2.
     */
    private boolean onEnabledChanged(ObservableField<Boolean> viewModelClearVisible, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public DepositSelectGuestViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a change arriving during the pass sets
        // fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null unless the view model bit or a full invalidation is pending and a model is
        // set.
        ConfirmClickListener viewModelConfirmAndroidViewViewOnClickListener = null;
        DepositSelectGuestViewModel viewModel = mViewModel;
        String viewModelSearchTextGet;
        int viewModelClearVisibleViewVISIBLEViewGONE;
        BackClickListener viewModelBackAndroidViewViewOnClickListener;

        if ((dirtyFlags & 0xfL) != 0) {
            // Listeners are cached and re-pointed at the current view model
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                if (mConfirmListener == null) {
                    mConfirmListener = new ConfirmClickListener();
                }
                viewModelConfirmAndroidViewViewOnClickListener = mConfirmListener.setViewModel(viewModel);
                if (mBackListener == null) {
                    mBackListener = new BackClickListener();
                }
                viewModelBackAndroidViewViewOnClickListener = mBackListener.setViewModel(viewModel);
            } else {
                // With no model the views get null listeners. The cached objects keep their
                // previous model but are no longer attached.
                viewModelBackAndroidViewViewOnClickListener = null;
            }

            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> viewModelSearchText = null;
                if (viewModel != null) {
                    viewModelSearchText = viewModel.searchText;
                }
                // Moves slot 0's observer to the current searchText, or drops it when the field or
                // model is null. After that, edits to a replaced field no longer trigger rebinds.
                updateRegistration(0, viewModelSearchText);

                if (viewModelSearchText != null) {
                    viewModelSearchTextGet = viewModelSearchText.get();
                } else {
                    viewModelSearchTextGet = null;
                }
            } else {
                viewModelSearchTextGet = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Boolean> viewModelClearVisible = null;
                if (viewModel != null) {
                    viewModelClearVisible = viewModel.clearVisible;
                }
                updateRegistration(1, viewModelClearVisible);

                // A null field or null value unboxes to false. For example, a missing view model
                // yields GONE for the clear icon.
                boolean viewModelClearVisibleGetBoolean = ViewDataBinding.safeUnbox(viewModelClearVisible != null ? viewModelClearVisible.get() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelClearVisibleGetBoolean) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // true gives View.VISIBLE; false gives View.GONE, which takes the icon out of the
                // layout rather than leaving a blank gap.
                viewModelClearVisibleViewVISIBLEViewGONE = viewModelClearVisibleGetBoolean ? View.VISIBLE : View.GONE;
            } else {
                viewModelClearVisibleViewVISIBLEViewGONE = 0;
            }
        } else {
            viewModelClearVisibleViewVISIBLEViewGONE = 0;
            viewModelSearchTextGet = null;
            viewModelBackAndroidViewViewOnClickListener = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both calls run together under 0xc. The clear icon receives the listener that calls
            // onClearClick.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.buttonConfirm, viewModelConfirmAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.ivClear, viewModelBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs for bit 0x1, 0x4 or 0x8; when there is no model the EditText is given null.
            TextViewBindingAdapter.setText(this.editTextSearch, viewModelSearchTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full invalidation installs the watcher, and later passes leave it in place.
            // It calls mSearchTextAttrChanged after each edit.
            TextViewBindingAdapter.setTextWatcher(this.editTextSearch, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mSearchTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.ivClear.setVisibility(viewModelClearVisibleViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static FragmentDepositSelectGuestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDepositSelectGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is not attached to any view group yet.
        return bind(inflater.inflate(R.layout.fragment_deposit_select_guest, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDepositSelectGuestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view, including one with no
        // tag, fails with RuntimeException.
        if (!"layout/fragment_deposit_select_guest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDepositSelectGuestBinding(bindingComponent, view);
    }
    /**
     * setViewModel returns the listener only for a non-null model, so a null model becomes a null
     * listener. onClick calls onClearClick on the stored model.
     */
    public static class BackClickListener implements View.OnClickListener {
        private DepositSelectGuestViewModel value;
        public BackClickListener setViewModel(DepositSelectGuestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClearClick(arg0);
        }
    }
    /**
     * Uses the same pattern as BackClickListener: a null model yields null, and otherwise clicks
     * are forwarded to onConfirmClick.
     */
    public static class ConfirmClickListener implements View.OnClickListener {
        private DepositSelectGuestViewModel value;
        public ConfirmClickListener setViewModel(DepositSelectGuestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onConfirmClick(arg0);
        }
    }
}
