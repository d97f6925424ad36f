/*
 * Binds an AddOrderGiftViewModelKt to the add-order gift layout. The model's reason-name
 * ObservableField<String> fills valueText, and a debounced click on clickLayout calls the model's
 * loadReasons. Dirty bit 0x1 stands for that field changing, 0x2 for a new model and 0x4 for a
 * full rebind. executeBindings re-reads the field on any of these bits but installs the click
 * listener only on a full rebind. The listener looks up the current model at tap time, so
 * replacing the model needs no new listener. The remaining id views are exposed as public fields
 * for the caller.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.gift.AddOrderGiftViewModelKt;

public class FragmentAddOrderGiftKtBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2, the click layout and the value text, are missing from this map. The
        // constructor takes them from the same array, along with the root at slot 0.
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_commit, 5);
        sViewsWithIds.put(R.id.rg_group, 6);
        sViewsWithIds.put(R.id.rb_to_gift, 7);
        sViewsWithIds.put(R.id.rb_have_gift, 8);
        sViewsWithIds.put(R.id.fl_gift, 9);
        sViewsWithIds.put(R.id.ll_bottom, 10);
        sViewsWithIds.put(R.id.tv_reason_title, 11);
        sViewsWithIds.put(R.id.iv_arrow_reason, 12);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flGift;
    @NonNull
    public final android.widget.ImageView ivArrowReason;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.RadioButton rbHaveGift;
    @NonNull
    public final android.widget.RadioButton rbToGift;
    @NonNull
    public final android.widget.RadioGroup rgGroup;
    @NonNull
    public final android.widget.TextView tvCommit;
    @NonNull
    public final android.widget.TextView tvReasonTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout clickLayout;
    @NonNull
    private final TextView valueText;
    // variables
    @Nullable
    private AddOrderGiftViewModelKt viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // Dirty flags
    private  long dirtyFlags = -1;

    public FragmentAddOrderGiftKtBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used by updateRegistration(0, ...) for the reason-name field.
        super(bindingComponent, root, 1);
        // 13 slots: the root, two bound views and ten id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.flGift = (android.widget.FrameLayout) bindings[9];
        this.ivArrowReason = (android.widget.ImageView) bindings[12];
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.llBottom = (android.widget.LinearLayout) bindings[10];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickLayout = (android.widget.RelativeLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.rbHaveGift = (android.widget.RadioButton) bindings[8];
        this.rbToGift = (android.widget.RadioButton) bindings[7];
        this.rgGroup = (android.widget.RadioGroup) bindings[6];
        this.tvCommit = (android.widget.TextView) bindings[5];
        this.tvReasonTitle = (android.widget.TextView) bindings[11];
        this.tvTitle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces any pending bits with 0x4, which both masks in
            // executeBindings include.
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
        // Only variable id BR.model is accepted; any other id returns false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((AddOrderGiftViewModelKt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass fetch the field again from the new model, because 0x7 includes
     * it. 0x4 is not set, so the click listener already installed is left in place.
     */
    public void setViewModel(@Nullable AddOrderGiftViewModelKt viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        // Only BR._all sets the text bit; other ids are ignored and return false.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public AddOrderGiftViewModelKt getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock; bits set during this pass lead to a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        cn.com.pelribex.cy7.activity.addorder.gift.AddOrderGiftViewModelKt viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model, viewModelName stays null. updateRegistration(0, null) removes
                // the listener from the old model's field, and valueText gets null text.
                if (viewModel != null) {
                    // read viewModel.getReasonName()
                    viewModelName = viewModel.getReasonNameField();
                }
                updateRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.getReasonName().get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Applied only when 0x4 is set, which happens after invalidateAll. A model change
            // (0x2) or field change (0x1) gives 0 when masked with 0x4 and skips this call.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.clickLayout, clickListener);
        }
        // Any of the three bits rewrites the text. For example, a field change sets 0x1, and 0x1 &
        // 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        cn.com.pelribex.cy7.activity.addorder.gift.AddOrderGiftViewModelKt viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, because listener id 1 is the only one created. The model is
        // read at tap time, and a tap with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.loadReasons();
        }
    }

    @NonNull
    public static FragmentAddOrderGiftKtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddOrderGiftKtBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller must place the root view.
        return bind(inflater.inflate(R.layout.fragment_add_order_gift_kt, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAddOrderGiftKtBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws instead of building a binding on the wrong layout.
        if (!"layout/fragment_add_order_gift_kt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddOrderGiftKtBinding(bindingComponent, view);
    }
}
