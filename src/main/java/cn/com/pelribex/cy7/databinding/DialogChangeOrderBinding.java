/*
 * Binds the dialog_change_order layout to a ChangeOrderViewModel. orderCodeField's text goes to
 * tvTitle, plateNumberField's text goes to the targetCodeInput edit text, and a click on tvConfirm
 * calls the model's submit. The two ObservableFields are watched through registration slots 0 and
 * 1. executeBindings re-registers them each time it re-reads them, so a field replaced on the
 * model gets the listener. setViewModel and the two change handlers set bits in dirtyFlags, and
 * executeBindings takes and clears those bits to decide which views to update. The click listener
 * is built once in the constructor and attached on a full pass.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.bill.xjd.ChangeOrderViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class DialogChangeOrderBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idIndexMap = new SparseIntArray();
    /**
     * The one click wrapper; it forwards clicks to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final EditText targetCodeInput;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private ChangeOrderViewModel viewModel;
    private long dirtyFlags = -1;

    static {
        // closeButton is found by its id and goes to slot 4. Slots 0 to 3 hold the root and the
        // tagged views that have expressions, so mapBindings needs 5 slots.
        idIndexMap.put(R.id.tv_cancel, 4);
    }

    public DialogChangeOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: slot 0 holds orderCodeField and slot 1 holds plateNumberField, as
        // registered in executeBindings.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, idIndexMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // closeButton is found by id and keeps its tag; no binding in this class writes to it.
        this.closeButton = (TextView) bindings[4];
        this.tvConfirm = (TextView) bindings[3];
        this.tvConfirm.setTag(null);
        this.targetCodeInput = (EditText) bindings[2];
        this.targetCodeInput.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // mCallback1 must exist before the pass requested here, because that pass hands it to
        // setDebouncedClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is flag 3. It is tested alone by 0x8, so the click is attached only on a full
            // pass, and it is also part of 0xd and 0xe, so both texts are refreshed as well.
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
        // passed to notifyPropertyChanged. Any other id returns false, so the caller knows this
        // layout has no such variable.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((ChangeOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChangeOrderViewModel viewModel) {
        // The model itself is not registered; only its two fields are observed, so a model swap is
        // picked up through the 4 bit set here.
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
                // Slot 0 is the field taken from getOrderCodeField, so this handler sets bit 1,
                // which feeds the 0xd test that rewrites tvTitle.
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onContentChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        // An ObservableField reports its changes with BR._all. Any other id returns false and
        // schedules no rebind.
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
                // Bit 2 belongs to plateNumberField. It passes 0xe but not 0xd, so only
                // targetCodeInput is rewritten.
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public ChangeOrderViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String plateNumberFieldGet = null;
        java.lang.String orderCodeFieldGet = null;
        ChangeOrderViewModel viewModel = this.viewModel;
        ObservableField<String> orderCodeField = null;
        ObservableField<String> plateNumberField = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is bits 0, 2 and 3: an orderCodeField change, a new model or a full pass. For
            // example, after setViewModel the flags are 4, and 4 & 0xd = 4, so orderCodeField is
            // re-read. A lone plateNumberField change (2) gives 2 & 0xd = 0 and skips it.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.orderCodeField
                    orderCodeField = viewModel.getOrderCodeField();
                }
                // Runs even when the field is null, which drops the listener from whatever field
                // slot 0 held before.
                updateRegistration(0, orderCodeField);


                if (orderCodeField != null) {
                    // read ViewModel.orderCodeField.get()
                    orderCodeFieldGet = orderCodeField.get();
                }
            }
            // 0xe is bits 1, 2 and 3: a plateNumberField change, a new model or a full pass.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.plateNumberField
                    plateNumberField = viewModel.getPlateNumberField();
                }
                updateRegistration(1, plateNumberField);


                if (plateNumberField != null) {
                    // read ViewModel.plateNumberField.get()
                    plateNumberFieldGet = plateNumberField.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The callback looks up viewModel at click time, so a later setViewModel (bit 4 alone)
            // does not need the listener attached again.
            BindingAdapters.setDebouncedClick(this.tvConfirm, mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.targetCodeInput, plateNumberFieldGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or a null field leaves orderCodeFieldGet null, and tvTitle is given
            // null.
            TextViewBindingAdapter.setText(this.tvTitle, orderCodeFieldGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ChangeOrderViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // With no model set, a click does nothing.
            viewModel.submit();
        }
    }

    @NonNull
    public static DialogChangeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChangeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_change_order, null, false), bindingComponent);
    }

    @NonNull
    public static DialogChangeOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here before the constructor casts its slots.
        if (!"layout/dialog_change_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChangeOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.OrderCode
        flag 1 (0x2L): viewModel.PlateNumber
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
