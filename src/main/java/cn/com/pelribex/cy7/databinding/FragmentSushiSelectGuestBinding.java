/*
 * Connects a guest-selection screen to a SuShiSelectGuestViewModel. The view model's searchKeyword
 * fills guestInput, its searchVisible shows or hides ivAddGuest, and clicks on ivAddGuest and
 * tvCount go to the view model. Setters and field-change callbacks record what changed as bits in
 * dirtyFlags. executeBindings later takes those bits under the lock and pushes only the values
 * whose bits are set. Text typed into guestInput flows back through guestInputWatcher into
 * searchKeyword, so the text is two-way. Instances come from inflate or bind, which check the root
 * view's tag first.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.sushimodel.SuShiSelectGuestViewModel;

public class FragmentSushiSelectGuestBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final ImageView ivBarcode;
    @NonNull
    public final EditText guestInput;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivAddGuest;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final RecyclerView rvHead;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final TextView tvCount;
    /**
     * Both listeners are created on the first pass that has a view model and reused after that.
     * Later passes only change which view model they point at.
     */
    private AddGuestClickListener addGuestClickListener;
    private CountClickListener countClickListener;
    // Writes the edited text back into viewModel.searchKeyword
    private InverseBindingListener guestInputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read even when no view model is set. The write is skipped when
            // viewModel2 or its searchKeyword is null, so edits made then never reach a model.
            String guestInputText = null;
            ObservableField<String> viewModelSearchKeyword = null;
            boolean canSet = false;

            canSet = (viewModel2) != (null);
            guestInputText = TextViewBindingAdapter.getTextString(guestInput);

            if (canSet) {
                viewModelSearchKeyword = viewModel2.searchKeyword;

                canSet = (viewModelSearchKeyword) != (null);
            }
            if (canSet) {
                viewModelSearchKeyword.set(guestInputText);
            }
        }
    };
    /**
     * Bit 0x1 means searchKeyword changed, 0x2 means searchVisible changed, 0x4 means a new view
     * model and 0x8 means a full invalidate. Starting at -1 sets every bit, so hasPendingBindings
     * is true until the constructor's invalidateAll narrows the value to 0x8.
     */
    private long dirtyFlags = -1;
    @Nullable
    private SuShiSelectGuestViewModel viewModel2;

    static {
        includedLayouts = null;
        // Views with no binding expression are found by resource id and get slots 4 to 8 of the
        // bindings array. Slots 0 to 3 are found by mapBindings through their tags.
        viewIdMap.put(R.id.iv_back, 4);
        viewIdMap.put(R.id.barcode, 5);
        viewIdMap.put(R.id.rv_head, 6);
        viewIdMap.put(R.id.rv_main, 7);
        viewIdMap.put(R.id.fl_bottom, 8);
    }

    public FragmentSushiSelectGuestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observable slots this binding listens to: slot 0 for searchKeyword
        // and slot 1 for searchVisible. These match onFieldChange and the updateRegistration
        // calls.
        super(bindingComponent, root, 2);
        // 9 is the size of the bindings array, indexes 0 to 8. The views at 0 to 3 have their
        // lookup tags cleared below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.ivBarcode = (ImageView) bindings[5];
        this.guestInput = (EditText) bindings[1];
        this.guestInput.setTag(null);
        this.flBottom = (FrameLayout) bindings[8];
        this.ivBack = (ImageView) bindings[4];
        this.ivAddGuest = (ImageView) bindings[2];
        this.ivAddGuest.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rvHead = (RecyclerView) bindings[6];
        this.rvMain = (RecyclerView) bindings[7];
        this.tvCount = (TextView) bindings[3];
        this.tvCount.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so every bound view is filled once executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 alone matches every mask in executeBindings (0xc, 0xd,
            // 0xe and 0x8), so all values are re-read and the text watcher is attached.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under. Any other
        // id reports false so the caller knows the variable does not belong to this layout.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((SuShiSelectGuestViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SuShiSelectGuestViewModel viewModel) {
        this.viewModel2 = viewModel;
        synchronized (this) {
            // 0x4 matches masks 0xc, 0xd and 0xe, so a new view model refreshes the listeners, the
            // text and the visibility. It does not reattach the text watcher, which needs 0x8.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. The casts hold because slot 0
        // only ever receives searchKeyword and slot 1 only searchVisible. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return markTextDirty((ObservableField<String>) object, fieldId);
            case 1:
                return markFlagDirty((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean markTextDirty(ObservableField<String> Text, int fieldId) {
        // Only BR._all (the whole value) marks the binding dirty. Other property ids are
        // ignored, and returning false tells the caller not to schedule a rebind.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean markFlagDirty(ObservableField<Boolean> Flag, int fieldId) {
        // Same rule as markTextDirty, but it records a searchVisible change as bit 0x2, which only
        // the 0xe mask picks up.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public SuShiSelectGuestViewModel getViewModel() {
        return viewModel2;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared inside the lock. A change that arrives while the
            // views are being updated sets fresh bits that stay for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSearchKeywordGet = null;
        ObservableField<String> viewModelSearchKeyword = null;
        ObservableField<Boolean> viewModelSearchVisible = null;
        boolean viewModelSearchVisibleUnboxed = false;
        CountClickListener countClick = null;
        AddGuestClickListener addGuestClick = null;
        // Read once into a local so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        SuShiSelectGuestViewModel viewModel = viewModel2;
        int addGuestVisibility = 0;
        java.lang.Boolean viewModelSearchVisibleGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: setViewModel(null) gives flags 0x4. 0x4 & 0xc is nonzero, so both listeners
            // become null and null is passed to setDebouncedClick below.
            if ((dirtyFlags & 0xcL) != 0) {
                // read viewModel == null ? null : listener bound to viewModel
                countClick = (((viewModel) == (null)) ? (null) : ((countClickListener == null) ? (countClickListener = new CountClickListener()) : (countClickListener)).setViewModel(viewModel));
                // read viewModel == null ? null : listener bound to viewModel
                addGuestClick = (((viewModel) == (null)) ? (null) : ((addGuestClickListener == null) ? (addGuestClickListener = new AddGuestClickListener()) : (addGuestClickListener)).setViewModel(viewModel));
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchKeyword
                    viewModelSearchKeyword = viewModel.searchKeyword;
                }
                // Called even when the field is null, so slot 0 always tracks the current view
                // model's field. Later changes to it come back through onFieldChange as slot 0.
                updateRegistration(0, viewModelSearchKeyword);

                if (viewModelSearchKeyword != null) {
                    // read viewModel.searchKeyword.get()
                    viewModelSearchKeywordGet = viewModelSearchKeyword.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchVisible
                    viewModelSearchVisible = viewModel.searchVisible;
                }
                updateRegistration(1, viewModelSearchVisible);

                if (viewModelSearchVisible != null) {
                    // read viewModel.searchVisible.get()
                    viewModelSearchVisibleGet = viewModelSearchVisible.get();
                }

                // read viewModel.searchVisible.get(), null counts as false
                viewModelSearchVisibleUnboxed = ViewDataBinding.safeUnbox(viewModelSearchVisibleGet);
                // read viewModel.searchVisible.get() ? VISIBLE : GONE
                addGuestVisibility = ((viewModelSearchVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelSearchVisibleUnboxed) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Runs for a keyword change, a new view model or a full invalidate. A null keyword is
            // passed on as null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestInput, viewModelSearchKeywordGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the full-invalidate bit attaches the watcher, so it is installed after
            // construction rather than on every keyword change. The three null callbacks leave
            // only the after-change inverse listener.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.guestInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, guestInputWatcher);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.ivAddGuest, addGuestClick);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.tvCount, countClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: searchVisible holding null or false unboxes to false and hides ivAddGuest
            // with GONE, while true shows it.
            this.ivAddGuest.setVisibility(addGuestVisibility);
        }
    }
    @NonNull
    public static FragmentSushiSelectGuestBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent set for the app through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSushiSelectGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller decides where the root view
        // goes.
        return bind(inflater.inflate(R.layout.fragment_sushi_select_guest, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSushiSelectGuestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not mark it as this layout's root. The error is a
        // RuntimeException here rather than a bad cast in the constructor.
        if (!"layout/fragment_sushi_select_guest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSushiSelectGuestBinding(bindingComponent, view);
    }
    public static class AddGuestClickListener implements android.view.View.OnClickListener{
        private SuShiSelectGuestViewModel viewModel;
        public AddGuestClickListener setViewModel(SuShiSelectGuestViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets executeBindings hand setDebouncedClick null
            // instead of a listener with no target.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to clearSearch. viewModel is non-null whenever
            // executeBindings has handed this listener out.
            this.viewModel.clearSearch(view);
        }
    }
    public static class CountClickListener implements android.view.View.OnClickListener{
        private SuShiSelectGuestViewModel viewModel;
        public CountClickListener setViewModel(SuShiSelectGuestViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to onConfirmClick. This listener is attached to tvCount.
            this.viewModel.onConfirmClick(view);
        }
    }
}
