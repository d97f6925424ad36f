/*
 * Binds the dialog_change_serving layout to a ChangeServingViewModel, keeping references to its
 * views and keeping tvMessage's text in step with the model's input. The static inflate and bind
 * methods check the root tag and then construct the binding. The constructor pulls views out of
 * mapBindings by slot and calls invalidateAll. setViewModel and onViewModelChanged set bits in
 * dirtyFlags under the instance lock and request a rebind. executeBindings later takes those bits,
 * clears them and applies them. The view model is observed through registration slot 0, so its
 * property changes come back through onFieldChange.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.serving.ChangeServingViewModel;

public class ChangeServingDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        // Views found by id take slots 3 to 7. Slots 0 to 2 are the tagged root, inner layout and
        // tvMessage, and slot 8 the tagged close icon, so mapBindings needs 9 slots.
        idIndexMap.put(R.id.tv_name, 3);
        idIndexMap.put(R.id.rv_num, 4);
        idIndexMap.put(R.id.group_bottom, 5);
        idIndexMap.put(R.id.btn_cancel, 6);
        idIndexMap.put(R.id.btn_confirm, 7);
    }

    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final LinearLayoutCompat groupBottom;
    @NonNull
    public final RecyclerView rvKeypad;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final LinearLayout innerLayout;
    @Nullable
    private ChangeServingViewModel viewModel;
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with 4.
     * Any nonzero value means a binding pass is pending.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final android.widget.ImageView btnClose;

    public ChangeServingDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument gives the base class one observable slot, slot 0, which setViewModel
        // fills with the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, idIndexMap);
        this.btnCancel = (TextView) bindings[6];
        this.btnConfirm = (TextView) bindings[7];
        this.groupBottom = (LinearLayoutCompat) bindings[5];
        this.containerLayout = (LinearLayout) bindings[0];
        // Only the views looked up by their binding tag have that tag cleared here; views found by
        // id keep their own tags, and the root's tag is replaced by setRootTag below.
        this.containerLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.rvKeypad = (RecyclerView) bindings[4];
        this.tvName = (TextView) bindings[3];
        this.tvMessage = (TextView) bindings[2];
        this.tvMessage.setTag(null);
        this.btnClose = (android.widget.ImageView) bindings[8];
        this.btnClose.setTag(null);
        setRootTag(root);
        // Requests the first pass, which writes tvMessage even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 4 on its own passes the 0x7 test in executeBindings, so the
            // next pass rewrites every binding.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Every bit counts, so the -1 start value, a model change or an input change all
            // report pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((ChangeServingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChangeServingViewModel viewModel) {
        // Registering in slot 0 makes later property changes on this model reach onFieldChange
        // with local id 0; passing a different model or null moves the listener off the previous
        // one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is ever registered, so any other local id returns false and causes
                // no rebind.
                return onViewModelChanged((ChangeServingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(ChangeServingViewModel ViewModel, int fieldId) {
        // 0 means every property changed. BR.input sets bit 2, which the flag mapping lists as
        // viewModel.input. Any other id returns false and is ignored.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == cn.com.pelribex.cy7.BR.input) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public ChangeServingViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means bits set while this pass runs are kept for
            // the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String inputGet = null;
        ChangeServingViewModel viewModel = this.viewModel;

        // 0x7 covers bits 0 to 2, so a new model (1), an input change (2) or invalidateAll (4)
        // each lead to input being re-read. For example, after setViewModel the flags are 1, and 1
        // & 7 = 1. With a null model, inputGet stays null and tvMessage is given null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.input
                inputGet = viewModel.getInput();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvMessage, inputGet);
        }
    }

    @NonNull
    public static ChangeServingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangeServingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, so placing the returned root is
        // left to the caller.
        return bind(inflater.inflate(R.layout.dialog_change_serving, null, false), bindingComponent);
    }

    @NonNull
    public static ChangeServingDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here with a RuntimeException, before the constructor
        // casts its slots.
        if (!"layout/dialog_change_serving_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangeServingDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.input
        flag 2 (0x4L): null
    flag mapping end*/
}
