/*
 * Keeps a single text input in two-way sync with the nameInput observable of a label-editing view
 * model, and exposes the buttons, title, back image and three RecyclerViews for other code to set
 * up. setViewModel and nameInput change notifications set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, re-registers on the current
 * nameInput observable and writes its value into the input. Edits return through the inverse
 * binding listener into the same observable, and the constructor's invalidateAll makes the first
 * pass install the text watcher that triggers it.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

@SuppressWarnings("unchecked")
public class EditLabelBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 8 are views reached by id. The root at slot 0 and the input at slot 1 are
        // found by their tags, so they are not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.rv_selected, 4);
        sViewsWithIds.put(R.id.tv_add, 5);
        sViewsWithIds.put(R.id.rv_title, 6);
        sViewsWithIds.put(R.id.rv_normal, 7);
        sViewsWithIds.put(R.id.btn_commit, 8);
    }
    // views
    @NonNull
    public final android.widget.Button commitButton;
    @NonNull
    public final android.widget.EditText remarkInput;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvNormal;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSelected;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTitle;
    @NonNull
    public final android.widget.Button addButton;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.crm7.EditLabelViewModel viewModel;
    // listeners
    private android.databinding.InverseBindingListener remarkInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nameInput.get()
            //         is viewModel.nameInput.set((java.lang.String) newText)
            java.lang.String newText = android.databinding.adapters.TextViewBindingAdapter.getTextString(remarkInput);
            // localize variables for thread safety
            // viewModel.nameInput != null
            boolean viewModelNameInputJavaLangObjectNull = false;
            // viewModel
            cn.com.pelribex.cy7.activity.crm7.EditLabelViewModel viewModel = EditLabelBinding.this.viewModel;
            // viewModel.nameInput
            android.databinding.ObservableField<java.lang.String> viewModelNameInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNameInput = viewModel.getNameInput();

                viewModelNameInputJavaLangObjectNull = (viewModelNameInput) != (null);
                if (viewModelNameInputJavaLangObjectNull) {

                    viewModelNameInput.set((newText));
                }
            }
        }
    };

    public EditLabelBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for nameInput.
        super(bindingComponent, root, 1);
        // Nine slots: 0 is the root, 1 the input, and 2 to 8 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.commitButton = (android.widget.Button) bindings[8];
        this.remarkInput = (android.widget.EditText) bindings[1];
        // Only the root and the input carry tags, and each is cleared after mapping.
        this.remarkInput.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvNormal = (android.support.v7.widget.RecyclerView) bindings[7];
        this.rvSelected = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rvTitle = (android.support.v7.widget.RecyclerView) bindings[6];
        this.addButton = (android.widget.Button) bindings[5];
        this.titleText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Schedules the first pass, which fills the input and adds the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidateAll bit alone satisfies both the 0x7 test for the text and the 0x4
                // test for the watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; the mask is read under the same lock its
            // writers use.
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
            // Other non-null types under BR.model fail this cast.
            setViewModel((cn.com.pelribex.cy7.activity.crm7.EditLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.crm7.EditLabelViewModel viewModel) {
        // Set before flagging 0x2 so the scheduled pass reads the new model and fetches its
        // nameInput again.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot 0 matches updateRegistration(0, …) in executeBindings; other slots return
        // false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameInput((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNameInput(android.databinding.ObservableField<java.lang.String> ViewModelNameInput, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.crm7.EditLabelViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a change during the pass leaves new bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        cn.com.pelribex.cy7.activity.crm7.EditLabelViewModel viewModel = this.viewModel;
        // viewModel.nameInput.get()
        java.lang.String viewModelNameInputGet = null;
        // viewModel.nameInput
        android.databinding.ObservableField<java.lang.String> viewModelNameInput = null;

        // Any of nameInput, viewModel or invalidateAll (0x7) reloads the text. For example, a
        // nameInput change sets 0x1, and 0x1 & 0x7 = 0x1.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                viewModelNameInput = viewModel.getNameInput();
            }
            // Moves the slot-0 listener to the current nameInput observable, or removes it when
            // there is none.
            updateRegistration(0, viewModelNameInput);
            if (viewModelNameInput != null) {
                viewModelNameInputGet = viewModelNameInput.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null is passed when there is no model or value. The adapter skips unchanged text, so
            // the value the inverse listener stored is not written back.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkInput, viewModelNameInputGet);
        }
        // Only the invalidateAll pass adds the watcher, so it is attached once per binding.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkInputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nameInput
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
