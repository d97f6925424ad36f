/*
 * Binds a ServingDetailViewModel to the serving-detail dialog: the model's name field is shown as
 * the title text. The close button, the radio group with its two buttons and the content frame are
 * exposed for the caller to drive. setViewModel and changes to the observed name field set dirty
 * bits and request a rebind. executeBindings clears them, re-reads the field, registers it in
 * observable slot 0 and sets the title.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.serving.ServingDetailViewModel;

public class DialogServingDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout contentFrameLayout;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout innerLayout;
    @NonNull
    public final RadioButton haveRadioButton;
    @NonNull
    public final RadioButton notRadioButton;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView titleTextView;
    /**
     * Bits: 0x1 observed name field changed, 0x2 view model replaced, 0x4 full invalidation.
     * Starts as -1 until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    @Nullable
    private ServingDetailViewModel viewModel;

    static {
        // Slots 3 to 7 are found by resource id. Slots 0 to 2 (root, inner layout, title) are
        // found by binding tag, and the constructor clears those tags.
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.rg_group, 4);
        sViewsWithIds.put(R.id.rb_not, 5);
        sViewsWithIds.put(R.id.rb_have, 6);
        sViewsWithIds.put(R.id.fl_content, 7);
    }

    public DialogServingDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, for the name field shown as the title.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contentFrameLayout = (FrameLayout) bindings[7];
        this.closeButton = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.haveRadioButton = (RadioButton) bindings[6];
        this.notRadioButton = (RadioButton) bindings[5];
        this.radioGroup = (RadioGroup) bindings[4];
        this.titleTextView = (TextView) bindings[2];
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.model is accepted, and it is stored as the view model. Other ids return
        // false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((ServingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x2, which passes the 0x7 mask in executeBindings, so the title is re-read from the
     * new model.
     */
    public void setViewModel(@Nullable ServingDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextFieldChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all, the id that ObservableField.set notifies with, counts. Other ids return false,
     * and no rebind is requested.
     */
    private boolean onTextFieldChange(ObservableField<String> textField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public ServingDetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textFieldGet = null;
        android.databinding.ObservableField<java.lang.String> textField = null;
        cn.com.pelribex.cy7.activity.serving.ServingDetailViewModel viewModel = this.viewModel;


        // All three bits pass 0x7, so any pending change re-reads the title. Example: with the
        // name field holding "A", name.set("B") sets 0x1, and the next pass sets the title to "B".
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getTitle()
                    textField = viewModel.getName();
                }

            // Registering here moves the slot-0 listener to the current model's field after a
            // model swap.
            updateRegistration(0, textField);


            if(textField != null) {
                    // read viewModel.getTitle().get()
                    textFieldGet = textField.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, textFieldGet);
        }
    }

    @NonNull
    public static DialogServingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogServingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached to
        // any view group.
        return bind(inflater.inflate(R.layout.dialog_serving_detail, null, false), bindingComponent);
    }
    @NonNull
    public static DialogServingDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the actual tag when the view does not carry this layout's
        // binding tag.
        if (!"layout/dialog_serving_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogServingDetailBinding(bindingComponent, view);
    }
}
