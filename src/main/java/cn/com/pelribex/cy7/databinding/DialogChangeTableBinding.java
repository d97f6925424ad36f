/*
 * Binds the dialog_change_table layout to a ChangeTableViewModel. currentSeatName's text goes to
 * tvTitle, targetSeatName's text goes to tvContent, and a click on tvConfirm calls the model's
 * confirmSelection. The two ObservableFields sit in registration slots 0 and 1, which
 * executeBindings re-registers each time it re-reads them. setViewModel and the field handlers set
 * bits in dirtyFlags. executeBindings takes those bits under the lock, clears them and uses masks
 * to update only the affected views. groupTarget and tvCancel are found by id and are only exposed
 * as references.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.point.changetable.ChangeTableViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class DialogChangeTableBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idIndexMap = new SparseIntArray();
    /**
     * Built once in the constructor; clicks come back through _internalCallbackOnClick with source
     * id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    public final LinearLayout groupTarget;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvTitle;
    @Nullable
    private ChangeTableViewModel viewModel;
    private long dirtyFlags = -1;

    static {
        idIndexMap.put(R.id.group_target, 4);
        idIndexMap.put(R.id.tv_cancel, 5);
    }

    public DialogChangeTableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: slot 0 holds currentSeatName and slot 1 holds targetSeatName.
        super(bindingComponent, root, 2);
        // Six slots: 0 to 3 are the root and the tagged views with expressions, and 4 and 5 are
        // groupTarget and tvCancel from idIndexMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, idIndexMap);
        this.groupTarget = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvCancel = (TextView) bindings[5];
        this.tvConfirm = (TextView) bindings[3];
        this.tvConfirm.setTag(null);
        this.tvContent = (TextView) bindings[1];
        this.tvContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // mCallback1 is assigned first, so the pass requested here can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 3 alone; it passes 0x8, 0xd and 0xe, so the next pass attaches the click and
            // writes both texts.
            dirtyFlags = 8;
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
        // BR.model (69) is the id this layout's viewModel variable is registered under and is also
        // passed to notifyPropertyChanged. Any other id returns false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((ChangeTableViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChangeTableViewModel viewModel) {
        // Only the fields are observed, not the model, so a new model is noticed through bit 4 set
        // below.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds currentSeatName, so this handler's bit 1 leads to tvTitle being
                // rewritten.
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onContentChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        // ObservableField changes arrive with BR._all. Other ids return false and schedule no
        // rebind.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onContentChanged(ObservableField<String> Content, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                // Bit 2 is targetSeatName's flag; it passes only 0xe, so tvContent alone is
                // refreshed.
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public ChangeTableViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String targetSeatNameGet = null;
        java.lang.String currentSeatNameGet = null;
        ChangeTableViewModel viewModel = this.viewModel;
        ObservableField<String> currentSeatName = null;
        ObservableField<String> targetSeatName = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is bits 0, 2 and 3. For example, a targetSeatName change sets 2, and 2 & 0xd =
            // 0, so currentSeatName is neither re-read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.currentSeatName
                    currentSeatName = viewModel.getCurrentSeatName();
                }
                // Registering a null field removes the listener from the field previously held in
                // slot 0.
                updateRegistration(0, currentSeatName);


                if (currentSeatName != null) {
                    // read ViewModel.currentSeatName.get()
                    currentSeatNameGet = currentSeatName.get();
                }
            }
            // 0xe is bits 1, 2 and 3: a targetSeatName change, a new model or a full pass.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.targetSeatName
                    targetSeatName = viewModel.getTargetSeatName();
                }
                updateRegistration(1, targetSeatName);


                if (targetSeatName != null) {
                    // read ViewModel.targetSeatName.get()
                    targetSeatNameGet = targetSeatName.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null model or field, currentSeatNameGet stays null and tvTitle is given null.
            TextViewBindingAdapter.setText(this.tvTitle, currentSeatNameGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full pass; the callback reads viewModel when clicked, so swapping
            // models needs no new listener.
            BindingAdapters.setDebouncedClick(this.tvConfirm, mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, targetSeatNameGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ChangeTableViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Nothing happens on click until a model is set.
            viewModel.confirmSelection();
        }
    }

    @NonNull
    public static DialogChangeTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChangeTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_change_table, null, false), bindingComponent);
    }

    @NonNull
    public static DialogChangeTableBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout before any slot is cast.
        if (!"layout/dialog_change_table_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChangeTableBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.CurrentSeatName
        flag 1 (0x2L): viewModel.TargetSeatName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
